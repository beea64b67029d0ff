/*
 * Lists goods to be rated. Each row has a picture loaded by Glide, the goods name and a star
 * rating bar. notify copies a new list in and redraws; the two-argument form also records an index
 * in nowIndex, which starts at -1. Binding fills the row from its EvaluateBean and attaches a
 * rating listener that writes the new star count into that bean and passes the adapter position,
 * type 0 and the bean to the stored callback.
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

import com.bumptech.glide.Glide;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.EvaluateBean;
import com.wz.mobile.shop.interfaces.OnItemCallBack;

import java.util.ArrayList;
import java.util.List;

public class EvaluateAdapter extends RecyclerView.Adapter<EvaluateAdapter.Holder> {


    private List<EvaluateBean> mDatas = new ArrayList<>();
    private Context mContext;
    public static final int TYPE_CLICK_SUBMIT = 0;
    public static final int TYPE_CLICK_CANCEL = 1;
    private OnItemCallBack<EvaluateBean> mOnItemCallBack;
    public static final int ITEM_TYPE_HEADER = 0;  //表头部布局的类型
    public static final int ITEM_TYPE_CONTENT = 1;  //内容布局的类型
    public static final int ITEM_TYPE_BOTTOM = 2;  //底部布局的类型

    public void setOnItemCallBack(OnItemCallBack<EvaluateBean> onItemCallBack) {
        mOnItemCallBack = onItemCallBack;
    }

    public EvaluateAdapter(Context context) {
        mContext = context;
        // nowIndex begins at -1. The one-argument notify leaves it as it is.
        nowIndex = -1;
    }

    public void notify(List<EvaluateBean> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    private int nowIndex;

    /**
     * Like notify(datas), but it also stores index in nowIndex before the redraw.
     */
    public void notify(List<EvaluateBean> datas, int index) {
        mDatas.clear();
        mDatas.addAll(datas);
        nowIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_evaluate, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        // The bean objects are shared with the list passed to notify, because addAll copies
        // references. Ratings written into a bean here are therefore visible through the caller's
        // list too.
        final EvaluateBean info = mDatas.get(position);
        holder.notifData(info);
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_evaluate_pic)
        ImageView mImgEvaluatePic;
        @BindView(R.id.txt_evaluate_name)
        TextView mTxtEvaluateName;
        @BindView(R.id.ratingbar_evaluate_star)
        XLHRatingBar mRatingbarEvaluateStar;

        Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void notifData(final EvaluateBean info) {
            // Glide loads the picture asynchronously. Loading into the same ImageView replaces any
            // earlier request for it, so a recycled row ends up with the image for the item it now
            // shows.
            Glide.with(mContext).load(info.getGoodsPictureAddress()).into(mImgEvaluatePic);
            mRatingbarEvaluateStar.setCountSelected(info.getEvaluateLevel());
            mTxtEvaluateName.setText(info.getGoodsName());

            // The listener is replaced on each bind and closes over this bean, so a recycled row
            // only edits the bean it currently shows.
            mRatingbarEvaluateStar.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
                @Override
                public void onChange(int i) {
                    // The bean is updated before the callback runs, so the receiver reads the new
                    // level. getAdapterPosition is read at change time and is
                    // RecyclerView.NO_POSITION (-1) while the row is being removed.
                    // setOnItemCallBack must be called first, because the callback is used without
                    // a null test.
                    info.setEvaluateLevel(i);
                    mOnItemCallBack.onCallBack(getAdapterPosition(), 0, info);

                }
            });
        }
    }

    /**
     * Wraps an item view without binding any of its child views.
     */
    class HeaderHolder extends RecyclerView.ViewHolder {
        public HeaderHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Like HeaderHolder, it only wraps the given view.
     */
    class FootHolder extends RecyclerView.ViewHolder {

        public FootHolder(View itemView) {
            super(itemView);
        }
    }
}
