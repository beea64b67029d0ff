/*
 * Shows a single-choice list of plain strings where only the row at nowIndex is drawn selected.
 * The three notify overloads do one of three things: replace the list and clear the choice (index
 * -1), replace the list with a given choice, or move the choice only. Each one redraws all rows.
 * Binding marks the row, attaches a debounced click listener that passes the bound position,
 * TYPE_CLICK_SUBMIT and the string to the callback, then writes the text. A tap does not change
 * nowIndex; the selection moves only when a caller passes the new index to notify.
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

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.interfaces.OnItemCallBack;

import java.util.ArrayList;
import java.util.List;

public class GoodsActiveSimpleAdapter extends RecyclerView.Adapter<GoodsActiveSimpleAdapter.Holder> {

    private List<String> mDatas = new ArrayList<>();
    private Context mContext;
    public static final int TYPE_CLICK_SUBMIT = 0;
    public static final int TYPE_CLICK_CANCEL = 1;
    private OnItemCallBack<String> mOnItemCallBack;

    public void setOnItemCallBack(OnItemCallBack<String> onItemCallBack) {
        mOnItemCallBack = onItemCallBack;
    }

    public GoodsActiveSimpleAdapter(Context context) {
        mContext = context;
    }

    public void notify(List<String> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        // -1 matches no position in onBindViewHolder, so after this call no row shows as selected.
        nowIndex = -1;
        notifyDataSetChanged();
    }

    private int nowIndex;

    public void notify(List<String> datas, int nowIndex) {
        mDatas.clear();
        mDatas.addAll(datas);
        this.nowIndex = nowIndex;
        notifyDataSetChanged();
    }

    /**
     * Moves the highlight without touching the data. For example, notify(2) with four strings
     * selects the third row and clears every other, because all rows are rebound.
     */
    public void notify(int nowIndex) {
        this.nowIndex = nowIndex;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_delivery, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        final String info = mDatas.get(position);
        // The selection is worked out from position on every bind, so an index outside 0..size-1
        // leaves every row unselected.
        holder.itemView.setSelected(nowIndex == position);
        holder.itemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This position is the one captured at bind time. The callback must be set before
                // rows can be tapped, because it is called without a null test.
                mOnItemCallBack.onCallBack(position, TYPE_CLICK_SUBMIT, info);
            }
        });
        holder.notifData(info);
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_delivery_name)
        TextView mTxtActiveSimpleName;
        @BindView(R.id.img_delivery_check)
        ImageView mImgActiveSimpleCheck;

        Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void notifData(String info) {
            mTxtActiveSimpleName.setText(info);
        }
    }
}
