/*
 * Starts registration in one fragment container and moves to RegisterInfoFragment when a
 * registration event arrives. A non-empty openId from the launching Intent picks the WeChat path;
 * otherwise the normal path is used. Either path also checks the storage write permission.
 */
package com.wz.mobile.shop.ui.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.main.wzpaymobile.R;
import com.mobile.library.utils.MLog;
import com.mobile.library.utils.StringUtil;
import com.mobile.library.utils.ToastUtils;
import com.wz.mobile.shop.event.RegisterInfoEvent;
import com.wz.mobile.shop.event.WechatRegisterInfoEvent;
import com.wz.mobile.shop.ui.BaseActivity;
import com.wz.mobile.shop.ui.fragment.RegisterInfoFragment;
import com.wz.mobile.shop.ui.fragment.RegisterNumberFragment;
import com.wz.mobile.shop.ui.fragment.RegisterPhoneFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 *注册页面
 */
public class RegisterActivity extends BaseActivity {

    /**
     * Set from the launching Intent in initData and read later by doMore and the RegisterInfoEvent
     * handler, so initData has to run before either of them.
     */
    private String phoneNumber;
    private String unionId;
    private String openId;

    private static final String PARAMS_PHONE = "phone_number";
    private static final String PARAMS_UNIONID = "unionId";
    private static final String PARAMS_OPENID = "openId";

    /**
     * @param phoneNumber 手机号
     */
    public static Bundle getParams(String phoneNumber, String unionid, String openid) {
        // Builds the extras for the Intent that starts this activity, under the same keys initData
        // reads. Any argument may be null, and initData then reads back null.
        Bundle bundle = new Bundle();
        bundle.putString(PARAMS_PHONE, phoneNumber);
        bundle.putString(PARAMS_UNIONID, unionid);
        bundle.putString(PARAMS_OPENID, openid);
        return bundle;
    }

    @Override
    protected String getPageNameZh() {
        return "注册页面";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {
        // With no Intent, the activity shows an error toast and finishes without reading extras,
        // so the three fields stay null.
        if (getIntent() == null) {
            ToastUtils.showLongToast("参数错误");
            finish();
        } else {
            phoneNumber = getIntent().getStringExtra(PARAMS_PHONE);
            unionId = getIntent().getStringExtra(PARAMS_UNIONID);
            openId = getIntent().getStringExtra(PARAMS_OPENID);
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void doMore() {
        // A non-empty openId starts the WeChat path at RegisterPhoneFragment with the union and
        // open ids. Otherwise registration starts at RegisterNumberFragment. Both paths then check
        // the storage permission and ignore its result.
        if (!StringUtil.isEmpty(openId)) {
            addFragment(RegisterPhoneFragment.newInstance(unionId, openId), R.id.layout_register_fragment, false);
            checkPermission();
        } else {
            addFragment(RegisterNumberFragment.newInstance(), R.id.layout_register_fragment, false);
            checkPermission();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, so the isRegistered check stops EventBus
        // from rejecting a second registration. Unregistering only in onDestroy keeps events
        // arriving while the activity is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(RegisterInfoEvent event) {
        // Pairs the phone number from the launching Intent with the number carried by the event.
        // On the WeChat path below, every value comes from the event instead.
        addFragment(RegisterInfoFragment.newInstance(phoneNumber, event.getNumber()), R.id.layout_register_fragment, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(WechatRegisterInfoEvent event) {
        addFragment(RegisterInfoFragment.newInstance(event.getPhone(), event.getNumber(), event.getUnionId(), event.getOpenId()), R.id.layout_register_fragment, true);
    }

    @Override
    public void onBackPressed() {
        // If a fragment was popped, the base popBackStack helper is then called with
        // RegisterInfoFragment's simple name. Only an empty back stack falls through to the
        // default back behaviour.
        if (!getSupportFragmentManager().popBackStackImmediate())
            super.onBackPressed();
        else
            popBackStack(RegisterInfoFragment.class.getSimpleName());
    }

    /**
     * The request code of the storage request, matched in onRequestPermissionsResult.
     */
    private final int PERMISSIONS_REQUEST_WRITE_STORAGE = 8;

    /**
     * Returns true only when storage write permission is already granted. Otherwise it returns
     * false after one of two actions: a settings toast when a rationale should be shown, or a
     * runtime request whose answer comes later in onRequestPermissionsResult.
     */
    private boolean checkPermission() {
        boolean grant = false;
        // 检查应用是否已经获取某个权限
        // 如果没有，则进行授权提示
        String permission[] = new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (ContextCompat.checkSelfPermission(self,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            MLog.i(getClass(), "需要授权 ");
            if (ActivityCompat.shouldShowRequestPermissionRationale(self,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                MLog.i(getClass(), "拒绝过了");
                ToastUtils.showLongToast("请在 设置-应用管理 中开启此应用的储存授权。", 0);
            } else {
                MLog.i(getClass(), "进行授权");
                ActivityCompat.requestPermissions(self,
                        permission,
                        PERMISSIONS_REQUEST_WRITE_STORAGE);
            }
        } else {
            MLog.i(getClass(), "不需要授权 ");
            // 已经获得权限
            grant = true;
        }
        return grant;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permission, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSIONS_REQUEST_WRITE_STORAGE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    MLog.i(getClass(), "同意授权");
                } else {
                    MLog.i(getClass(), "拒绝授权");
                }
                return;
            }
        }
    }
}
