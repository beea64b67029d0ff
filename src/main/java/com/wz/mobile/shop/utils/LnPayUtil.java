/*
 * Opens the account and recharge screens and starts a payment for the signed-in user. Each step
 * first reads the user's account id through UserInfoHelper and stops early when that id is empty.
 * The account screen receives the id as a Gson-serialized UserInfo extra, and the recharge screen
 * is launched after the id is stored in the static LnConstant.USER_ID. goLnPay packs the id, the
 * app's package name, its version code and the caller's JSON into an LnPayParam for LnPayTask.
 * When a listener is given, every outcome of goLnPay reaches it through onPayResult, and failures
 * produced here use code 0.
 */
package com.wz.mobile.shop.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.wz.ln.config.LnConstant;
import com.wz.ln.module.account.data.entity.UserInfo;
import com.wz.ln.module.account.ui.AccountMainActivity;
import com.wz.ln.module.account.ui.AccountRechargeActivity;
import com.wz.ln.module.pay.api.LnPayTask;
import com.wz.ln.module.pay.api.PayCallBack;
import com.wz.ln.module.pay.api.entity.LnPayParam;
import com.wz.ln.module.pay.api.entity.PayResult;

/**
 * description：八宝提供的工具类
 */
public class LnPayUtil {

    /**
     * Launches the account screen only when a non-empty account id is found; a null context, a
     * missing helper or no cached user returns silently with no feedback.
     */
    public static void showLnAccountActivity(Context mContext) {
        if (mContext == null) return;
        /*获取八宝用户编号*/
        String userId = "";
        if (UserInfoHelper.getInstance() == null) {
            userId = "";
        } else if (UserInfoHelper.getInstance().getUserInfo(mContext) != null) {
            // getUserInfo can return null when nothing is cached, so it is checked before the
            // account is read.
            userId = UserInfoHelper.getInstance().getUserInfo(mContext).getUserEightAccount();
        }
        if (TextUtils.isEmpty(userId)) return;
        Intent intent = new Intent(mContext, AccountMainActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when the context is not an Activity,
        // such as an application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        /*封装参数*/
        UserInfo userInfo = new UserInfo();
        userInfo.setUserId(userId);
        // Only the id is set, so the JSON carries a UserInfo whose other fields stay at their
        // defaults, and it is passed under the "user_info" key.
        String user_info = new Gson().toJson(userInfo);
        /*跳转到页面*/
        intent.putExtra("user_info", user_info);
        mContext.startActivity(intent);
    }

    /**
     * description:充值
     */
    public static void showLnRechargeActivity(Context mContext) {
        if (mContext == null) return;
        /*获取八宝用户编号*/
        String userId = "";
        if (UserInfoHelper.getInstance() == null) {
            userId = "";
        } else if (UserInfoHelper.getInstance().getUserInfo(mContext) != null) {
            userId = UserInfoHelper.getInstance().getUserInfo(mContext).getUserEightAccount();
        }
        if (TextUtils.isEmpty(userId)) return;
        // The recharge intent carries no extras; the id is instead written to this shared static
        // field, which must happen before startActivity.
        LnConstant.USER_ID = userId;

        Intent intent = new Intent(mContext, AccountRechargeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * description:不需要下单，直接调用八宝支付
     *
     * @param payJsonData
     */
    public static void goLnPay(final Context mContext, final String payJsonData, ILnPayListener callBack) {
        // Without a context no pay task can be built, so the caller is told "参数有误" with code 0 and
        // nothing else runs.
        if (mContext == null) {
            if (callBack == null) return;
            try {
                callBack.onPayResult(0, "参数有误", null);
            } catch (Exception e) {
                e.printStackTrace();
                callBack.onPayResult(0, "支付失败", null);
            }
            return;
        }
        try {
            /*封装参数*/
            /*获取八宝用户编号*/
            String userId = "";
            if (UserInfoHelper.getInstance() == null) {
                userId = "";
            } else {
                userId = UserInfoHelper.getInstance().getUserInfo(mContext).getUserEightAccount();
            }
            if (TextUtils.isEmpty(userId)) {
                if (callBack != null) {
                    callBack.onPayResult(0, "无法获取用户信息", null);
                }
                return;
            }
            /*获取比分付参数配置*/
            LnPayParam lnPayParam = new LnPayParam();
            lnPayParam.setUserId(userId);//用户8账号
            // The version code comes from this app's installed package info; a
            // NameNotFoundException here falls to the outer catch and is reported as "支付失败".
            lnPayParam.setVersionCode(mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode);//APP版本号
            lnPayParam.setAppInfo(mContext.getPackageName());
            /*封装支付用的Json串【该json串是调用支付用的】*/
            lnPayParam.setPayParam(payJsonData);
            LnPayTask lnPayTask = new LnPayTask(mContext);//创建用于执行本次支付的任务
            // A null PayResult becomes code 0 with "支付失败"; otherwise the result's code, message
            // and JSON pass to the listener unchanged.
            lnPayTask.pay(lnPayParam, new PayCallBack() {
                @Override
                public void onResult(PayResult result) {
                    if (result == null) {
                        if (callBack != null) {
                            callBack.onPayResult(0, "支付失败", null);
                        }
                        return;
                    }
                    if (callBack != null) {
                        callBack.onPayResult(result.getCode(), result.getMessage(), result.getJson());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (callBack != null) {
                callBack.onPayResult(0, "支付失败", null);
            }
        }
    }

    /**
     * Receives each goLnPay outcome as a code and message, plus the pay result's JSON, or null for
     * failures produced in this class.
     */
    public interface ILnPayListener {
        void onPayResult(int code, String msg, String json);
    }
}
