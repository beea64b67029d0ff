/*
 * Receives the WeChat SDK's sign-in result. On creation or on a new intent, the API handle
 * dispatches the intent to onResp, and the activity finishes right away. A SendAuth response with
 * errCode 0 forwards its authorization code through EventSender; every other response is dropped.
 */
package com.main.wzpaymobile.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.wz.mobile.shop.event.EventSender;
import com.wz.mobile.shop.utils.WXShareHelper;

/**
 * 微信回调页：WeChat 启动它交回登录授权的结果，授权码交给 LoginActivity 登录
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate. onNewIntent only reaches an instance that already ran onCreate, so the
     * handle is set by then.
     */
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
        // setIntent keeps getIntent in step with the intent being handled now.
        setIntent(intent);
        mIWXAPI.handleIntent(intent, this);
        finish();
    }

    /**
     * Requests that WeChat starts are ignored.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a granted sign-in carries a code; a cancelled or denied one ends here.
        if (resp instanceof SendAuth.Resp && resp.errCode == 0) {
            EventSender.getInstance().toWechatLogin(((SendAuth.Resp) resp).code);
        }
    }
}
