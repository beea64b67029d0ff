/*
 * Lets a user arriving from a WeChat login bind a phone number: the user requests an SMS code,
 * then submits the phone and code together with the union and open ids passed in through the
 * arguments. Three presenters report back through the anonymous viewers held in fields. The SMS
 * viewer starts a resend countdown. The bind viewer either completes the login or, on UN_BIND,
 * hands off to the query-user presenter, whose viewer routes by status. On the login paths the
 * user JSON and phone are cached, UserInfoHelper is updated and another activity is launched. The
 * ids and nowCountdown are shared state read by the viewers and the countdown runnable.
 */
package com.wz.mobile.shop.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import cn.magicwindow.MLinkAPIFactory;

import com.google.gson.Gson;
import com.main.wzpaymobile.R;
import com.mobile.library.utils.ActivityUtils;
import com.mobile.library.utils.StringUtil;
import com.wz.mobile.shop.utils.UtilTools;
import com.mobile.library.utils.ToastUtils;
import com.wz.mobile.shop.bean.UserBean;
import com.wz.mobile.shop.business.sms.SmsContract;
import com.wz.mobile.shop.business.sms.SmsPresenter;
import com.wz.mobile.shop.business.user.login.wechat.WechatBindPhoneContract;
import com.wz.mobile.shop.business.user.login.wechat.WechatBindPhonePresenter;
import com.wz.mobile.shop.business.user.login.wechat.WechatQueryUserContract;
import com.wz.mobile.shop.business.user.login.wechat.WechatQueryUserPresenter;
import com.wz.mobile.shop.cache.CacheHelper;
import com.wz.mobile.shop.enums.record.ActionType;
import com.wz.mobile.shop.enums.record.ViewType;
import com.wz.mobile.shop.event.EventSender;
import com.wz.mobile.shop.ui.BaseFragment;
import com.wz.mobile.shop.ui.activity.CenterActivity;
import com.wz.mobile.shop.ui.activity.RecommendActivity;
import com.wz.mobile.shop.ui.activity.ScanTransitionActivity;
import com.wz.mobile.shop.utils.RecordHelper;
import com.wz.mobile.shop.utils.UserInfoHelper;

public class RegisterPhoneFragment extends BaseFragment {

    /**
     * Argument keys; newInstance writes and initData reads under these same keys, so changing one
     * side alone leaves the ids null.
     */
    private static final String PARAMS_UNIONID = "unionId";
    private static final String PARAMS_OPENID = "openId";

    @BindView(R.id.edt_register_phone)
    protected EditText mEdtRegisterPhone;

    @BindView(R.id.edt_register_code)
    protected EditText mEdtRegisterCode;

    @BindView(R.id.txt_register_send_sms)
    protected TextView mTxtRegisterSms;

    @BindView(R.id.btn_register_next)
    protected Button mBtnRegisterNext;

    @BindView(R.id.txt_title_name)
    protected TextView mTxtTitleName;

    @BindView(R.id.img_title_back)
    protected ImageView mImgTitleBack;

    /**
     * Created in initData; the click handlers and the UN_BIND branch dereference them, so they
     * need initData to have run first.
     */
    private SmsPresenter mSmsPresenter;
    private WechatBindPhonePresenter mWechatBindPhonePresenter;
    private WechatQueryUserPresenter mWechatQueryUserPresenter;

    /**
     * Filled from the arguments in initData and left null when no arguments bundle exists; both
     * WeChat viewers hand them to their presenters.
     */
    private String unionId;
    private String openId;

    /**
     * Receives the outcome of the phone-bind request started by the next button and chooses
     * between finishing the login, querying the user, or posting a registration event.
     */
    private WechatBindPhoneContract.Viewer mBindViewer = new WechatBindPhoneContract.Viewer() {
        @Override
        public void setPresenter(WechatBindPhoneContract.Present present) {
        }

        @Override
        public String getUnionId() {
            return unionId;
        }

        @Override
        public String getOpenId() {
            return openId;
        }

        @Override
        public String getUserPhone() {
            // Read from the field at the moment the presenter asks, so it reflects any edit made
            // after the SMS was sent.
            return mEdtRegisterPhone.getText().toString().trim();
        }

        @Override
        public String getCheckCode() {
            return mEdtRegisterCode.getText().toString().trim();
        }

        @Override
        public void error(String msg) {
            ToastUtils.showLongToast(msg);
        }

        @Override
        public void showData(UserBean bean) {
            // A null bean is ignored, and a status without a case here leaves the screen
            // unchanged.
            if (bean != null) {
                switch (bean.getLoginStatus()) {
                    case SUCCESS:
                        MLinkAPIFactory.createAPI(self).deferredRouter();
                        // The coupon list, phone and whole bean are stored as JSON strings under
                        // fixed cache keys that other screens presumably read back.
                        CacheHelper.getInstance().saveData(self, "vouvher_list", new Gson().toJson(bean.getAutoBindCouponList()));
                        CacheHelper.getInstance().saveData(self, "user_name", getUserPhone());
                        CacheHelper.getInstance().saveData(self, "user", new Gson().toJson(bean));

                        // The cache is written first and UserInfoHelper is updated next, so the
                        // helper sees the new user data.
                        UserInfoHelper.getInstance().updateUserInfo(self);
                        UserInfoHelper.getInstance().addUser(self, bean.asUserInfo());

                        // The new activity is launched before the host is finished, and only then
                        // is the exit-login event posted.
                        ActivityUtils.launchActivity(self, CenterActivity.class);
                        self.finish();
                        EventSender.getInstance().toExitLogin();
                        break;
                    case UN_BIND:
                        // The bound case is resolved by a second request, whose result arrives in
                        // mQueryUserViewer rather than here.
                        mWechatQueryUserPresenter.query();
                        break;
                    case NO_USER:
                        // Posts the registration event with an empty first value, the trimmed
                        // phone and both ids, with no navigation here.
                        EventSender.getInstance().registerWechatToInfo("", mEdtRegisterPhone.getText().toString().trim(), unionId, openId);
                        break;
                }
            }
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
        public void hint(String msg) {
            ToastUtils.showLongToast(msg);
        }
    };

    /**
     * Supplies the phone for the SMS request and drives the resend countdown once the send
     * succeeds.
     */
    private SmsContract.Viewer smsViewer = new SmsContract.Viewer() {
        @Override
        public void setPresenter(SmsContract.Present present) {

        }

        @Override
        public String getPhone() {
            return mEdtRegisterPhone.getText().toString().trim();
        }

        @Override
        public String getCheckCodeType() {
            // A fixed code-type value sent with every SMS request from this screen.
            return "3";
        }

        @Override
        public void error(String msg) {
            ToastUtils.showLongToast(msg);
        }

        @Override
        public void onSend() {
            // Example: the count is set to 80 and the first run is posted immediately, which shows
            // 79 and then ticks once a second down to 1. At 0 the button is re-enabled, about 79
            // seconds after sending.
            nowCountdown = 80;
            mTxtRegisterSms.setEnabled(false);
            // Pending runs are dropped before posting so that a repeated send cannot leave two
            // chains, each decrementing once a second.
            mTxtRegisterSms.removeCallbacks(updateCountdownRunnable);
            mTxtRegisterSms.post(updateCountdownRunnable);
            ToastUtils.showLongToast("已发送短信，请查收");
        }

        @Override
        public void start() {
            showLoading("请稍等...");
        }

        @Override
        public void end() {
            closeLoading();
        }

        @Override
        public void hint(String msg) {
            ToastUtils.showLongToast(msg);
        }
    };

    /**
     * Handles the result of the user query triggered by an UN_BIND bind result and routes by the
     * returned status.
     */
    private WechatQueryUserContract.Viewer mQueryUserViewer = new WechatQueryUserContract.Viewer() {
        @Override
        public void setPresenter(WechatQueryUserContract.Present present) {

        }

        @Override
        public String getUnionId() {
            return unionId;
        }

        @Override
        public void error(String msg) {
            ToastUtils.showLongToast(msg);
        }

        @Override
        public void showData(UserBean bean) {
            if (bean != null) {
                switch (bean.getLoginStatus()) {
                    case UN_REGISTER:
                        // UN_REGISTER posts the same registration event as NO_USER in the bind
                        // viewer.
                        EventSender.getInstance().registerWechatToInfo("", mEdtRegisterPhone.getText().toString().trim(), unionId, openId);
                        break;
                    case SUCCESS:
                        MLinkAPIFactory.createAPI(self).deferredRouter();
                        // Matches the bind viewer's SUCCESS case, except that the phone is read
                        // directly from the input field.
                        CacheHelper.getInstance().saveData(self, "vouvher_list", new Gson().toJson(bean.getAutoBindCouponList()));
                        CacheHelper.getInstance().saveData(self, "user_name", mEdtRegisterPhone.getText().toString().trim());
                        CacheHelper.getInstance().saveData(self, "user", new Gson().toJson(bean));

                        UserInfoHelper.getInstance().updateUserInfo(self);
                        UserInfoHelper.getInstance().addUser(self, bean.asUserInfo());

                        ActivityUtils.launchActivity(self, CenterActivity.class);
                        self.finish();
                        EventSender.getInstance().toExitLogin();
                        break;
                    case XX_USER:
                        // XX_USER caches the user but not the coupon list and opens
                        // RecommendActivity without finishing the host.
                        CacheHelper.getInstance().saveData(self, "user_name", mEdtRegisterPhone.getText().toString().trim());
                        CacheHelper.getInstance().saveData(self, "user", new Gson().toJson(bean));

                        UserInfoHelper.getInstance().updateUserInfo(self);
                        UserInfoHelper.getInstance().addUser(self, bean.asUserInfo());

                        ActivityUtils.launchActivity(self, RecommendActivity.class);
                        break;
                    case SCAN_USER:
                        // SCAN_USER only navigates; nothing is cached and the host stays open.
                        ActivityUtils.launchActivity(self, ScanTransitionActivity.class);
                        break;
                }
            }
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
        public void hint(String msg) {
            ToastUtils.showLongToast(msg);
        }
    };

    /**
     * Written by onSend and decremented by updateCountdownRunnable; values of 0 or less mean the
     * send button is enabled.
     */
    private int nowCountdown = 0;

    /**
     * Stores both ids in the arguments bundle, so initData can read them back after the fragment
     * is created.
     */
    public static RegisterPhoneFragment newInstance(String unionId, String openId) {
        RegisterPhoneFragment fragment = new RegisterPhoneFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAMS_UNIONID, unionId);
        bundle.putString(PARAMS_OPENID, openId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_register_phone;
    }

    @Override
    protected void onCreateView() {

    }

    @Override
    protected void initData() {
        mTxtTitleName.setText("");
        // The selected state of the back icon is set here; what it shows depends on that view's
        // resources.
        mImgTitleBack.setSelected(true);

        mSmsPresenter = new SmsPresenter(self, smsViewer);
        mWechatBindPhonePresenter = new WechatBindPhonePresenter(self, mBindViewer);
        mWechatQueryUserPresenter = new WechatQueryUserPresenter(self, mQueryUserViewer);

        // The ids are read after the presenters are built; the presenters receive only the
        // viewers, which read the ids when asked.
        Bundle bundle = getArguments();
        if (bundle != null) {
            unionId = bundle.getString(PARAMS_UNIONID);
            openId = bundle.getString(PARAMS_OPENID);
        }
    }

    @Override
    protected void setListener() {
        mImgTitleBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The click is recorded before the back press is handled, so the event is logged
                // even if the host closes.
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "返回", ActionType.ON_CLICK, null, null, null);
                self.onBackPressed();
            }
        });

        //发送验证码
        mTxtRegisterSms.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The SMS request is made only for a non-empty string that passes
                // UtilTools.isMobileNum.
                if (StringUtil.isEmpty(mEdtRegisterPhone.getText().toString().trim()) ||
                        !UtilTools.isMobileNum(mEdtRegisterPhone.getText().toString().trim())) {
                    ToastUtils.showLongToast("请正确输入手机号");
                    return;
                }

                mSmsPresenter.sendSms();
            }
        });

        // Checks only that the phone and code are non-empty; the mobile-number format test applies
        // only to the SMS button.
        mBtnRegisterNext.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (StringUtil.isEmpty(mEdtRegisterPhone.getText().toString().trim())) {
                    ToastUtils.showLongToast("请输入手机号");
                    return;
                }

                if (StringUtil.isEmpty(mEdtRegisterCode.getText().toString().trim())) {
                    ToastUtils.showLongToast("请输入验证码");
                    return;
                }

                mWechatBindPhonePresenter.query();
            }
        });
    }

    @Override
    protected void doMore() {

    }

    @Override
    protected String getPageNameZh() {
        return "绑定手机页面";
    }

    /**
     * Each run lowers the count by one and reschedules itself a second later until the count
     * reaches 0. It then restores the button's text and enabled state.
     */
    private Runnable updateCountdownRunnable = new Runnable() {
        @Override
        public void run() {
            nowCountdown--;
            if (nowCountdown <= 0)
            {
                mTxtRegisterSms.setEnabled(true);
                mTxtRegisterSms.setText("发送验证码");
            }
            else
            {
                mTxtRegisterSms.setText(String.format("重新发送（%s）", String.valueOf(nowCountdown)));
                // Removing pending callbacks before postDelayed keeps at most one scheduled run on
                // the view.
                mTxtRegisterSms.removeCallbacks(updateCountdownRunnable);
                mTxtRegisterSms.postDelayed(updateCountdownRunnable, 1000);
            }
        }
    };
}
