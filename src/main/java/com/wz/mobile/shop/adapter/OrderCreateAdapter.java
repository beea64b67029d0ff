/*
 * Builds the order-creation list: each outer row holds one group of goods in its own nested
 * RecyclerView plus a delivery-way row. Each holder creates its own OrderCreateListAdapter once,
 * and onBindViewHolder refills it with the group's goods. Taps are reported through one
 * OnItemDoubleCallBack as (row position, child position, type). A goods tap passes on the nested
 * adapter's position and type, and a tap on the delivery way passes TYPE_WAY for both.
 */
package com.wz.mobile.shop.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.OrderCreateBean;
import com.wz.mobile.shop.bean.OrderCreateGoodsBean;
import com.wz.mobile.shop.interfaces.OnItemCallBack;
import com.wz.mobile.shop.interfaces.OnItemDoubleCallBack;

import java.util.ArrayList;
import java.util.List;

public class OrderCreateAdapter extends RecyclerView.Adapter<OrderCreateAdapter.ViewHolder> {

    /**
     * Marker sent as both the second and third callback argument for a delivery-way tap; -1 is
     * never a child position, so it stays apart from goods taps.
     */
    public static final int TYPE_WAY = -1;

    private Context mContext;

    private List<OrderCreateBean> mDatas = new ArrayList<>();

    private OnItemDoubleCallBack mOnItemCallBack;

    public OrderCreateAdapter(Context context){
        mContext = context;
    }

    public void setOnItemCallBack(OnItemDoubleCallBack onItemCallBack) {
        mOnItemCallBack = onItemCallBack;
    }

    public void notify(List<OrderCreateBean> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_create, parent, false));
    }

    @Override
    public void onBindViewHolder( ViewHolder holder, final int position ) {
        final OrderCreateBean info = mDatas.get(position);
        // Rebinding a reused holder replaces the nested list and its listener, so taps inside
        // report the outer position of the group now shown.
        holder.mAdapter.notify(info.getOrderGoodsList());
        holder.mTxtOrderCreateWay.setText(info.getDistributionType());

        holder.mAdapter.setOnItemCallBack(new OnItemCallBack<OrderCreateGoodsBean>() {
            @Override
            public void onCallBack(int childPosition, int type, OrderCreateGoodsBean orderCreateGoodsBean) {
                mOnItemCallBack.onCallBack(position, childPosition ,type);
            }
        });

        // The callback must be set with setOnItemCallBack before any tap, because both listeners
        // call it directly.
        holder.mLayoutOrderCreateWay.setOnClickListener(new  DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                //如果点击过快，取消本次点击
                mOnItemCallBack.onCallBack(position, TYPE_WAY, TYPE_WAY);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recyclerview_order_create_list)
        RecyclerView mRecyclerView;
        @BindView(R.id.layout_order_create_way)
        ConstraintLayout mLayoutOrderCreateWay;
        @BindView(R.id.txt_order_create_way)
        TextView mTxtOrderCreateWay;

        OrderCreateListAdapter mAdapter;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mAdapter = new OrderCreateListAdapter(mContext);
            mRecyclerView.setAdapter(mAdapter);
            // Vertical and not reversed, so the group's goods stack top to bottom inside the row.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        }
    }
}
