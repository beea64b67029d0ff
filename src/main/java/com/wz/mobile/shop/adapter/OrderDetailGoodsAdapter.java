/*
 * Lists the goods of an existing order as read-only RecyclerView rows showing picture, name, unit,
 * deal price and bought count. notify swaps in a copy of the items and redraws. Each bind fills
 * the row and makes the whole row tappable, sending the position, code 0 and the item to the
 * callback set through setOnItemCallBack.
 */
package com.wz.mobile.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bumptech.glide.Glide;
import com.main.wzpaymobile.R;
import com.mobile.library.utils.StringUtil;
import com.wz.mobile.shop.bean.OrderGoodsListBean;
import com.wz.mobile.shop.interfaces.OnItemCallBack;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailGoodsAdapter extends RecyclerView.Adapter<OrderDetailGoodsAdapter.ViewHolder> {

    private List<OrderGoodsListBean> mDatas = new ArrayList<>();
    private OnItemCallBack<OrderGoodsListBean> mOnItemCallBack;
    private Context mContext;

    public OrderDetailGoodsAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnItemCallBack(OnItemCallBack<OrderGoodsListBean> onItemCallBack) {
        mOnItemCallBack = onItemCallBack;
    }

    /**
     * Replaces the rows with a copy of datas and redraws every row. An empty list shows nothing.
     */
    public void notify(List<OrderGoodsListBean> datas) {
        this.mDatas.clear();
        this.mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_detail_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Position at bind time, captured for the click listener.
        final int position1 = position;
        final OrderGoodsListBean info = mDatas.get(position);
        Glide.with(mContext).load(info.getMainPictureAddress()).placeholder(R.drawable.icon_default).into(holder.mImgOrderDetailPic);

        // The whole row is the tap target, and 0 is the only code this adapter sends. The listener
        // is replaced on each bind so a recycled row reports its current item.
        holder.itemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mOnItemCallBack.onCallBack(position1, 0, info);
            }
        });

        holder.mTxtOrderDetailName.setText(info.getShopGoodsName());
        holder.mTxtOrderDetailUnit.setText(String.format("计量单位：%s", info.getCalUnit()));
        holder.mTxtOrderDetailPrice.setText(StringUtil.formatDouble(info.getDealPrice()));
        // The bought count goes into the view named Size, e.g. 2 reads 数量：2.
        holder.mTxtOrderDetailSize.setText(String.format("数量：%s", info.getBuyNum()));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_order_detail_pic)
        ImageView mImgOrderDetailPic;
        @BindView(R.id.txt_order_detail_name)
        TextView mTxtOrderDetailName;
        @BindView(R.id.txt_order_detail_size)
        TextView mTxtOrderDetailSize;
        @BindView(R.id.txt_order_detail_unit)
        TextView mTxtOrderDetailUnit;
        @BindView(R.id.txt_order_detail_price)
        TextView mTxtOrderDetailPrice;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
