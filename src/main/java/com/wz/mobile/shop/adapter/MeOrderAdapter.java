/*
 * Shows the order-status entries of the "me" page in a RecyclerView, each row with an image, a
 * name and a count badge taken from a MeOrderBean. notify() replaces the adapter's list and
 * redraws every row. Each holder binds its views through ButterKnife when it is created.
 * onBindViewHolder fills a row and makes a tap on the row layout call the OnItemCallBack from
 * setOnItemCallBack with the position, type 0 and the bean.
 */
package com.wz.mobile.shop.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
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
import com.wz.mobile.shop.bean.MeOrderBean;
import com.wz.mobile.shop.enums.OrderStatusType;
import com.wz.mobile.shop.interfaces.OnItemCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的---订单---首页
 */

public class MeOrderAdapter extends RecyclerView.Adapter<MeOrderAdapter.MyHolder> {

    private Context mContext;
    /**
     * Created with the adapter and never reassigned; notify() copies the given items into it, so
     * later changes to the caller's list are not shown until notify() runs again.
     */
    private List<MeOrderBean> mBeen = new ArrayList<>();
    private OnItemCallBack<MeOrderBean> mOnItemCallBack;

    public MeOrderAdapter(Context context) {
        mContext = context;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_me_order, parent, false);
        return new MyHolder(itemView);
    }

    public void setOnItemCallBack(OnItemCallBack<MeOrderBean> onItemCallBack) {
        mOnItemCallBack = onItemCallBack;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        if( mBeen == null || mBeen.size() <= 0 ){
            return;
        }

        holder.bindData(mBeen.get(position));

        // The listener is replaced on every bind and reads the list only when tapped, so it passes
        // the bean at this index at that moment; while no callback is set the tap does nothing.
        holder.mLyoutMeOrderItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( mOnItemCallBack != null ){
                    mOnItemCallBack.onCallBack(position, 0, mBeen.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mBeen != null? mBeen.size(): 0;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_me_order_item)
        protected ConstraintLayout mLyoutMeOrderItem;
        @BindView(R.id.img_me_order_item_body)
        protected ImageView mImgMeOrderItemBody;
        @BindView(R.id.txt_me_order_item_name)
        protected TextView mTxtMeOrderItemName;
        @BindView(R.id.txt_me_order_item_num)
        protected TextView mTxtMeOrderItemNum;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData( MeOrderBean bean ){
            Glide.with(mContext).load(bean.getImgUrl()).into(mImgMeOrderItemBody);
            mTxtMeOrderItemName.setText(bean.getOrderTypeName());

            // Hidden first because holders are reused; INVISIBLE keeps the badge's space in the
            // layout. Completed orders and counts of zero or less stay hidden; 5 shows "5", 99
            // shows "99", and 100 or more shows "..." instead.
            mTxtMeOrderItemNum.setVisibility(View.INVISIBLE);
            if( bean.getOrderType() != OrderStatusType.COMPLETE ){
                int nums = bean.getOrderNum();
                if( nums > 0 ){
                    mTxtMeOrderItemNum.setVisibility(View.VISIBLE);
                    if( nums > 99 ){
                        mTxtMeOrderItemNum.setText("...");
                    }else{
                        mTxtMeOrderItemNum.setText(nums+"");
                    }
                }
            }
        }
    }

    public void notify(List<MeOrderBean> datas) {
        mBeen.clear();
        mBeen.addAll(datas);
        notifyDataSetChanged();
    }
}
