package app.form.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.report.model.HeadData;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.mireren.androidxcommon.R;

import java.util.Objects;

/**
 * Single header row. User edits are written into the same HeadData object that was passed in, so a
 * caller holding it sees them without a separate read.
 */
public final class HeaderDelegateAdapter extends DelegateAdapter.Adapter {
    public final FragmentActivity context;
    public final LayoutHelper layoutHelper;
    public final HeadData data;
    public final VirtualLayoutManager.LayoutParams layoutParams;

    /**
     * With the default layout params (full width, height from the content).
     */
    public HeaderDelegateAdapter(FragmentActivity context, LayoutHelper layoutHelper, HeadData data) {
        this(context, layoutHelper, data, null, 8);
    }

    /**
     * Only bits 4 and 8 of defaults are read. defaults = 4 replaces data with a fresh HeadData, and
     * defaults = 12 also replaces layoutParams.
     */
    public HeaderDelegateAdapter(FragmentActivity context, LayoutHelper layoutHelper, HeadData data, VirtualLayoutManager.LayoutParams layoutParams, int defaults) {
        super();
        // Bits of defaults mark the arguments that take their default values.
        data = (defaults & 4) != 0 ? new HeadData(null, null, null, null, null, null, 63) : data;
        layoutParams = (defaults & 8) != 0 ? new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) : layoutParams;
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.data = data;
        this.layoutParams = layoutParams;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return this.layoutHelper;
    }


    @Override
    public int getItemCount() {
        // Exactly one header row, so position is ignored when binding.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SimpleViewHolder holder = (SimpleViewHolder) viewHolder;
        Objects.requireNonNull(holder, "holder");
        // A fresh params instance per bind keeps the shared template unchanged.
        holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(this.layoutParams));
        TextView appnameTextView = holder.itemView.findViewById(R.id.first);
        TextView projectTextView = holder.itemView.findViewById(R.id.head_project);
        TextView clientTextView = holder.itemView.findViewById(R.id.head_client);
        TextView addressTextView = holder.itemView.findViewById(R.id.head_address);
        TextView contactTextView = holder.itemView.findViewById(R.id.head_contact);
        TextView noteTextView = holder.itemView.findViewById(R.id.head_note);
        // appName is only shown; unlike the five fields below, it is not copied back from the
        // view.
        appnameTextView.setText(this.data.appname);
        projectTextView.setText(this.data.project);
        clientTextView.setText(this.data.client);
        addressTextView.setText(this.data.address);
        contactTextView.setText(this.data.contact);
        noteTextView.setText(this.data.note);
        // The texts are set before this bind's watcher is attached. Attached earlier, it would
        // fire on the first setText and copy stale text from views not yet filled into data.
        // A rebound holder keeps the watcher of its first bind, on the same views and data.
        if (projectTextView.getTag() != null) {
            return;
        }
        ProjectFieldWatcher projectFieldWatcher = new ProjectFieldWatcher(this, projectTextView, clientTextView, addressTextView, contactTextView, noteTextView);

        projectTextView.setTag(projectFieldWatcher);
        projectTextView.addTextChangedListener(projectFieldWatcher);
        clientTextView.addTextChangedListener(projectFieldWatcher);
        addressTextView.addTextChangedListener(projectFieldWatcher);
        contactTextView.addTextChangedListener(projectFieldWatcher);
        noteTextView.addTextChangedListener(projectFieldWatcher);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Objects.requireNonNull(parent, "parent");
        return new SimpleViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_head, parent, false));
    }

    @Override
    public void onBindViewHolderWithOffset(RecyclerView.ViewHolder viewHolder, int position, int offsetTotal) {
        // Only casts, so a holder of another type throws ClassCastException.
        SimpleViewHolder holder = (SimpleViewHolder) viewHolder;
    }
}
