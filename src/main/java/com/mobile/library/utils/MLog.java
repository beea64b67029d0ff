/*
 * Thin wrappers over android.util.Log at debug, error, info and verbose levels. Messages pass
 * through String.valueOf, so a null message logs as the text null. Overloads without a tag use
 * MLog, and Class overloads use the simple class name.
 */
package com.mobile.library.utils;

import android.util.Log;

/**
 * 日志：Class 作 tag 时取其简单类名，无 tag 时用默认 tag
 */
public class MLog {

    private static final String TAG = "MLog";

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        // Delegates to the String-tag overload, so the same null handling applies.
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(Class<?> tag, String msg) {
        e(tag.getSimpleName(), msg);
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(Class<?> tag, String msg) {
        Log.i(tag.getSimpleName(), String.valueOf(msg));
    }

    public static void v(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public static void v(Class<?> tag, String msg) {
        Log.v(tag.getSimpleName(), String.valueOf(msg));
    }
}
