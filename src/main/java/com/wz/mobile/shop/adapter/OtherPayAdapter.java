/*
 * Lists payments as rows showing buyer, order numbers and amount, each row with a submit and a
 * cancel button. A caller loads rows with notify and registers a callback with setOnItemCallBack.
 * onBindViewHolder then hands each entry to the holder's notifData, which fills the texts and
 * attaches click listeners. Button presses go back to the callback with the row position, the
 * click type TYPE_CLICK_SUBMIT or TYPE_CLICK_CANCEL, and the bound entry.
 */
package com.wz.mobile.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.main.wzpaymobile.R;
import com.mobile.library.utils.StringUtil;
import com.wz.mobile.shop.bean.OtherPayBean;
import com.wz.mobile.shop.interfaces.OnItemCallBack;

import java.util.ArrayList;
import java.util.List;

public class OtherPayAdapter extends RecyclerView.Adapter<OtherPayAdapter.Holder> {

    public static final int TYPE_CLICK_SUBMIT = 0;
    public static final int TYPE_CLICK_CANCEL = 1;

    private Context mContext;
    private List<OtherPayBean> mDatas = new ArrayList<>();
    /**
     * Optional; clicks are dropped while it is null. It may be set before or after rows are bound,
     * since the listeners read it at click time.
     */
    private OnItemCallBack<OtherPayBean> mOnItemCallBack;

    public void setOnItemCallBack(OnItemCallBack<OtherPayBean> onItemCallBack) {
        mOnItemCallBack = onItemCallBack;
    }

    public OtherPayAdapter(Context context) {
        this.mContext = context;
    }

    public void notify(List<OtherPayBean> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_other_pay, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final OtherPayBean info = mDatas.get(position);
        holder.notifData(info);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_other_pay_user)
        TextView mTxtOtherPayUser;
        @BindView(R.id.txt_other_pay_code)
        TextView mTxtOtherPayCode;
        @BindView(R.id.txt_other_pay_money)
        TextView mTxtOtherPayMoney;
        @BindView(R.id.txt_other_pay_status)
        TextView mTxtOtherPayStatus;
        @BindView(R.id.btn_other_pay_submit)
        Button mBtnOtherPaySubmit;
        @BindView(R.id.btn_other_pay_cancel)
        Button mBtnOtherPayCancel;

        Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Runs on every bind, so the listeners are replaced each time and a recycled row reports
         * the entry it now shows, not its earlier one.
         */
        public void notifData(final OtherPayBean info) {
            mTxtOtherPayUser.setText(info.getBuyerName());
            mTxtOtherPayCode.setText(info.getOrderNos());
            mTxtOtherPayMoney.setText(StringUtil.formatDouble(info.getPayAmount()));
            // DebouncingOnClickListener ignores further clicks until it re-arms, so a quick double
            // tap fires the callback once.
            mBtnOtherPaySubmit.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // getAdapterPosition is read at click time, so it reflects later inserts or
                    // removals; it can be RecyclerView.NO_POSITION (-1) if the row is no longer
                    // backed by data.
                    if (mOnItemCallBack != null)
                        mOnItemCallBack.onCallBack(getAdapterPosition(), OtherPayAdapter.TYPE_CLICK_SUBMIT, info);
                }
            });
            mBtnOtherPayCancel.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if (mOnItemCallBack != null)
                        mOnItemCallBack.onCallBack(getAdapterPosition(), OtherPayAdapter.TYPE_CLICK_CANCEL, info);
                }
            });
        }
    }
}
