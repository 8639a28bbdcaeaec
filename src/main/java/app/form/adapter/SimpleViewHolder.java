/*
 * A plain RecyclerView view holder that only wraps an inflated row view.
 */
package app.form.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SimpleViewHolder extends RecyclerView.ViewHolder {
    public SimpleViewHolder(final View view) {
        super(view);
    }
}
