/*
 * Combines an ordered list of sub-adapters into one RecyclerView adapter, so each sub-adapter owns
 * a contiguous block of positions with its own layout helper. setAdapters assigns each sub-adapter
 * an id and a start position, registers a RangeObserver on it, and passes the helpers to the
 * layout manager in the same order. Binding and view-type lookups map a global position to its
 * sub-adapter by binary search over those start positions. When a sub-adapter reports a change,
 * its observer resizes the matching helper, shifts the blocks that follow and refreshes the whole
 * list.
 */
package app.layout.adapter;

import android.util.Pair;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public class DelegateAdapter extends BaseDelegateAdapter<RecyclerView.ViewHolder> {

    /**
     * When true, every position reports view type 0 and holders come from the sub-adapter last
     * seen by getItemViewType; when false, view types encode the adapter id.
     */
    public final boolean sameViewType;
    /**
     * Null after construction; when set, setAdapters resets it to 0 and takes ids from
     * incrementAndGet, so the first id is 1.
     */
    public AtomicInteger stableIdCounter;

    /**
     * Id source used when stableIdCounter is null; setAdapters resets it, so ids run 0, 1, 2 in
     * list order.
     */
    public int idCounter;

    /**
     * Written only at key 0 and only in sameViewType mode, where onCreateViewHolder reads it back.
     */
    public SparseArray<SubAdapter> viewTypeAdapters;
    /**
     * Kept in display order with ascending start positions, and index i matches the i-th layout
     * helper; both findAdapterByPosition and onChanged rely on that.
     */
    public final List<Pair<RangeObserver, SubAdapter>> adapters;
    public int totalItemCount;
    /**
     * Same pairs as adapters, keyed by RangeObserver.itemId, so a view type or observer can find
     * its pair without a scan.
     */
    public final SparseArray<Pair<RangeObserver, SubAdapter>> adaptersById;

    /**
     * Scratch array that onCreateViewHolder fills with the decoded sub view type and adapter id.
     */
    public long[] cantorPair;

    /**
     * Registered on one sub-adapter, with that adapter's first global position and its id, so its
     * callbacks can locate the pair again.
     */
    public class RangeObserver extends RecyclerView.AdapterDataObserver {
        public int itemId = -1;
        public int startPosition;

        public RangeObserver(int startPosition, int itemId) {
            this.startPosition = startPosition;
            this.itemId = itemId;
        }

        /**
         * Whenever the sub-adapter is still in adapters, the whole list is notified as changed.
         * Start positions and layout helpers are rebuilt only when the item count differs from the
         * helper's. Inserted, removed and moved ranges take the same path.
         */
        @Override
        public void onChanged() {
            boolean found;
            int id = this.itemId;
            // An observer built with the default id of -1 does nothing.
            if (id >= 0) {
                int changed = 0;
                Pair<RangeObserver, SubAdapter> pair = DelegateAdapter.this.adaptersById.get(id);
                // Gives -1 when the pair is no longer listed, so change callbacks from adapters
                // dropped by setAdapters are ignored.
                int indexOf = pair == null ? -1 : DelegateAdapter.this.adapters.indexOf(pair);
                if (indexOf >= 0) {
                    Pair<RangeObserver, SubAdapter> current = DelegateAdapter.this.adapters.get(indexOf);
                    // Works on a copy of the layout manager's helper list; the helper at indexOf
                    // belongs to this sub-adapter because both lists are built in the same order.
                    LinkedList linkedList = new LinkedList<>(((LayoutHelperHolder) DelegateAdapter.this.layoutManager.b0).layoutHelpers);
                    LayoutHelper layoutHelper = (LayoutHelper) linkedList.get(indexOf);
                    if (layoutHelper.g() != current.second.getItemCount()) {
                        layoutHelper.j(current.second.getItemCount());
                        DelegateAdapter delegateAdapter = DelegateAdapter.this;
                        // Counts restart from this block's start. With sizes 3, 5 and 2 (starts 0,
                        // 3, 8), growing the middle block to 7 gives 3 + 7 = 10; the loop then
                        // sets the last start to 10 and the total to 12.
                        delegateAdapter.totalItemCount = current.second.getItemCount() + this.startPosition;
                        // Shift the start positions of all following adapters.
                        for (int i = indexOf + 1; i < DelegateAdapter.this.adapters.size(); i++) {
                            Pair<RangeObserver, SubAdapter> next = DelegateAdapter.this.adapters.get(i);
                            RangeObserver rangeObserver = next.first;
                            DelegateAdapter outer = DelegateAdapter.this;
                            int start = outer.totalItemCount;
                            rangeObserver.startPosition = start;
                            outer.totalItemCount = next.second.getItemCount() + start;
                        }
                        // Hands the copied list, with the resized helper, back to the layout
                        // manager.
                        DelegateAdapter.this.layoutManager.n2(linkedList);
                    }
                    found = true;
                } else {
                    found = false;
                }
                if (found) {
                    changed = 1;
                }
                if (changed == 0) {
                    return;
                }
                // Reached whenever the pair is still listed, even when the count was unchanged.
                DelegateAdapter.this.notifyDataSetChanged();
            }
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    }

    public static abstract class SubAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

        public void onBindWithOffset(VH holder, int position, int absolutePosition) {
        }

        public abstract LayoutHelper createLayoutSlot();
    }

    public DelegateAdapter(VirtualLayoutManager virtualLayoutManager, boolean sameViewType) {
        super(virtualLayoutManager);
        this.idCounter = 0;
        this.viewTypeAdapters = new SparseArray<>();
        this.adapters = new ArrayList<>();
        this.totalItemCount = 0;
        this.adaptersById = new SparseArray<>();
        this.cantorPair = new long[2];
        this.sameViewType = sameViewType;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns -1 for a position that no block covers.
        Pair<RangeObserver, SubAdapter> pair = findAdapterByPosition(position);
        if (pair == null) {
            return -1;
        }
        SubAdapter subAdapter = pair.second;
        int startPosition = pair.first.startPosition;
        Objects.requireNonNull(subAdapter);
        if (this.sameViewType) {
            // Records which sub-adapter onCreateViewHolder should ask for type 0.
            this.viewTypeAdapters.put(0, pair.second);
            return 0;
        }
        // Cantor pairing of the sub view type (0) and the adapter id.
        long index = pair.first.itemId;
        long sum = 0 + index;
        // Cantor pairing of the sub view type 0 and the id: for id 2, sum is 2 and the type is 3 *
        // 2 / 2 + 2 = 5.
        return (int) ((1L + sum) * sum / 2L + index);
    }

    @Override
    public int getItemCount() {
        return this.totalItemCount;
    }

    @Override
    public long getItemId(int position) {
        // Gives -1 for every position, whether or not a block covers it.
        Pair<RangeObserver, SubAdapter> pair = findAdapterByPosition(position);
        if (pair == null) {
            return -1L;
        }
        SubAdapter subAdapter = pair.second;
        int startPosition = pair.first.startPosition;
        Objects.requireNonNull(subAdapter);
        return -1L;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Pair<RangeObserver, SubAdapter> pair = findAdapterByPosition(position);
        if (pair != null) {
            int start = pair.first.startPosition;
            // The sub-adapter receives its local position; onBindWithOffset also gets the global
            // one.
            pair.second.onBindViewHolder(holder, position - start);
            pair.second.onBindWithOffset(holder, position - start, position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        Pair<RangeObserver, SubAdapter> pair = findAdapterByPosition(position);
        if (pair != null) {
            int start = pair.first.startPosition;
            pair.second.onBindViewHolder(holder, position - start);
            pair.second.onBindWithOffset(holder, position - start, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (this.sameViewType) {
            // Only key 0 is ever stored, so this is the sub-adapter last looked up by
            // getItemViewType.
            RecyclerView.Adapter adapter = this.viewTypeAdapters.get(viewType);
            if (adapter != null) {
                return adapter.onCreateViewHolder(viewGroup, viewType);
            }
            return null;
        }
        // Inverse Cantor pairing: [0] is the sub view type, [1] the adapter id.
        long cantor = (long) viewType;
        long[] result = this.cantorPair;
        if (result == null || result.length < 2) {
            result = new long[2];
        }
        // Inverts the pairing. For type 5: sqrt(41) - 1 is about 5.4, floored to 5, halved to 2.5
        // and truncated to 2; second = 5 - 3 = 2, so the sub type is 0 and the id is 2.
        long sum = (long) (Math.floor(Math.sqrt((8L * cantor) + 1L) - 1.0d) / 2.0d);
        long second = cantor - (sum * sum + sum) / 2L;
        result[0] = sum - second;
        result[1] = second;
        long[] pairResult = this.cantorPair;
        int index = (int) pairResult[1];
        int subViewType = (int) pairResult[0];
        // The id selects the pair; the sub-adapter then creates the holder with the decoded sub
        // view type.
        RecyclerView.Adapter adapter = this.adaptersById.get(index).second;
        if (adapter == null) {
            return null;
        }
        return adapter.onCreateViewHolder(viewGroup, subViewType);
    }

    @Override
    public void i(RecyclerView.ViewHolder holder) {
        int position = holder.f();
        if (position >= 0) {
            Pair<RangeObserver, SubAdapter> pair = findAdapterByPosition(position);
            if (pair == null) {
                return;
            }
            Objects.requireNonNull(pair.second);
        }
    }

    @Override
    public void j(RecyclerView.ViewHolder holder) {
        int position = holder.f();
        if (position >= 0) {
            Pair<RangeObserver, SubAdapter> pair = findAdapterByPosition(position);
            if (pair == null) {
                return;
            }
            Objects.requireNonNull(pair.second);
        }
    }

    @Override
    public void k(RecyclerView.ViewHolder holder) {
        int position = holder.f();
        if (position >= 0) {
            Pair<RangeObserver, SubAdapter> pair = findAdapterByPosition(position);
            if (pair == null) {
                return;
            }
            Objects.requireNonNull(pair.second);
        }
    }

    /**
     * Replaces every block. Old observers are unregistered before the lists are cleared, so old
     * sub-adapters stop updating these positions. A null list counts as empty, leaving zero items.
     */
    public void setAdapters(List<SubAdapter> list) {
        this.totalItemCount = 0;
        this.idCounter = 0;
        AtomicInteger atomicInteger = this.stableIdCounter;
        if (atomicInteger != null) {
            atomicInteger.set(0);
        }
        // Clears the layout manager's helpers before the new ones are built.
        layoutManager.n2(null);
        for (Pair<RangeObserver, SubAdapter> pair : this.adapters) {
            SubAdapter subAdapter = pair.second;
            RangeObserver rangeObserver = pair.first;
            subAdapter.mObservable.unregisterObserver(rangeObserver);
        }
        this.viewTypeAdapters.clear();
        this.adapters.clear();
        this.adaptersById.clear();
        if (list == null) {
            list = Collections.emptyList();
        }
        LinkedList<LayoutHelper> linkedList = new LinkedList<>();
        this.totalItemCount = 0;
        boolean hasStableIds = true;
        for (SubAdapter subAdapter : list) {
            int start = this.totalItemCount;
            AtomicInteger counter = this.stableIdCounter;
            int id;
            if (counter == null) {
                int next = this.idCounter;
                this.idCounter = next + 1;
                id = next;
            } else {
                id = counter.incrementAndGet();
            }
            RangeObserver rangeObserver = new RangeObserver(start, id);
            subAdapter.mObservable.registerObserver(rangeObserver);
            // Stays true only while every sub-adapter has stable ids; an empty list leaves it
            // true.
            if (!hasStableIds || !subAdapter.mHasStableIds) {
                hasStableIds = false;
            } else {
                hasStableIds = true;
            }
            LayoutHelper layoutHelper = subAdapter.createLayoutSlot();
            layoutHelper.j(subAdapter.getItemCount());
            // Each helper is first given its adapter's count; the total then grows by what the
            // helper reports, which sets the next block's start.
            this.totalItemCount = layoutHelper.g() + this.totalItemCount;
            linkedList.add(layoutHelper);
            Pair<RangeObserver, SubAdapter> create = Pair.create(rangeObserver, subAdapter);
            this.adaptersById.put(rangeObserver.itemId, create);
            this.adapters.add(create);
        }
        // The flag is written only while nothing observes this adapter; otherwise it keeps its
        // previous value.
        if (!mObservable.hasObservers()) {
            if (!mObservable.hasObservers()) {
                mHasStableIds = hasStableIds;
            } else {
                throw new IllegalStateException("Cannot change whether this adapter has stable IDs while the adapter has registered observers.");
            }
        }
        layoutManager.n2(linkedList);
    }

    /**
     * Binary search over blocks by start position, giving null when no block covers the position
     * or the list is empty. With sizes 3, 0 and 4 (starts 0, 3, 3), position 3 checks the middle
     * block, whose end is 2, and moves right to the last block, which spans 3 to 6.
     */
    public Pair<RangeObserver, SubAdapter> findAdapterByPosition(int position) {
        int size = this.adapters.size();
        if (size == 0) {
            return null;
        }
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            int mid = (low + high) / 2;
            Pair<RangeObserver, SubAdapter> pair = this.adapters.get(mid);
            int start = pair.first.startPosition;
            // An empty block gets end = start - 1, so it never matches and the search moves past
            // it.
            int end = (pair.second.getItemCount() + start) - 1;
            if (pair.first.startPosition > position) {
                high = mid - 1;
            } else if (end < position) {
                low = mid + 1;
            } else if (pair.first.startPosition <= position && end >= position) {
                return pair;
            }
        }
        return null;
    }
}
