/*
 * Shows second-level category cells, each with a name and a picture, in a RecyclerView. notify
 * swaps in a new list and redraws all cells. Binding sets the name, starts an image load and hooks
 * the image so that a tap reports position, TYPE_CLICK_SUBMIT and the bean to the callback from
 * setOnItemCallBack. That callback must be set before a cell can be tapped, because the click
 * handler uses it directly.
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
import com.wz.mobile.shop.bean.GoodsClassifyTwoLevelBean;
import com.wz.mobile.shop.interfaces.OnItemCallBack;

import java.util.ArrayList;
import java.util.List;

public class GoodsClassifyCenterGoodsAdapter extends RecyclerView.Adapter<GoodsClassifyCenterGoodsAdapter.ViewHolder> {

    public static final int TYPE_CLICK_SUBMIT = 0;

    private Context mContext;
    private List<GoodsClassifyTwoLevelBean> mBeen = new ArrayList<>();

    private OnItemCallBack<GoodsClassifyTwoLevelBean> mOnItemCallBack;

    public GoodsClassifyCenterGoodsAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false and the parent is passed, so the item root's layout params are
        // kept.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_goods_classify_item, parent, false);
        return new ViewHolder(inflate);
    }

    public void setOnItemCallBack(OnItemCallBack<GoodsClassifyTwoLevelBean> mOnItemCallBack) {
        this.mOnItemCallBack = mOnItemCallBack;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(mBeen.get(position));
    }

    @Override
    public int getItemCount() {
        return mBeen.size();
    }

    /**
     * The items are copied into the adapter's own list, so later changes to the caller's list show
     * only after the next notify call.
     */
    public void notify(List<GoodsClassifyTwoLevelBean> mDatas) {
        this.mBeen.clear();
        this.mBeen.addAll(mDatas);
        notifyDataSetChanged();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_goods_classify_center_item)
        ImageView imgCoodsClassifyItem;
        @BindView(R.id.txt_goods_classify_name_center_item)
        TextView txtGoodsClassifyName;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(GoodsClassifyTwoLevelBean bean) {
            txtGoodsClassifyName.setText(bean.getItemName());
            // Glide shows the placeholder drawable while the picture loads. Loading into the same
            // ImageView replaces any load still pending from the cell's previous item.
            Glide.with(mContext).load(bean.getPictureAddress()).placeholder(R.drawable.home_def_banner_six).into(imgCoodsClassifyItem);
            // Only the picture is clickable, not the whole cell, and the position is read at click
            // time rather than at bind time.
            imgCoodsClassifyItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemCallBack.onCallBack(getAdapterPosition(), TYPE_CLICK_SUBMIT, bean);
                }
            });
        }
    }
}
