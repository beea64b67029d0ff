/*
 * Shows a list of user addresses in a RecyclerView and passes edit, delete and set-default taps on
 * each row to a callback the caller supplies. Callers replace the whole list through notify, which
 * copies the given items into the adapter's own list and redraws every row. Each row's holder
 * fills in the name, phone and address text, and marks the checked image as selected for the
 * default address. onBindViewHolder attaches click listeners that report the bound position. Edit
 * and delete taps call the callback without a null check, so it must be set before rows are
 * tapped.
 */
package com.wz.mobile.shop.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.UserAddressBean;

import java.util.ArrayList;
import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.MyHolder> {

    private Context mContext;

    /**
     * The adapter's own copy of the rows; notify refills it in place rather than replacing it.
     */
    private List<UserAddressBean> mBeen = new ArrayList<>();
    /**
     * Can also be set through setOnAddressListItemCallBack. It receives row positions, not beans.
     */
    public OnAddressListItemCallBack mOnAddressListItemCallBack;

    public AddressListAdapter(Context ctx) {
        mContext = ctx;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed so
        // the layout params in the row layout are resolved.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_address_list, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // With an empty list no rows are bound at all, because getItemCount is then zero.
        if (mBeen != null && mBeen.size() > 0) {
            holder.bindData(mBeen.get(position));
            // Each listener captures the position from bind time. Because notify redraws every
            // row, that position stays current for lists that change only through notify.
            holder.mTxtAddressListItemDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddressListItemCallBack.delete(position);
                }
            });
            holder.mTxtAddressListItemEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddressListItemCallBack.edit(position);
                }
            });
            holder.mImgAddressListItemChecked.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the check on the row that is already the default (value 1) does
                    // nothing. The tap is also ignored while no callback is set.
                    if (mBeen.get(position).getIfDefaultAddress() != 1 && mOnAddressListItemCallBack != null) {
                        mOnAddressListItemCallBack.setDefault(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return (mBeen != null) ? mBeen.size() : 0;
    }

    public void setOnAddressListItemCallBack(OnAddressListItemCallBack onAddressListItemCallBack) {
        this.mOnAddressListItemCallBack = onAddressListItemCallBack;
    }

    /**
     * The list is cleared before the add, so the adapter shows exactly the given items. A null
     * argument throws from addAll after the list has already been cleared.
     */
    public void notify(List<UserAddressBean> datas) {
        mBeen.clear();
        mBeen.addAll(datas);
        notifyDataSetChanged();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_address_list_item)
        protected ConstraintLayout mLayoutAddressListItem;
        @BindView(R.id.img_address_list_item_checked)
        protected ImageView mImgAddressListItemChecked;
        @BindView(R.id.txt_address_list_item_name)
        protected TextView mTxtAddressListItemName;
        @BindView(R.id.txt_address_list_item_phone)
        protected TextView mTxtAddressListItemPhone;
        @BindView(R.id.txt_address_list_item_detail)
        protected TextView mTxtAddressListItemDetail;
        @BindView(R.id.txt_address_list_item_edit)
        protected TextView mTxtAddressListItemEdit;
        @BindView(R.id.txt_address_list_item_delete)
        protected TextView mTxtAddressListItemDelete;

        public MyHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields below through the matching ViewBinding class.
            ButterKnife.bind(this, itemView);
        }

        public void bindData(UserAddressBean bean) {
            mTxtAddressListItemName.setText(bean.getReceiptorName());
            mTxtAddressListItemPhone.setText(bean.getReceiptorPhone());
            // The selected state drives the look of the checked image; only the value 1 counts as
            // the default address.
            if (bean.getIfDefaultAddress() == 1) {
                mImgAddressListItemChecked.setSelected(true);
            } else {
                mImgAddressListItemChecked.setSelected(false);
            }
            // Example: area "A" and address "B" are shown as "A/B". With an empty or null address,
            // only the area is shown, with no trailing slash.
            if (!TextUtils.isEmpty(bean.getReceiptorAddres())) {
                mTxtAddressListItemDetail.setText(String.format("%s/%s", bean.getReceiptorAreaName(), bean.getReceiptorAddres()));
            } else {
                mTxtAddressListItemDetail.setText(bean.getReceiptorAreaName());
            }
        }
    }

    /**
     * Every method receives the adapter position captured when the row was bound.
     */
    public interface OnAddressListItemCallBack {
        void edit(int position);
        void delete(int position);
        void setDefault(int position);
    }
}
