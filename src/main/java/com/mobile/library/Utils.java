package com.mobile.library;

import android.content.Context;

/**
 * 库的全局配置：网络超时（毫秒）与应用 Context。
 * init 需在 Application.onCreate 中调用一次，ToastUtils 与 ClipboardUtils 由此取得 Context。
 */
public class Utils {

    private static final Utils self = new Utils();
    private static Context sContext;

    private Utils() {
    }

    public static Utils getInstance() {
        return self;
    }

    /**
     * 保存应用 Context（传入 Activity 时只保留其 ApplicationContext）
     */
    public static void init(Context context) {
        // Must run before getContext is used; until then getContext returns null and toasts or
        // clipboard calls fail.
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    /**
     * 连接超时，毫秒
     */
    public long getHttpConnectionTimeOut() {
        // 15000 ms = 15 s.
        return 15000;
    }

    /**
     * 读写超时，毫秒
     */
    public long getHttpSoTimeOut() {
        // 30000 ms = 30 s, used for both read and write.
        return 30000;
    }
}
