/*
 * Shows the members of a group-buy team. Each row has a circular avatar, the member's name, and an
 * originator marker shown only for the member flagged as originator. Callers replace the rows with
 * notify, and onBindViewHolder passes the bean at the position to the holder. A null entry in the
 * list is allowed and renders a placeholder slot with a fixed image, hidden markers and no name.
 */
package com.wz.mobile.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.main.wzpaymobile.R;
import com.mobile.library.utils.StringUtil;
import com.wz.mobile.shop.bean.CrowdDetailBean;
import com.wz.mobile.shop.interfaces.OnItemCallBack;
import com.wz.mobile.shop.utils.GlideCircleTransform;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 拼团用户列表适配
 */
public class CrowdPeopleListAdapter extends RecyclerView.Adapter<CrowdPeopleListAdapter.Holder> {

    public static final int TYPE_CLICK_SUBMIT = 0;
    public static final int TYPE_CLICK_CANCEL = 1;
    private Context mContext;
    /**
     * May hold null entries; each of these is rendered as an empty slot.
     */
    private List<CrowdDetailBean.TeamBuyUserListBean> mDatas = new ArrayList<>();
    private OnItemCallBack<CrowdDetailBean.TeamBuyUserListBean> mOnItemCallBack;

    public CrowdPeopleListAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemCallBack(OnItemCallBack<CrowdDetailBean.TeamBuyUserListBean> onItemCallBack) {
        mOnItemCallBack = onItemCallBack;
    }

    /**
     * Clears the list, then copies the given items. Null elements are copied as they are, while a
     * null list throws after the list has been cleared.
     */
    public void notify(List<CrowdDetailBean.TeamBuyUserListBean> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_crowd_invite_people, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CrowdDetailBean.TeamBuyUserListBean info = mDatas.get(position);
        holder.notifData(info);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_crowd_invite_pic)
        ImageView mImgCrowdInvitePic;
        @BindView(R.id.view_crowd_invite_main)
        View mViewCrowdInviteMain;
        @BindView(R.id.img_crowd_invite_main)
        ImageView mImgCrowdInviteMain;
        @BindView(R.id.txt_crowd_invite_name)
        TextView mTxtCrowdInviteName;

        Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void notifData(CrowdDetailBean.TeamBuyUserListBean info) {
            if (info == null) {
                mImgCrowdInvitePic.setImageResource(R.drawable.s_bg_know);
                // INVISIBLE rather than GONE keeps the markers' space, so an empty slot lays out
                // the same as a filled one.
                mViewCrowdInviteMain.setVisibility(View.INVISIBLE);
                mImgCrowdInviteMain.setVisibility(View.INVISIBLE);
                mTxtCrowdInviteName.setText("");
            } else {
                // The circle transform crops the avatar. The default portrait is shown while the
                // image loads and if loading fails.
                Glide.with(mContext).load(info.getHeadIconAddress()).placeholder(R.drawable.my_def_portrait).error(R.drawable.my_def_portrait).transform(new GlideCircleTransform(mContext)).into(mImgCrowdInvitePic);
                // Only the string "1" marks the originator; null or any other value hides both
                // markers.
                mViewCrowdInviteMain.setVisibility(TextUtils.equals(info.getIfOriginator(), "1") ? View.VISIBLE : View.INVISIBLE);
                mImgCrowdInviteMain.setVisibility(TextUtils.equals(info.getIfOriginator(), "1") ? View.VISIBLE : View.INVISIBLE);
                mTxtCrowdInviteName.setText(info.getUserName());
            }
        }

        /**
         * Splits the time left into total hours, minutes and seconds. For example, 90061000 ms
         * gives day 1, hour 1, min 1 and s 1, which are formatted as 25 hours, 1 minute and 1
         * second.
         */
        private String getDateInfo(Date endDate) {
            Date currDate = new Date(System.currentTimeMillis());
            long date = endDate.getTime() - currDate.getTime();
            long day = date / (1000 * 60 * 60 * 24);
            long hour = date / (1000 * 60 * 60) - day * 24;
            long min = date / (1000 * 60) - day * 24 * 60 - hour * 60;
            long s = date / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60;
            return "剩余" + StringUtil.formatDouble("##0", day * 24 + hour) + ":" + StringUtil.formatDouble("##0", min) + ":" + StringUtil.formatDouble("##0", s);
        }

    }

}
