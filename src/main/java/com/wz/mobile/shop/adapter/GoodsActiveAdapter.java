/*
 * Lists GoodsActiveBean entries, each row showing the type name and the description, with a detail
 * view that reports taps. notify swaps in a copy of the list and redraws. Each bind has the Holder
 * fill its texts and attach a debounced click listener to the detail view. That listener sends the
 * adapter position, TYPE_CLICK_SUBMIT and the bean to the stored callback.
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
import com.wz.mobile.shop.bean.GoodsActiveBean;
import com.wz.mobile.shop.interfaces.OnItemCallBack;

import java.util.ArrayList;
import java.util.List;

public class GoodsActiveAdapter extends RecyclerView.Adapter<GoodsActiveAdapter.Holder> {

    private List<GoodsActiveBean> mDatas = new ArrayList<>();
    private Context mContext;
    public static final int TYPE_CLICK_SUBMIT = 0;
    public static final int TYPE_CLICK_CANCEL = 1;
    private OnItemCallBack<GoodsActiveBean> mOnItemCallBack;

    public void setOnItemCallBack(OnItemCallBack<GoodsActiveBean> onItemCallBack) {
        mOnItemCallBack = onItemCallBack;
    }

    public GoodsActiveAdapter(Context context) {
        mContext = context;
    }

    /**
     * The old contents are cleared before the new ones are added, so passing null leaves the
     * adapter empty and then throws.
     */
    public void notify(List<GoodsActiveBean> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_active, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        // Only the detail view gets a click listener; the row itself has none.
        final GoodsActiveBean info = mDatas.get(position);
        holder.notifData(info);
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_active_tag)
        TextView mTxtActiveTag;
        @BindView(R.id.txt_active_name)
        TextView mTxtActiveName;
        @BindView(R.id.txt_active_detail)
        TextView mTxtActiveDetail;
        @BindView(R.id.img_active_arrow)
        ImageView mImgActiveArrow;

        Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void notifData(final GoodsActiveBean info) {
            // getActiveTypeName fills the tag view and getDescription fills the name view.
            mTxtActiveTag.setText(info.getActiveTypeName());
            mTxtActiveName.setText(info.getDescription());
            // ButterKnife's DebouncingOnClickListener handles one click and then ignores clicks on
            // every such listener until a re-enable task posted to the main thread has run, so a
            // quick double tap sends one callback.
            mTxtActiveDetail.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // getAdapterPosition is read at click time, so it reflects moves since
                    // binding. setOnItemCallBack must be called before rows can be tapped, because
                    // the callback is used without a null test.
                    mOnItemCallBack.onCallBack(getAdapterPosition(), TYPE_CLICK_SUBMIT, info);
                }
            });
        }
    }
}
