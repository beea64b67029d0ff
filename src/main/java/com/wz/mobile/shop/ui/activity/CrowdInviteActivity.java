/*
 * Shows a group-buy invite screen. It loads the group-buy detail either directly by team-buy id
 * or, when an order id is passed, by polling the order detail until its state code matches and
 * then querying the group-buy detail. Both viewer callbacks send results to showTeamBuyInfo, which
 * fills in the goods info and then branches twice: on the team-buy type, to a price-tier pager or
 * a member grid, and on the status, to the running or ended texts. The last shown bean is kept in
 * mCrowdDetailBean and shared with a Handler that redraws the countdown every second while the
 * status is TEAMING. An error overlay covers the screen on failure and offers retry and close.
 */
package com.wz.mobile.shop.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bumptech.glide.Glide;
import com.main.wzpaymobile.R;
import com.mobile.library.utils.MLog;
import com.mobile.library.utils.SpannableStringUtils;
import com.mobile.library.utils.StringUtil;
import com.mobile.library.utils.ToastUtils;
import com.wz.mobile.shop.adapter.CrowdPeopleListAdapter;
import com.wz.mobile.shop.adapter.CrowdPriceAdapter;
import com.wz.mobile.shop.adapter.PictureViewPagerAdapter;
import com.wz.mobile.shop.bean.CrowdDetailBean;
import com.wz.mobile.shop.bean.CrowdPriceBean;
import com.wz.mobile.shop.bean.OrderDetailResultBean;
import com.wz.mobile.shop.business.order.OrderDetailContract;
import com.wz.mobile.shop.business.order.OrderDetailPresenter;
import com.wz.mobile.shop.business.team.TeamBuyDetailContract;
import com.wz.mobile.shop.business.team.TeamBuyDetailPresenter;
import com.wz.mobile.shop.enums.TeamBuyStatusType;
import com.wz.mobile.shop.event.EventSender;
import com.wz.mobile.shop.ui.BaseActivity;
import com.wz.mobile.shop.utils.IntentUtil;
import com.wz.mobile.shop.utils.UserInfoHelper;
import com.wz.mobile.shop.utils.WXShareHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

/**
 * Views are prepared in initData and the query is started in doMore, which relies on the
 * presenters created in initData; all later UI changes come from the two viewer callbacks.
 */
public class CrowdInviteActivity extends BaseActivity {

    /**
     * Intent extra keys read in initData and written by makeParams; both sides must use these
     * constants so the values match.
     */
    public static final String PARAM_TEAM_BUY_ID = "teamBuyId";
    public static final String PARAM_ORDER_ID = "mOrderId";
    public static final String PARAM_IS_SELF = "isSelf";
    @BindView(R.id.img_title_back)
    protected ImageView mImgTitleBack;
    @BindView(R.id.txt_title_name)
    protected TextView mTxtTitleName;
    @BindView(R.id.img_crowd_invite_pic)
    protected ImageView mImgCrowdInvitePic;
    @BindView(R.id.txt_crowd_invite_name)
    protected TextView mTxtCrowdInviteName;
    @BindView(R.id.txt_crowd_invite_price)
    protected TextView mTxtCrowdInvitePrice;
    @BindView(R.id.txt_crowd_invite_price_hint)
    protected TextView mTxtCrowdInvitePriceHint;
    @BindView(R.id.txt_crowd_invite_price_end)
    protected TextView mTxtCrowdInvitePriceEnd;
    @BindView(R.id.view_crowd_invite_line)
    protected View mViewCrowdInviteLine;
    @BindView(R.id.txt_crowd_invite_last_hint)
    protected TextView mTxtCrowdInviteLastHint;
    @BindView(R.id.txt_crowd_invite_last_time)
    protected TextView mTxtCrowdInviteLastTime;
    @BindView(R.id.view_crowd_invite_bg)
    protected View mViewCrowdInviteBg;
    @BindView(R.id.txt_crowd_invite_share)
    protected TextView mTxtCrowdInviteShare;
    @BindView(R.id.txt_crowd_invite_next)
    protected TextView mTxtCrowdInviteNext;
    @BindView(R.id.layout_crowd_invite_body)
    protected ConstraintLayout mLayoutCrowdInviteBody;
    @BindView(R.id.layout_crowd_invite_message)
    protected FrameLayout mLayoutCrowdInviteMessage;
    @BindView(R.id.layout_crowd_invite_price)
    protected ConstraintLayout mLayoutCrowdInvitePrice;
    @BindView(R.id.layout_crowd_invite_people)
    protected ConstraintLayout mLayoutCrowdInvitePeople;
    /**
     * Wrappers around sub-layouts of this screen, created in initData once the layout fields are
     * bound.
     */
    private PriceViewHolder mPriceViewHolder;
    private PeopleViewHolder mPeopleViewHolder;
    private ErrorViewHolder mErrorViewHolder;
    private TeamBuyDetailPresenter mTeamBuyDetailPresenter;
    private OrderDetailPresenter mOrderDetailPresenter;
    private OrderDetailViewer mOrderDetailViewer;
    private String mTeamBuyId;
    private String mOrderId;
    /**
     * Read from the intent; only showCrowdPrice consults it, while the member mode decides from
     * the member list instead.
     */
    private boolean isSelf;
    private WXShareHelper mWXShareHelper;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_crowd_invite;
    }

    @Override
    protected void initData() {
        mWXShareHelper = new WXShareHelper(self);
        mTxtTitleName.setText("拼单");
        mOrderDetailViewer = new OrderDetailViewer();
        // mDetailViewer is a field initializer declared further down, but instance initializers
        // run at construction, so it is already non-null here.
        mTeamBuyDetailPresenter = new TeamBuyDetailPresenter(self, mDetailViewer);
        mOrderDetailPresenter = new OrderDetailPresenter(self, mOrderDetailViewer);

        // Each holder binds its own sub-views from the given layout, so the activity's layout
        // fields must already be bound at this point.
        mPriceViewHolder = new PriceViewHolder(mLayoutCrowdInvitePrice);
        mPeopleViewHolder = new PeopleViewHolder(mLayoutCrowdInvitePeople);
        mErrorViewHolder = new ErrorViewHolder(mLayoutCrowdInviteMessage);

        mTeamBuyId = getIntent().getStringExtra(PARAM_TEAM_BUY_ID);
        mOrderId = getIntent().getStringExtra(PARAM_ORDER_ID);
        isSelf = getIntent().getBooleanExtra(PARAM_IS_SELF, false);
        // The body and both bottom buttons stay hidden until data arrives.
        mLayoutCrowdInviteBody.setVisibility(View.GONE);
        mTxtCrowdInviteShare.setVisibility(View.GONE);
        mTxtCrowdInviteNext.setVisibility(View.GONE);
        // close() hides the message container and its error panel; the container is then shown
        // again, so it stays visible with the panel hidden until showData hides it or hint reveals
        // the panel.
        mErrorViewHolder.close();
        mLayoutCrowdInviteMessage.setVisibility(View.VISIBLE);
        mImgTitleBack.setSelected(true);
    }

    @Override
    protected void setListener() {
        mImgTitleBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                onBackPressed();
            }
        });
        // Closes this screen first, then asks the event sender to return to the home screen with
        // argument 1.
        mTxtCrowdInviteNext.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                finish();
                EventSender.getInstance().returnHome(self,1);
            }
        });
    }

    @Override
    protected void doMore() {
        showLoading();
        // With no order id the group-buy detail is queried at once; otherwise the order detail is
        // polled first (see OrderDetailViewer.showData).
        if (StringUtil.isEmpty(mOrderId))
            mTeamBuyDetailPresenter.query();
        else
            mOrderDetailPresenter.query();
    }

    /**
     * Message code for the countdown tick handled by mHandler.
     */
    private static final int TYPE_LAST_TIME = 1;
    /**
     * Countdown loop. Each tick reschedules itself one second later only while the stored team
     * buy's status is TEAMING, then redraws the remaining time. With any other status, or no bean,
     * the chain simply stops.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == TYPE_LAST_TIME) {
                // Dropping pending ticks first keeps a single tick chain alive, even when
                // showCrowdPeople or showCrowdPrice sends a fresh tick while one is already
                // queued.
                mHandler.removeMessages(TYPE_LAST_TIME);
                if (mCrowdDetailBean != null && mCrowdDetailBean.getTeamBuy() != null
                        && TeamBuyStatusType.getType(mCrowdDetailBean.getTeamBuy().getStatus()) == TeamBuyStatusType.TEAMING) {
                    mHandler.sendEmptyMessageDelayed(TYPE_LAST_TIME, 1 * 1000);
                    Date data = new Date(mCrowdDetailBean.getTeamBuy().getTeamStopTimeStamp());
                    mTxtCrowdInviteLastTime.setText(SpannableStringUtils.getBuilder(getDateInfo(data)).setForegroundColor(getResources().getColor(R.color.txt_light_orange)).append("后结束").create());
                }
            }
        }
    };
    /**
     * Bean last passed to showTeamBuyInfo; read by the countdown handler and by the button set up
     * in showTeamBuyEnd.
     */
    private CrowdDetailBean mCrowdDetailBean;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown chain so no tick touches the views after the activity is gone; both
        // presenters are then unregistered.
        mHandler.removeMessages(TYPE_LAST_TIME);
        mTeamBuyDetailPresenter.unRegister();
        mOrderDetailPresenter.unRegister();
        mTeamBuyDetailPresenter = null;
    }

    /**
     * Receives group-buy detail results. start and end toggle the loading indicator, and hint
     * shows the error overlay with the given text.
     */
    private TeamBuyDetailContract.Viewer mDetailViewer = new TeamBuyDetailContract.Viewer() {
        @Override
        public void setPresenter(TeamBuyDetailContract.Present presenter) {

        }

        @Override
        public String getTeamBuyId() {
            return mTeamBuyId;
        }

        @Override
        public void start() {
            showLoading();
        }

        @Override
        public void end() {
            closeLoading();
        }

        @Override
        public void hint(String message) {
            mErrorViewHolder.show(message);
        }

        @Override
        public void showData(CrowdDetailBean bean) {
            // Only validated data hides the message container and is drawn; failures have already
            // shown an error through hint.
            if (checkData(bean)) {
                mLayoutCrowdInviteMessage.setVisibility(View.GONE);
                showTeamBuyInfo(bean);
            }
        }

        // Validates before drawing. A null bean, team buy or goods fails. Type "1" needs a
        // non-empty ladder list, and every other type needs a non-empty member list; for example,
        // type "2" with zero members shows the retry error and returns false.
        private boolean checkData(CrowdDetailBean bean) {
            boolean isSuccess = false;
            if (bean == null || bean.getTeamBuy() == null || bean.getShopGoods() == null) {
                hint("获取数据失败");
                isSuccess = false;
            } else {
                if (TextUtils.equals(bean.getTeamBuy().getTeamBuyType(), "1")) {
                    if (bean.getLadderList() == null || bean.getLadderList().size() == 0) {
                        hint("获取拼单数据异常，请稍后重试");
                        isSuccess = false;
                    } else {
                        isSuccess = true;
                    }
                } else {
                    if (bean.getTeamBuyUserList() == null || bean.getTeamBuyUserList().size() == 0) {
                        hint("获取拼单数据异常，请稍后重试");
                        isSuccess = false;
                    } else {
                        isSuccess = true;
                    }
                }
            }
            return isSuccess;
        }
    };

    /**
     * Receives order detail results and keeps polling until the order reaches the expected state,
     * then hands over to the group-buy query.
     */
    private class OrderDetailViewer implements OrderDetailContract.Viewer {

        /**
         * Set only on the first start, so the 10-second limit in showData is counted from the
         * first poll across all retries.
         */
        long startTime = 0;

        @Override
        public void setPresenter(OrderDetailContract.Present presenter) {

        }

        @Override
        public String getOrderId() {
            return mOrderId;
        }

        @Override
        public void start() {
            if (startTime == 0) {
                startTime = System.currentTimeMillis();
            }
            showLoading();
        }

        /**
         * Left empty, so loading stays visible between polls; it is closed by hint, the error
         * branches of showData, or the group-buy viewer's end.
         */
        @Override
        public void end() {

        }

        @Override
        public void hint(String message) {
            mErrorViewHolder.show(message);
            closeLoading();
        }

        @Override
        public void showData(OrderDetailResultBean bean) {
            // Logs the time elapsed since the first poll.
            MLog.e("Time=>" + (System.currentTimeMillis() - startTime));
            if (bean == null) {
                closeLoading();
                mErrorViewHolder.show("网络异常，请检查网络");
            } else {
                // State code "A0902" switches to the group-buy query. Any other code polls again
                // after 500 ms until 10 s have passed since the first start; for example, a
                // response at 10.2 s shows the timeout error and stops polling.
                if (TextUtils.equals(bean.getOrderDetail().getOrderStateCode(), "A0902")) {
                    mTeamBuyDetailPresenter.query();
                } else {
                    if (System.currentTimeMillis() - startTime > 10 * 1000) {
                        closeLoading();
                        mErrorViewHolder.show("网络链接超时，请检查网络");
                    } else {
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mOrderDetailPresenter.query();
                            }
                        }, 500);
                    }
                }
            }
        }
    }

    /**
     * Draws a validated bean. The countdown handler reads it from mCrowdDetailBean, so that field
     * is set before the mode methods send their first tick.
     */
    private void showTeamBuyInfo(final CrowdDetailBean bean) {
        mCrowdDetailBean = bean;
        // The body is hidden here; showCrowdPrice or showCrowdPeople make it visible only when
        // their list is non-empty.
        mLayoutCrowdInviteBody.setVisibility(View.GONE);
        mTxtCrowdInviteShare.setVisibility(View.VISIBLE);
        mTxtCrowdInviteNext.setVisibility(View.VISIBLE);
        Glide.with(self)
                .load(bean.getShopGoods().getMainPictureAddress())
                .placeholder(R.drawable.icon_default)
                .into(mImgCrowdInvitePic);
        mTxtCrowdInviteName.setText(bean.getShopGoods().getGoodsName());
        mTxtCrowdInvitePrice.setText(StringUtil.formatDouble(bean.getTeamBuy().getTeamPrice()));

        // Ladder mode: the hint quotes minNum of the last ladder entry. For example, a last tier
        // starting at 10 shows 10 in red.
        if (TextUtils.equals(bean.getTeamBuy().getTeamBuyType(), "1")) {
            if (bean.getLadderList() != null && bean.getLadderList().size() > 0) {
                mTxtCrowdInvitePriceHint.setText("满");
                mTxtCrowdInvitePriceHint.append(SpannableStringUtils.getBuilder("" + bean.getLadderList().get(bean.getLadderList().size() - 1).getMinNum())
                        .setForegroundColor(getResources().getColor(R.color.txt_red)).create());
                mTxtCrowdInvitePriceHint.append("件最低价");
                showCrowdPrice(bean);
            }
        } else {
            // Any other type: the hint quotes the team's required people count in red.
            mTxtCrowdInvitePriceHint.setText("满");
            mTxtCrowdInvitePriceHint.append(SpannableStringUtils.getBuilder("" + bean.getTeamBuy().getPeopleNum())
                    .setForegroundColor(getResources().getColor(R.color.txt_red)).create());
            mTxtCrowdInvitePriceHint.append("人拼单价");
            showCrowdPeople(bean);
        }
        // FINISH and ERROR call showTeamBuyEnd after the mode method has run, so its texts and
        // share action replace the ones set above; TEAMING and UN_BUY keep them.
        switch (TeamBuyStatusType.getType(bean.getTeamBuy().getStatus())) {
            case TEAMING:
                mTxtCrowdInvitePriceEnd.setTextColor(getResources().getColor(R.color.txt_red));
                mTxtCrowdInvitePriceEnd.setText("拼单进行中");
                break;
            case FINISH:
                mTxtCrowdInvitePriceEnd.setTextColor(getResources().getColor(R.color.txt_black));
                mTxtCrowdInvitePriceEnd.setText("拼单已结束");
                // The red span starts after the prefix and runs to the end of the string: with
                // lengths 4 and 6 it covers characters [4, 6).
                showTeamBuyEnd(getShowRedString("拼单人数已满", "拼单人数".length(), "拼单人数已满".length()));
                break;
            case UN_BUY:
                mTxtCrowdInvitePriceEnd.setTextColor(getResources().getColor(R.color.txt_red));
                mTxtCrowdInvitePriceEnd.setText("拼单进行中");
                break;
            case ERROR:
                mTxtCrowdInvitePriceEnd.setTextColor(getResources().getColor(R.color.txt_black));
                mTxtCrowdInvitePriceEnd.setText("拼单已取消");
                // Here the prefix is 2 characters and the full text is 5, so characters [2, 5)
                // turn red.
                showTeamBuyEnd(getShowRedString("拼单已取消", "拼单".length(), "拼单已取消".length()));
                break;
        }
    }

    /**
     * Member mode. Pending ticks are cleared first; with an empty member list it returns with the
     * countdown stopped and the body still hidden.
     */
    private void showCrowdPeople(final CrowdDetailBean bean) {
        mHandler.removeMessages(TYPE_LAST_TIME);
        if (bean.getTeamBuyUserList() == null || bean.getTeamBuyUserList().size() <= 0) {
            return;
        }
        // The first tick is sent at once; the handler reschedules only if the status is TEAMING,
        // even though the time text is also drawn below.
        mHandler.sendEmptyMessage(TYPE_LAST_TIME);
        mLayoutCrowdInviteBody.setVisibility(View.VISIBLE);
        mLayoutCrowdInvitePrice.setVisibility(View.GONE);
        mLayoutCrowdInvitePeople.setVisibility(View.VISIBLE);
        // Shows members padded with empty slots up to the required people count.
        mPeopleViewHolder.notif(bean.getTeamBuyUserList(), bean.getTeamBuy().getPeopleNum());
        mTxtCrowdInviteLastHint.setText("还差");
        // Missing members = peopleNum - members; for example, 5 - 3 shows 2 in red.
        mTxtCrowdInviteLastHint.append(SpannableStringUtils.getBuilder("" + (bean.getTeamBuy().getPeopleNum() - bean.getTeamBuyUserList().size()))
                .setForegroundColor(getResources().getColor(R.color.txt_red)).create());
        mTxtCrowdInviteLastHint.append("人，赶快参与优惠拼单吧");
        Date data = new Date(bean.getTeamBuy().getTeamStopTimeStamp());
        mTxtCrowdInviteLastTime.setText(SpannableStringUtils.getBuilder(getDateInfo(data)).setForegroundColor(getResources().getColor(R.color.txt_light_orange)).append("后结束").create());
        // Compares each member's account with the logged-in user's; a match switches the title and
        // button to inviting friends, otherwise to joining.
        boolean isHasSelf = false;
        //从用户列表里判断是否有自己的信息
        for (CrowdDetailBean.TeamBuyUserListBean teamBuyUserListBean : bean.getTeamBuyUserList()) {
            if (TextUtils.equals(teamBuyUserListBean.getUserEightAccount(), UserInfoHelper.getInstance().getUserInfo(self).getUserEightAccount())) {
                isHasSelf = true;
                break;
            }
        }
        mTxtTitleName.setText(isHasSelf ? "邀请好友" : "参与拼单");
        mTxtCrowdInviteShare.setText(isHasSelf ? "邀请好友拼单" : "参与优惠拼单");
        final boolean isHasSelfFinal = isHasSelf;
        // The listener captures this bean and replaces any earlier one, so the button always acts
        // on the latest data.
        mTxtCrowdInviteShare.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (isHasSelfFinal) {
                    shareToWx(bean);
                } else {
                    toTeamBuyPay(bean);
                }
            }
        });
    }

    /**
     * Ladder mode. As in showCrowdPeople, pending ticks are cleared, and an empty ladder list
     * returns with the body hidden.
     */
    private void showCrowdPrice(final CrowdDetailBean bean) {
        mHandler.removeMessages(TYPE_LAST_TIME);
        if (bean.getLadderList() == null || bean.getLadderList().size() <= 0) {
            return;
        }
        mHandler.sendEmptyMessage(TYPE_LAST_TIME);
        mLayoutCrowdInviteBody.setVisibility(View.VISIBLE);
        mLayoutCrowdInvitePrice.setVisibility(View.VISIBLE);
        mLayoutCrowdInvitePeople.setVisibility(View.GONE);
        //选中已拼件数所在的价格阶梯
        for (CrowdPriceBean crowdPriceBean : bean.getLadderList()) {
            if (bean.getTeamBuy().getSoldNum() >= crowdPriceBean.getMinNum()
                    && bean.getTeamBuy().getSoldNum() <= crowdPriceBean.getMaxNum()) {
                crowdPriceBean.setSelect(true);
                continue;
            }
            crowdPriceBean.setSelect(false);
        }
        mPriceViewHolder.notifData(bean.getLadderList());
        mTxtCrowdInviteLastHint.setText("已拼");
        mTxtCrowdInviteLastHint.append(SpannableStringUtils.getBuilder("" + bean.getTeamBuy().getSoldNum())
                .setForegroundColor(getResources().getColor(R.color.txt_red)).create());
        mTxtCrowdInviteLastHint.append("件，赶快参与优惠拼单吧");
        Date data = new Date(bean.getTeamBuy().getTeamStopTimeStamp());
        mTxtCrowdInviteLastTime.setText(SpannableStringUtils.getBuilder(getDateInfo(data)).setForegroundColor(getResources().getColor(R.color.txt_light_orange)).append("后结束").create());
        // The title is fixed in this mode; the button text and its action follow the intent's
        // isSelf flag.
        mTxtTitleName.setText("参与拼单");
        mTxtCrowdInviteShare.setText(isSelf ? "邀请好友拼单" : "参与优惠拼单");
        mTxtCrowdInviteShare.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (isSelf) {
                    shareToWx(bean);
                } else {
                    toTeamBuyPay(bean);
                }
            }
        });
    }

    /**
     * Shows the price tiers as a swipeable pager, three tiers per page, with a dot indicator.
     */
    class PriceViewHolder {

        @BindView(R.id.viewpager_crowd_price_list)
        ViewPager mViewpagerCrowdPriceList;
        @BindView(R.id.indicator_crowd_price_point)
        CircleIndicator mIndicatorCrowdPricePoint;
        private PictureViewPagerAdapter mAdapter;

        /**
         * Starts with an empty adapter so the indicator can attach to the pager before any data
         * arrives.
         */
        PriceViewHolder(View view) {
            ButterKnife.bind(this, view);
            mAdapter = new PictureViewPagerAdapter(self, new ArrayList<View>());
            mViewpagerCrowdPriceList.setAdapter(mAdapter);
            mIndicatorCrowdPricePoint.setViewPager(mViewpagerCrowdPriceList);
        }

        private void notifData(List<CrowdPriceBean> list) {
            int size = 3;
            // Ceiling division: 7 tiers gives 7 % 3 = 1, so 7 / 3 + 1 = 3 pages, holding the
            // ranges [0,3), [3,6) and [6,7).
            int pageSize = list.size() % size == 0 ? list.size() / size : list.size() / size + 1;
            List<View> views = new ArrayList<>();
            for (int i = 0; i < pageSize; i++) {
                int start = i * size;
                int end = start + size;
                if (end > list.size()) {
                    end = list.size();
                }
                // subList returns a view backed by the ladder list, so each page sees the select
                // flags set in showCrowdPrice.
                List<CrowdPriceBean> cList = list.subList(start, end);
                views.add(getView(cList));
            }
            // A new adapter is built on every refresh instead of updating the old one, and the
            // indicator is attached again so it follows the new adapter's pages.
            mAdapter = new PictureViewPagerAdapter(self, views);
            mViewpagerCrowdPriceList.setAdapter(mAdapter);
            mIndicatorCrowdPricePoint.setViewPager(mViewpagerCrowdPriceList);
        }

        private View getView(List<CrowdPriceBean> list) {
            // Inflated with no parent; the pager adapter places the page view.
            View view = LayoutInflater.from(self).inflate(R.layout.item_crowd_price, null);
            CrowdPriceHolder crowdPriceHolder = new CrowdPriceHolder(view);
            crowdPriceHolder.notifData(list);
            return view;
        }

        /**
         * One pager page: a three-column grid of the tiers handed to it.
         */
        class CrowdPriceHolder {
            @BindView(R.id.txt_crowd_price_size)
            TextView mTxtCrowdPriceSize;
            @BindView(R.id.txt_crowd_price_price)
            TextView mTxtCrowdPricePrice;
            @BindView(R.id.recyclerview_crowd_price_list)
            RecyclerView mRecyclerviewCrowdPriceList;
            private CrowdPriceAdapter mCrowdPriceAdapter;

            CrowdPriceHolder(View view) {
                ButterKnife.bind(this, view);
                mCrowdPriceAdapter = new CrowdPriceAdapter(self);
                mRecyclerviewCrowdPriceList.setLayoutManager(new GridLayoutManager(self, 3));
                mRecyclerviewCrowdPriceList.setAdapter(mCrowdPriceAdapter);
            }

            private void notifData(List<CrowdPriceBean> list) {
                mCrowdPriceAdapter.notify(list);
            }
        }
    }

    /**
     * Shows team members in a four-column grid.
     */
    class PeopleViewHolder {

        private CrowdPeopleListAdapter mAdapter;
        @BindView(R.id.recyclerview_crowd_invite_list)
        RecyclerView mRecyclerviewCrowdInviteList;

        PeopleViewHolder(View view) {
            ButterKnife.bind(this, view);
            mAdapter = new CrowdPeopleListAdapter(self);
            mRecyclerviewCrowdInviteList.setLayoutManager(new GridLayoutManager(self, 4));
            mRecyclerviewCrowdInviteList.setAdapter(mAdapter);
        }

        /**
         * Copies the members and pads the copy with nulls up to maxCount so the grid draws empty
         * slots. For example, 2 members with maxCount 5 adds 3 nulls; at or above maxCount nothing
         * is added. The adapter must accept null entries.
         */
        private void notif(List<CrowdDetailBean.TeamBuyUserListBean> beans, int maxCount) {
            List<CrowdDetailBean.TeamBuyUserListBean> list = new ArrayList<>();
            list.addAll(beans);
            if (list.size() < maxCount) {
                int offset = maxCount - list.size();
                for (int i = 0; i < offset; i++) {
                    list.add(null);
                }
            }
            mAdapter.notify(list);
        }
    }

    /**
     * Error overlay inside the message container, with retry and close buttons.
     */
    class ErrorViewHolder {
        @BindView(R.id.img_error_message_pic)
        ImageView mImgErrorMessagePic;
        @BindView(R.id.txt_error_message_body)
        TextView mTxtErrorMessageBody;
        @BindView(R.id.btn_error_message_close)
        Button mBtnErrorMessageClose;
        @BindView(R.id.btn_error_message_retry)
        Button mBtnErrorMessageRetry;
        @BindView(R.id.layout_error_message_main)
        ConstraintLayout mLayoutErrorMessageMain;

        ErrorViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Retry calls the group-buy query, whichever query doMore used at start.
            mBtnErrorMessageRetry.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    mTeamBuyDetailPresenter.query();
                }
            });
            mBtnErrorMessageClose.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    onBackPressed();
                }
            });
        }

        /**
         * Both the panel and its container are made visible, because initData and showData may
         * have hidden the container.
         */
        public void show(String message) {
            mLayoutErrorMessageMain.setVisibility(View.VISIBLE);
            mLayoutCrowdInviteMessage.setVisibility(View.VISIBLE);
            mTxtErrorMessageBody.setText(message);
        }

        /**
         * Hides the container and the panel together.
         */
        public void close() {
            mLayoutCrowdInviteMessage.setVisibility(View.GONE);
            mLayoutErrorMessageMain.setVisibility(View.GONE);
        }
    }

    /**
     * Checks that the share target app is installed, and shows a toast if it is not.
     */
    private void shareToWx(CrowdDetailBean bean) {
        if (!mWXShareHelper.isWXAppInstalled()) {
            ToastUtils.showLongToast("未检测到微信应用，请安装后重试");
        } else {
            //微信里需要的字段：
            // 商品编码/标题/描述/图片路径
            //拼单Id、type=4
            String webPath = "teamBuyId=" + bean.getTeamBuy().getId() + "&type=" + 4;
            // The path carries the team-buy id and type 4; for id 123 it is
            // "teamBuyId=123&type=4". The goods id, name, an empty description and the main
            // picture are passed to the share dialog.
            mWXShareHelper.showShareDialog(bean.getShopGoods().getId() + "", bean.getShopGoods().getGoodsName(), "", bean.getShopGoods().getMainPictureAddress(), webPath);
        }
    }

    /**
     * Opens goods detail with the goods id as a string and the team buy bean.
     */
    private void toTeamBuyPay(CrowdDetailBean bean) {
        IntentUtil.startGoodsDetail(self, bean.getShopGoods().getId() + "", bean.getTeamBuy());
    }

    /**
     * Splits the remaining milliseconds with integer division. Hours are reported as day * 24 +
     * hour. For example, 90,061,000 ms gives day 1, hour 1, min 1 and s 1, so the parts passed on
     * are 25, 1 and 1.
     */
    private String getDateInfo(Date stopDate) {
        Date now = new Date(System.currentTimeMillis());
        long remainingMillis = stopDate.getTime() - now.getTime();
        long day = (remainingMillis / (24 * 3600 * 1000));
        long hour = (remainingMillis / (3600 * 1000) - day * 24);
        long min = ((remainingMillis / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long s = (remainingMillis / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        return StringUtil.formatDouble("##0", (day * 24 + hour)) + ":" + StringUtil.formatDouble("##0", (min)) + ":" + StringUtil.formatDouble("##0", (s));
    }

    private CharSequence getShowRedString(String allString, int start, int end) {
        SpannableString spannableString = new SpannableString(allString);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_red_light));
        // The span covers [start, end): start is included and end is excluded.
        spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Switches to the ended layout. It stops the countdown, replaces the hint and time texts, and
     * turns the share button into a start-again action. The next button keeps the listener from
     * setListener; only its text changes here.
     */
    private void showTeamBuyEnd(CharSequence redString) {
        mHandler.removeMessages(TYPE_LAST_TIME);
        mTxtCrowdInviteLastHint.setText(redString);
        mTxtCrowdInviteLastTime.setText("请重新发起拼单或参与其他拼单");
        mTxtCrowdInviteShare.setText("我要发起拼单");
        mTxtCrowdInviteShare.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                finish();
                // Relies on mCrowdDetailBean having been set by showTeamBuyInfo before this button
                // can be pressed.
                EventSender.getInstance().returnHomeToGoodsBuyTeamBuy(self, mCrowdDetailBean.getShopGoods().getId()+"",null);
            }
        });
        mTxtCrowdInviteNext.setText("返回商城购物");
    }

    /**
     * Builds the extras that initData reads. An empty or null orderId makes doMore query the
     * group-buy detail directly instead of polling the order.
     */
    public static Bundle makeParams(String teamBuyId, String orderId, boolean isSelf) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_TEAM_BUY_ID, teamBuyId);
        bundle.putString(PARAM_ORDER_ID, orderId);
        bundle.putBoolean(PARAM_IS_SELF, isSelf);
        return bundle;
    }

    @Override
    protected String getPageNameZh() {
        return "拼团邀请页面";
    }
}
