/*
 * Receives the WeChat payment result in the same way: the API handle dispatches the incoming
 * intent to onResp, and the activity finishes immediately. onResp does not check the response
 * type. It broadcasts every errCode in-process on action filter_ln_pay under extra
 * wxpay_result_code, so any receiver registered with LocalBroadcastManager for that action gets
 * it.
 */
package com.main.wzpaymobile.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.wz.mobile.shop.utils.WXShareHelper;

/**
 * 微信支付回调页：WeChat 启动它交回支付结果，结果码（0 成功，-2 取消）广播给等待中的 LnPayActivity
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI mIWXAPI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIWXAPI = WXAPIFactory.createWXAPI(this, WXShareHelper.APP_ID);
        mIWXAPI.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        mIWXAPI.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Local broadcasts stay inside this process. If no receiver is registered at that moment,
        // nothing queues the result.
        Intent intent = new Intent("filter_ln_pay");
        intent.putExtra("wxpay_result_code", resp.errCode);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
