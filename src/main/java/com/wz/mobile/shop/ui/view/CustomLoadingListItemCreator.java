/*
 * Supplies the paging library's footer row for a RecyclerView. onCreateViewHolder inflates the
 * loading layout, and onBindViewHolder asks the OnLoadingChange callback on each bind whether the
 * list has run out. When it has, the spinner is swapped for the hint text.
 */
package com.wz.mobile.shop.ui.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.main.wzpaymobile.R;
import com.paginate.recycler.LoadingListItemCreator;

/**
 * The paging row at the end of a list: a spinner while more can be loaded, the list's hint once
 * there is nothing more.
 */
public class CustomLoadingListItemCreator implements LoadingListItemCreator {

    private OnLoadingChange mOnLoadingChange;

    public void setOnLoadingChange(OnLoadingChange onLoadingChange) {
        this.mOnLoadingChange = onLoadingChange;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_loading, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Without a callback the row shows the spinner; the null check also guards the later
        // noDataHint call.
        boolean noData = mOnLoadingChange != null && mOnLoadingChange.isNoData();
        TextView hint = (TextView) holder.itemView.findViewById(R.id.txt_custom_loading_hint);
        holder.itemView.findViewById(R.id.progress_custom_loading).setVisibility(noData ? View.GONE : View.VISIBLE);
        hint.setVisibility(noData ? View.VISIBLE : View.GONE);
        // Clears the text while loading so a recycled row does not keep an old hint.
        hint.setText(noData ? mOnLoadingChange.noDataHint() : null);
    }

    /**
     * Implemented by the list's owner; it is asked only at bind time, so the footer must be
     * rebound for a change to show.
     */
    public interface OnLoadingChange {
        boolean isNoData();

        String noDataHint();
    }
}
