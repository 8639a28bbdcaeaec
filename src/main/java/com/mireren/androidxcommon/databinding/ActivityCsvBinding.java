/*
 * Binds the activity_csv layout. inflate inflates it without a parent, and bind looks up the
 * header, the report list and the bottom bar by id. The root must be a ConstraintLayout or the
 * cast throws. The getters only return the stored fields, so a view missing from the layout shows
 * up as a null field, not as an error at bind time.
 */
package com.mireren.androidxcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mireren.androidxcommon.R;

public final class ActivityCsvBinding {
    public final ConstraintLayout root;
    public  final RecyclerView list;
    public final RelativeLayout bottomBar;

    /**
     * headerView is accepted but not stored, so no field exposes it.
     */
    public ActivityCsvBinding(ConstraintLayout root, TextView headerView, RecyclerView list, RelativeLayout bottomBar) {
        this.root = root;
        this.list = list;
        this.bottomBar = bottomBar;
    }

    // The binding of layout activity_csv (CsvPreviewActivity): its root and its views by their ids.
    public ConstraintLayout getRoot() {
        return root;
    }

    public RecyclerView getReportRecyclerView() {
        return list;
    }

    public RelativeLayout getToview() {
        return bottomBar;
    }

    public static ActivityCsvBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the caller must add getRoot() to its window
        // itself.
        return bind(inflater.inflate(R.layout.activity_csv, null, false));
    }

    public static ActivityCsvBinding bind(View root) {
        // findViewById's generic result is inferred as each parameter type, so a view of another
        // class under one of these ids throws ClassCastException here.
        return new ActivityCsvBinding((ConstraintLayout) root, root.findViewById(R.id.headerView),
                root.findViewById(R.id.reportRecyclerView), root.findViewById(R.id.toview));
    }
}
