/*
 * Lists goods bought with points, showing picture, name, points cost, a reference price and an
 * exchange button. notify swaps in a new list. onBindViewHolder fills each row from the entry at
 * its position and wires the button to the callback set by setOnItemCallBack. Only a submit click
 * is reported, with TYPE_CLICK_SUBMIT.
 */
package com.wz.mobile.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bumptech.glide.Glide;
import com.main.wzpaymobile.R;
import com.mobile.library.utils.StringUtil;
import com.wz.mobile.shop.bean.GoodsInfoBean;
import com.wz.mobile.shop.interfaces.OnItemCallBack;

import java.util.ArrayList;
import java.util.List;

public class ScoreGoodsAdapter extends RecyclerView.Adapter<ScoreGoodsAdapter.Holder> {

    public static final int TYPE_CLICK_SUBMIT = 0;
    public static final int TYPE_CLICK_CANCEL = 1;

    private Context mContext;
    private List<GoodsInfoBean> mDatas = new ArrayList<>();
    private OnItemCallBack<GoodsInfoBean> mOnItemCallBack;

    public void setOnItemCallBack(OnItemCallBack<GoodsInfoBean> onItemCallBack) {
        mOnItemCallBack = onItemCallBack;
    }

    public ScoreGoodsAdapter(Context context) {
        this.mContext = context;
    }

    public void notify(List<GoodsInfoBean> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_score_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        // The listener keeps the position passed to this bind and reads mDatas at that index when
        // clicked. It is set again on each bind, replacing the listener from the row's previous
        // use.
        holder.mBtnScoreGoodsSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (mOnItemCallBack != null)
                    mOnItemCallBack.onCallBack(position, ScoreGoodsAdapter.TYPE_CLICK_SUBMIT, mDatas.get(position));
            }
        });
        GoodsInfoBean bean = mDatas.get(position);
        // The button is enabled only when getExchangeScore is exactly "1"; a null or any other
        // value disables it. It is set on every bind so a recycled row does not keep an old state.
        holder.mBtnScoreGoodsSubmit.setEnabled(TextUtils.equals(bean.getExchangeScore(), "1"));
        holder.mTxtScoreGoodsCode.setText(String.format("%s", bean.getSpendScore()));
        // The prefix reads market reference price followed by a yuan sign; the number is
        // StringUtil.formatDouble applied to the base price.
        holder.mTxtScoreGoodsTip.setText(String.format("市场参考价：￥%s", StringUtil.formatDouble(bean.getBasePrice())));
        // Glide shows the placeholder drawable until the picture loads, so a recycled row does not
        // keep showing the previous item's image.
        Glide.with(mContext).load(bean.getMainPictureAddress()).placeholder(R.drawable.home_def_commodity_recommend).into(holder.mImgScoreGoodsImg);
        holder.mTxtScoreGoodsName.setText(bean.getGoodsName());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_score_goods_img)
        ImageView mImgScoreGoodsImg;
        @BindView(R.id.txt_score_goods_name)
        TextView mTxtScoreGoodsName;
        @BindView(R.id.txt_score_goods_code)
        TextView mTxtScoreGoodsCode;
        @BindView(R.id.txt_score_goods_tip)
        TextView mTxtScoreGoodsTip;
        @BindView(R.id.btn_score_goods_submit)
        Button mBtnScoreGoodsSubmit;

        Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
