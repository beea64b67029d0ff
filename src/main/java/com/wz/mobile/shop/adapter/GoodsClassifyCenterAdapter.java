/*
 * Binds the category centre column from a flat list of second-level entries and picks one of two
 * row layouts for each entry. Advert rows load their picture with Glide and report taps on the
 * whole row. Group rows show a title and fill a three-column inner RecyclerView through
 * GoodsClassifyCenterGoodsAdapter, whose tap callback is wrapped to forward to the listener set
 * here. No rows appear until notify has been called. The listener may be set at any time, because
 * each click reads it when it happens.
 */
package com.wz.mobile.shop.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.GoodsClassifyTwoLevelBean;
import com.wz.mobile.shop.interfaces.OnItemCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * The centre column of the category page: an entry carrying an advert shows its picture, any other
 * entry shows its name over a grid of its children. A tap reports the advert entry or the child.
 */
public class GoodsClassifyCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Click type sent with an advert tap. Child taps instead carry whatever type the goods grid
     * reports.
     */
    public static final int TYPE_CLICK_SUBMIT = 0;

    /**
     * Chosen per row in getItemViewType. An entry with a non-null advert bean becomes an advert
     * row even if it also has children.
     */
    private static final int VIEW_TYPE_ADVERT = 0;
    private static final int VIEW_TYPE_GROUP = 1;
    /**
     * Number of columns in each group's goods grid.
     */
    private static final int GRID_SPAN_COUNT = 3;

    private Context mContext;
    private List<GoodsClassifyTwoLevelBean> mDatas = new ArrayList<>();
    private OnItemCallBack<GoodsClassifyTwoLevelBean> mOnItemCallBack;

    public GoodsClassifyCenterAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemCallBack(OnItemCallBack<GoodsClassifyTwoLevelBean> onItemCallBack) {
        this.mOnItemCallBack = onItemCallBack;
    }

    /**
     * Replaces the rows with the contents of datas and redraws all of them. The adapter keeps its
     * own list, so later changes to the caller's list do not show until the next call.
     */
    public void notify(List<GoodsClassifyTwoLevelBean> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return mDatas.get(position).getAdvertisementBean() != null ? VIEW_TYPE_ADVERT : VIEW_TYPE_GROUP;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == VIEW_TYPE_ADVERT) {
            return new AdvertHolder(inflater.inflate(R.layout.item_goods_classify_center_advert, parent, false));
        }
        return new GroupHolder(inflater.inflate(R.layout.item_goods_classify_center, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // bean is final so the click listener can capture it. The position is read again at click
        // time through getAdapterPosition, because rows may have moved since binding.
        final GoodsClassifyTwoLevelBean bean = mDatas.get(position);
        if (holder instanceof AdvertHolder) {
            Glide.with(mContext)
                    .load(bean.getAdvertisementBean().getAdvertMobilePictureAddress())
                    .placeholder(R.color.shop1_image_placeholder)
                    .into(((AdvertHolder) holder).mImgAdvert);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemCallBack != null) {
                        mOnItemCallBack.onCallBack(holder.getAdapterPosition(), TYPE_CLICK_SUBMIT, bean);
                    }
                }
            });
        } else {
            GroupHolder groupHolder = (GroupHolder) holder;
            groupHolder.mTxtTitle.setText(bean.getItemName());
            // A null child list is swapped for an empty one, so a recycled group row drops the
            // goods of the entry it showed before.
            groupHolder.mGoodsAdapter.notify(bean.getChildrens() == null
                    ? new ArrayList<GoodsClassifyTwoLevelBean>() : bean.getChildrens());
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class AdvertHolder extends RecyclerView.ViewHolder {
        ImageView mImgAdvert;

        AdvertHolder(View view) {
            super(view);
            mImgAdvert = (ImageView) view.findViewById(R.id.img_goods_classify_center_advert);
        }
    }

    /**
     * Not static, because it reads the outer adapter's context and callback. Each group row owns
     * its own goods adapter, created once and refilled on every bind.
     */
    class GroupHolder extends RecyclerView.ViewHolder {
        TextView mTxtTitle;
        GoodsClassifyCenterGoodsAdapter mGoodsAdapter;

        GroupHolder(View view) {
            super(view);
            mTxtTitle = (TextView) view.findViewById(R.id.txt_goods_classify_center_title);
            RecyclerView goodsList = (RecyclerView) view.findViewById(R.id.recyclerview_goods_classify_center_goods);
            mGoodsAdapter = new GoodsClassifyCenterGoodsAdapter(mContext);
            mGoodsAdapter.setOnItemCallBack(new OnItemCallBack<GoodsClassifyTwoLevelBean>() {
                @Override
                public void onCallBack(int position, int type, GoodsClassifyTwoLevelBean child) {
                    if (mOnItemCallBack != null) {
                        // A child tap is reported with the group's position in this list, the
                        // child adapter's click type and the child bean. The child's own index
                        // within the grid is dropped.
                        mOnItemCallBack.onCallBack(getAdapterPosition(), type, child);
                    }
                }
            });
            goodsList.setLayoutManager(new GridLayoutManager(mContext, GRID_SPAN_COUNT));
            // The grid takes no part in nested scrolling, which leaves scrolling to the outer list
            // that holds it.
            goodsList.setNestedScrollingEnabled(false);
            goodsList.setAdapter(mGoodsAdapter);
        }
    }
}
