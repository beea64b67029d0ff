/*
 * Shows a short toast using the library's context, and skips it silently when that context or the
 * message is null.
 */
package com.wz.ln.utils;

import android.content.Context;
import android.widget.Toast;

import com.wz.ln.Ln;

public class ToastUtils {

    public static void showShort(String msg) {
        Context context = Ln.getContext();
        if (context != null && msg != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
