/*
 * Shows one picture per goods entry by loading each entry's main picture address through Glide
 * into a single image view for its row.
 */
package com.wz.mobile.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.OrderGoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of an order's goods side by side, for orders of more than one goods.
 */
public class OrderGoodsGridAdapter extends RecyclerView.Adapter<OrderGoodsGridAdapter.Holder> {

    private Context mContext;
    private List<OrderGoodsBean> mDatas = new ArrayList<>();

    public OrderGoodsGridAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces the held entries with the contents of datas and redraws every row.
     */
    public void notify(List<OrderGoodsBean> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_order_goods_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The placeholder colour shows until the load finishes. A new load into the same view
        // replaces whatever picture a recycled row last held.
        Glide.with(mContext)
                .load(mDatas.get(position).getMainPictureAddress())
                .placeholder(R.color.shop1_image_placeholder)
                .into(holder.mImgOrderGoodsGrid);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Static because it needs nothing from the adapter. It looks up the image view once, so binds
     * avoid calling findViewById.
     */
    static class Holder extends RecyclerView.ViewHolder {
        ImageView mImgOrderGoodsGrid;

        Holder(View view) {
            super(view);
            mImgOrderGoodsGrid = (ImageView) view.findViewById(R.id.img_order_goods_grid);
        }
    }
}
