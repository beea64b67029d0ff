/*
 * Drives a one-level category list in a RecyclerView in which one row is highlighted as selected.
 * The caller replaces the data through either notify method and can also pass the selected index.
 * Each bind compares that index with the row's adapter position to choose the checked or the
 * default background, underline and text colour. A tap on a row is reported to the listener set
 * with setOnItemClickListener. The adapter never changes the selection itself, so the caller must
 * call notify with the new index to move the highlight.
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
import com.wz.mobile.shop.bean.GoodsClassifyBean;
import com.wz.mobile.shop.interfaces.OnItemCallBack;

import java.util.ArrayList;
import java.util.List;

public class GoodsClassifyAdapter extends RecyclerView.Adapter<GoodsClassifyAdapter.ViewHolder> {

    public static final int TYPE_CLICK_SUBMIT = 0;

    private Context mContenxt;
    private List<GoodsClassifyBean> mBeen = new ArrayList<>();
    private OnItemCallBack<GoodsClassifyBean> mOnItemClickListener;

    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted until a caller
     * passes another index, and the one-argument notify leaves it unchanged.
     */
    private int nowIndex;


    public GoodsClassifyAdapter(Context mContenxt) {
        this.mContenxt = mContenxt;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching keeps the layout params of the item root,
        // so the row is measured as the layout declares.
        View inflate = LayoutInflater.from(mContenxt).inflate(R.layout.item_goods_classify, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(mBeen.get(position));
    }

    @Override
    public int getItemCount() {
        return mBeen.size();
    }

    /**
     * Copies the given items into the adapter's own list and redraws every row. A null list throws
     * after the old items have already been cleared.
     */
    public void notify(List<GoodsClassifyBean> mDatas) {
        mBeen.clear();
        mBeen.addAll(mDatas);
        notifyDataSetChanged();
    }

    public void notify(List<GoodsClassifyBean> mDatas, int nowIndex) {
        mBeen.clear();
        mBeen.addAll(mDatas);
        this.nowIndex = nowIndex;
        notifyDataSetChanged();
    }


    /**
     * 设置item点击监听
     *
     * @param mOnItemClickListener
     */
    public void setOnItemClickListener(OnItemCallBack<GoodsClassifyBean> mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ctlayout_classify_item)
        View ctGoodsClassifiItem;
        @BindView(R.id.txt_goods_classify)
        TextView txtGoodsClassify;
        @BindView(R.id.view_bottom_default_line)
        View viewBottomDefaultLine;
        @BindView(R.id.view_bottom_line_checked)
        View viewBottomCheckedLine;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ctGoodsClassifiItem = itemView.findViewById(R.id.ctlayout_classify_item);
            txtGoodsClassify = itemView.findViewById(R.id.txt_goods_classify);
            viewBottomDefaultLine = itemView.findViewById(R.id.view_bottom_default_line);
            viewBottomCheckedLine = itemView.findViewById(R.id.view_bottom_line_checked);
        }


        /**
         * Both branches set the same four properties, because a recycled holder still carries the
         * look of the row it showed before. For example, with nowIndex 2 the row at position 2
         * gets the checked style and every other row gets the default one.
         */
        public void bindData(GoodsClassifyBean bean) {
            if (nowIndex == getAdapterPosition()) {
                ctGoodsClassifiItem.setBackgroundResource(R.drawable.goods_classify_item_checked_bg);
                viewBottomDefaultLine.setVisibility(View.GONE);
                viewBottomCheckedLine.setVisibility(View.VISIBLE);
                txtGoodsClassify.setTextColor(mContenxt.getResources().getColor(R.color.text_classify_checked_color));
            } else {
                ctGoodsClassifiItem.setBackgroundResource(R.drawable.goods_classify_item_default_bg);
                viewBottomDefaultLine.setVisibility(View.VISIBLE);
                viewBottomCheckedLine.setVisibility(View.GONE);
                txtGoodsClassify.setTextColor(mContenxt.getResources().getColor(R.color.text_classify_default_color));
            }
            txtGoodsClassify.setText(bean.getItemName());

            // A new listener is attached on every bind, so the click reports the bean from this
            // binding while the position is read at click time.
            ctGoodsClassifiItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onCallBack(getAdapterPosition(), TYPE_CLICK_SUBMIT, bean);
                    }
                }
            });
        }
    }
}
