/*
 * Binds a list of strings to single-text rows. A tap reports the string, with its current position
 * and TYPE_CLICK_SUBMIT, to the listener set through setOnItemCallBack.
 */
package com.wz.mobile.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.interfaces.OnItemCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of text options; a tap reports the option.
 */
public class SelectItemAdapter extends RecyclerView.Adapter<SelectItemAdapter.Holder> {

    /**
     * The only click type this adapter sends.
     */
    public static final int TYPE_CLICK_SUBMIT = 0;

    private Context mContext;
    private List<String> mDatas = new ArrayList<>();
    private OnItemCallBack<String> mOnItemCallBack;

    public SelectItemAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemCallBack(OnItemCallBack<String> onItemCallBack) {
        this.mOnItemCallBack = onItemCallBack;
    }

    /**
     * Replaces all options with the contents of datas and redraws every row. Duplicates are kept
     * and shown as separate rows.
     */
    public void notify(List<String> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_select_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        // text is final so the listener made for this bind reports it, while the position is read
        // anew at tap time through getAdapterPosition.
        final String text = mDatas.get(position);
        holder.mTxtSelectItemName.setText(text);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing.
                if (mOnItemCallBack != null) {
                    mOnItemCallBack.onCallBack(holder.getAdapterPosition(), TYPE_CLICK_SUBMIT, text);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView mTxtSelectItemName;

        Holder(View view) {
            super(view);
            mTxtSelectItemName = (TextView) view.findViewById(R.id.txt_select_item_name);
        }
    }
}
