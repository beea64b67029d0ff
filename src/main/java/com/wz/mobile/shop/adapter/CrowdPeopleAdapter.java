/*
 * Lists open group-buy teams. Each row shows the originator's name and avatar, the time left until
 * the team stops, and a hint that gives either the sold count or how many people are still needed.
 * Callers replace the rows with notify. Binding reads the bean at the position and lets the holder
 * fill its views. The submit button reports taps through the optional OnItemCallBack, passing
 * TYPE_CLICK_SUBMIT and the row's bean.
 */
package com.wz.mobile.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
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
import com.mobile.library.utils.SpannableStringUtils;
import com.mobile.library.utils.StringUtil;
import com.mobile.library.utils.dates.DateUtil;
import com.wz.mobile.shop.bean.CrowdInfoBean;
import com.wz.mobile.shop.interfaces.OnItemCallBack;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 拼团信息列表适配
 */
public class CrowdPeopleAdapter extends RecyclerView.Adapter<CrowdPeopleAdapter.Holder> {

    /**
     * Click type codes, passed to the callback as its second argument.
     */
    public static final int TYPE_CLICK_SUBMIT = 0;
    public static final int TYPE_CLICK_CANCEL = 1;
    private Context mContext;
    /**
     * The adapter's own rows; notify refills this list in place.
     */
    private List<CrowdInfoBean> mDatas = new ArrayList<>();
    private OnItemCallBack<CrowdInfoBean> mOnItemCallBack;

    public CrowdPeopleAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemCallBack(OnItemCallBack<CrowdInfoBean> onItemCallBack) {
        mOnItemCallBack = onItemCallBack;
    }

    /**
     * The items are copied, so later changes to the caller's list do not reach the adapter until
     * notify is called again.
     */
    public void notify(List<CrowdInfoBean> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_crowd, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CrowdInfoBean info = mDatas.get(position);
        holder.notifData(info);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_crowd_icon)
        ImageView mImgCrowdIcon;
        @BindView(R.id.txt_crowd_name)
        TextView mTxtCrowdName;
        @BindView(R.id.btn_crowd_submit)
        Button mBtnCrowdSubmit;
        @BindView(R.id.txt_crowd_hint)
        TextView mTxtCrowdHint;
        @BindView(R.id.txt_crowd_date)
        TextView mTxtCrowdDate;

        Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // The listener is attached once per holder rather than on every bind, so it reads the
            // holder's current position at tap time. DebouncingOnClickListener suppresses rapid
            // repeat taps.
            mBtnCrowdSubmit.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if (mOnItemCallBack != null) {
                        // The bean is looked up by the adapter position at the moment of the tap.
                        mOnItemCallBack.onCallBack(getPosition(), TYPE_CLICK_SUBMIT, mDatas.get(getAdapterPosition()));
                    }
                }
            });

        }

        public void notifData(CrowdInfoBean info) {
            mTxtCrowdName.setText(StringUtil.checkNull(info.getOriginatorUserName()));
            Glide.with(mContext).load(info.getHeadIconAddress()).placeholder(R.drawable.my_def_portrait).error(R.drawable.my_def_portrait).into(mImgCrowdIcon);
            // getDateInfo reads the parsed date directly, so the stop time must give a non-null
            // Date for the pattern yyyy/MM/dd HH:mm:ss.
            Date date = DateUtil.getDate(info.getTeamStopTime(), "yyyy/MM/dd HH:mm:ss");
            mTxtCrowdDate.setText(getDateInfo(date));
            // Type "1" shows the sold count in red, for example "已拼" + "5" + "件". Any other type,
            // including null, shows how many people are still needed.
            if (TextUtils.equals(info.getTeamBuyType(), "1")) {
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                stringBuilder.append("已拼");
                stringBuilder.append(SpannableStringUtils.getBuilder(info.getSoldNum() + "").setForegroundColor(mContext.getResources().getColor(R.color.txt_red)).create());
                stringBuilder.append("件");
                mTxtCrowdHint.setText(stringBuilder);
            } else {
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                stringBuilder.append("还差");
                // Because evaluation runs left to right, the subtraction happens before the string
                // concatenation. For example, 5 - 3 gives "2人" in light red.
                stringBuilder.append(SpannableStringUtils.getBuilder(info.getPeopleNum() - info.getUserNum() + "人").setForegroundColor(mContext.getResources().getColor(R.color.text_red_light)).create());
                stringBuilder.append("拼成");
                mTxtCrowdHint.setText(stringBuilder);
            }

        }

        /**
         * Splits the time left into total hours, minutes and seconds. Example: 1 day, 2 h, 3 min
         * and 4 s left gives day 1, hour 2, min 3 and s 4, which are shown as 26 hours, 3 minutes
         * and 4 seconds. A stop time that has already passed gives negative parts, since integer
         * division truncates toward zero.
         */
        private String getDateInfo(Date endDate) {
            Date currDate = new Date(System.currentTimeMillis());
            long date = endDate.getTime() - currDate.getTime();
            long day = date / (1000 * 60 * 60 * 24);
            // Each smaller unit subtracts the larger units already counted, so only the remainder
            // is left.
            long hour = date / (1000 * 60 * 60) - day * 24;
            long min = date / (1000 * 60) - day * 24 * 60 - hour * 60;
            long s = date / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60;
            return "剩余" + StringUtil.formatDouble("##0", day * 24 + hour) + ":" + StringUtil.formatDouble("##0", min) + ":" + StringUtil.formatDouble("##0", s);
        }

    }

}
