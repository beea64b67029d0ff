/*
 * Keeps a process-wide list of pushed activities so they can be finished one at a time or all
 * together. An activity stays listed until it is finished through this class.
 */
package com.wz.ln.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付模块页面栈
 */
public class LnActivityManager {

    private static final List<Activity> activities = new ArrayList<>();

    public static void pushActivity(Activity activity) {
        activities.add(activity);
    }

    public static void finishActivity(Activity activity) {
        activities.remove(activity);
        activity.finish();
    }

    public static void finishAll() {
        // Walks a copy of the list, because finishActivity removes from the original and changing
        // a list while iterating it throws ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            finishActivity(activity);
        }
    }
}
