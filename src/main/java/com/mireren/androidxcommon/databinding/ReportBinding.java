/*
 * Binds the report layout. bind looks up ten ids in the constructor's order and the constructor
 * keeps seven of those views. The getters rename the fields back to their ids: getBack is
 * firstButton, getCreate secondButton, getDete thirdButton, getPreview fourthButton,
 * getRecyclerView list and getToview bottomBar. inflate inflates the layout without a parent
 * before binding it, and the root must be a ConstraintLayout. Any id the layout lacks leaves its
 * field null.
 */
package com.mireren.androidxcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mireren.androidxcommon.R;

public final class ReportBinding {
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
    public ReportBinding(ConstraintLayout root, Button firstButton, Button secondButton, Button thirdButton, TextView headerView, TextView footerView, Button fourthButton, RecyclerView list, TextView statusView, RelativeLayout bottomBar) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.list = list;
        this.bottomBar = bottomBar;
    }

    // The binding of layout report (PdfDirActivity): its root and its views by their ids.
    public ConstraintLayout getRoot() {
        return root;
    }

    public Button getBack() {
        return firstButton;
    }

    public Button getCreate() {
        return secondButton;
    }

    public Button getDete() {
        return thirdButton;
    }

    public Button getPreview() {
        return fourthButton;
    }

    public RecyclerView getRecyclerView() {
        return list;
    }

    public RelativeLayout getToview() {
        return bottomBar;
    }

    public static ReportBinding inflate(LayoutInflater inflater) {
        // No parent and no attach, so the caller adds getRoot() to its window.
        return bind(inflater.inflate(R.layout.report, null, false));
    }

    public static ReportBinding bind(View root) {
        // The lookups run back, create, dete, headerView, footerView, preview, recyclerView,
        // statusView, toview. Swapping two Button ids would still compile and quietly exchange
        // what the getters return.
        return new ReportBinding((ConstraintLayout) root, root.findViewById(R.id.back), root.findViewById(R.id.create),
                root.findViewById(R.id.dete), root.findViewById(R.id.headerView), root.findViewById(R.id.footerView),
                root.findViewById(R.id.preview), root.findViewById(R.id.recyclerView), root.findViewById(R.id.statusView),
                root.findViewById(R.id.toview));
    }
}
