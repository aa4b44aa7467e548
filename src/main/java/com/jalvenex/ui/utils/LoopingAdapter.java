/*
 * Wraps another RecyclerView adapter so its items repeat without end: the wrapper reports
 * Integer.MAX_VALUE rows and maps each position back with a modulo before passing on binding, view
 * types and ids. View holders and lifecycle callbacks go straight to the wrapped adapter.
 * Observers that RecyclerView registers are attached to the wrapped adapter. A private observer on
 * the wrapper turns the wrapper's own notify calls into notify calls on the wrapped adapter, with
 * mapped positions.
 */
package com.jalvenex.ui.utils;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class LoopingAdapter extends RecyclerView.Adapter {

    private final RecyclerView.Adapter adapter;

    /**
     * Only the wrapper's own notify methods reach this observer, because the constructor is its
     * only direct registration with the base class. Start positions are reduced into the inner
     * range, and item counts pass through unchanged.
     */
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            adapter.notifyItemRangeChanged(toInnerPosition(positionStart), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            adapter.notifyItemRangeChanged(toInnerPosition(positionStart), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            adapter.notifyItemRangeInserted(toInnerPosition(positionStart), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            adapter.notifyItemRangeRemoved(toInnerPosition(positionStart), itemCount);
        }
    };

    public LoopingAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        // This runs before the observer is registered because the base setHasStableIds throws
        // IllegalStateException once the adapter has observers. Copying the wrapped adapter's
        // setting keeps the wrapper's ids consistent with the ids that getItemId returns.
        super.setHasStableIds(adapter.hasStableIds());
        // Calls the base registerAdapterDataObserver directly so the observer attaches to this
        // adapter; the override below would hand it to the wrapped adapter instead.
        super.registerAdapterDataObserver(observer);
    }

    @Override
    public int getItemCount() {
        // Integer.MAX_VALUE makes scrolling effectively endless; an empty wrapped adapter has no rows to repeat.
        return getInnerItemCount() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public long getItemId(int position) {
        // Every repeat of an inner item shares its id. With 5 inner items, positions 2, 7 and 12
        // all return the id of inner item 2.
        return adapter.getItemId(toInnerPosition(position));
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(toInnerPosition(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types come from the wrapped adapter through getItemViewType, so the wrapped adapter
        // builds holders for its own types. Holders are also shared across repeats of the same
        // item.
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
return adapter.onFailedToRecycleView(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        adapter.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        adapter.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        adapter.onViewRecycled(holder);
    }

    // Maps an endless-list position onto the wrapped adapter's range.
    private int toInnerPosition(int position) {
        // With 5 inner items, position 12 maps to 2. An empty wrapped adapter gives no positions.
        return position % getInnerItemCount();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
// The wrapped adapter receives positions from 0 to its count minus one. It never sees the large
// wrapper positions.
adapter.onBindViewHolder(holder, toInnerPosition(position));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List list) {
adapter.onBindViewHolder(holder, toInnerPosition(position), list);
    }

    /**
     * This count is used both for the empty check in getItemCount and as the divisor in
     * toInnerPosition.
     */
    public int getInnerItemCount() {
        return adapter.getItemCount();
    }


    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        // The observer goes to the wrapped adapter, so its own notify calls reach RecyclerView
        // directly. Their positions are inner positions, not wrapper positions.
        adapter.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        adapter.unregisterAdapterDataObserver(observer);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        adapter.onAttachedToRecyclerView(recyclerView);
    }
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        adapter.onDetachedFromRecyclerView(recyclerView);
    }
}
