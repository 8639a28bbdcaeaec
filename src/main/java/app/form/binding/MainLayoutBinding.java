package app.form.binding;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class MainLayoutBinding {
    public final ConstraintLayout root;
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final Button fourthButton;
    public final RecyclerView list;
    public final RelativeLayout bottomBar;

    /**
     * headerView, footerView and statusView are taken but not stored. The parameter types
     * interleave, with fourthButton after the two text views, so positional calls must keep this
     * exact order.
     */
    public MainLayoutBinding(ConstraintLayout root, Button firstButton, Button secondButton, Button thirdButton, TextView headerView, TextView footerView, Button fourthButton, RecyclerView list, TextView statusView, RelativeLayout bottomBar) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.list = list;
        this.bottomBar = bottomBar;
    }
}
