/*
 * Renders product rows in a RecyclerView: picture, name, sale price, struck-through old price, a
 * flow of text tag chips and up to three corner tag images. notify replaces the list and redraws
 * every row. onBindViewHolder fills one row from its GoodsInfoBean and reads the tag lists from
 * the bean's promotion icon object. A tap on a row goes through a debouncing listener to the
 * callback from setOnItemCallBack, which may be left unset. Each bind resets the chips and the
 * corner images before filling them, because holders are recycled between rows.
 */
package com.wz.mobile.shop.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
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
import com.fynn.fluidlayout.FluidLayout;
import com.main.wzpaymobile.R;
import com.mobile.library.utils.StringUtil;
import com.wz.mobile.shop.bean.GoodsInfoBean;
import com.wz.mobile.shop.bean.TagBean;
import com.wz.mobile.shop.interfaces.OnItemCallBack;
import com.wz.mobile.shop.utils.TagsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品信息
 */
public class GoodsNormalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_CLICK = 0;

    private Context mContext;

    private List<GoodsInfoBean> mDatas = new ArrayList<>();

    private OnItemCallBack<GoodsInfoBean> mOnItemCallBack;

    public GoodsNormalAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnItemCallBack(OnItemCallBack<GoodsInfoBean> onItemCallBack) {
        this.mOnItemCallBack = onItemCallBack;
    }

    public void notify(List<GoodsInfoBean> mDatas) {
        this.mDatas.clear();
        this.mDatas.addAll(mDatas);
        this.notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Parent is passed on inflate without attaching, so the root's layout params from the XML are kept.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goods_nomal, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // The listener captures the bind position. notify always triggers a full rebind, so that
        // position matches the current list. The debouncing base class drops repeat taps made in
        // quick succession.
        viewHolder.itemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (mOnItemCallBack != null) {
                    mOnItemCallBack.onCallBack(position, TYPE_CLICK, mDatas.get(position));
                }
            }
        });
        GoodsInfoBean goodsInfoBean = mDatas.get(position);
        viewHolder.mTxtGroupNomalPrice.setText(String.format("%s", goodsInfoBean.getSalePrice()));
        // The old price is formatted by StringUtil and prefixed with a fixed currency character.
        // It is shown struck through by the paint flag set in the holder constructor.
        viewHolder.mTxtGroupNomalPriceOld.setText(String.format("\uffe5%s", StringUtil.formatDouble(goodsInfoBean.getBasePrice())));
        Glide.with(mContext).load(goodsInfoBean.getMainPictureAddress()).placeholder(R.drawable.home_def_commodity_recommend).into(viewHolder.mImgGoodsNomalImg);
        viewHolder.mTxtGoodsNomalName.setText(goodsInfoBean.getGoodsName());
        //动态标签
        if (goodsInfoBean.getPromotionIcon() == null || goodsInfoBean.getPromotionIcon().getA1904() == null || goodsInfoBean.getPromotionIcon().getA1904().size() <= 0) {
            viewHolder.mFlowlayoutGoodsNomalList.removeAllViews();
        } else {
            // The A1904 items are copied into a fresh list before the chips are built. With three
            // items, three chip views are added in list order.
            List<TagBean.TagItemBean> tagItemBeans = new ArrayList<>();
            tagItemBeans.addAll(goodsInfoBean.getPromotionIcon().getA1904());
            viewHolder.notifFluidData(tagItemBeans);
        }
        //左上角标签
        viewHolder.mImgGroupNomalTagLeft.setVisibility(View.GONE);
        viewHolder.mImgGroupNomalTagRight.setVisibility(View.GONE);
        viewHolder.mImgGroupNomalTagBottom.setVisibility(View.GONE);
        if (goodsInfoBean.getPromotionIcon() != null) {
            if (goodsInfoBean.getPromotionIcon().getA1901() != null && goodsInfoBean.getPromotionIcon().getA1901().size() > 0) {
                // Only the first element of A1901 is used, even when the list holds several; the
                // same holds for A1902 and A1903 below.
                TagBean.TagItemBean tagItemBean = goodsInfoBean.getPromotionIcon().getA1901().get(0);
                //标签数据为1方式特殊处理
                viewHolder.mImgGroupNomalTagLeft.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(tagItemBean.getPictureAddress()).into(viewHolder.mImgGroupNomalTagLeft);
            }
            //右上角标签
            if (goodsInfoBean.getPromotionIcon().getA1902() != null && goodsInfoBean.getPromotionIcon().getA1902().size() > 0) {
                TagBean.TagItemBean tagItemBean = goodsInfoBean.getPromotionIcon().getA1902().get(0);
                //标签数据为1方式特殊处理
                viewHolder.mImgGroupNomalTagRight.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(tagItemBean.getPictureAddress()).into(viewHolder.mImgGroupNomalTagRight);
            }
            //底部标签
            if (goodsInfoBean.getPromotionIcon().getA1903() != null && goodsInfoBean.getPromotionIcon().getA1903().size() > 0) {
                TagBean.TagItemBean tagItemBean = goodsInfoBean.getPromotionIcon().getA1903().get(0);
                //标签数据为1方式特殊处理
                viewHolder.mImgGroupNomalTagBottom.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(tagItemBean.getPictureAddress()).into(viewHolder.mImgGroupNomalTagBottom);
            }
        }

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_goods_nomal_img)
        ImageView mImgGoodsNomalImg;
        @BindView(R.id.txt_goods_nomal_name)
        TextView mTxtGoodsNomalName;
        @BindView(R.id.txt_group_nomal_price_unit)
        TextView mTxtGroupNomalPriceUnit;
        @BindView(R.id.txt_group_nomal_price)
        TextView mTxtGroupNomalPrice;
        @BindView(R.id.txt_group_nomal_price_old)
        TextView mTxtGroupNomalPriceOld;
        @BindView(R.id.img_goods_nomal_tag_bottom)
        ImageView mImgGroupNomalTagBottom;
        @BindView(R.id.flowlayout_goods_nomal_list)
        FluidLayout mFlowlayoutGoodsNomalList;
        @BindView(R.id.img_goods_nomal_tag_left)
        ImageView mImgGroupNomalTagLeft;
        @BindView(R.id.img_goods_nomal_tag_right)
        ImageView mImgGroupNomalTagRight;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The flag is set once here because it stays on the reused TextView for every row this
            // holder shows.
            mTxtGroupNomalPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }

        /**
         * 根据数据创建相应的view
         */
        private View getTagView(TagBean.TagItemBean tagItem) {
            // Inflating with a null parent means the chip's root layout params are not applied, so
            // the FluidLayout gives it default params when it is added.
            View childView = LayoutInflater.from(mContext).inflate(R.layout.item_textview, null);
            TextView txtTag = childView.findViewById(R.id.txt_tag);
            // Each chip gets its own drawable, with a corner radius from dp_3 and a colour
            // resource that TagsUtil picks from the tag title. Chips with different titles can
            // therefore differ in colour.
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(mContext.getResources().getDimensionPixelSize(R.dimen.dp_3));
            background.setColor(mContext.getResources().getColor(TagsUtil.getTagsColor(tagItem.getTitle())));
            txtTag.setBackgroundDrawable(background);
            txtTag.setText(tagItem.getTitle());
            return childView;
        }

        public void notifFluidData(List<TagBean.TagItemBean> list) {
            // Removing the old chips first stops a rebind from stacking new chips after those of
            // the previous row.
            mFlowlayoutGoodsNomalList.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                mFlowlayoutGoodsNomalList.addView(getTagView(list.get(i)));
            }
        }
    }
}
