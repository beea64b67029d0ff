/*
 * Keeps a static in-memory index of launcher apps and matches free text against it. updateApplist
 * asks the PackageManager for launcher activities, lowercases each label, strips punctuation and
 * spaces with getDouHao, cuts it to AppNameMaxLength characters and swaps the resulting map into
 * AppList. findApps builds that index on first use and then scans substrings of the search text,
 * longest first. findApps2 ignores the index, queries the PackageManager again on every call and
 * uses getSecondOrder to split off the text that follows the app name. The two pid helpers look up
 * running processes through ActivityManager.
 */
package com.wz.mobile.shop.utils.cmd;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

@SuppressLint("DefaultLocale") public class AppManager {
    /**
     * Keys are normalized labels no longer than AppNameMaxLength; when two apps share a key, the
     * one put later replaces the earlier one. updateApplist replaces the whole map instead of
     * editing it, so findApps reads either the old map or the new one.
     */
    private static HashMap<String, ShowAppInfo> AppList = new HashMap<String, ShowAppInfo>();
    /** 应用列表状态(0：表示没装载应用列表集合；1：表示已装载完毕；2表示正在重新装载列表；) */
    private static int AppListState = 0;
    /**
     * Also the longest substring findApps tries, so truncating keys and searching stay in step.
     */
    private static int AppNameMaxLength = 12;

    public static String getDouHao(String text) {
        // The class removes spaces, '|', '.', ',', '_', '-', '+', ASCII and full-width
        // parentheses, and the full-width comma and period, so "we chat-(v2)" becomes "wechatv2".
        String regex = "[\\ |\\.|，|。|\\,|\\(|\\)|（|）|\\_|\\-|\\+]";
        return text.replaceAll(regex, "");
    }

    public static void logv(String txt) {
        Log.v("AppManager", txt);
    }

    /** 获取当前安装程序及程序包名 */
    public static int updateApplist(Context context) {
        // A call made while a rebuild is marked as running returns 2 and leaves AppList untouched.
        if (AppListState != 2) {
            AppListState = 2;
            PackageManager pm = context.getPackageManager();
            Intent intent = new Intent(Intent.ACTION_MAIN, null);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            List<ResolveInfo> infos = pm.queryIntentActivities(intent, 0);
            HashMap<String, ShowAppInfo> tList = new HashMap<String, ShowAppInfo>();
            if (infos != null) {
                for (int i = 0; i < infos.size(); i++) {
                    ResolveInfo info = infos.get(i);
                    // Only the key is normalized; the display name set on the next lines keeps the
                    // label's original case and punctuation.
                    String appname = getDouHao(info.loadLabel(pm).toString().toLowerCase());
                    ShowAppInfo app = new ShowAppInfo();
                    app.setAppName(info.loadLabel(pm).toString());
                    app.setIntent(pm.getLaunchIntentForPackage(info.activityInfo.packageName));
                    app.setPackName(info.activityInfo.packageName);
                    // Example: a 14-character key "calculatorpro2" is stored as "calculatorpr", so
                    // apps whose labels share the same first 12 normalized characters collide.
                    if (appname.length() > AppNameMaxLength) {
                        tList.put(appname.substring(0, AppNameMaxLength), app);
                    } else {
                        tList.put(appname, app);
                    }
                }
                infos.clear();
            }
            // The new map is published before the state becomes 1, so once the state reads 1 the
            // full list is in place.
            AppList = tList;
            AppListState = 1;
            logv("updateApplist :" + AppList.size());
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * 按规定方式（原名称最长12，查询顺序12,11,10……1）一级查询应用列表
     */
    public static List<ShowAppInfo> findApps(String search, Context mContext) {
        // The list is built lazily only while the state is 0; later installs are picked up only
        // when updateApplist is called again.
        if (AppListState == 0) {
            updateApplist(mContext);
        }
        List<ShowAppInfo> r = new ArrayList<ShowAppInfo>();
        if (search != null) {
            // Normalized the same way as the keys, so that substrings can match them.
            String douHao = getDouHao(search.toLowerCase());
            int len = douHao.length();
            // The outer loop moves the start position left to right and the inner loop tries
            // lengths from 12 down to 1, so the earliest position wins, and at that position the
            // longest key wins. Example: with keys "wechat" and "chat", the search "openwechat"
            // matches "wechat" at position 4 before "chat" at position 6 is ever tried.
            for (int i = 0; i < len; i++) {
                for (int j = AppNameMaxLength; j > 0; j--) {
                    if (i + j <= len) {
                        String temp = douHao.substring(i, i + j);
                        ShowAppInfo result = AppList.get(temp);
                        if (result != null) {
                            r.add(result);
                            // At most one app is returned; the list is empty when search is null
                            // or nothing matches.
                            return r;
                        }
                    }
                }
            }
        }
        return r;
    }

    /**
     * 2级查询，查询顺序，第一级查询应用程序名称；通过应用名称查出所左应用，查出二级数据
     */
    public static List<ShowAppInfo> findApps2(String search, Context mContext) {
        List<ShowAppInfo> mylist = new ArrayList<ShowAppInfo>();
        // Unlike findApps, search must not be null here.
        String douHao = getDouHao(search.toLowerCase().toLowerCase());
        PackageManager pm = mContext.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> infos = pm.queryIntentActivities(intent, 0);
        if (infos != null) {
            for (int i = 0; i < infos.size(); i++) {
                ResolveInfo info = infos.get(i);
                String appname = getDouHao(info.loadLabel(pm).toString().toLowerCase());
                // Containment test: the app's full normalized label, not cut to 12 characters,
                // must occur in the search text, and every app that passes is returned together
                // with its icon.
                if (douHao.contains(appname)) {
                    ShowAppInfo app = new ShowAppInfo();
                    app.setAppName(info.loadLabel(pm).toString());
                    app.setIntent(pm.getLaunchIntentForPackage(info.activityInfo.packageName));
                    app.setPackName(info.activityInfo.packageName);
                    app.setIco(info.loadIcon(pm));
                    // Example: search "wechatscan" with app name "wechat" gives the second-level
                    // text "scan".
                    app.setTwoText(getSecondOrder(douHao, appname));
                    mylist.add(app);
                }
            }
            infos.clear();
        }
        return mylist;
    }

    /** 获取第二个应用程序跟第一个应用程序的字符串差 */
    public static String getSecondOrder(String userOrder, String appName) {
        // Precondition: appName must occur in userOrder, as findApps2 checks before calling. The
        // result starts right after the first occurrence: "wechatscan" and "wechat" give 0 + 6 =
        // 6, so "scan".
        int start = userOrder.indexOf(appName) + appName.length();
        return userOrder.substring(start);
    }

    /**
     * Plain holder for one match. findApps fills the name, intent and package; findApps2 also
     * fills the icon and the second-level text.
     */
    public static class ShowAppInfo {
        // 应用名称
        private String appName;
        // 应用包名称
        private String packName;
        // 应用Activity类名
        private String activityName;
        // 如果匹配到此应用，改应用匹配到的二级字符串
        private String twoText;
        // 应用运行的Activity意图
        private Intent intent;
        private Drawable ico = null;
        // 此应用是否支持权限
        private boolean isQuanXian = false;

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public String getPackName() {
            return packName;
        }

        public void setPackName(String packName) {
            this.packName = packName;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public String getTwoText() {
            return twoText;
        }

        public void setTwoText(String twoText) {
            this.twoText = twoText;
        }

        public Intent getIntent() {
            return intent;
        }

        public void setIntent(Intent intent) {
            this.intent = intent;
        }

        public Drawable getIco() {
            return ico;
        }

        public void setIco(Drawable ico) {
            this.ico = ico;
        }

        public boolean isQuanXian() {
            return isQuanXian;
        }

        public void setQuanXian(boolean isQuanXian) {
            this.isQuanXian = isQuanXian;
        }

    }

    /**
     * Finds the running process with the given pid and looks up its process name as a package
     * name. An exception for one process is swallowed and the scan moves on to the next. Returns
     * null when no process has that pid or when any lookup fails.
     */
    public static ApplicationInfo getApplicationInfoForAppID(Context context, int pID) {
        try {
            ActivityManager am = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            PackageManager pm = context.getPackageManager();
            List<ActivityManager.RunningAppProcessInfo> l = am.getRunningAppProcesses();
            Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();
            while (i.hasNext()) {
                ActivityManager.RunningAppProcessInfo info = i.next();
                try {
                    if (info.pid == pID) {
                        return pm.getApplicationInfo(info.processName,
                                PackageManager.GET_UNINSTALLED_PACKAGES);
                    }
                } catch (Exception e) {
                }
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same pid scan as above, but returns the first entry of the process's package list, or the
     * process name when that list is empty; null when the pid is not found or the lookup fails.
     */
    public static String getPackageNameForAppID(Context context, int pID) {
        try {
            ActivityManager am = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            PackageManager pm = context.getPackageManager();
            List<ActivityManager.RunningAppProcessInfo> l = am.getRunningAppProcesses();
            Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();
            while (i.hasNext()) {
                ActivityManager.RunningAppProcessInfo info = i.next();
                try {
                    if (info.pid == pID) {
                        if (info.pkgList.length > 0) {
                            return info.pkgList[0];
                        } else {
                            return info.processName;
                        }
                    }
                } catch (Exception e) {
                }
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }
}
