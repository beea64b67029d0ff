/*
 * Login screen that offers SMS-code login, password login, a QR-scan entry and WeChat login. Three
 * presenters each report back through an anonymous viewer object. The viewers read the phone and
 * code fields, show or close loading, toast messages and, on a UserBean result, route by its login
 * status to the next screen, caching the user on successful logins. The isCodeLogin flag is shared
 * between switchLogin, which reshapes the second input field, and the login viewer, which hands
 * the flag to the presenter. WeChat login takes two steps: a button sends an authorization
 * request, and a code later arrives as a WechatLoginEvent over EventBus, which this activity
 * listens to from onStart until onDestroy.
 */
package com.wz.mobile.shop.ui.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import cn.magicwindow.MLinkAPIFactory;

import com.google.gson.Gson;
import com.main.wzpaymobile.R;
import com.mobile.library.utils.ActivityUtils;
import com.mobile.library.utils.StringUtil;
import com.mobile.library.utils.ToastUtils;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.wz.mobile.shop.App;
import com.wz.mobile.shop.bean.UserBean;
import com.wz.mobile.shop.business.sms.SmsContract;
import com.wz.mobile.shop.business.sms.SmsPresenter;
import com.wz.mobile.shop.business.user.login.LoginContract;
import com.wz.mobile.shop.business.user.login.LoginPresenter;
import com.wz.mobile.shop.business.user.login.wechat.WechatLoginContract;
import com.wz.mobile.shop.business.user.login.wechat.WechatLoginPresenter;
import com.wz.mobile.shop.cache.CacheHelper;
import com.wz.mobile.shop.enums.record.ActionType;
import com.wz.mobile.shop.enums.record.ResultType;
import com.wz.mobile.shop.enums.record.ViewType;
import com.wz.mobile.shop.event.LoginToExitEvent;
import com.wz.mobile.shop.event.WechatLoginEvent;
import com.wz.mobile.shop.ui.BaseActivity;
import com.wz.mobile.shop.utils.CheckPermissionUtil;
import com.wz.mobile.shop.utils.RecordHelper;
import com.wz.mobile.shop.utils.UserInfoHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述： 登录 Activity
 */
public class LoginActivity extends BaseActivity {

    //====================Bind View ID Start
    @BindView(R.id.txt_login_register)
    protected TextView mTxtLoginRegister;

    @BindView(R.id.txt_login_phone)
    protected TextView mTxtLoginPhone;
    @BindView(R.id.edt_login_phone)
    protected EditText mEdtLoginPhone;

    @BindView(R.id.txt_login_password)
    protected TextView mTxtLoginPassword;
    @BindView(R.id.edt_login_password)
    protected EditText mEdtLoginPassword;
    @BindView(R.id.txt_login_send_sms)
    protected TextView mTxtLoginSendSms;

    @BindView(R.id.txt_login_submit)
    protected Button mTxtLoginSubmit;
    @BindView(R.id.txt_login_switch)
    protected TextView mTxtLoginSwitch;

    @BindView(R.id.txt_login_other)
    protected Button mTxtLoginOther;
    @BindView(R.id.txt_login_scan)
    protected Button mTxtLoginScan;

    @BindView(R.id.txt_login_msg)
    protected TextView mTxtLoginMsg;
    //====================Bind View ID End

    private LoginPresenter mLoginPresenter;
    private SmsPresenter mSmsPresenter;
    /**
     * Assigned in initData. The click handlers and the WeChat event handler call into these
     * presenters without null checks.
     */
    private WechatLoginPresenter mWechatLoginPresenter;

    /**
     * 登录方式,true:通过验证码，false:通过密码
     */
    private boolean isCodeLogin = true;

    //MVP:Present层关联接口
    private LoginContract.Viewer mViewer = new LoginContract.Viewer() {
        @Override
        public String getPhone() {
            // The presenter reads the inputs through these getters, and trim removes surrounding
            // spaces before it sees the value.
            return mEdtLoginPhone.getText().toString().trim();
        }

        @Override
        public String getSms() {
            // Returns the second field whatever mode is active, so in password mode it carries the
            // password; isCodeLogin below tells the presenter which one it is.
            return mEdtLoginPassword.getText().toString().trim();
        }

        @Override
        public boolean isCodeLogin() {
            // Read at call time, so it reflects whatever mode switchLogin last set.
            return isCodeLogin;
        }

        @Override
        public void error(String msg) {
            //错误提示
            ToastUtils.showLongToast(msg);
        }

        @Override
        public void showData(UserBean bean) {
            //加载包装数据
            if (bean != null) {
                // SUCCESS and XX_USER both cache the typed phone as user_name and the bean as JSON
                // under user, and both add the user to the local table. Only SUCCESS also runs the
                // deferred deep-link router and finishes this screen. SCAN_USER and UN_REGISTER
                // open another screen without storing anything. Any other status matches no case
                // and nothing happens.
                switch (bean.getLoginStatus()) {
                    case SUCCESS:
                        //处理延迟的深度链接跳转
                        MLinkAPIFactory.createAPI(self).deferredRouter();

                        //登录成功
                        CacheHelper.getInstance().saveData(self, "user_name", getPhone());
                        CacheHelper.getInstance().saveData(self, "user", new Gson().toJson(bean));
                        UserInfoHelper.getInstance().updateUserInfo(self);
                        //将登陆用户信息添加到本地表
                        UserInfoHelper.getInstance().addUser(self, bean.asUserInfo());
                        // finish follows the launch, so after a successful login the login screen
                        // is removed rather than left behind CenterActivity.
                        ActivityUtils.launchActivity(self, CenterActivity.class);
                        finish();
                        break;
                    case SCAN_USER:
                        //扫码用户
                        ActivityUtils.launchActivity(self, ScanTransitionActivity.class);
                        break;
                    case XX_USER:
                        CacheHelper.getInstance().saveData(self, "user_name", getPhone());
                        CacheHelper.getInstance().saveData(self, "user", new Gson().toJson(bean));
                        UserInfoHelper.getInstance().updateUserInfo(self);

                        //将登陆用户信息添加到本地表
                        UserInfoHelper.getInstance().addUser(self, bean.asUserInfo());
                        ActivityUtils.launchActivity(self, RecommendActivity.class);
                        break;
                    case UN_REGISTER:
                        //未注册跳转到注册页
                        Bundle bundle = RegisterActivity.getParams(getPhone(), "", "");
                        ActivityUtils.launchActivity(self, RegisterActivity.class, bundle);
                        break;
                }
            }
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
            //常规提示
            ToastUtils.showLongToast(msg);
        }

        @Override
        public void setPresenter(LoginContract.Present presenter) {
        }
    };

    //MVP:Present层关联接口
    private SmsContract.Viewer smsViewer = new SmsContract.Viewer() {
        @Override
        public String getPhone() {
            return mEdtLoginPhone.getText().toString().trim();
        }

        @Override
        public String getCheckCodeType() {
            // Fixed check-code type sent with every SMS request from this screen.
            return "1";
        }

        @Override
        public void error(String msg) {
            //错误提示
            ToastUtils.showLongToast(msg);
        }

        @Override
        public void onSend() {
            //防止重复点击，控制倒计时
            nowCountdown = 80;
            mTxtLoginSendSms.setEnabled(false);
            mTxtLoginSendSms.removeCallbacks(updateCountdownRunnable);
            mTxtLoginSendSms.post(updateCountdownRunnable);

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
            //常规提示
            ToastUtils.showLongToast(msg);
        }

        @Override
        public void setPresenter(SmsContract.Present presenter) {
        }
    };

    //MVP:Present层关联接口
    private WechatLoginContract.Viewer mWechatViewer = new WechatLoginContract.Viewer() {
        @Override
        public void error(String msg) {
            //错误提示
            ToastUtils.showLongToast(msg);
        }

        @Override
        public void showData(UserBean bean) {
            //加载包装数据
            if (bean != null) {
                // WeChat results route differently from phone login. SUCCESS caches the user JSON
                // but not user_name. WX_USER passes the WeChat union id and open id to
                // registration with an empty phone. Every other status is reported as a WeChat
                // login error.
                switch (bean.getLoginStatus()) {
                    case SUCCESS:
                        //处理延迟的深度链接跳转
                        MLinkAPIFactory.createAPI(self).deferredRouter();

                        //登录成功
                        CacheHelper.getInstance().saveData(self, "user", new Gson().toJson(bean));
                        UserInfoHelper.getInstance().updateUserInfo(self);

                        //将登陆用户信息添加到本地表
                        UserInfoHelper.getInstance().addUser(self, bean.asUserInfo());

                        ActivityUtils.launchActivity(self, CenterActivity.class);
                        finish();
                        break;
                    case WX_USER:
                        //微信未绑定跳转到注册页
                        Bundle bundle = RegisterActivity.getParams("", bean.getUnionId(), bean.getOpenId());
                        ActivityUtils.launchActivity(self, RegisterActivity.class, bundle);
                        break;
                    default:
                        //异常
                        ToastUtils.showLongToast("微信登录异常");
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
            //常规提示
            ToastUtils.showLongToast(msg);
        }

        @Override
        public void setPresenter(WechatLoginContract.Present presenter) {
        }
    };

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        //初始化
        mLoginPresenter = new LoginPresenter(self, mViewer);
        mSmsPresenter = new SmsPresenter(self, smsViewer);
        mWechatLoginPresenter = new WechatLoginPresenter(self, mWechatViewer);

        //隐藏注册按钮
        mTxtLoginRegister.setVisibility(View.GONE);

        //添加下划线
        mTxtLoginSwitch.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTxtLoginSwitch.getPaint().setAntiAlias(true);
    }

    @Override
    protected void setListener() {
        //注册(加单击延时常量)
        mTxtLoginRegister.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                //跳转注册
                Bundle bundle = RegisterActivity.getParams("", "", "");
                ActivityUtils.launchActivity(self, RegisterActivity.class, bundle);
            }
        });

        //切换登录密码还是验证码
        mTxtLoginSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event log records the mode being switched to: when isCodeLogin is true the
                // label is 密码登录. The flag is read here before switchLogin flips it, so this order
                // must stay.
                RecordHelper.getInstance().addActionEvent(
                        self,
                        getThisClass(),
                        ViewType.VIEW,
                        "切换登录",
                        ActionType.ON_CLICK,
                        ResultType.SHOW_VIEW,
                        "",
                        isCodeLogin ? "密码登录" : "验证码登录"
                );
                //切换登录状态
                switchLogin(!isCodeLogin);
            }
        });

        //加单击延时常量
        mTxtLoginSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Logs a click heading to CenterActivity before the login request is even made.
                // Where the user actually lands depends on the status returned to
                // mViewer.showData.
                RecordHelper.getInstance().addActionEvent(
                        self,
                        getThisClass(),
                        ViewType.VIEW,
                        "登录",
                        ActionType.ON_CLICK,
                        ResultType.TO_PAGE,
                        CenterActivity.class.getSimpleName(),
                        ""
                );
                //点击登录提交
                mLoginPresenter.login();
            }
        });

        //加单击延时常量
        mTxtLoginScan.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                RecordHelper.getInstance().addActionEvent(
                        self,
                        getThisClass(),
                        ViewType.VIEW,
                        "二维码登录",
                        ActionType.ON_CLICK,
                        ResultType.TO_PAGE,
                        ScanTransitionActivity.class.getSimpleName(),
                        ""
                );
                //跳转扫码
                ActivityUtils.launchActivity(self, ScanTransitionActivity.class);
            }
        });

        //获取验证码
        mTxtLoginSendSms.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                RecordHelper.getInstance().addActionEvent(
                        self,
                        getThisClass(),
                        ViewType.VIEW,
                        "获取验证码",
                        ActionType.ON_CLICK,
                        ResultType.SHOW_VIEW,
                        "",
                        ""
                );
                //发送验证码
                mSmsPresenter.sendSms();
            }
        });

        //微信登录
        mTxtLoginOther.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The authorization request is sent only when the WeChat client is installed;
                // otherwise a toast is shown and nothing else happens.
                if (!App.mIWXAPI.isWXAppInstalled()) {
                    ToastUtils.showLongToast("您还未安装微信客户端");
                    return;
                }
                SendAuth.Req req = new SendAuth.Req();
                // Requests the user-info scope, with a fixed state string attached to the request.
                // handleEvent(WechatLoginEvent) below is where a returned code is turned into a
                // login.
                req.scope = "snsapi_userinfo";
                req.state = "shop_wx_login";
                App.mIWXAPI.sendReq(req);
            }
        });
    }

    @Override
    protected void doMore() {
        //默认为验证码登录
        switchLogin(true);

        //登录页面检查权限
        CheckPermissionUtil.checkPermissions(self);

        //配置上一次成功登录记录用户名
        String userName = CacheHelper.getInstance().getValue(self, "user_name");
        // Prefills the phone last cached under user_name by a phone login. setSelection then puts
        // the cursor at the trimmed length, so for a cached value of 11 characters it lands after
        // the 11th.
        mEdtLoginPhone.setText(StringUtil.checkNull(userName));
        mEdtLoginPhone.setSelection(mEdtLoginPhone.getText().toString().trim().length());
    }

    @Override
    protected String getPageNameZh() {
        return "登录页面";
    }

    @Override
    protected void onStart() {
        super.onStart();
        //防止重复注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //已注册时才解除
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);//解除注册
        }
    }

    /**
     * 切换登录
     *
     * @param isCodeLogin true:验证码登录，false:密码登录
     */
    private void switchLogin(boolean isCodeLogin) {
        // Both branches clear the field first, so a typed code is never carried over as a password
        // or the reverse. Code mode allows digits only, in plain text, at most 6 characters, with
        // the send button visible. Password mode allows any text, masked, at most 25 characters,
        // with the send button hidden.
        this.isCodeLogin = isCodeLogin;
        if (this.isCodeLogin) {
            mEdtLoginPassword.setText("");
            mEdtLoginPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
            mEdtLoginPassword.setTransformationMethod(null);//明文显示
            mEdtLoginPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            mTxtLoginPassword.setText("验证码：");
            mTxtLoginSendSms.setVisibility(View.VISIBLE);
            mTxtLoginMsg.setText("无法收到验证码，您也可以使用：");
            mTxtLoginSwitch.setText("密码登录");
        } else {
            mEdtLoginPassword.setText("");
            mEdtLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT);
            mEdtLoginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());//密码
            mEdtLoginPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});
            mTxtLoginPassword.setText("密码：");
            mTxtLoginSendSms.setVisibility(View.GONE);
            mTxtLoginMsg.setText("忘记登录密码，您也可以使用：");
            mTxtLoginSwitch.setText("验证码登录");
        }
    }

    /**
     * Seconds left on the resend countdown. smsViewer.onSend sets it to 80 and the runnable below
     * decrements it.
     */
    private int nowCountdown = 0;

    private Runnable updateCountdownRunnable = new Runnable() {
        @Override
        public void run() {
            // Each tick decrements, then checks. Starting from 80, the label shows 79 down to 1,
            // one step per second. The tick that reaches 0 re-enables the button and restores its
            // label without posting again.
            nowCountdown--;
            if (nowCountdown <= 0) {
                mTxtLoginSendSms.setEnabled(true);
                mTxtLoginSendSms.setText("发送验证码");
            } else {
                mTxtLoginSendSms.setText(String.format("重新发送（%s）", nowCountdown));
                // Removing before posting keeps at most one pending tick in the view's queue.
                mTxtLoginSendSms.removeCallbacks(updateCountdownRunnable);
                mTxtLoginSendSms.postDelayed(updateCountdownRunnable, 1000);
            }
        }
    };


    //============================EventBus Subscribe Start
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(LoginToExitEvent event) {
        // Closes this screen whenever a LoginToExitEvent arrives while it is registered. MAIN mode
        // delivers on the UI thread, so finish runs there.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(WechatLoginEvent event) {
        // TextUtils.isEmpty covers both null and empty, so only a non-empty authorization code
        // reaches the WeChat presenter.
        if (!TextUtils.isEmpty(event.getCode())) {
            //微信登录
            mWechatLoginPresenter.login(event.getCode());
        }
    }
    //============================EventBus Subscribe End
}
