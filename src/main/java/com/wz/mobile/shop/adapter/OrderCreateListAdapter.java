/*
 * Shows the goods lines of an order being created as RecyclerView rows and reports taps on them to
 * one callback. notify replaces the whole list, onCreateViewHolder inflates one row layout per
 * holder, and onBindViewHolder fills a holder from the item at its position and attaches fresh
 * listeners. Each listener passes the row position, a TYPE_CLICK code and the item to
 * mOnItemCallBack, which setOnItemCallBack must set before the first tap. The adapter never
 * changes an item itself, so new quantities appear only once rows are rebound, for example by
 * another notify.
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
import com.wz.mobile.shop.bean.OrderCreateGoodsBean;
import com.wz.mobile.shop.interfaces.OnItemCallBack;

import java.util.ArrayList;
import java.util.List;

public class OrderCreateListAdapter extends RecyclerView.Adapter<OrderCreateListAdapter.ViewHolder> {

    /**
     * Codes handed to the callback as its second argument to tell which part of a row was tapped.
     * They must stay distinct for the receiver to tell the taps apart.
     */
    public static final int TYPE_CLICK_MINUS = 1;
    public static final int TYPE_CLICK_PLUS = 2;
    public static final int TYPE_CLICK_CANCEL = 3;
    public static final int TYPE_CLICK_SIZE = 4;
    public static final int TYPE_CLICK_GOODS = 5;

    /**
     * The adapter's own copy of the rows, refilled by notify, so later changes to the caller's
     * list do not alter what is shown.
     */
    private List<OrderCreateGoodsBean> mDatas = new ArrayList<>();
    private OnItemCallBack<OrderCreateGoodsBean> mOnItemCallBack;
    private Context mContext;

    public OrderCreateListAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnItemCallBack(OnItemCallBack<OrderCreateGoodsBean> onItemCallBack) {
        mOnItemCallBack = onItemCallBack;
    }

    /**
     * Overloads Object.notify by parameter type only. It clears, copies every element and redraws
     * all rows. An empty list leaves zero rows, while a null list throws from addAll after the old
     * rows are already cleared.
     */
    public void notify(List<OrderCreateGoodsBean> datas) {
        this.mDatas.clear();
        this.mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. parent is passed
        // only so the layout's own size parameters are applied.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_create_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Position at bind time, captured for the listeners. A row keeps reporting it until it is
        // bound again.
        final int position1 = position;
        final OrderCreateGoodsBean info = mDatas.get(position);

        // The placeholder shows while Glide loads the picture into the reused ImageView, replacing
        // any image left from an earlier row.
        Glide.with(mContext).load(info.getMainPictureAddress()).placeholder(R.drawable.home_def_commodity_recommend).into(holder.mImgOrderCreatePic);

        // Hidden first because a recycled holder may still be visible from an earlier row. It is
        // shown again below only when this item's acName is non-empty.
        holder.mTxtOrderCreateSize.setVisibility(View.GONE);
        holder.mTxtOrderCreateName.setText(info.getShopGoodsName());
        holder.mTxtOrderCreateUnit.setText(String.format("规格：%s", StringUtil.checkNull(info.getCalUnit())));
        holder.mTxtOrderCreatePrice.setText(StringUtil.formatDouble(info.getDealPrice()));
        holder.mTxtOrderCreateSize.setText(String.format("%s", info.getAcName()));
        // %s on the buy count prints it plainly, e.g. 3 gives "3".
        holder.mTxtOrderCreateNum.setText(String.format("%s", info.getBuyNum()));

        // With minPurchaseNum 10 this reads （最低10件起购）, the minimum-purchase hint.
        holder.mTxtOrderCreateSizeHint.setText(String.format("（最低%s件起购）", info.getMinPurchaseNum()));

        if (!StringUtil.isEmpty(info.getAcName())) {
            holder.mTxtOrderCreateSize.setVisibility(View.VISIBLE);
        }

        // Listeners are set anew on every bind so that a recycled view reports the current item,
        // not the one it showed before. The debouncing listener drops rapid repeat taps.
        holder.mImgOrderCreateMinus.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mOnItemCallBack.onCallBack(position1, TYPE_CLICK_MINUS, info);
            }
        });

        holder.mImgOrderCreatePlus.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mOnItemCallBack.onCallBack(position1, TYPE_CLICK_PLUS, info);
            }
        });

        holder.mLayoutOrderCreateGoods.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mOnItemCallBack.onCallBack(position1, TYPE_CLICK_GOODS, info);
            }
        });

        // Tapping the number text itself reports TYPE_CLICK_SIZE.
        holder.mTxtOrderCreateNum.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mOnItemCallBack.onCallBack(position1, TYPE_CLICK_SIZE, info);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Its fields are package-visible so the binding class in this package can assign them
     * directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_order_create_pic)
        ImageView mImgOrderCreatePic;
        @BindView(R.id.txt_order_create_name)
        TextView mTxtOrderCreateName;
        @BindView(R.id.txt_order_create_unit)
        TextView mTxtOrderCreateUnit;
        @BindView(R.id.txt_order_create_price)
        TextView mTxtOrderCreatePrice;
        @BindView(R.id.txt_order_create_size)
        TextView mTxtOrderCreateSize;
        @BindView(R.id.img_order_create_minus)
        ImageView mImgOrderCreateMinus;
        @BindView(R.id.txt_order_create_num)
        TextView mTxtOrderCreateNum;
        @BindView(R.id.img_order_create_plus)
        ImageView mImgOrderCreatePlus;
        @BindView(R.id.txt_order_create_size_hint)
        TextView mTxtOrderCreateSizeHint;
        @BindView(R.id.layout_order_create_goods)
        View mLayoutOrderCreateGoods;

        ViewHolder(View view) {
            super(view);
            // Finds OrderCreateListAdapter$ViewHolder_ViewBinding by name and runs its
            // constructor. That constructor fills every @BindView field or throws if a view is
            // missing.
            ButterKnife.bind(this, view);
        }
    }
}
