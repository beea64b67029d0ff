/*
 * Binds a list of PayCanUseFund entries to list rows, one row per entry showing its fund type name
 * and its balance formatted through PriceUtil. Rows are inflated once and then recycled, with an
 * AccountViewHolder kept in each view's tag so the findViewById lookups run only when a row is
 * first inflated.
 */
package com.wz.ln.module.pay.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wz.ln.R;
import com.wz.ln.module.pay.data.entity.PayCanUseFund;
import com.wz.ln.utils.PriceUtil;

import java.util.List;

public class AccountAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<PayCanUseFund> mData;

    /**
     * Keeps the passed list itself, not a copy, so changes the caller makes to it show up the next
     * time rows are drawn.
     */
    public AccountAdapter(Context context, List<PayCanUseFund> data) {
        mInflater = LayoutInflater.from(context);
        mData = data;
    }

    /**
     * A null argument empties the current list in place; any other argument replaces the list
     * reference outright.
     */
    public void setData(List<PayCanUseFund> datas) {
        if (datas == null) mData.clear();
        else mData = datas;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions past the end yield null rather than throwing.
        return position >= mData.size() ? null : mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AccountViewHolder holder;
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.ln_adapter_account_layout, parent, false);
            holder = new AccountViewHolder();
            holder.tvAccountAmount = (TextView) convertView.findViewById(R.id.tv_item_account_amount);
            holder.tvAccountName = (TextView) convertView.findViewById(R.id.tv_item_account_name);
            holder.line = convertView.findViewById(R.id.line_item_account_bottom);
            convertView.setTag(holder);
        } else {
            holder = (AccountAdapter.AccountViewHolder) convertView.getTag();
        }

        PayCanUseFund entity = mData.get(position);
        if (entity != null) {
            // The bottom divider is hidden only on the final row and shown again on the others,
            // because a recycled view may come from the final row.
            if (position == (mData.size() - 1)) holder.line.setVisibility(View.GONE);
            else holder.line.setVisibility(View.VISIBLE);
            // A missing fund type name is shown as empty text.
            holder.tvAccountName.setText((entity.getFundTypeName() == null) ? "" : entity.getFundTypeName());
            holder.tvAccountAmount.setText("余额 " + PriceUtil.chartFormatData(entity.getAmount()) + "元");
        }
        return convertView;
    }

    private class AccountViewHolder {
        TextView tvAccountAmount;
        TextView tvAccountName;
        View line;
    }

}
