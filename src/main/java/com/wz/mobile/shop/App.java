/*
 * Sets up the application when the process starts. It stores the instance in a static field,
 * initialises the library utilities and behaviour recording, then creates the shared WeChat API
 * and registers it under the share helper's app id.
 */
package com.wz.mobile.shop;

import android.app.Application;

import com.mobile.library.Utils;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.wz.mobile.shop.utils.RecordHelper;
import com.wz.mobile.shop.utils.WXShareHelper;

/**
 * 应用入口：库的全局配置、行为记录与微信 API 的初始化
 */
public class App extends Application {
    public static App self;
    public static IWXAPI mIWXAPI;

    @Override
    public void onCreate() {
        super.onCreate();
        // self and mIWXAPI are only assigned here, so they read null before onCreate runs.
        self = this;
        Utils.init(this);
        RecordHelper.getInstance().init(this);
        mIWXAPI = WXAPIFactory.createWXAPI(this, WXShareHelper.APP_ID);
        mIWXAPI.registerApp(WXShareHelper.APP_ID);
    }
}
