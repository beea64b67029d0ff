/*
 * Lists the services of the "me" page in a RecyclerView, each row showing an image and a name from
 * a MeServiceBean. notify() swaps in a copy of the new list and redraws all rows. onBindViewHolder
 * fills a row through its holder and puts a click on the row layout that passes the position, type
 * 0 and the bean to the callback from setOnItemCallBack.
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
import com.wz.mobile.shop.bean.MeServiceBean;
import com.wz.mobile.shop.interfaces.OnItemCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的---服务---首页
 */

public class MeServiceAdapter extends RecyclerView.Adapter<MeServiceAdapter.MyHolder> {

    private Context mContext;
    private List<MeServiceBean> mBeen = new ArrayList<>();
    private OnItemCallBack<MeServiceBean> mOnItemCallBack;

    public MeServiceAdapter(Context context) {
        mContext = context;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_me_service, parent, false);
        return new MyHolder(itemView);
    }

    public void setOnItemCallBack(OnItemCallBack<MeServiceBean> onItemCallBack) {
        mOnItemCallBack = onItemCallBack;
    }

    @Override
    public void onBindViewHolder( MyHolder holder, int position) {
        if( mBeen == null || mBeen.size() <= 0){
            return;
        }

        holder.bindData(mBeen.get(position));

        holder.mLayoutMeServiceItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( mOnItemCallBack != null ){
                    // Reads the list when tapped, so the bean at this index at that moment is
                    // passed; nothing happens while no callback is set.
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
        @BindView(R.id.layout_me_service_item)
        protected ConstraintLayout mLayoutMeServiceItem;
        @BindView(R.id.img_me_service_item_body)
        protected ImageView mImgMeServiceItemBody;
        @BindView(R.id.txt_me_service_item_name)
        protected TextView mTxtMeServiceItemName;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData( MeServiceBean bean ){

            Glide.with(mContext).load(bean.getImgUrl()).into(mImgMeServiceItemBody);

            // An entry flagged as not enabled disables both the name and the row layout, and a
            // disabled view does not run its click listener, so such a row never reaches the
            // callback. Both states are set on every bind, which resets a reused holder.
            mTxtMeServiceItemName.setEnabled(!bean.isNotEnable());
            mLayoutMeServiceItem.setEnabled(!bean.isNotEnable());
            mTxtMeServiceItemName.setText(bean.getServiceName());
        }
    }

    public void notify(List<MeServiceBean> datas) {
        mBeen.clear();
        mBeen.addAll(datas);
        notifyDataSetChanged();
    }
}
