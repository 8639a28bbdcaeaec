/*
 * Supplies a one-row section to a vlayout DelegateAdapter that shows a fixed message in the tail
 * layout. The layout manager gets the helper given at construction from onCreateLayoutHelper.
 * onCreateViewHolder inflates item_tail, and onBindViewHolder applies a copy of the stored layout
 * params and sets the message text. No field changes after construction, so every bind shows the
 * same message.
 */
package app.form.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;


import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.mireren.androidxcommon.R;

import java.util.Objects;

public final class TailDelegateAdapter extends DelegateAdapter.Adapter {
    public final FragmentActivity context;
    public final LayoutHelper layoutHelper;
    public final String message;
    public final VirtualLayoutManager.LayoutParams layoutParams;

    /**
     * With the default layout params (full width, height from the content).
     */
    public TailDelegateAdapter(FragmentActivity context, LayoutHelper layoutHelper, String message) {
        // Passing 8 makes the null layoutParams argument be replaced by full-width, content-height
        // params.
        this(context, layoutHelper, message, null, 8);
    }

    /**
     * Only bit 8 of defaults is read, and message is always used as passed, even when null.
     */
    public TailDelegateAdapter(FragmentActivity context, LayoutHelper layoutHelper, String message, VirtualLayoutManager.LayoutParams layoutParams, int defaults) {
        super();
        // Bit 8 of defaults marks the layout params as left at their default.
        layoutParams = (defaults & 8) != 0 ? new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) : layoutParams;
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.message = message;
        this.layoutParams = layoutParams;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return this.layoutHelper;
    }

    @Override
    public int getItemCount() {
        // The section holds exactly one row, whatever the message is.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SimpleViewHolder holder = (SimpleViewHolder) viewHolder;
        Objects.requireNonNull(holder, "holder");
        // A copy per bind gives the row view its own params object rather than the adapter's
        // shared one.
        holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(this.layoutParams));
        TextView messageTextView = holder.itemView.findViewById(R.id.tail_details);
        // A null message leaves the view showing empty text.
        messageTextView.setText(this.message);
    }

    @Override
    public void onBindViewHolderWithOffset(RecyclerView.ViewHolder viewHolder, int position, int offsetTotal) {
        // An offset bind does nothing after the cast; content is set only in onBindViewHolder.
        SimpleViewHolder holder = (SimpleViewHolder) viewHolder;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        Objects.requireNonNull(parent, "parent");
        // With attachToRoot false, RecyclerView adds the view itself, while parent still supplies
        // the layout params.
        return new SimpleViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_tail, parent, false));
    }
}
