/*
 * Checks whether the WeChat app is installed, and starts a WeChat payment from a server order
 * response by copying each of its signed fields into a PayReq.
 */
package com.wz.ln.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.wz.ln.module.pay.data.request.CreateWxpayAppOrderResponse;

public class WechatUtil {

    public static boolean isWeixinAvilible(Context context) {
        try {
            // The package manager throws NameNotFoundException when the package is absent, so that
            // case answers false.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void send2WechatReq(Context context, CreateWxpayAppOrderResponse response) {
        // The API is created and registered under the app id carried by the order, and the same id
        // is put into the request.
        IWXAPI api = WXAPIFactory.createWXAPI(context, response.getAppId());
        api.registerApp(response.getAppId());
        PayReq req = new PayReq();
        req.appId = response.getAppId();
        req.partnerId = response.getPartnerId();
        req.prepayId = response.getPrepayId();
        req.packageValue = response.getPackageValue();
        req.nonceStr = response.getNonceStr();
        req.timeStamp = response.getTimeStamp();
        req.sign = response.getSign();
        api.sendReq(req);
    }
}
