/*
 * Copies plain text to the system clipboard using the context that Utils.init stored, so
 * Utils.init must have run first.
 */
package com.mobile.library.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.mobile.library.Utils;

/**
 * 剪贴板
 */
public class ClipboardUtils {

    public static void copyText(CharSequence text) {
        ClipboardManager clipboard = (ClipboardManager) Utils.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
