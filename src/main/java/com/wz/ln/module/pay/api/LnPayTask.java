/*
 * Starts the payment screen from a caller's JSON parameters and passes its result back through a
 * callback. pay checks the callback and the params, then parses the JSON into PayParam with Gson.
 * Next it registers a local broadcast receiver and stores the user id and version code in static
 * LnConstant fields. Last, it starts LnPayActivity with the parsed object as an extra. When a
 * broadcast arrives, the receiver hands any PayResult to the stored callback and unregisters
 * itself, so each registration handles one result.
 */
package com.wz.ln.module.pay.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.wz.ln.config.LnConstant;
import com.wz.ln.module.pay.api.entity.LnPayParam;
import com.wz.ln.module.pay.api.entity.PayParam;
import com.wz.ln.module.pay.api.entity.PayResult;
import com.wz.ln.module.pay.api.exceptions.PayException;
import com.wz.ln.module.pay.api.exceptions.PayExceptionMessage;
import com.wz.ln.module.pay.ui.LnPayActivity;
import com.wz.ln.utils.LogUtil;

public class LnPayTask {

    private static final String TAG = "LnPayTask";
    private Context mContext;
    private PayCallBack mCallBack;
    private PayReceiver mReceiver;
    private LocalBroadcastManager localBroadcastManager;

    public LnPayTask(@NonNull Context context) {
        this.mContext = context;
    }

    /**
     * Creates a new receiver on each call and registers it with the in-process broadcast manager
     * for the "filter_pay_task" action only.
     */
    private void register() {
        localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        mReceiver = new PayReceiver();
        localBroadcastManager.registerReceiver(mReceiver, new IntentFilter("filter_pay_task"));
    }

    /**
     * Checks run in order and the first failure throws, so a null user id together with a zero
     * version code reports only the user id. A version code below 1, including the unset default
     * 0, counts as missing.
     */
    private void validateParams(LnPayParam param) throws PayException {
        if (param == null) {
            throw new PayException(PayExceptionMessage.MESSAGE_PAY_PARAMS_NULL);
        }
        if (param.getUserId() == null) {
            throw new PayException(PayExceptionMessage.MESSAGE_PAY_USER_NULL);
        }
        if (param.getVersionCode() < 1) {
            throw new PayException(PayExceptionMessage.MESSAGE_PAY_APP_VERSIONCODE_NULL);
        }
        if (param.getAppInfo() == null) {
            throw new PayException(PayExceptionMessage.MESSAGE_PAY_APP_INFO_NULL);
        }
        String payParamStr = param.getPayParam();
        if (payParamStr == null || "".equals(payParamStr)) {
            throw new PayException(PayExceptionMessage.MESSAGE_PAY_PARAMS_NULL);
        }
    }

    /**
     * Any PayException is thrown before the receiver is registered or the activity started, so a
     * rejected call leaves nothing registered.
     */
    public synchronized void pay(LnPayParam param, PayCallBack callBack) throws PayException {

        if (callBack == null) {
            throw new PayException(PayExceptionMessage.MESSAGE_PAY_CALLBACK_NULL);
        }

        this.mCallBack = callBack;

        validateParams(param);

        PayParam payParam;
        try {
            // Malformed JSON becomes a PayException. Well-formed JSON that lacks some fields still
            // gives a PayParam, with those fields left null.
            payParam = new Gson().fromJson(param.getPayParam(), PayParam.class);
        } catch (JsonSyntaxException e) {
            throw new PayException(PayExceptionMessage.MESSAGE_PAY_DATA_FORMAT_FAIL);
        }

        register();

        // These static fields are shared across the process, so each pay call overwrites the
        // values of the one before it.
        LnConstant.USER_ID = param.getUserId();
        LnConstant.VERSION_CODE = param.getVersionCode();

        Intent intent = new Intent(mContext, LnPayActivity.class);
        // The new-task flag lets the activity start from a context that is not an activity, such
        // as the application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("pay_param_extra", payParam);
        mContext.startActivity(intent);
    }

    private class PayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without a result extra skips the callback but still reaches the
            // unregister step.
            PayResult payResult = intent.getParcelableExtra("pay_result_extra");
            if (payResult != null) {
                try {
                    // Exceptions from the callback are logged and swallowed, so the receiver is
                    // still unregistered below.
                    mCallBack.onResult(payResult);
                } catch (Exception e) {
                    LogUtil.e(TAG, "[pay result]" + e.getMessage());
                }
            }
            if (mReceiver != null) {
                localBroadcastManager.unregisterReceiver(mReceiver);
            }
        }
    }
}
