/*
 * Lists AddressBean entries by name in a RecyclerView and reports taps on entries that are not
 * already selected. notify replaces the contents and redraws. Each bind writes the name and the
 * selected flag onto the row, then installs a click listener that looks the bean up again by
 * position. That listener passes the position, type 0 and the bean to the stored callback.
 */
package com.wz.mobile.shop.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.AddressBean;
import com.wz.mobile.shop.interfaces.OnItemCallBack;

import java.util.ArrayList;
import java.util.List;

public class DialogAreaAdapter extends RecyclerView.Adapter<DialogAreaAdapter.MyHolder> {
    private List<AddressBean> mBeen = new ArrayList<>();
    private Context mContext;
    private OnItemCallBack<AddressBean> mOnItemCallBack;

    public DialogAreaAdapter(Context context) {
        mContext = context;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.dalog_area_item, parent, false);
        return new MyHolder(itemView);
    }

    public void setOnItemCallBack(OnItemCallBack<AddressBean> onItemCallBack) {
        mOnItemCallBack = onItemCallBack;
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        if (mBeen != null && mBeen.size() > 0) {
            holder.bindData(mBeen.get(position));
            // A new listener replaces the old one on every bind, so a recycled row never reports
            // the item it showed before. The position used is the one captured at bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored when no callback is set or the entry is already selected.
                    // The bean is read at click time, so a selected flag changed after binding
                    // takes effect.
                    if (mOnItemCallBack != null && !mBeen.get(position).isSelected()) {
                        mOnItemCallBack.onCallBack(position, 0, mBeen.get(position));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mBeen != null ? mBeen.size() : 0;
    }

    /**
     * The list is copied element by element, so the caller's list is not kept. Every row is
     * redrawn, including ones whose selected flag did not change.
     */
    public void notify(List<AddressBean> datas) {
        mBeen.clear();
        mBeen.addAll(datas);
        notifyDataSetChanged();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_area_item)
        protected ConstraintLayout mLayoutAreaItem;
        @BindView(R.id.txt_dialog_area_item_name)
        protected TextView mTxtDialogAreaItemName;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(AddressBean bean) {
            mTxtDialogAreaItemName.setText(bean.getName());
            // The selected state goes on the inner layout, not on itemView. It is set again on
            // each bind because recycled views keep their old state.
            mLayoutAreaItem.setSelected(bean.isSelected());
        }
    }
}
