/*
 * Lists points records, each row showing a day, a remark and a signed change in points. notify
 * replaces the list and redraws it. onBindViewHolder reformats the record's creation timestamp and
 * prefixes positive scores with a plus sign.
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
import com.mobile.library.utils.dates.DateUtil;
import com.wz.mobile.shop.bean.ScoreRecordBean;
import com.wz.mobile.shop.interfaces.OnItemCallBack;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ScoreListAdapter extends RecyclerView.Adapter<ScoreListAdapter.Holder> {

    public static final int TYPE_CLICK_SUBMIT = 0;
    public static final int TYPE_CLICK_CANCEL = 1;

    private Context mContext;
    private List<ScoreRecordBean> mDatas = new ArrayList<>();
    private OnItemCallBack<ScoreRecordBean> mOnItemCallBack;
    private boolean isSell;

    public void setOnItemCallBack(OnItemCallBack<ScoreRecordBean> onItemCallBack) {
        mOnItemCallBack = onItemCallBack;
    }

    public ScoreListAdapter(Context context, boolean isSell) {
        this.mContext = context;
        this.isSell = isSell;
    }

    public void notify(List<ScoreRecordBean> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_score_list, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ScoreRecordBean bean = mDatas.get(position);
        // The timestamp is parsed with the full date-time pattern and printed back with only the
        // date part. When getDate returns null the date text is set to empty, so it is not left
        // over from a recycled row.
        Date date = DateUtil.getDate(bean.getCreateDate(), "yyyy-MM-dd HH:mm:ss");
        holder.mTxtScoreListDate.setText(date == null ? "" : DateUtil.date2String(date, "yyyy-MM-dd"));
        // The "%s" format turns a null remark into the text "null" rather than throwing.
        holder.mTxtScoreListMoney.setText(String.format("%s", bean.getRemark()));
        // Positive scores get an explicit plus and others print as they are: 20 shows "+20", -15
        // shows "-15" and 0 shows "0".
        holder.mTxtScoreListCode.setText(String.format("%s", bean.getScore() > 0 ? "+" + bean.getScore() : bean.getScore()));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_score_list_date)
        TextView mTxtScoreListDate;
        @BindView(R.id.txt_score_list_money)
        TextView mTxtScoreListMoney;
        @BindView(R.id.txt_score_list_code)
        TextView mTxtScoreListCode;

        Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
