/*
 * Holds the payment module's debug flag and application context in statics. If init has not run,
 * getContext falls back to reflecting on ActivityThread.currentApplication and leaves the field
 * null if that lookup fails.
 */
package com.wz.ln;

import android.content.Context;

/**
 * 支付模块入口：调试开关与全局Context
 */
public class Ln {

    private static boolean sDebug = false;
    private static Context sContext;

    public static void init(Context context) {
        // Only the application context is kept, so no Activity is held. LnActionBarActivity calls
        // this on every creation.
        sContext = context.getApplicationContext();
    }

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static boolean isDebug() {
        return sDebug;
    }

    /**
     * 未 init 时取当前进程的 Application
     */
    public static Context getContext() {
        if (sContext == null) {
            try {
                // The result is cached, so the reflective lookup runs only until it succeeds once.
                sContext = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception ignored) {
            }
        }
        return sContext;
    }
}
