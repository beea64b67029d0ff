/*
 * Shows an order's state history as a vertical list of rows, each with a date, a state name, an
 * icon and connecting lines above and below. Callers hand a new list to one of the notify
 * overloads, which copy it into the adapter's own list and redraw every row. RecyclerView then
 * calls onCreateViewHolder to inflate item_order_status and onBindViewHolder to fill each row from
 * the entry at its position.
 */
package com.wz.mobile.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.OrderDetailResultBean;
import com.wz.mobile.shop.interfaces.OnItemCallBack;

import java.util.ArrayList;
import java.util.List;

public class OrderStatusAdapter extends RecyclerView.Adapter<OrderStatusAdapter.Holder> {

    public static final int TYPE_CLICK_SUBMIT = 0;
    public static final int TYPE_CLICK_CANCEL = 1;

    private Context mContext;
    /**
     * Adapter's own copy; notify replaces its contents rather than the reference, so getItemCount
     * and onBindViewHolder read the same list.
     */
    private List<OrderDetailResultBean.OrderStateBean> mDatas = new ArrayList<>();
    private OnItemCallBack<OrderDetailResultBean.OrderStateBean> mOnItemCallBack;
    private int nowIndex;

    public void setOnItemCallBack(OnItemCallBack<OrderDetailResultBean.OrderStateBean> onItemCallBack) {
        mOnItemCallBack = onItemCallBack;
    }

    public OrderStatusAdapter(Context context) {
        this.mContext = context;
        nowIndex = -1;
    }

    /**
     * Clears before adding, so the list ends up holding exactly the given entries;
     * notifyDataSetChanged redraws all rows because no per-item change is tracked.
     */
    public void notify(List<OrderDetailResultBean.OrderStateBean> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public void notify(List<OrderDetailResultBean.OrderStateBean> datas, int index) {
        mDatas.clear();
        mDatas.addAll(datas);
        nowIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_order_status, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final OrderDetailResultBean.OrderStateBean info = mDatas.get(position);
        // The lines join each state to its neighbours, so the top line is hidden on the first row
        // and the bottom one on the last. With three states, row 0 has only a bottom line, row 1
        // has both and row 2 only a top line; a single row has neither.
        holder.mViewOrderStatusLineTop.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        holder.mViewOrderStatusLineBottom.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        holder.mTxtOrderStatusDate.setText(info.getOccurDate());
        holder.mTxtOrderStatusName.setText(info.getOrderStateName());
        // TextUtils.equals is false when the flag is null, so only states marked exactly "1" show
        // the icon; both branches set visibility because a recycled row keeps its last value.
        if (TextUtils.equals(info.getHappened(), "1")) {
            holder.mImgOrderStatusIcon.setVisibility(View.VISIBLE);
        } else {
            holder.mImgOrderStatusIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_order_status_line_top)
        View mViewOrderStatusLineTop;
        @BindView(R.id.view_order_status_line_bottom)
        View mViewOrderStatusLineBottom;
        @BindView(R.id.img_order_status_icon)
        ImageView mImgOrderStatusIcon;
        @BindView(R.id.txt_order_status_date)
        TextView mTxtOrderStatusDate;
        @BindView(R.id.txt_order_status_name)
        TextView mTxtOrderStatusName;

        Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
