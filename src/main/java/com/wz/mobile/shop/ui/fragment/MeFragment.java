/*
 * Builds and runs the user's personal-centre page: a fading title bar, the avatar, name and
 * account, the default delivery address, a grid of order-status counters, a grid of service
 * shortcuts and an optional grid of other apps. initData creates the two presenters, the lists and
 * the adapters and fills the fixed order and service items; setListener then wires every click and
 * scroll handler, and it relies on the adapters from initData, so it must run after it. Results
 * come back through two Viewer callbacks (user info gives apps and addresses; the pay list decides
 * whether the negotiation label shows), through an EventBus address event, and through the public
 * setOrdersNumner and setIsNewestVersion. doMore, pull-to-refresh, onResume and onHiddenChanged
 * re-issue the queries, and onDestroy unregisters the presenters and the event bus.
 */
package com.wz.mobile.shop.ui.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baoyz.widget.PullRefreshLayout;
import com.bumptech.glide.Glide;
import com.main.wzpaymobile.R;
import com.mobile.library.utils.ActivityUtils;
import com.mobile.library.utils.ToastUtils;
import com.wz.mobile.shop.adapter.MeOrderAdapter;
import com.wz.mobile.shop.adapter.MeServiceAdapter;
import com.wz.mobile.shop.adapter.MoreAppAdapter;
import com.wz.mobile.shop.bean.MeOrderBean;
import com.wz.mobile.shop.bean.MeServiceBean;
import com.wz.mobile.shop.bean.MoreAppBean;
import com.wz.mobile.shop.bean.OtherPayResultBean;
import com.wz.mobile.shop.bean.UserAddressBean;
import com.wz.mobile.shop.bean.UserShowDataBean;
import com.wz.mobile.shop.business.pay.OtherPayListContract;
import com.wz.mobile.shop.business.pay.OtherPayListPresenter;
import com.wz.mobile.shop.business.user.info.UserInfoContract;
import com.wz.mobile.shop.business.user.info.UserInfoPresenter;
import com.wz.mobile.shop.enums.OrderStatusType;
import com.wz.mobile.shop.enums.record.ActionType;
import com.wz.mobile.shop.enums.record.ResultType;
import com.wz.mobile.shop.enums.record.ViewType;
import com.wz.mobile.shop.event.EventSender;
import com.wz.mobile.shop.event.UpdateDefaultAddressEvent;
import com.wz.mobile.shop.interfaces.OnItemCallBack;
import com.wz.mobile.shop.ui.BaseFragment;
import com.wz.mobile.shop.ui.activity.AddressListActivity;
import com.wz.mobile.shop.ui.activity.OrderListActivity;
import com.wz.mobile.shop.ui.activity.OtherPayActivity;
import com.wz.mobile.shop.ui.activity.ScoreActivity;
import com.wz.mobile.shop.ui.activity.SettingActivity;
import com.wz.mobile.shop.ui.activity.VoucherActivity;
import com.wz.mobile.shop.ui.dialog.CommonHintDialog;
import com.wz.mobile.shop.ui.dialog.UpdateProgressDialog;
import com.wz.mobile.shop.ui.view.BitmapRefreshDrawable;
import com.wz.mobile.shop.ui.view.ObservableScrollView;
import com.wz.mobile.shop.utils.GlideCircleTransform;
import com.wz.mobile.shop.utils.IntentUtil;
import com.wz.mobile.shop.utils.LnPayUtil;
import com.wz.mobile.shop.utils.RecordHelper;
import com.wz.mobile.shop.utils.UserInfoHelper;
import com.wz.mobile.shop.utils.UtilTools;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心页面
 */
public class MeFragment extends BaseFragment {


    @Override
    protected String getPageNameZh() {
        return "我的页面";
    }

    //----主体
    //区域顶部
    @BindView(R.id.txt_me_title_name)
    protected TextView mTxtMeTitleName;
    @BindView(R.id.img_me_customer_service)
    protected ImageView mImgMeCustometService;
    @BindView(R.id.txt_me_customer_service)
    protected TextView mTxtMeCustomerService;
    @BindView(R.id.img_me_setting)
    protected ImageView mImgMeSetting;
    @BindView(R.id.txt_me_setting)
    protected TextView mTxtMeSetting;
    @BindView(R.id.view_me_title_line)
    protected View mViewMeTitleLine;

    @BindView(R.id.rel_me_customer_service)
    protected RelativeLayout mRelMeCustomerService;
    @BindView(R.id.rel_me_setting)
    protected RelativeLayout mRelMeSetting;
    @BindView(R.id.scrollview_me_body)
    protected ObservableScrollView mScrollViewMeBody;
    @BindView(R.id.pulltorefreshview_center)
    protected PullRefreshLayout mPullToRefreshViewCenter;

    //区域主体
    @BindView(R.id.view_me_bg)
    protected View mViewMeBg;
    @BindView(R.id.img_me_profile)
    protected ImageView mImgMeProfile;
    @BindView(R.id.txt_me_user_name)
    protected TextView mTxtMeUserName;
    @BindView(R.id.txt_me_bubble_number)
    protected TextView mTxtMeBubbleNumber;

    //未协商
    @BindView(R.id.txt_me_has_negotiation)
    protected TextView mTxtMeHasNegotiation;
    //版本更新
    @BindView(R.id.txt_is_newest_version)
    protected TextView mTxtIsNewestVersion;
    @BindView(R.id.txt_me_local_version_name)
    protected TextView mTxtMeLocalVersionName;
    @BindView(R.id.layout_me_address)
    protected ConstraintLayout mLayoutMeAddress;
    @BindView(R.id.txt_me_address_name)
    protected TextView mTxtMeAddressName;
    @BindView(R.id.txt_me_address_phone)
    protected TextView mTxtMeAddressPhone;
    @BindView(R.id.txt_me_address_detail)
    protected TextView mTxtMeAddressDetail;

    @BindView(R.id.txt_me_look_more_address)
    protected TextView mTxtMeLookMoreAddress;
    @BindView(R.id.view_me_address_info)
    protected View mViewMeAddressInfo;

    //区域底部 - 订单, 服务
    @BindView(R.id.txt_me_look_all_order)
    protected TextView mTxtLookAllOrder;
    @BindView(R.id.recycleview_me_order)
    protected RecyclerView mRecycleViewMeOrder;
    @BindView(R.id.recycleview_me_service)
    protected RecyclerView mRecycleViewMeService;
    @BindView(R.id.layout_me_more_app)
    protected ConstraintLayout mLayoutMeMoreApp;
    @BindView(R.id.recycleview_me_more_app)
    protected RecyclerView mRecycleViewMeMoreApp;

    //----data
    private List<MeOrderBean> mMeOrderBeans;
    private List<MeServiceBean> mMeServiceBeans;

    private List<MoreAppBean> mMeMoreAppBeans;

    //----Adapter
    private MeOrderAdapter mMeOrderAdapter;
    private MeServiceAdapter mMeServiceAdapter;

    private MoreAppAdapter mMoreAppAdapter;

    /**
     * Set by showUserAddressByUserInfo and by handleEvent, and read by the address click handler.
     * It stays null until an address flagged as default arrives, and while it is null a tap on the
     * address area does nothing.
     */
    private UserAddressBean mDefaulUserAddressBean;//默认收获地址

    public static MeFragment newInstance() {
        MeFragment fragment = new MeFragment();
        return fragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_me;
    }

    /**
     * Created in initData with mOtherPayListViewer and unregistered in onDestroy, so
     * updateOtherPayData must not run before initData.
     */
    private OtherPayListPresenter mOtherPayListPresenter;

    /**
     * Asks only for page 1 with a page size of 1, because the page needs to know only whether at
     * least one row exists, not to list the rows.
     */
    private OtherPayListContract.Viewer mOtherPayListViewer = new OtherPayListContract.Viewer() {

        @Override
        public int getPageIndex() {
            return 1;
        }

        @Override
        public int getPageSize() {
            return 1;
        }

        @Override
        public void start() {
            // Hides the label at the start of every query, so a label left visible by an earlier
            // result disappears when the new result is empty or null.
            mTxtMeHasNegotiation.setVisibility(View.GONE);
        }

        @Override
        public void showData(OtherPayResultBean otherPayResultBean) {
            //更新代付数据
            if (otherPayResultBean != null && otherPayResultBean.getRows() != null && otherPayResultBean.getRows().size() > 0) {
                // One or more rows, even a single one, shows the negotiation entry; a null result,
                // null rows or zero rows leave it hidden from start().
                mTxtMeHasNegotiation.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void end() {

        }

        @Override
        public void hint(String msg) {

        }

        @Override
        public void setPresenter(OtherPayListContract.Present present) {

        }
    };

    @Override
    protected void onCreateView() {

    }

    @Override
    protected void initData() {
        // Both presenters must exist before any query runs, because doMore, onResume and the
        // refresh handler call them directly.
        mUserInfoPresenter = new UserInfoPresenter(self, mUserInfoViewer);

        mOtherPayListPresenter = new OtherPayListPresenter(self, mOtherPayListViewer);

        mMeOrderBeans = new ArrayList<>();
        mMeServiceBeans = new ArrayList<>();
        mMeMoreAppBeans = new ArrayList<>();

        // Each value falls back to an empty string when no user info is stored. The user info is
        // fetched twice per value: once for the null check and once for the getter.
        String userName = UserInfoHelper.getInstance().getUserInfo(self) == null ? ""
                : UserInfoHelper.getInstance().getUserInfo(self).getPhoneUserName();
        String bubbleName = UserInfoHelper.getInstance().getUserInfo(self) == null ? ""
                : UserInfoHelper.getInstance().getUserInfo(self).getUserEightAccount();
        String headIconUrl = UserInfoHelper.getInstance().getUserInfo(self) == null ? ""
                : UserInfoHelper.getInstance().getUserInfo(self).getHeadIconUrl();

        //头像
        mTxtMeUserName.setText(userName);
        // For an account value of "A1" the label reads "用户账号:A1"; with no user it reads "用户账号:"
        // followed by nothing.
        mTxtMeBubbleNumber.setText(String.format("用户账号:%s", bubbleName));
        // Shows the default portrait as the placeholder and crops the loaded image to a circle.
        // onResume repeats the same load, so an account switch also refreshes the avatar there.
        Glide.with(self)
                .load(headIconUrl)
                .placeholder(R.drawable.my_def_portrait)
                .transform(new GlideCircleTransform(self))
                .into(mImgMeProfile);

        //主体背景重复
        initViewMainBg();

        //版本号
        mTxtMeLocalVersionName.setText(String.format("当前版本号:%s", getLocalVersionName()));

        // Gives the pull-to-refresh layout a custom drawable, which takes the layout itself as an
        // argument.
        BitmapRefreshDrawable drawable = new BitmapRefreshDrawable(self, mPullToRefreshViewCenter);
        mPullToRefreshViewCenter.setRefreshDrawable(drawable);


        // Order
        mMeOrderAdapter = new MeOrderAdapter(self);
        // The adapter is assigned before initOrderDatas, which calls notify on this adapter and
        // would fail on a null one.
        mRecycleViewMeOrder.setAdapter(mMeOrderAdapter);

        // Five columns match the five entries from initOrderDatas, so all the counters sit in a
        // single row.
        GridLayoutManager gridLayoutManagerOrder = new GridLayoutManager(self, 5);
        mRecycleViewMeOrder.setLayoutManager(gridLayoutManagerOrder);

        //初始化数据
        initOrderDatas();


        // Service
        mMeServiceAdapter = new MeServiceAdapter(self);
        mRecycleViewMeService.setAdapter(mMeServiceAdapter);

        // Four columns hold the four entries from initServiceDatas in one row.
        GridLayoutManager gridLayoutManagerService = new GridLayoutManager(self, 4);
        mRecycleViewMeService.setLayoutManager(gridLayoutManagerService);

        initServiceDatas();


        //更多应用
        mMoreAppAdapter = new MoreAppAdapter(self);
        mRecycleViewMeMoreApp.setAdapter(mMoreAppAdapter);

        // The app list from the server has no fixed length, so the grid wraps every three items;
        // seven apps take three rows.
        GridLayoutManager gridLayoutManagerMoreApp = new GridLayoutManager(self, 3);
        mRecycleViewMeMoreApp.setLayoutManager(gridLayoutManagerMoreApp);
    }

    @Override
    protected void setListener() {
        mPullToRefreshViewCenter.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Logs the pull as a click action, with no result type and no target.
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "下拉刷新",
                        ActionType.ON_CLICK, null, null, null);
                // Posts the three queries to the looper of the calling thread, so they run after
                // onRefresh returns. Only the user-info query clears the spinner, in its Viewer
                // end(); the pay-list end() is empty.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        queryOrderState();
                        mUserInfoPresenter.query();
                        updateOtherPayData();
                    }
                });
            }

        });

        mScrollViewMeBody.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            // Holds the latest y offset. It is written and read within the same callback.
            int nowY = 0;

            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x,
                                        int y, int oldx, int oldy) {
                nowY = y;
                //头部透明度处理
                float alpha;
                // Fades the title in over its own height. With a 48 px title, y = 24 gives alpha
                // 0.5 and y = 60 gives 1. At y = 48 the division also gives 1.
                int scrollY_title = mTxtMeTitleName.getHeight();
                if (nowY > scrollY_title) {
                    alpha = 1;
                } else {
                    // A title not yet laid out has height 0. The method returns early to avoid
                    // dividing by zero, which leaves the alpha and the selected states unchanged.
                    if (scrollY_title == 0) return;
                    alpha = (float) nowY / (float) mTxtMeTitleName.getHeight();
                }

                mTxtMeTitleName.setAlpha(alpha);

                // Must run after setAlpha, because checkTitleChange reads the alpha back from the
                // view.
                checkTitleChange();
            }
        });

        //区域头部设置监听
        mRelMeSetting.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "设置",
                        ActionType.ON_CLICK, ResultType.TO_PAGE, SettingActivity.class.getSimpleName(), null);
                ActivityUtils.launchActivity(self, SettingActivity.class);
            }
        });

        mRelMeCustomerService.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // customer service
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "客服",
                        ActionType.ON_CLICK, ResultType.TO_PAGE, SettingActivity.class.getSimpleName(), null);
                // ACTION_DIAL opens the dialer with the number from the service_phone string
                // already filled in; the user still places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + getResources().getString(R.string.service_phone)));
                // Starts the dialer in a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });


        //区域底部
        // 全部订单
        mTxtLookAllOrder.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the order list with the ALL status, so no single tab is preselected by
                // type.
                ActivityUtils.launchActivity(self, OrderListActivity.class,
                        OrderListActivity.makeParams(OrderStatusType.ALL));
            }
        });

        //各项订单
        mMeOrderAdapter.setOnItemCallBack(new OnItemCallBack<MeOrderBean>() {
            @Override
            public void onCallBack(int position, int type, MeOrderBean meOrderBean) {
                // The status comes from the tapped bean, so each of the five cells opens the list
                // at the OrderStatusType set for it in initOrderDatas.
                ActivityUtils.launchActivity(self, OrderListActivity.class,
                        OrderListActivity.makeParams(meOrderBean.getOrderType()));
            }
        });

        //正在协商
        mTxtMeHasNegotiation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "代付",
                        ActionType.ON_CLICK, ResultType.TO_PAGE, OtherPayActivity.class.getSimpleName(), null);
                ActivityUtils.launchActivity(self, OtherPayActivity.class);
            }
        });

        mMeServiceAdapter.setOnItemCallBack(new OnItemCallBack<MeServiceBean>() {
            @Override
            public void onCallBack(int position, int type, MeServiceBean meServiceBean) {
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, meServiceBean.getServiceName(),
                        ActionType.ON_CLICK, ResultType.TO_PAGE, OtherPayActivity.class.getSimpleName(), null);

                // The branch is picked by comparing the display names with the literals used in
                // initServiceDatas, so a renamed label must be changed in both places. The fourth
                // entry, "更多服务\n开发中", matches no branch, and a tap on it only logs the event.
                String serviceName = meServiceBean.getServiceName();
                if ("利农账户".equals(serviceName)) {
                    //利农账户

                    LnPayUtil.showLnAccountActivity(self);

                } else if ("我的券包".equals(serviceName)) {
                    ActivityUtils.launchActivity(self, VoucherActivity.class);
                } else if ("我的积分".equals(serviceName)) {
                    ActivityUtils.launchActivity(self, ScoreActivity.class);
                }
            }
        });

        //管理更多地址
        mTxtMeLookMoreAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "管理更多地址",
                        ActionType.ON_CLICK, ResultType.TO_APP, AddressListActivity.class.getSimpleName(), null);
                // Opens the address list through IntentUtil; the log entry names
                // AddressListActivity as the target.
                IntentUtil.startOrderAddressList(self);
            }
        });

        //默认地址
        mViewMeAddressInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edits the default address, passing true as the third argument. Without an
                // address there is nothing to open.
                if (mDefaulUserAddressBean != null) {
                    IntentUtil.startOrderAddressEdit(self, mDefaulUserAddressBean, true);
                }
            }
        });


        // @ 更多应用
        mMoreAppAdapter.setOnItemCallBack(new OnItemCallBack<MoreAppBean>() {
            @Override
            public void onCallBack(int position, int type, MoreAppBean moreAppBean) {
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "更多应用",
                        ActionType.ON_CLICK, ResultType.TO_APP, moreAppBean.getAppPackageName(), moreAppBean.getAppName());

                // Launches the app when its package is installed. Otherwise it offers a download:
                // for the name "X" and version "1.2" the title reads "X未下载,是否下载？(1.2)", and the
                // message is empty.
                if (UtilTools.isPkgInstalled(self, moreAppBean.getAppPackageName())) {
                    //启动应用
                    UtilTools.jumpToPackage(self, moreAppBean.getAppPackageName());
                } else {
                    //下载应用
                    String title = moreAppBean.getAppName() + "未下载,是否下载？(" + moreAppBean.getVersion() + ")";
                    String message = "";

                    // Declared final so the two button callbacks can cancel this same dialog.
                    final CommonHintDialog commonHintDialog = new CommonHintDialog(self);
                    commonHintDialog.showDialog(title, message, "取消", "立即下载", new CommonHintDialog.OnCallBack() {
                        @Override
                        public void onLeftCallBack() {
                            commonHintDialog.cancel();
                        }

                        @Override
                        public void onRightCallBack() {
                            commonHintDialog.cancel();

                            // Builds the download dialog from the bean's APK URL, name and
                            // version, and shows it through the host's support fragment manager.
                            // The cancel button dismisses it.
                            UpdateProgressDialog updateProgressDialog = new UpdateProgressDialog(moreAppBean.getApkFileUrl(), moreAppBean.getAppName(), moreAppBean.getVersion());
                            updateProgressDialog.show(self.getSupportFragmentManager(), "updateProgressDialog");

                            updateProgressDialog.setCancleListener(new UpdateProgressDialog.CancleListener() {
                                @Override
                                public void cancleClick() {
                                    updateProgressDialog.dismiss();
                                }
                            });
                        }
                    });
                }
            }
        });

    }

    @Override
    protected void doMore() {
        //查询订单数量
        queryOrderState();

        // The loading dialog is closed in mUserInfoViewer.end(), so it stays up until the
        // user-info query finishes.
        self.showLoading("数据请求中...");
        mUserInfoPresenter.query();

        //更新版本信息
        EventSender.getInstance().getIfNewestVersion();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every start. EventBus rejects a second registration of the same
        // subscriber, so the check keeps a restart from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // The registration made in onStart is kept until destruction, so address events still
        // reach a stopped fragment. The presenters are unregistered here too.
        super.onDestroy();
        mUserInfoPresenter.unRegister();
        mOtherPayListPresenter.unRegister();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * MAIN delivery puts the handler on the UI thread, where the address TextViews are updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(UpdateDefaultAddressEvent updateDefaultAddressEvent) {
        UserAddressBean userAddressBean = updateDefaultAddressEvent.getmUserAddressBean();
        // A null address in the event is ignored, so the last default address and its text stay on
        // screen.
        if (userAddressBean != null) {
            mDefaulUserAddressBean = userAddressBean;
            //更新默认地址ui
            updateDefaultAddress(userAddressBean);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, this refreshes the order counts and scrolls the
        // body back to the top.
        if (!isHidden()) {
            queryOrderState();
            mScrollViewMeBody.scrollTo(0, 0);
        }
    }

    /**
     * Uses 0.5 as the threshold. Above it, for example alpha 0.6, the icons and labels take their
     * selected state and the divider appears. At 0.5 or below they return to unselected, and the
     * divider becomes INVISIBLE, which keeps its space in the layout.
     */
    private void checkTitleChange() {
        float alpha = mTxtMeTitleName.getAlpha();
        if (alpha > 0.5) {
            mImgMeCustometService.setSelected(true);
            mTxtMeCustomerService.setSelected(true);

            mImgMeSetting.setSelected(true);
            mTxtMeSetting.setSelected(true);

            mViewMeTitleLine.setVisibility(View.VISIBLE);
        } else {
            mImgMeCustometService.setSelected(false);
            mTxtMeCustomerService.setSelected(false);

            mImgMeSetting.setSelected(false);
            mTxtMeSetting.setSelected(false);

            mViewMeTitleLine.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the order counts and the negotiation state on every resume, and then reloads
        // the avatar, because the account may have changed while the page was away.
        queryOrderState();

        //更新代付数据
        updateOtherPayData();


        //头像切换账号后刷新
        String headIconUrl = UserInfoHelper.getInstance().getUserInfo(self) == null ? ""
                : UserInfoHelper.getInstance().getUserInfo(self).getHeadIconUrl();

        Glide.with(self)
                .load(headIconUrl)
                .placeholder(R.drawable.my_def_portrait)
                .transform(new GlideCircleTransform(self))
                .into(mImgMeProfile);
    }

    /*Order */
    private void initOrderDatas() {

        // The order of these five entries is a contract: setOrdersNumner writes the counts by
        // index 0 to 4 in exactly this sequence.
        MeOrderBean unPayOrderBean = new MeOrderBean();
        unPayOrderBean.setOrderTypeName("待付款");
        unPayOrderBean.setImgUrl(R.drawable.my_icon_pending_payment);
        unPayOrderBean.setOrderType(OrderStatusType.REPAYMENT);
        mMeOrderBeans.add(unPayOrderBean);

        MeOrderBean payedOrderBean = new MeOrderBean();
        payedOrderBean.setOrderTypeName("已付款");
        payedOrderBean.setImgUrl(R.drawable.my_icon_pending_delivery);
        payedOrderBean.setOrderType(OrderStatusType.PAYMENTED);
        mMeOrderBeans.add(payedOrderBean);

        MeOrderBean waitTeamBuyBean = new MeOrderBean();
        waitTeamBuyBean.setOrderTypeName("待拼单");
        waitTeamBuyBean.setImgUrl(R.drawable.my_icon_group_purchase);
        waitTeamBuyBean.setOrderType(OrderStatusType.CROWD);
        mMeOrderBeans.add(waitTeamBuyBean);

        MeOrderBean unReceiveOrderBean = new MeOrderBean();
        unReceiveOrderBean.setOrderTypeName("待收货");
        unReceiveOrderBean.setImgUrl(R.drawable.my_icon_pending_received);
        unReceiveOrderBean.setOrderType(OrderStatusType.RECEIVE);
        mMeOrderBeans.add(unReceiveOrderBean);

        MeOrderBean compeletedOrderBean = new MeOrderBean();
        compeletedOrderBean.setOrderTypeName("已完成");
        compeletedOrderBean.setImgUrl(R.drawable.my_icon_completed);
        compeletedOrderBean.setOrderType(OrderStatusType.COMPLETE);
        mMeOrderBeans.add(compeletedOrderBean);

        // The adapter gets the list instance itself, which setOrdersNumner later changes in place
        // before notifying again.
        mMeOrderAdapter.notify(mMeOrderBeans);
    }

    /**
     * Maps the five counts onto the entries by position, so initOrderDatas must already have
     * filled the list, or get(0) throws. A null bean is ignored and the old counts stay.
     */
    public void setOrdersNumner(UserShowDataBean userShowDataBean) {
        if (userShowDataBean != null) {
            mMeOrderBeans.get(0).setOrderNum(userShowDataBean.unPayOrderCount);
            mMeOrderBeans.get(1).setOrderNum(userShowDataBean.payedOrderCount);
            mMeOrderBeans.get(2).setOrderNum(userShowDataBean.waitTeamBuyCount);
            mMeOrderBeans.get(3).setOrderNum(userShowDataBean.unReceiveOrderCount);
            mMeOrderBeans.get(4).setOrderNum(userShowDataBean.compeletedOrderCount);

            mMeOrderAdapter.notify(mMeOrderBeans);
        }
    }

    /* Service */
    private void initServiceDatas() {
        // Builds the four service cells whose names the click handler in setListener matches
        // against.
        MeServiceBean lnUserBean = new MeServiceBean();
        lnUserBean.setServiceName("利农账户");
        lnUserBean.setImgUrl(R.drawable.my_icon_wallet);
        mMeServiceBeans.add(lnUserBean);

        MeServiceBean myVoucherBean = new MeServiceBean();
        myVoucherBean.setServiceName("我的券包");
        myVoucherBean.setImgUrl(R.drawable.my_icon_coupon);
        mMeServiceBeans.add(myVoucherBean);

        MeServiceBean integralBean = new MeServiceBean();
        integralBean.setServiceName("我的积分");
        integralBean.setImgUrl(R.drawable.my_icon_integral);
        mMeServiceBeans.add(integralBean);

        MeServiceBean developingBean = new MeServiceBean();
        developingBean.setServiceName("更多服务\n开发中");
        developingBean.setImgUrl(R.drawable.icon_develop);
        // Only the placeholder cell is marked not enabled; the other three keep the default.
        developingBean.setNotEnable(true);
        mMeServiceBeans.add(developingBean);

        mMeServiceAdapter.notify(mMeServiceBeans);
    }


    /*设置是否最新版本*/
    public void setIsNewestVersion(boolean hasNewestVersion) {
        // True hides the version hint and false shows it.
        if (hasNewestVersion) {
            mTxtIsNewestVersion.setVisibility(View.GONE);
        } else {
            mTxtIsNewestVersion.setVisibility(View.VISIBLE);
        }
    }

    /*更新代付数据*/
    public void updateOtherPayData() {
        // Each query first runs the Viewer's start(), which hides the negotiation label, and
        // showData shows it again only when rows come back.
        mOtherPayListPresenter.query();
    }

    /*更新默认地址信息*/
    private void updateDefaultAddress(UserAddressBean userAddressBean) {
        // The name and phone are set as they are. In the detail line, area "A" with address "B"
        // gives "A/B", and an empty or null address gives just "A".
        mTxtMeAddressName.setText(userAddressBean.getReceiptorName());
        mTxtMeAddressPhone.setText(userAddressBean.getReceiptorPhone());

        if (!TextUtils.isEmpty(userAddressBean.getReceiptorAddres())) {
            mTxtMeAddressDetail.setText(String.format("%s/%s", userAddressBean.getReceiptorAreaName(), userAddressBean.getReceiptorAddres()));
        } else {
            mTxtMeAddressDetail.setText(userAddressBean.getReceiptorAreaName());
        }
    }

    //刷新订单状态
    private void queryOrderState() {
        // Only sends a request through EventSender. The counts return through setOrdersNumner, not
        // through this method.
        EventSender.getInstance().notifyCenterActiviyQueryUserShowData();
    }

    /*初始化区域主体的重复背景*/
    private void initViewMainBg() {
        // Decodes the background and repeats it only along the y axis, so the body background
        // grows with the view's height.
        Bitmap bodyBtpmap = BitmapFactory.decodeResource(getResources(), R.drawable.me_bg);
        BitmapDrawable bodyDrawable = new BitmapDrawable(getResources(), bodyBtpmap);
        bodyDrawable.setTileModeY(Shader.TileMode.REPEAT);

        // View.setBackground exists only from API 16 (JELLY_BEAN), so older devices use the
        // deprecated setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mViewMeBg.setBackground(bodyDrawable);
        } else {
            mViewMeBg.setBackgroundDrawable(bodyDrawable);
        }
    }

    /**
     * Created in initData and unregistered in onDestroy. Its end() callback closes both the
     * loading dialog and the refresh spinner.
     */
    private UserInfoPresenter mUserInfoPresenter;

    private UserInfoContract.Viewer mUserInfoViewer = new UserInfoContract.Viewer() {

        @Override
        public void start() {
        }

        @Override
        public void end() {
            // Runs after the initial load and after each pull, so it closes whichever of the two
            // indicators is active.
            self.closeLoading();
            mPullToRefreshViewCenter.setRefreshing(false);
        }

        @Override
        public void hint(String msg) {
            ToastUtils.showShortToast(msg);
        }

        @Override
        public void setPresenter(UserInfoContract.Present present) {

        }

        @Override
        public void showAppListByUserInfo(List<MoreAppBean> moreAppBeanList) {
            // A null or empty list hides the whole section. Otherwise the shared list is cleared
            // and refilled, so old apps don't pile up across refreshes.
            if (moreAppBeanList != null && moreAppBeanList.size() > 0) {
                //更多应用
                mLayoutMeMoreApp.setVisibility(View.VISIBLE);
                mMeMoreAppBeans.clear();
                mMeMoreAppBeans.addAll(moreAppBeanList);
                mMoreAppAdapter.notify(mMeMoreAppBeans);
            } else {
                mLayoutMeMoreApp.setVisibility(View.GONE);
            }
        }

        @Override
        public void showUserAddressByUserInfo(List<UserAddressBean> userAddressBeanList) {
            if (userAddressBeanList != null && userAddressBeanList.size() > 0) {
                //默认收获地址信息
                mLayoutMeAddress.setVisibility(View.VISIBLE);
                // Every address with getIfDefaultAddress() equal to 1 is applied in turn, so the
                // last one in the list wins. If none is flagged, the section stays visible with
                // the earlier text and field unchanged.
                for (UserAddressBean userAddressBean : userAddressBeanList) {
                    if (userAddressBean.getIfDefaultAddress() == 1) {
                        mDefaulUserAddressBean = userAddressBean;
                        updateDefaultAddress(userAddressBean);
                    }
                }
            } else {
                mLayoutMeAddress.setVisibility(View.GONE);
            }
        }

    };

    /**
     * Reads the versionName of this app's own package. When the package lookup fails it prints the
     * stack trace and returns an empty string, so the label shows "当前版本号:" with nothing after it.
     */
    public String getLocalVersionName() {
        String localVersion = "";
        try {
            PackageInfo packageInfo = self.getApplicationContext().getPackageManager().getPackageInfo(self.getPackageName(), 0);
            localVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }
}
