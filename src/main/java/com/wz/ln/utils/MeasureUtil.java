/*
 * Returns the screen width in pixels, read from the context's display metrics.
 */
package com.wz.ln.utils;

import android.content.Context;

public class MeasureUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
