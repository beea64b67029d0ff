/*
 * Shows toasts from any thread. On the main thread it shows them directly; otherwise it posts the
 * same call to a main-looper Handler. The context comes from Utils, so Utils.init must run first.
 */
package com.mobile.library.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.mobile.library.Utils;

/**
 * Toast 提示，可在任意线程调用（非主线程时转到主线程显示）
 */
public class ToastUtils {

    /**
     * Bound to the main looper, so anything posted from any thread runs on the UI thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void showLongToast(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void showLongToast(String format, Object... args) {
        // Formatting happens on the caller's thread before posting, so a bad format string throws
        // there.
        show(String.format(format, args), Toast.LENGTH_LONG);
    }

    public static void showShortToast(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    private static void show(final CharSequence text, final int duration) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(Utils.getContext(), text, duration).show();
        } else {
            HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(Utils.getContext(), text, duration).show();
                }
            });
        }
    }
}
