/*
 * Shows a list of selectable order discounts that starts collapsed to the first showCount items
 * and can be expanded to show the rest. The full list is split at showCount into mData, the rows
 * currently shown, and mShortData, the overflow; setOpened appends or trims the overflow and
 * redraws. Tapping a row toggles that discount's checked flag, updates its icon at once, mirrors
 * the flag onto matching overflow entries while expanded, and then notifies
 * OnItemCheckChangedListener. For proxy orders, set through setProxyOrder before rows are drawn,
 * no tap handler is attached.
 */
package com.wz.ln.module.pay.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wz.ln.R;
import com.wz.ln.module.pay.data.entity.OrderDiscount;
import com.wz.ln.utils.PriceUtil;

import java.util.ArrayList;
import java.util.List;

public class DiscountAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    /**
     * Number of rows shown while collapsed; the constructor always replaces this default.
     */
    private int showCount = 3;
    private List<OrderDiscount> mData = new ArrayList<>();
    /**
     * Entries past showCount, held back until the list is expanded.
     */
    private List<OrderDiscount> mShortData = new ArrayList<>();
    private boolean isOpened = false;
    private boolean isProxyOrder = false; // 是否是代付订单

    /**
     * Example: 5 discounts with showCount 3 give mData the first 3 and mShortData the last 2; with
     * 3 or fewer, mShortData stays empty and expanding adds nothing.
     */
    public DiscountAdapter(Context context, List<OrderDiscount> data, int showCount) {
        mInflater = LayoutInflater.from(context);
        this.showCount = showCount;
        mData.addAll(data);

        // mData starts as a copy of data and is then narrowed to a subList view of that copy,
        // while mShortData is a subList view of the caller's list itself.
        if (mData.size() > showCount) mData = mData.subList(0, showCount);
        if (data.size() > showCount) mShortData = data.subList(showCount, data.size());
    }

    public List<OrderDiscount> getData() {
        return mData;
    }

    /**
     * 设置 优惠的状态
     */
    public void setOpened(boolean isOpen) {
        this.isOpened = isOpen;
        // Expanding appends the overflow after the visible rows; collapsing trims back to the
        // first showCount, so 5 rows go back to 3.
        if (isOpened) mData.addAll(mShortData);
        else {
            if (mData.size() > showCount) mData = mData.subList(0, showCount);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DiscountViewHolder holder;
        if (null == convertView) {
            holder = new DiscountViewHolder();
            convertView = mInflater.inflate(R.layout.ln_adapter_discount_layout, parent, false);
            holder.discountLayout = (RelativeLayout) convertView.findViewById(R.id.item_discount_layout);
            holder.tvDiscountPrice = (TextView) convertView.findViewById(R.id.tv_item_discount_price);
            holder.tvDiscountName = (TextView) convertView.findViewById(R.id.tv_item_discount_name);
            holder.ivItemDiscount = (ImageView) convertView.findViewById(R.id.iv_discount_item_state);

            convertView.setTag(holder);
        } else {
            holder = (DiscountAdapter.DiscountViewHolder) convertView.getTag();
        }

        final OrderDiscount orderDiscount = mData.get(position);
        if (orderDiscount != null) {
            // The icon is set in both branches because a recycled row may still carry the other
            // state's image.
            if (orderDiscount.isChecked()) {
                holder.ivItemDiscount.setImageResource(R.drawable.ln_ic_item_selected);
            } else {
                holder.ivItemDiscount.setImageResource(R.drawable.ln_ic_select_normal);
            }
            holder.tvDiscountPrice.setText("￥"+PriceUtil.chartFormatData(orderDiscount.getMoney()));
            holder.tvDiscountName.setText((orderDiscount.getLabelName() == null) ? "" : orderDiscount.getLabelName());

            if(!isProxyOrder) {
                // The listener captures this row's discount and holder, so each bind replaces the
                // handler left by whatever item the recycled row showed before.
                final DiscountViewHolder clickHolder = holder;
                holder.discountLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Updates the model flag and this row's icon directly instead of calling
                        // notifyDataSetChanged, so only the tapped row is redrawn.
                        boolean isChecked = !orderDiscount.isChecked();
                        orderDiscount.setChecked(isChecked);
                        if (orderDiscount.isChecked()) {
                            clickHolder.ivItemDiscount.setImageResource(R.drawable.ln_ic_item_selected);
                        } else {
                            clickHolder.ivItemDiscount.setImageResource(R.drawable.ln_ic_select_normal);
                        }
                        // When expanded, the hidden items appear again in mData, so entries in
                        // mShortData with the same code, or the same entry when the code is null,
                        // are set to the same checked state.
                        if (isOpened) {
                            for (OrderDiscount discount : mShortData) {
                                if (orderDiscount.getCode() == null) {
                                    if (discount == orderDiscount) {
                                        discount.setChecked(isChecked);
                                    }
                                    continue;
                                }
                                if (orderDiscount.getCode().equals(discount.getCode())) {
                                    discount.setChecked(isChecked);
                                }
                            }
                        }
                        // Fired after every flag, including the mirrored ones, is updated, so the
                        // listener sees the final checked state.
                        if (onItemCheckChangedListener != null) {
                            onItemCheckChangedListener.onChanged();
                        }
                    }
                });
            }
        }
        return convertView;
    }

    private class DiscountViewHolder {
        RelativeLayout discountLayout;
        TextView tvDiscountPrice;
        TextView tvDiscountName;
        ImageView ivItemDiscount;
    }

    public interface OnItemCheckChangedListener {
        void onChanged();
    }

    private OnItemCheckChangedListener onItemCheckChangedListener;

    public void setOnItemCheckChangedListener(OnItemCheckChangedListener listener) {
        this.onItemCheckChangedListener = listener;
    }

    /**
     * Only rows bound after this call are affected.
     */
    public void setProxyOrder(boolean isProxyOrder){
        this.isProxyOrder = isProxyOrder;
    }
}
