/*
 * Supplies the rows of a list view of account discount entries, each showing a name and an amount
 * in yuan. The list view calls getView once for each visible row. A row layout is inflated only
 * when no recycled view is passed in. Its two text views are cached in a holder stored as the
 * view's tag, so reused rows skip the lookups.
 */
package com.wz.ln.module.account.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wz.ln.R;
import com.wz.ln.module.account.data.enums.DiscountTypeEnum;
import com.wz.ln.module.account.data.request.QueryAccountDiscountListResponse;
import com.wz.ln.utils.PriceUtil;

import java.text.MessageFormat;
import java.util.List;

public class LnVoucherListAdapter extends BaseAdapter {

    /**
     * Held by reference and not copied, so edits the caller makes to this list show up after the
     * list view refreshes.
     */
    private List<QueryAccountDiscountListResponse> list;

    private LayoutInflater mInflater;

    public LnVoucherListAdapter(Context context, List<QueryAccountDiscountListResponse> vouchers) {
        this.mInflater = LayoutInflater.from(context);
        this.list = vouchers;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an id follows the slot and not the entry when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        VoucherViewHolder holder = null;

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.ln_adapter_voucher_list, parent, false);
            holder = new VoucherViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_item_voucher_name);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_item_voucher_price);
            convertView.setTag(holder);
        } else {
            holder = (VoucherViewHolder) convertView.getTag();
        }

        QueryAccountDiscountListResponse item = list.get(position);

        // A null entry leaves a recycled row showing its previous text, since nothing is reset in
        // that case.
        if (item != null) {
            // Platform vouchers always get a fixed label whatever their own name. Other entries
            // show their name, or an empty string when it is null, so a reused row never keeps an
            // old name.
            if (item.getDiscountType() == DiscountTypeEnum.DISCOUNT_VOUCHER_PLATFORM) {
                holder.tvName.setText("平台代金券");
            } else {
                holder.tvName.setText(item.getDiscountName() == null ? "" : item.getDiscountName());
            }
            // The text is the PriceUtil result with 元 appended, e.g. "12.50元" when the helper
            // returns "12.50".
            holder.tvPrice.setText(MessageFormat.format("{0}元", PriceUtil.chartFormatData(item.getAmount())));
        }

        return convertView;

    }

    private class VoucherViewHolder {
        TextView tvName;
        TextView tvPrice;
    }

}
