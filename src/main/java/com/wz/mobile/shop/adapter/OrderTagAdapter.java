/*
 * Draws one tab per OrderStatusType. The tab whose position equals mSelectedIndex gets the
 * selected text colour, a visible underline and the selected view state. A tap only reports the
 * tab's position and status, so the mark moves only when the caller passes a new index to notify.
 */
package com.wz.mobile.shop.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.enums.OrderStatusType;
import com.wz.mobile.shop.interfaces.OnItemCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * The tab strip of the order list: one tab an order status, the selected one marked.
 */
public class OrderTagAdapter extends RecyclerView.Adapter<OrderTagAdapter.Holder> {

    public static final int TYPE_CLICK_SUBMIT = 0;

    private Context mContext;
    private List<OrderStatusType> mDatas = new ArrayList<>();
    /**
     * Position of the marked tab. An index outside the list leaves every tab unmarked.
     */
    private int mSelectedIndex;
    private OnItemCallBack<OrderStatusType> mOnItemCallBack;

    public OrderTagAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemCallBack(OnItemCallBack<OrderStatusType> onItemCallBack) {
        this.mOnItemCallBack = onItemCallBack;
    }

    /**
     * Tabs and selection change together and every tab is redrawn, which clears the old mark along
     * with setting the new one.
     */
    public void notify(List<OrderStatusType> datas, int selectedIndex) {
        mDatas.clear();
        mDatas.addAll(datas);
        mSelectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_order_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final OrderStatusType type = mDatas.get(position);
        boolean selected = position == mSelectedIndex;
        holder.mTxtOrderTagName.setText(type.getName());
        holder.mTxtOrderTagName.setTextColor(ContextCompat.getColor(mContext,
                selected ? R.color.shop1_text_selected : R.color.shop1_text_normal));
        // INVISIBLE rather than GONE keeps the underline's space in the layout for tabs that are
        // not selected.
        holder.mViewOrderTagLine.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        // Sets the view's selected state, which state-list drawables in the row layout can react
        // to.
        holder.itemView.setSelected(selected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemCallBack != null) {
                    // The position is read at tap time through getAdapterPosition, while the
                    // status is the one captured at bind.
                    mOnItemCallBack.onCallBack(holder.getAdapterPosition(), TYPE_CLICK_SUBMIT, type);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView mTxtOrderTagName;
        View mViewOrderTagLine;

        Holder(View view) {
            super(view);
            mTxtOrderTagName = (TextView) view.findViewById(R.id.txt_order_tag_name);
            mViewOrderTagLine = view.findViewById(R.id.view_order_tag_line);
        }
    }
}
