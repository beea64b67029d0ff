/*
 * Runs the shop's main screen: a bottom bar of five tabs (home, categories, cart, share and me),
 * whose selected states decide which fragment fills the central container. On start it checks
 * permissions and queries the logged-in user. Only a successful reply caches the user, sends the
 * show-data, update, advert and area queries, and places the first fragment. A failed reply sends
 * the user to the login page. Tab clicks and EventBus events move between tabs by selecting one
 * tab and calling switchFragment, which tracks the shown fragment in nowFragment. The home advert
 * dialog rotates through the advert list, using per-ad daily and total show counts that are
 * persisted through CacheHelper.
 */
package com.wz.mobile.shop.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import cn.magicwindow.MLinkAPIFactory;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.main.wzpaymobile.R;
import com.mobile.library.utils.ActivityUtils;
import com.mobile.library.utils.StringUtil;
import com.mobile.library.utils.ToastUtils;
import com.mobile.library.utils.dates.DateUtil;
import com.wz.mobile.shop.utils.UtilTools;
import com.wz.mobile.shop.bean.AdvertisementBean;
import com.wz.mobile.shop.bean.UpdateBean;
import com.wz.mobile.shop.bean.UserBean;
import com.wz.mobile.shop.bean.UserShowDataBean;
import com.wz.mobile.shop.business.advertisement.common.AdvertCommonContract;
import com.wz.mobile.shop.business.advertisement.common.AdvertCommonPresenter;
import com.wz.mobile.shop.business.area.CheckAreaContract;
import com.wz.mobile.shop.business.area.CheckAreaPresenter;
import com.wz.mobile.shop.business.update.UpdateContract;
import com.wz.mobile.shop.business.update.UpdatePresenter;
import com.wz.mobile.shop.business.user.UserContract;
import com.wz.mobile.shop.business.user.UserPresenter;
import com.wz.mobile.shop.business.user.data.UserShowDataContract;
import com.wz.mobile.shop.business.user.data.UserShowDataPresent;
import com.wz.mobile.shop.cache.CacheHelper;
import com.wz.mobile.shop.enums.record.ActionType;
import com.wz.mobile.shop.enums.record.ResultType;
import com.wz.mobile.shop.enums.record.ViewType;
import com.wz.mobile.shop.event.AddCartSuccessEvent;
import com.wz.mobile.shop.event.CenterToExitEvent;
import com.wz.mobile.shop.event.HomeAvertEvent;
import com.wz.mobile.shop.event.IsNewestVersionEvent;
import com.wz.mobile.shop.event.LoginOutEvent;
import com.wz.mobile.shop.event.QueryUserShowDataEvent;
import com.wz.mobile.shop.event.ReturnHomeEvent;
import com.wz.mobile.shop.event.ReturnHomeToGoodsEvent;
import com.wz.mobile.shop.event.UpdateOtherPayEvent;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.ui.BaseActivity;
import com.wz.mobile.shop.ui.dialog.CheckAreaDialog;
import com.wz.mobile.shop.ui.dialog.CommonHintDialog;
import com.wz.mobile.shop.ui.dialog.HomeAdvertDialog;
import com.wz.mobile.shop.ui.dialog.LoginOutDialog;
import com.wz.mobile.shop.ui.dialog.UpdateProgressDialog;
import com.wz.mobile.shop.ui.fragment.GoodsTypesFragment;
import com.wz.mobile.shop.ui.fragment.MainFragment;
import com.wz.mobile.shop.ui.fragment.MeFragment;
import com.wz.mobile.shop.ui.fragment.ShareFragment;
import com.wz.mobile.shop.ui.fragment.ShopFragment;
import com.wz.mobile.shop.utils.CheckPermissionUtil;
import com.wz.mobile.shop.utils.IntentUtil;
import com.wz.mobile.shop.utils.RecordHelper;
import com.wz.mobile.shop.utils.UserInfoHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：首页面.
 */

public class CenterActivity extends BaseActivity {

    @BindView(R.id.layout_center)
    protected ConstraintLayout mCenterView;

    @Override
    protected String getPageNameZh() {
        return "主页面";
    }

    @BindView(R.id.layout_center_fragment)
    protected FrameLayout mLayoutCenterFragment;
    @BindView(R.id.layout_center_main)
    protected RelativeLayout mLayoutCenterMain;
    @BindView(R.id.layout_center_type)
    protected RelativeLayout mLayoutCenterType;
    @BindView(R.id.layout_center_side)
    protected RelativeLayout mLayoutCenterSide;
    @BindView(R.id.layout_center_me)
    protected RelativeLayout mLayoutCenterMe;
    @BindView(R.id.img_center_main)
    protected ImageView mImgCenterMain;
    @BindView(R.id.img_center_type)
    protected ImageView mImgCenterType;
    @BindView(R.id.img_center_side)
    protected ImageView mImgCenterSide;
    @BindView(R.id.img_center_me)
    protected ImageView mImgCenterMe;
    @BindView(R.id.layout_center_bottom)
    protected LinearLayout mLayoutCenterBottom;
    /**
     * Each tab fragment is created lazily on the first visit to its tab and then reused rather
     * than recreated. The click handlers and the event handlers share the same instances.
     */
    private ShareFragment mSideFragment;
    private MeFragment mMeFragment;
    private MainFragment mMainFragment;
    private GoodsTypesFragment mGoodsTypesFragment;
    /**
     * The fragment currently in the central container. switchFragment compares against it and
     * updates it, and userViewer.showData sets it when the first fragment is placed.
     */
    private Fragment nowFragment;
    private UserShowDataPresent mUserShowDataPresent;
    private UpdatePresenter mUpdatePresenter;
    /**
     * Set true only when the update query returns a pushed update. The IsNewestVersionEvent
     * handler later hands it to the me fragment. It stays false if no such reply arrives.
     */
    private boolean mIfPush;
    private AdvertCommonPresenter mAdvertCommonPresenter;
    private CheckAreaPresenter mCheckAreaPresenter;
    @BindView(R.id.layout_center_shopping)
    protected RelativeLayout mLayoutCenterShopping;
    @BindView(R.id.txt_center_shopping_num)
    protected TextView mTxtCenterShoppingNum;
    private ShopFragment mShopFragment;
    private UserPresenter mUserPresenter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_center;
    }

    @Override
    protected void initData() {
        // Each presenter gets this activity and one of the viewer callbacks declared below. Those
        // callbacks are field initialisers, so they already exist when this method runs.
        this.mUserShowDataPresent = new UserShowDataPresent(self, mUserShowDataContractViewer);
        this.mUpdatePresenter = new UpdatePresenter(self, mUpdateViewer);
        this.mCheckAreaPresenter = new CheckAreaPresenter(self, mCheckAreaViewer);
        this.mUserPresenter = new UserPresenter(self, userViewer);
        this.mAdvertCommonPresenter = new AdvertCommonPresenter(self, mAdvertCommonViewer);
        // The home tab starts selected to match the home fragment that userViewer.showData adds
        // when no cart link is pending. That handler deselects it in the cart case.
        this.mLayoutCenterMain.setSelected(true);
    }

    @Override
    protected void setListener() {
        // Every tab handler follows one pattern. It records the click and does nothing if the tab
        // is already selected. Otherwise it selects only this tab, creates the tab's fragment on
        // first use and switches to it.
        this.mLayoutCenterMain.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "首页", ActionType.ON_CLICK, ResultType.TO_PAGE, MainFragment.class.getSimpleName(), "");
                if (!mLayoutCenterMain.isSelected()) {
                    mLayoutCenterMain.setSelected(true);
                    mLayoutCenterType.setSelected(false);
                    mLayoutCenterShopping.setSelected(false);
                    mLayoutCenterSide.setSelected(false);
                    mLayoutCenterMe.setSelected(false);
                    if (null == mMainFragment) {
                        mMainFragment = MainFragment.newInstance();
                    }
                    switchFragment(mMainFragment);
                }
            }
        });
        this.mLayoutCenterType.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "分类", ActionType.ON_CLICK, ResultType.TO_PAGE, GoodsTypesFragment.class.getSimpleName(), "");
                if (!mLayoutCenterType.isSelected()) {
                    mLayoutCenterMain.setSelected(false);
                    mLayoutCenterType.setSelected(true);
                    mLayoutCenterShopping.setSelected(false);
                    mLayoutCenterSide.setSelected(false);
                    mLayoutCenterMe.setSelected(false);
                    if (null == mGoodsTypesFragment) {
                        mGoodsTypesFragment = GoodsTypesFragment.newInstance();
                    }
                    switchFragment(mGoodsTypesFragment);
                }
            }
        });
        // This handler is a plain OnClickListener, so unlike the other tabs it is not debounced.
        // Its selection logic is the same.
        this.mLayoutCenterShopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "购物车", ActionType.ON_CLICK, ResultType.TO_PAGE, ShopFragment.class.getSimpleName(), "");
                if (!mLayoutCenterShopping.isSelected()) {
                    mLayoutCenterMain.setSelected(false);
                    mLayoutCenterType.setSelected(false);
                    mLayoutCenterShopping.setSelected(true);
                    mLayoutCenterSide.setSelected(false);
                    mLayoutCenterMe.setSelected(false);
                    if (null == mShopFragment) {
                        mShopFragment = ShopFragment.newInstance();
                    }
                    switchFragment(mShopFragment);
                }
            }
        });
        this.mLayoutCenterSide.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "分享", ActionType.ON_CLICK, ResultType.TO_PAGE, ShareFragment.class.getSimpleName(), "");
                if (!mLayoutCenterSide.isSelected()) {
                    mLayoutCenterMain.setSelected(false);
                    mLayoutCenterType.setSelected(false);
                    mLayoutCenterShopping.setSelected(false);
                    mLayoutCenterSide.setSelected(true);
                    mLayoutCenterMe.setSelected(false);
                    if (null == mSideFragment) {
                        mSideFragment = ShareFragment.newInstance();
                    }
                    switchFragment(mSideFragment);
                }
            }
        });
        // The me tab records no action event before switching.
        this.mLayoutCenterMe.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (!mLayoutCenterMe.isSelected()) {
                    mLayoutCenterMain.setSelected(false);
                    mLayoutCenterType.setSelected(false);
                    mLayoutCenterShopping.setSelected(false);
                    mLayoutCenterSide.setSelected(false);
                    mLayoutCenterMe.setSelected(true);
                    if (null == mMeFragment) {
                        mMeFragment = MeFragment.newInstance();
                    }
                    switchFragment(mMeFragment);
                }
            }
        });
    }

    @Override
    protected void doMore() {
        // Runs the permission check, then queries the cached user's account. Everything else on
        // this screen waits for that reply in userViewer.
        CheckPermissionUtil.checkPermissions(self);
        mUserPresenter.query(UserInfoHelper.getInstance().getUserInfo(self).getUserEightAccount());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This guard mirrors the one in onCreate, so unregistering only happens for a registered
        // subscriber.
        if (EventBus.getDefault().isRegistered(CenterActivity.this)) {
            EventBus.getDefault().unregister(CenterActivity.this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // singleTask: a link handed on while this page runs is routed by the onResume that follows.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An intent carrying a data Uri is routed as a link, once: the Uri is dropped before it
        // is routed. Otherwise the no-link check runs instead.
        if (getIntent().getData() != null) {
            Uri uri = getIntent().getData();
            getIntent().setData(null);
            MLinkAPIFactory.createAPI(self).router(self, uri);
        } else {
            MLinkAPIFactory.createAPI(self).checkYYB();
        }
    }

    /**
     * <p>
     * 功能描述：获取更新信息.
     * </p>
     *
     * @return void
     */
    private void getUpdateInfo() {
        this.mUpdatePresenter.query();
    }

    /**
     * Only showData acts. The other callbacks are empty, so hints and errors from the update query
     * are not shown.
     */
    private UpdateContract.Viewer mUpdateViewer = new UpdateContract.Viewer() {
        @Override
        public void start() {

        }

        @Override
        public void end() {

        }

        @Override
        public void setPresenter(UpdateContract.Present presenter) {

        }

        @Override
        public void hint(String msg) {

        }

        @Override
        public void error(String msg) {

        }

        @Override
        public void showData(final UpdateBean updateBean) {
            // Returns silently on a null reply, or when the ifPush flag is not "1". In that case
            // no dialog appears and mIfPush keeps its earlier value.
            if (null == updateBean) {
                return;
            }

            if (!updateBean.getIfPush().equals("1")) {
                return;
            }

            mIfPush = true;
            String title = "8宝商城新版本(" + updateBean.getVersion() + ")更新";
            String body = updateBean.getDescription();
            final CommonHintDialog commonHintDialog = new CommonHintDialog(self);
            // An isForce value of "0" marks an optional update: the dialog can be closed by back
            // or an outside touch and gets a cancel button. Any other value gives an empty left
            // label and a dialog that cannot be dismissed those ways.
            commonHintDialog.setCanceledOnTouchOutside(updateBean.getIsForce().equals("0"));
            commonHintDialog.setCancelable(updateBean.getIsForce().equals("0"));
            commonHintDialog.showDialog(title, body, updateBean.getIsForce().equals("0") ? "取消" : "", "立即下载", new CommonHintDialog.OnCallBack() {
                @Override
                public void onLeftCallBack() {
                    commonHintDialog.cancel();
                }

                @Override
                public void onRightCallBack() {
                    commonHintDialog.cancel();
                    // Starting the download closes the hint and opens a progress dialog built from
                    // the file address, name and version. Its cancelability follows the same
                    // isForce rule.
                    final UpdateProgressDialog updateProgressDialog = new UpdateProgressDialog(updateBean.getFileAddress(), updateBean.getFileName(), updateBean.getVersion());
                    updateProgressDialog.setCancelable(updateBean.getIsForce().equals("0"));
                    updateProgressDialog.show(getSupportFragmentManager(), "updateProgressDialog");
                    // Cancelling the download dismisses the progress dialog and also finishes this
                    // activity.
                    updateProgressDialog.setCancleListener(new UpdateProgressDialog.CancleListener() {
                        @Override
                        public void cancleClick() {
                            updateProgressDialog.dismiss();
                            finish();
                        }
                    });
                }
            });
        }
    };

    /**
     * <p>
     * 功能描述：获取用户展示数据.
     * </p>
     *
     * @return void
     */
    private void getUserShowData() {
        // The query is only sent when UtilTools reports a network; otherwise this call does
        // nothing.
        if (UtilTools.isNetworkAvailable(self)) {
            mUserShowDataPresent.queryUserShowData();
        }
    }

    private UserShowDataContract.Viewer mUserShowDataContractViewer = new UserShowDataContract.Viewer() {
        @Override
        public void start() {

        }

        @Override
        public void end() {
            // When the query ends, a me fragment that is added and visible is given null order
            // numbers.
            if (null != mMeFragment && mMeFragment.isAdded() && !mMeFragment.isHidden()) {
                mMeFragment.setOrdersNumner(null);
            }
        }

        @Override
        public void setPresenter(UserShowDataContract.Present presenter) {

        }

        @Override
        public void hint(String msg) {
        }

        @Override
        public void showUserShowData(UserShowDataBean userShowDataBean) {
            // The cart badge is only touched while the home fragment is added. A null bean leaves
            // the badge as it is.
            if (null != userShowDataBean) {
                if (null != mMainFragment && mMainFragment.isAdded()) {
                    int shippingCartCount = userShowDataBean.shippingCartCount;
                    // Badge rule: a count of 5 shows "5", and 120 (above 99) shows "...". A count
                    // of 0 or below hides the badge with INVISIBLE, which keeps its layout space.
                    if (shippingCartCount > 0) {
                        mTxtCenterShoppingNum.setVisibility(View.VISIBLE);
                        if (shippingCartCount > 99) {
                            mTxtCenterShoppingNum.setText("...");
                        } else {
                            mTxtCenterShoppingNum.setText("" + shippingCartCount);
                        }
                    } else {
                        mTxtCenterShoppingNum.setVisibility(View.INVISIBLE);
                    }
                }
            }
            // The me fragment receives the bean even when it is null.
            if (null != mMeFragment && mMeFragment.isAdded()) {
                mMeFragment.setOrdersNumner(userShowDataBean);
            }
        }
    };

    /**
     * Only showDialog acts among these callbacks; the rest are empty.
     */
    private CheckAreaContract.Viewer mCheckAreaViewer = new CheckAreaContract.Viewer() {

        private CheckAreaDialog mCheckAreaDialog;

        @Override
        public void start() {

        }

        @Override
        public void end() {

        }

        @Override
        public void setPresenter(CheckAreaContract.Present presenter) {

        }

        @Override
        public void hint(String msg) {

        }

        @Override
        public void error(String msg) {

        }

        @Override
        public void showData(MessageDataBean bean) {

        }

        @Override
        public void showDialog() {
            // A new dialog is built on each call and shown with its class's simple name as the
            // tag.
            mCheckAreaDialog = new CheckAreaDialog();
            if (!mCheckAreaDialog.isAdded()) {
                mCheckAreaDialog.show(self.getSupportFragmentManager(), CheckAreaDialog.class.getSimpleName());
            }
        }
    };

    /**
     * Handles the startup user query from doMore. A loading overlay covers the call, hint shows a
     * long toast, and error opens the login page and closes this screen.
     */
    private UserContract.Viewer userViewer = new UserContract.Viewer() {
        @Override
        public void start() {
            CenterActivity.this.showLoading("检测用户\n信息...");
        }

        @Override
        public void end() {
            CenterActivity.this.closeLoading();
        }

        @Override
        public void setPresenter(UserContract.Present presenter) {

        }

        @Override
        public void hint(String msg) {
            ToastUtils.showLongToast(msg);
        }

        @Override
        public void error(String msg) {
            // 失效了
            ActivityUtils.launchActivity(CenterActivity.this.self, LoginActivity.class);
            CenterActivity.this.finish();
        }

        @Override
        public void showData(UserBean bean) {
            // 重新更新数据
            CacheHelper.getInstance().saveData(CenterActivity.this.self, "user", new Gson().toJson(bean));
            // The fresh user JSON is saved under "user" before UserInfoHelper is updated and given
            // the bean in its user-info form.
            UserInfoHelper.getInstance().updateUserInfo(CenterActivity.this.self);
            UserInfoHelper.getInstance().addUser(CenterActivity.this.self, bean.asUserInfo());

            // The follow-up queries are sent only after the user is confirmed: show data for the
            // badge and order numbers, update info, the advert list and the area check.
            getUserShowData();
            getUpdateInfo();
            mAdvertCommonPresenter.queryAdvertList();
            mCheckAreaPresenter.query();

            // 有待打开的购物车链接时直接展示购物车页
            Uri uri = CacheHelper.getInstance().getShopCartUri();
            // A cached cart link is consumed once. Only the cart tab is selected, and the cart
            // fragment is placed as the first fragment and becomes nowFragment. The cached link is
            // then cleared, so a later user reply starts on home.
            if (uri != null) {
                CenterActivity.this.mLayoutCenterMain.setSelected(false);
                CenterActivity.this.mLayoutCenterType.setSelected(false);
                CenterActivity.this.mLayoutCenterShopping.setSelected(true);
                CenterActivity.this.mLayoutCenterSide.setSelected(false);
                CenterActivity.this.mLayoutCenterMe.setSelected(false);

                if (null == CenterActivity.this.mShopFragment) {
                    CenterActivity.this.mShopFragment = ShopFragment.newInstance();
                }

                CenterActivity.this.nowFragment = CenterActivity.this.mShopFragment;
                CenterActivity.this.addFragment(CenterActivity.this.mShopFragment, R.id.layout_center_fragment);

                CacheHelper.getInstance().setShopCartUri(null);
            } else {
                // Without a pending link, a new home fragment is always created here, replacing
                // any earlier reference, and placed as the first fragment.
                CenterActivity.this.mMainFragment = MainFragment.newInstance();
                CenterActivity.this.nowFragment = CenterActivity.this.mMainFragment;
                CenterActivity.this.addFragment(CenterActivity.this.nowFragment, R.id.layout_center_fragment);
            }
        }
    };

    /**
     * <p>
     * 功能描述：广告回调.
     * </p>
     *
     * @return void
     */
    private AdvertCommonContract.Viewer mAdvertCommonViewer = new AdvertCommonContract.Viewer() {

        // Holds the last dialog built by showAdvertData.
        private HomeAdvertDialog homeAdvertDialog;

        @Override
        public String getAdvertType() {
            return "A0222";
        }

        @Override
        public void start() {

        }

        @Override
        public void end() {

        }

        @Override
        public void setPresenter(AdvertCommonContract.Present presenter) {

        }

        @Override
        public void hint(String msg) {

        }

        @Override
        public void advertError(String msg) {

        }

        @Override
        public void showAdvertData(List<AdvertisementBean> advertDatas) {
            // Both count maps are read through a Gson TypeToken as HashMaps keyed by the ad id as
            // a string. A missing entry starts as a new empty map.
            Map<String, Integer> todayCountMap = CacheHelper.getInstance().getValueBean(self, "advert_dialog_today_count_map", new TypeToken<HashMap<String, Integer>>() {
            }.getType());
            if (null == todayCountMap) {
                todayCountMap = new HashMap<>();
            }
            Map<String, Integer> allCountMap = CacheHelper.getInstance().getValueBean(self, "advert_dialog_all_count_map", new TypeToken<HashMap<String, Integer>>() {
            }.getType());
            if (null == allCountMap) {
                allCountMap = new HashMap<>();
            }
            // Daily reset: the stored open date is compared with today's date string, and the
            // check also fails when no date is stored yet. On a mismatch the today map is emptied
            // and saved, and today becomes the open date, so the daily limits restart each
            // calendar day.
            String openDate = CacheHelper.getInstance().getValue(self, "open_date");
            String nowDate = DateUtil.toStringDate(new Date());
            if (!TextUtils.equals(openDate, nowDate)) {
                todayCountMap.clear();
                CacheHelper.getInstance().saveDataBean(self, "advert_dialog_today_count_map", todayCountMap);
                CacheHelper.getInstance().saveData(self, "open_date", nowDate);
            }

            // The total map is rebuilt to hold exactly the ids in this reply. An id seen before
            // keeps its count, a new id starts at 0, and ids no longer returned are dropped.
            // Example: stored {7:3, 9:1} with ads [9, 12] gives {9:1, 12:0}.
            Map<String, Integer> offsetMap = new HashMap<>();
            for (AdvertisementBean advertisementBean : advertDatas) {
                Integer countInt = allCountMap.get(advertisementBean.getId() + "");
                if (null == countInt) {
                    countInt = 0;
                }
                offsetMap.put(advertisementBean.getId() + "", countInt);
            }
            allCountMap.clear();
            allCountMap.putAll(offsetMap);

            CacheHelper.getInstance().saveDataBean(self, "advert_dialog_all_count_map", allCountMap);
            // An empty list stops here, after the pruned totals are saved, so no dialog is shown.
            if (advertDatas.size() == 0) {
                return;
            }
            AdvertisementBean showAdBean = null;
            String lastShowAdId = CacheHelper.getInstance().getValue(self, "advert_dialog_last_show_id");

            if (!StringUtil.isEmpty(lastShowAdId)) {
                // Rotation example with ads [A, B, C] and A shown last: B is chosen if
                // checkCanShow passes. The search below starts again from A in three cases: B
                // fails the check, C was shown last so there is no next ad, or the stored id is
                // not in the list.
                for (int i = 0; i < advertDatas.size(); i++) {
                    AdvertisementBean advertisementBean = advertDatas.get(i);
                    if (TextUtils.equals(lastShowAdId, advertisementBean.getId() + "")) {
                        if (i + 1 < advertDatas.size()) {
                            AdvertisementBean adBean = advertDatas.get(i + 1);
                            boolean canShow = checkCanShow(adBean, todayCountMap.get(adBean.getId() + ""), allCountMap.get(adBean.getId() + ""));
                            if (canShow) {
                                showAdBean = advertDatas.get(i + 1);
                            }
                        }
                        break;
                    }
                }
            }
            // The fallback takes the first ad in list order that passes checkCanShow. If none
            // passes, nothing is shown and no counts change.
            if (null == showAdBean) {
                for (int i = 0; i < advertDatas.size(); i++) {
                    AdvertisementBean adBean = advertDatas.get(i);
                    boolean canShow = checkCanShow(adBean, todayCountMap.get(adBean.getId() + ""), allCountMap.get(adBean.getId() + ""));
                    if (canShow) {
                        showAdBean = adBean;
                        break;
                    }
                }
            }
            if (null != showAdBean) {
                // Counts and the last shown id are written only inside this branch, after show is
                // called, so a dialog that is not shown is not counted.
                homeAdvertDialog = new HomeAdvertDialog(showAdBean);
                if (!homeAdvertDialog.isAdded()) {
                    homeAdvertDialog.show(self.getSupportFragmentManager(), HomeAdvertDialog.class.getSimpleName());

                    Integer todayCount = todayCountMap.get(showAdBean.getId() + "");
                    if (null == todayCount) {
                        todayCount = 0;
                    }
                    // Example: an ad shown once today and three times in total moves to 2 and 4.
                    // Both maps and the ad's id as last shown are saved straight away.
                    todayCount++;
                    todayCountMap.put(showAdBean.getId() + "", todayCount);
                    CacheHelper.getInstance().saveDataBean(self, "advert_dialog_today_count_map", todayCountMap);

                    Integer allCount = allCountMap.get(showAdBean.getId() + "");
                    if (null == allCount) {
                        allCount = 0;
                    }
                    allCount++;
                    allCountMap.put(showAdBean.getId() + "", allCount);
                    CacheHelper.getInstance().saveDataBean(self, "advert_dialog_all_count_map", allCountMap);
                    CacheHelper.getInstance().saveData(self, "advert_dialog_last_show_id", showAdBean.getId() + "");
                }
            }
        }

        // An ad may be shown while both limits leave room, with a missing count taken as 0.
        // totalTime minus the total count must be above 0, and so must dayTime minus today's
        // count. Example: dayTime 2 and totalTime 5, with counts of 2 today and 3 in total, give 0
        // and 2, so the ad is refused. A limit of 0 or below means the ad is never shown.
        private boolean checkCanShow(AdvertisementBean bean, Integer todayShowCount, Integer allShowCount) {
            int toadyShowCountMax = bean.getDayTime();
            int allShowCountMax = bean.getTotalTime();
            if (null == todayShowCount) {
                todayShowCount = 0;
            }
            if (null == allShowCount) {
                allShowCount = 0;
            }
            return allShowCountMax - allShowCount > 0 && toadyShowCountMax - todayShowCount > 0;
        }
    };

    /**
     * <p>
     * 功能描述：fragment切换.
     * </p>
     *
     * @param toFragment
     * @return void
     */
    private void switchFragment(Fragment toFragment) {
        // 如果点到的是当前fragment，则不做任何处理
        if (nowFragment != toFragment) {
            // Hands the central container and the old and new fragments to the base class's
            // three-argument switchFragment, then records the new fragment as current.
            switchFragment(R.id.layout_center_fragment, nowFragment, toFragment);
            nowFragment = toFragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets the @Subscribe handlers below run on the main thread until
        // onDestroy unregisters them.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void loginout() {
        // Shows the logout dialog; it is reached through LoginOutEvent.
        new LoginOutDialog(self).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(CenterToExitEvent event) {
        // Any CenterToExitEvent closes this screen.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(HomeAvertEvent event) {
        if (event.isShowResult()) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(QueryUserShowDataEvent event) {
        // A refresh requested through the event bus. Unlike getUserShowData, it queries without
        // the network check.
        this.mUserShowDataPresent.queryUserShowData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(LoginOutEvent event) {
        loginout();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(UpdateOtherPayEvent event) {
        if (null != mMeFragment && mMeFragment.isAdded()) {
            // The other-pay refresh is forwarded only to a me fragment that is already added.
            mMeFragment.updateOtherPayData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(ReturnHomeToGoodsEvent event) {
        {
            // Returns to the home tab, then opens the goods detail for the event's goods id and
            // crowd info.
            if (null == mMainFragment) {
                mMainFragment = MainFragment.newInstance();
            }
            mLayoutCenterMain.setSelected(true);
            mLayoutCenterType.setSelected(false);
            mLayoutCenterSide.setSelected(false);
            mLayoutCenterMe.setSelected(false);
            mLayoutCenterShopping.setSelected(false);
            switchFragment(mMainFragment);
            IntentUtil.startGoodsDetail(self, event.getGoodsId(), event.getCrowdInfoBean());
        }
    }

    /*
    isSwitchCart 为 false 时只刷新已有的购物车数据，
    为 true 时切换到购物车页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(AddCartSuccessEvent event) {
        boolean isSwitchCart = event.isSwitchCart();
        if (!isSwitchCart) {
            // Refresh-only case: the cart fragment reloads with false, and the step is skipped if
            // the fragment has never been created.
            if (null != mShopFragment) {
                mShopFragment.queryShopDatas(false);
            }
        } else {
            mLayoutCenterMain.setSelected(false);
            mLayoutCenterType.setSelected(false);
            mLayoutCenterSide.setSelected(false);
            mLayoutCenterMe.setSelected(false);
            if (null == mShopFragment) {
                // A cart fragment created here is switched to without a queryShopDatas call.
                mShopFragment = ShopFragment.newInstance();
                switchFragment(mShopFragment);
            } else {
                // The cart tab's selected state is read before it is set to true below, so this
                // tells whether the cart was already on screen. If so, the data is reloaded in
                // place with true; otherwise it is refreshed with false and the view switches.
                // Selecting the cart tab before this check would stop the switch.
                if (mLayoutCenterShopping.isSelected()) {
                    mShopFragment.queryShopDatas(true);//重新查询
                } else {
                    mShopFragment.queryShopDatas(false);
                    switchFragment(mShopFragment);
                }
            }
            mLayoutCenterShopping.setSelected(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(IsNewestVersionEvent event) {
        if (null != mMeFragment) {
            // Reports whether a pushed update was seen. The value is false when no update was
            // pushed or the update reply has not arrived yet.
            mMeFragment.setIsNewestVersion(mIfPush);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(ReturnHomeEvent event) {
        // Pager types 1 to 4 select home, categories, share and me, with lazy creation and a
        // switch. Type 5 goes to the cart, and any other value does nothing.
        switch (event.getPagerType()) {
            case 1:
                if (null == mMainFragment) {
                    mMainFragment = MainFragment.newInstance();
                }
                mLayoutCenterMain.setSelected(true);
                mLayoutCenterType.setSelected(false);
                mLayoutCenterSide.setSelected(false);
                mLayoutCenterMe.setSelected(false);
                mLayoutCenterShopping.setSelected(false);
                switchFragment(mMainFragment);
                break;
            case 2:
                if (null == mGoodsTypesFragment) {
                    mGoodsTypesFragment = GoodsTypesFragment.newInstance();
                }
                mLayoutCenterMain.setSelected(false);
                mLayoutCenterType.setSelected(true);
                mLayoutCenterSide.setSelected(false);
                mLayoutCenterMe.setSelected(false);
                mLayoutCenterShopping.setSelected(false);
                switchFragment(mGoodsTypesFragment);
                break;
            case 3:
                if (null == mSideFragment) {
                    mSideFragment = ShareFragment.newInstance();
                }
                mLayoutCenterMain.setSelected(false);
                mLayoutCenterType.setSelected(false);
                mLayoutCenterSide.setSelected(true);
                mLayoutCenterMe.setSelected(false);
                mLayoutCenterShopping.setSelected(false);
                switchFragment(mSideFragment);
                break;
            case 4:
                if (null == mMeFragment) {
                    mMeFragment = MeFragment.newInstance();
                }
                mLayoutCenterMain.setSelected(false);
                mLayoutCenterType.setSelected(false);
                mLayoutCenterSide.setSelected(false);
                mLayoutCenterMe.setSelected(true);
                mLayoutCenterShopping.setSelected(false);
                switchFragment(mMeFragment);

                break;
            // Same cart rule as AddCartSuccessEvent: the selected state is checked before it is
            // set below.
            case 5:
                mLayoutCenterMain.setSelected(false);
                mLayoutCenterType.setSelected(false);
                mLayoutCenterSide.setSelected(false);
                mLayoutCenterMe.setSelected(false);
                if (null == mShopFragment) {
                    mShopFragment = ShopFragment.newInstance();
                    switchFragment(mShopFragment);
                } else {
                    if (mLayoutCenterShopping.isSelected()) {
                        mShopFragment.queryShopDatas(true);//重新查询
                    } else {
                        mShopFragment.queryShopDatas(false);
                        switchFragment(mShopFragment);
                    }
                }
                mLayoutCenterShopping.setSelected(true);
                break;
            default:
                break;
        }
    }
}
