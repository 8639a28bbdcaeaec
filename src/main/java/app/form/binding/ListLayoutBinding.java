package app.form.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListLayoutBinding {
    public final ConstraintLayout root;
    public  final RecyclerView list;
    public final RelativeLayout bottomBar;

    /**
     * headerView is accepted but not stored, so no field exposes it.
     */
    public ListLayoutBinding(ConstraintLayout root, TextView headerView, RecyclerView list, RelativeLayout bottomBar) {
        this.root = root;
        this.list = list;
        this.bottomBar = bottomBar;
    }

}
