/*
 * Binds the activity_report layout in the same way as the CSV binding, with one more view, the
 * reportSave button. inflate inflates without a parent and hands the root to bind. bind looks up
 * four ids and casts the root to ConstraintLayout. The getters return the kept views under names
 * taken from the layout ids: getReportRecyclerView, getReportSave and getToview. An id absent from
 * the layout leaves its field null.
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

public final class ActivityReportBinding {
    public final ConstraintLayout root;
    public  final RecyclerView list;
    public final Button button;
    public final RelativeLayout bottomBar;

    /**
     * headerView is accepted but not stored; only root, list, button and bottomBar are kept.
     */
    public ActivityReportBinding(ConstraintLayout root, TextView headerView, RecyclerView list, Button button, RelativeLayout bottomBar) {
        this.root = root;
        this.list = list;
        this.button = button;
        this.bottomBar = bottomBar;
    }

    // The binding of layout activity_report (ReportActivity): its root and its views by their ids.
    public ConstraintLayout getRoot() {
        return root;
    }

    public RecyclerView getReportRecyclerView() {
        return list;
    }

    public Button getReportSave() {
        return button;
    }

    public RelativeLayout getToview() {
        return bottomBar;
    }

    public static ActivityReportBinding inflate(LayoutInflater inflater) {
        // The layout is inflated without a parent and not attached, so the caller places
        // getRoot().
        return bind(inflater.inflate(R.layout.activity_report, null, false));
    }

    public static ActivityReportBinding bind(View root) {
        // Each lookup is cast to the matching parameter type by inference, so a view of the wrong
        // class under reportSave or toview fails here with ClassCastException.
        return new ActivityReportBinding((ConstraintLayout) root, root.findViewById(R.id.headerView),
                root.findViewById(R.id.reportRecyclerView), root.findViewById(R.id.reportSave), root.findViewById(R.id.toview));
    }
}
