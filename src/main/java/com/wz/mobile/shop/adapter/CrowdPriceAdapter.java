/*
 * Shows a list of CrowdPriceBean price tiers in a RecyclerView, one row per tier with its price
 * and its quantity range. Callers replace the whole list through notify, which copies the elements
 * into the adapter's own list and redraws every row. onBindViewHolder reads the row's bean by
 * position, has the Holder fill its two text views, then marks the row selected from the bean's
 * flag.
 */
package com.wz.mobile.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.main.wzpaymobile.R;
import com.mobile.library.utils.StringUtil;
import com.wz.mobile.shop.bean.CrowdPriceBean;
import com.wz.mobile.shop.interfaces.OnItemCallBack;

import java.util.ArrayList;
import java.util.List;

public class CrowdPriceAdapter extends RecyclerView.Adapter<CrowdPriceAdapter.Holder> {

    private List<CrowdPriceBean> mDatas = new ArrayList<>();
    private Context mContext;
    public static final int TYPE_CLICK_SUBMIT = 0;
    public static final int TYPE_CLICK_CANCEL = 1;
    private OnItemCallBack<CrowdPriceBean> mOnItemCallBack;

    public void setOnItemCallBack(OnItemCallBack<CrowdPriceBean> onItemCallBack) {
        mOnItemCallBack = onItemCallBack;
    }

    public CrowdPriceAdapter(Context context) {
        mContext = context;
    }

    /**
     * The adapter keeps its own list, so later changes to the caller's list are not shown until
     * notify is called again. A null argument makes addAll throw after the old rows are already
     * cleared.
     */
    public void notify(List<CrowdPriceBean> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_crowd_price_size, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        final CrowdPriceBean info = mDatas.get(position);
        holder.notifData(info);
        // Selection is set again on every bind because a recycled row view keeps the selected
        // state of the bean it showed last.
        holder.itemView.setSelected(info.isSelect());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_crowd_price_size_price)
        TextView mTxtCrowdPriceSizePrice;
        @BindView(R.id.txt_crowd_price_size_size)
        TextView mTxtCrowdPriceSizeSize;

        Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void notifData(CrowdPriceBean info) {
            // The price text is StringUtil.formatDouble's output with the escaped character from
            // the format string put in front of it.
            mTxtCrowdPriceSizePrice.setText(String.format("\uffe5%s", StringUtil.formatDouble(info.getPrice())));
            // From 100000 up only the lower bound is shown. For example, minNum 50 with maxNum
            // 100000 gives "50" plus the single-bound suffix, while minNum 10 with maxNum 99 gives
            // "10-99" plus the range suffix.
            if (info.getMaxNum() >= 100000) {
                mTxtCrowdPriceSizeSize.setText(String.format("%s件以上", info.getMinNum()));
            } else {
                mTxtCrowdPriceSizeSize.setText(String.format("%s-%s件", info.getMinNum(), info.getMaxNum()));
            }
        }
    }
}
