/*
 * Fills a RecyclerView with the goods of an order, each row showing a Glide-loaded picture, the
 * goods name, the quantity and the unit. Callers hand over a new list through either notify
 * overload, which replaces the adapter's own copy and redraws every row. ButterKnife fills the
 * holder's view fields when each row is created, so onBindViewHolder only sets their contents.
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

import com.bumptech.glide.Glide;
import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.OrderGoodsBean;
import com.wz.mobile.shop.interfaces.OnItemCallBack;

import java.util.ArrayList;
import java.util.List;

public class OrderGoodsListAdapter extends RecyclerView.Adapter<OrderGoodsListAdapter.ViewHolder> {

    public static final int TYPE_CLICK_SUBMIT = 0;
    public static final int TYPE_CLICK_CANCEL = 1;

    private Context mContext;
    private List<OrderGoodsBean> mDatas;
    private OnItemCallBack<OrderGoodsBean> mOnItemCallBack;
    /**
     * Starts at -1 and is changed only by the two-argument notify.
     */
    private int nowIndex;

    public OrderGoodsListAdapter(Context context) {
        // Created up front so getItemCount returns 0 before the first notify.
        this.mDatas = new ArrayList<>();
        this.mContext = context;
        this.nowIndex = -1;
    }

    public void setOnItemCallBack(OnItemCallBack<OrderGoodsBean> onItemCallBack) {
        this.mOnItemCallBack = onItemCallBack;
    }

    /**
     * Copies the items rather than keeping the caller's list, so later edits to that list do not
     * reach the rows until notify is called again.
     */
    public void notify(List<OrderGoodsBean> data) {
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    public void notify(List<OrderGoodsBean> data, int mode) {
        mDatas.clear();
        mDatas.addAll(data);
        this.nowIndex = mode;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, and the parent is still
        // passed so the row's layout params are applied.
        return new ViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_order_list_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final OrderGoodsBean bean = mDatas.get(position);

        Glide.with(mContext)
                .load(bean.getMainPictureAddress())
                .placeholder(R.drawable.icon_default)
                .into(holder.mImgOrderListImg);
        holder.mTxtOrderListName.setText(bean.getShopGoodsName());
        // %s prints the value as text, so a buyNum of 3 shows as 数量：3.
        holder.mTxtOrderListSize.setText(String.format("数量：%s", bean.getBuyNum()));
        holder.mTxtOrderListUnit.setText(String.format("单位：%s", bean.getCalUnit()));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * The fields are not private, so the generated ViewBinding class can assign them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_order_list_img)
        ImageView mImgOrderListImg;
        @BindView(R.id.txt_order_list_name)
        TextView mTxtOrderListName;
        @BindView(R.id.txt_order_list_size)
        TextView mTxtOrderListSize;
        @BindView(R.id.txt_order_list_unit)
        TextView mTxtOrderListUnit;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
