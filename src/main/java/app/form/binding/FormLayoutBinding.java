package app.form.binding;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class FormLayoutBinding {
    public final ConstraintLayout root;
    public  final RecyclerView list;
    public final Button button;
    public final RelativeLayout bottomBar;

    /**
     * headerView is accepted but not stored; only root, list, button and bottomBar are kept.
     */
    public FormLayoutBinding(ConstraintLayout root, TextView headerView, RecyclerView list, Button button, RelativeLayout bottomBar) {
        this.root = root;
        this.list = list;
        this.button = button;
        this.bottomBar = bottomBar;
    }
}
