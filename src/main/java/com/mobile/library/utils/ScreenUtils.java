/*
 * Reads the screen width in pixels from system resources, with no Context needed.
 */
package com.mobile.library.utils;

import android.content.res.Resources;

/**
 * 屏幕信息
 */
public class ScreenUtils {

    /**
     * 屏幕宽度，像素
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
