/*
 * Shows the goods of an order for picking items to exchange or return, one RecyclerView row per
 * item. Each row has a select toggle, the quantity still available, the chosen quantity and
 * minus/plus controls. notify replaces the rows, and onBindViewHolder fills a row from its item
 * and routes every tap to the single mOnItemCallBack as position, TYPE_CLICK code and item.
 * isReturn only switches the labels between return (退货) and exchange (换货) wording. Selection and
 * quantities show each item's state as of its last bind.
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
import com.wz.mobile.shop.bean.OrderExchangeBean;
import com.wz.mobile.shop.interfaces.OnItemCallBack;

import java.util.ArrayList;
import java.util.List;

public class OrderExchangeAdapter extends RecyclerView.Adapter<OrderExchangeAdapter.ViewHolder> {

    /**
     * Codes passed as the second callback argument to tell which control of a row was tapped.
     */
    public static final int TYPE_CLICK_SELECT = 0;
    public static final int TYPE_CLICK_MINUS = 1;
    public static final int TYPE_CLICK_PLUS = 2;
    public static final int TYPE_CLICK_CANCEL = 3;
    public static final int TYPE_CLICK_SIZE = 4;

    private List<OrderExchangeBean> mDatas = new ArrayList<>();
    private OnItemCallBack<OrderExchangeBean> mOnItemCallBack;
    private Context mContext;
    /**
     * False by default, so rows show exchange wording until setReturn(true) is called.
     */
    private boolean isReturn;

    public OrderExchangeAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Affects only rows bound afterwards. Set it before notify so every row uses the same wording.
     */
    public void setReturn(boolean aReturn) {
        isReturn = aReturn;
    }

    public void setOnItemCallBack(OnItemCallBack<OrderExchangeBean> onItemCallBack) {
        mOnItemCallBack = onItemCallBack;
    }

    /**
     * Replaces the rows with a copy of datas and redraws all of them. An empty list shows no rows.
     */
    public void notify(List<OrderExchangeBean> datas) {
        this.mDatas.clear();
        this.mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_exchange, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final int position1 = position;
        final OrderExchangeBean info = mDatas.get(position);

        // The item's selected flag drives the check image. It is set on every bind because holders
        // are reused.
        holder.mImgExchangeSelect.setSelected(info.isSelect());
        Glide.with(mContext).load(info.getMianPictureAddress()).placeholder(R.drawable.icon_default).into(holder.mImgExchangePic);
        holder.mTxtExchangeName.setText(info.getShopGoodsName());

        // Available is bought minus already chosen: with buyNum 5 and exchangeNum 2 the text reads
        // 可选数量：3.
        holder.mTxtExchangeSizeAble.setText(String.format("可选数量：%s", info.getBuyNum() - info.getExchangeNum()));
        // With isReturn true and exchangeNum 2 this reads 已选退货数量：2; otherwise it uses 换货.
        holder.mTxtExchangeSizeSelect.setText(String.format("已选%s数量：%s", isReturn ? "退货" : "换货", info.getExchangeNum()));

        holder.mTxtExchangePrice.setText(StringUtil.formatDouble(info.getDealPrice()));
        // The count field shows the chosen exchange quantity, not the bought quantity.
        holder.mEditExchangeNum.setText(String.format("%s", info.getExchangeNum()));
        holder.mTxtExchangeSizeTitle.setText(isReturn ? "退货数量" : "换货数量");

        // Tapping the number reports TYPE_CLICK_SIZE. Listeners are replaced on each bind so a
        // recycled row reports its current item.
        holder.mEditExchangeNum.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mOnItemCallBack.onCallBack(position1, TYPE_CLICK_SIZE, info);
            }
        });

        holder.mImgExchangeMinus.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mOnItemCallBack.onCallBack(position1, TYPE_CLICK_MINUS, info);
            }
        });

        holder.mImgExchangePlus.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mOnItemCallBack.onCallBack(position1, TYPE_CLICK_PLUS, info);
            }
        });

        // Taps on the select image report TYPE_CLICK_SELECT. The image changes only once the item
        // is updated and the row rebound.
        holder.mImgExchangeSelect.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mOnItemCallBack.onCallBack(position1, TYPE_CLICK_SELECT, info);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Static holder whose package-visible fields the binding class assigns directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_exchange_pic)
        ImageView mImgExchangePic;
        @BindView(R.id.txt_exchange_name)
        TextView mTxtExchangeName;
        @BindView(R.id.txt_exchange_size_able)
        TextView mTxtExchangeSizeAble;
        @BindView(R.id.txt_exchange_size_select)
        TextView mTxtExchangeSizeSelect;
        @BindView(R.id.txt_exchange_price)
        TextView mTxtExchangePrice;
        @BindView(R.id.txt_exchange_size_title)
        TextView mTxtExchangeSizeTitle;
        @BindView(R.id.img_exchange_minus)
        ImageView mImgExchangeMinus;
        @BindView(R.id.edit_exchange_num)
        TextView mEditExchangeNum;
        @BindView(R.id.img_exchange_plus)
        ImageView mImgExchangePlus;
        @BindView(R.id.img_exchange_select)
        ImageView mImgExchangeSelect;


        ViewHolder(View view) {
            super(view);
            // Runs OrderExchangeAdapter$ViewHolder_ViewBinding, which fills every @BindView field
            // or throws if a view is missing.
            ButterKnife.bind(this, view);
        }
    }

}
