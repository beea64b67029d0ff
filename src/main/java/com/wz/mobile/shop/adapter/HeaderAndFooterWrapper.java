/*
 * Wraps another RecyclerView adapter and appends footer views after its rows. Footer view types
 * are kept in a SparseArray keyed from 200000, which sets them apart from the inner adapter's
 * types. Because footers come after the inner rows, any wrapper position below the inner count is
 * the same position in the inner adapter. That is what lets the observer in the constructor
 * forward range changes unchanged.
 */
package com.wz.mobile.shop.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows the rows of an inner adapter followed by footer views. Footers get view types of their own;
 * everything else goes to the inner adapter, and its changes are passed on.
 */
public class HeaderAndFooterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Footer keys start here, so the inner adapter's view types must stay clear of 200000 and up,
     * for as many footers as are added. Otherwise onCreateViewHolder would return a footer
     * instead.
     */
    private static final int BASE_ITEM_TYPE_FOOTER = 200000;

    private RecyclerView.Adapter mInnerAdapter;
    private SparseArray<View> mFootViews = new SparseArray<>();

    public HeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
        mInnerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public void addFootView(View view) {
        // The key is the base plus the current count, so footers are numbered 200000, 200001 and
        // so on in the order they are added, which keyAt relies on.
        mFootViews.put(BASE_ITEM_TYPE_FOOTER + mFootViews.size(), view);
    }

    private int getRealItemCount() {
        return mInnerAdapter.getItemCount();
    }

    private boolean isFooterPosition(int position) {
        return position >= getRealItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooterPosition(position)) {
            // With 5 inner rows, position 6 is the second footer: keyAt(6 - 5) gives 200001.
            return mFootViews.keyAt(position - getRealItemCount());
        }
        return mInnerAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View footer = mFootViews.get(viewType);
        if (footer != null) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass wrapped
            // around the footer view.
            return new RecyclerView.ViewHolder(footer) {
            };
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer views are shown as they are, so only inner rows are bound. The inner adapter is
        // held as a raw type, which is why this call is unchecked.
        if (!isFooterPosition(position)) {
            mInnerAdapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return getRealItemCount() + mFootViews.size();
    }
}
