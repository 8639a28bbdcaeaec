package app.form.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;


import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.mireren.androidxcommon.R;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Shows one row per path in files, each inflated from item_body.
 */
public final class PhotoDelegateAdapter extends DelegateAdapter.Adapter {
    public final FragmentActivity context;
    public final String logTag;
    public final LayoutHelper layoutHelper;
    public final List<String> files;
    public final VirtualLayoutManager.LayoutParams layoutParams;

    /**
     * With the default layout params (full width, height from the content).
     */
    public PhotoDelegateAdapter(FragmentActivity context, LayoutHelper layoutHelper, List files) {
        this(context, layoutHelper, files, null, 8);
    }

    /**
     * Bits 1 and 2 of defaults are never read, so context and layoutHelper are always used as
     * passed. For example, defaults = 12 defaults both files and layoutParams.
     */
    public PhotoDelegateAdapter(FragmentActivity context, LayoutHelper layoutHelper, List files, VirtualLayoutManager.LayoutParams layoutParams, int defaults) {
        super();
        // Bits of defaults mark the arguments that take their default values.
        files = (defaults & 4) != 0 ? Collections.emptyList() : files;
        // Full width, with height taken from the content.
        layoutParams = (defaults & 8) != 0 ? new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) : layoutParams;
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.files = files;
        this.layoutParams = layoutParams;
        this.logTag = PhotoDelegateAdapter.class.getSimpleName();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return this.layoutHelper;
    }

    @Override
    public int getItemCount() {
        return this.files.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SimpleViewHolder holder = (SimpleViewHolder) viewHolder;
        Objects.requireNonNull(holder, "holder");
        Log.e(this.logTag, "onBindViewHolder   holder = [" + holder + "], position = [" + position + "]");
        // Each item view gets its own params instance, so changing one view's params leaves the
        // others and the shared template alone.
        holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(this.layoutParams));
        File file = new File(this.files.get(position));
        // A path with no file behind it skips decoding and clears the ImageView, which may hold
        // another row's photo.
        if(file.exists()) {
            Log.e(this.logTag, this.files.get(position));
            Bitmap bitmap = BitmapFactory.decodeFile(this.files.get(position));
            ((ImageView)holder.itemView.findViewById(R.id.image)).setImageBitmap(bitmap);
        } else {
            ((ImageView)holder.itemView.findViewById(R.id.image)).setImageDrawable(null);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        Objects.requireNonNull(parent, "parent");
        return new SimpleViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_body, parent, false));
    }

    @Override
    public void onBindViewHolderWithOffset(RecyclerView.ViewHolder viewHolder, int position, int offsetTotal) {
        // Only casts, so any holder not made by onCreateViewHolder throws ClassCastException.
        SimpleViewHolder holder = (SimpleViewHolder) viewHolder;
    }
}
