/*
 * Turns parsed command entries (ParseApp) into Android intents and starts them. runAppCmd tries
 * the entries in order. An entry whose package name contains '@' is a system command, dispatched
 * by runSystemCmd through syscm_type; of those, only @runapp and @uninstall act, and both find the
 * app with AppManager.findApps. Any other entry builds an Intent from its action, package and
 * class, then applies the startup-tag directives parsed by ParseStartupTag, which are mapped
 * through hm_type and cs_type. The result is started as an activity or sent as a broadcast, and
 * the first entry that succeeds ends the loop.
 */
package com.wz.mobile.shop.utils.cmd;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;

import com.wz.voiceserver.ParseApp;
import com.wz.voiceserver.ParseStartupTag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("DefaultLocale") public class VCSDispose {
    /**
     * Maps lowercased directive names to the codes switched on in runAppCmd; a name not in the map
     * is skipped.
     */
    private static HashMap<String, Integer> hm_type = new HashMap<String, Integer>();
    /**
     * Maps lowercased extra type names to codes; int/integer and bool/boolean are aliases that
     * share a code.
     */
    private static HashMap<String, Integer> cs_type;
    private static HashMap<String, Integer> syscm_type = null;
    static {
        // Keyed on the part of the lowercased package name before the first ':'. Only codes 1 and
        // 8 have a case in runSystemCmd, so the other commands return 0.
        syscm_type = new HashMap<String, Integer>();
        syscm_type.put("@runapp", 1);
        syscm_type.put("@shutdown", 2);
        syscm_type.put("@restartup", 3);
        syscm_type.put("@sleep", 4);
        syscm_type.put("@back", 5);
        syscm_type.put("@exit", 6);
        syscm_type.put("@desktop", 7);
        syscm_type.put("@uninstall", 8);
        syscm_type.put("@keydown", 9);
        syscm_type.put("@inject", 10);
    }
    static {
        hm_type.put("intent.setdata", 1);
        hm_type.put("intent.putextra", 2);
        hm_type.put("brareria.setvoicetext", 3);
        hm_type.put("intent.setaction", 4);
        hm_type.put("intent.setclassname", 5);
        hm_type.put("intent.setpackage", 6);
        hm_type.put("intent.setstarttype", 7);

        cs_type = new HashMap<String, Integer>();
        cs_type.put("int", 1);
        cs_type.put("integer", 1);
        cs_type.put("long", 2);
        cs_type.put("string", 3);
        cs_type.put("bool", 4);
        cs_type.put("boolean", 4);
        cs_type.put("float", 5);
        cs_type.put("double", 6);
        cs_type.put("short", 7);
    };

    public static void logv(String txt) {
        Log.v("VCSDispose", txt);
    }

    /**
     * Since findApps returns at most one app, at most one launch is tried. Returns 1 on a start;
     * returns 0 for null text, no match, or any exception from the start, including
     * ActivityNotFoundException when nothing resolves.
     */
    private static int runApp(String text, Context context) {
        logv("进入runApp..指令名为:" + text);
        if (text == null) {
            logv("runApp.{text=null}.");
        } else {
            List<AppManager.ShowAppInfo> list = AppManager.findApps(text, context);
            logv("runApp.找到相关应用." + list.size() + "个.");
            if (list != null && list.size() > 0) {
                for (AppManager.ShowAppInfo ai : list) {
                    try {
                        startActivityIntent(ai.getIntent(), context);
                        logv("runApp.运行应用." + ai.getIntent() + "成功.");
                        return 1;
                    } catch (Exception e) {
                        logv("runApp.运行应用." + ai.getIntent() + "失败.");
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Same lookup as runApp, but opens the system uninstall screen for the matched package. A
     * return of 1 means the screen was started, not that the app was removed.
     */
    private static int delApp(String text, Context context) {
        logv("进入delApp..指令名为:" + text);
        if (text == null) {
            logv("delApp.{text=null}.");
        } else {
            List<AppManager.ShowAppInfo> list = AppManager.findApps(text, context);
            logv("delApp.找到相关应用." + list.size() + "个.");
            if (list != null && list.size() > 0) {
                for (AppManager.ShowAppInfo ai : list) {
                    try {
                        // ACTION_DELETE expects the package in a URI of the form "package:<name>".
                        Uri packageURI = Uri.parse("package:" + ai.getPackName());
                        Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
                        uninstallIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivityIntent(uninstallIntent, context);
                        logv("delApp.运行应用." + ai.getIntent() + "成功.");
                        return 1;
                    } catch (Exception e) {
                        logv("delApp.运行应用." + ai.getIntent() + "失败.");
                    }
                }
            }
        }
        return 0;
    }

    /**
     * 运行系统指令，一级指令
     */
    @SuppressLint("NewApi") private static int runSystemCmd(ParseApp pa, Context context) {
        // Only the text before the first ':' selects the command; for example "@RunApp:x" becomes
        // "@runapp", which is code 1. The command's argument comes from the startup tag, not from
        // the text after the colon.
        String[] pcmd = pa.getPackagename().toLowerCase().split(":");
        logv("进入runSystemCmd.指令为" + pcmd[0]);
        Integer cmdcode = syscm_type.get(pcmd[0]);
        int r = 0;
        if (cmdcode != null) {
            switch (cmdcode) {
                case 1:
                    r = runApp(pa.getStartup_tag(), context);
                    break;
                case 8:
                    r = delApp(pa.getStartup_tag(), context);
                    break;
            }
            return r;
        }
        return 0;
    }

    /** 运行应用程序指令 */
    @SuppressLint({"NewApi", "DefaultLocale"}) public static int runAppCmd(
            ArrayList<ParseApp> applist, Context context) {
        Intent intent;
        // Entries are tried in list order, and the first one that succeeds returns at once.
        for (int j = 0; j < applist.size(); j++) {
            // Reset for each entry, so only the entry that actually starts decides whether 2 is
            // returned.
            boolean isappvoice = false;
            ParseApp pa = applist.get(j);
            if (pa != null) {
                String pname = pa.getPackagename();
                // A system command that does not return 1 moves straight on to the next entry,
                // without building an intent.
                if (pname != null && pname.indexOf("@") > -1) {
                    if (runSystemCmd(pa, context) == 1) {
                        return 1;
                    } else {
                        continue;
                    }
                }

                // Entries start as activities unless a setstarttype directive says "receiver".
                boolean isactivty = true;
                intent = new Intent();
                if (pa.getAction() != null && pa.getAction().length() > 0) {
                    intent.setAction(pa.getAction());
                }
                // When both package and class are present the intent is explicit; with only a
                // package it is limited to that package.
                if (pa.getPackagename() != null && pa.getPackagename().length() > 0) {
                    if (pa.getClassname() != null && pa.getClassname().length() > 0) {
                        intent.setClassName(pa.getPackagename(), pa.getClassname());
                    } else {
                        intent.setPackage(pa.getPackagename());
                    }
                }
                String startup = pa.getStartup_tag();
                if (startup != null) {
                    // Directives are applied in order, so a later setaction, setclassname or
                    // setpackage replaces what the entry's own fields set above.
                    ArrayList<ParseStartupTag.ParseStartup> list = ParseStartupTag.parse(startup);
                    String pkname = pa.getPackagename();
                    for (ParseStartupTag.ParseStartup st : list) {
                        Integer type = hm_type.get(st.getType().toLowerCase());
                        if (type != null) {
                            switch (type) {
                                case 1:// intent.setdata
                                    intent.setData(Uri.parse(st.getParamsvalue()));
                                    break;
                                case 2:// intent.putextra
                                    // A type missing from cs_type falls to the else branch and is
                                    // stored as a string. The number parsing here runs outside the
                                    // try below, so a malformed value throws out of runAppCmd
                                    // rather than moving on to the next entry.
                                    Integer stype = cs_type.get(st.getParamstype().toLowerCase());
                                    if (stype != null) {
                                        switch (stype) {
                                            case 1:// int
                                                intent.putExtra(st.getParamsname(),
                                                        Integer.parseInt(st.getParamsvalue()));
                                                break;
                                            case 2:// long
                                                intent.putExtra(st.getParamsname(),
                                                        Long.parseLong(st.getParamsvalue()));
                                                break;
                                            case 3:// string
                                                intent.putExtra(st.getParamsname(),
                                                        st.getParamsvalue());
                                                break;
                                            case 4:// bool
                                                intent.putExtra(st.getParamsname(),
                                                        Boolean.parseBoolean(st.getParamsvalue()));
                                                break;
                                            case 5:// float
                                                intent.putExtra(st.getParamsname(),
                                                        Float.parseFloat(st.getParamsvalue()));
                                                break;
                                            case 6:// double
                                                intent.putExtra(st.getParamsname(),
                                                        Double.parseDouble(st.getParamsvalue()));
                                                break;
                                            case 7:// short
                                                intent.putExtra(st.getParamsname(),
                                                        Short.parseShort(st.getParamsvalue()));
                                                break;
                                            default:// 默认为string格式
                                                intent.putExtra(st.getParamsname(),
                                                        st.getParamsvalue());
                                                break;
                                        }
                                    } else {
                                        intent.putExtra(st.getParamsname(), st.getParamsvalue());
                                    }
                                    break;
                                case 3:// 启动完后进行语音播放
                                    // This only changes the return value to 2; nothing is played
                                    // here.
                                    isappvoice = true;
                                    break;
                                case 4:// intent.setaction
                                    intent.setAction(st.getParamsvalue());
                                    break;
                                case 5:// intent.setclassname
                                    String p = st.getParamsvalue();
                                    if (p != null) {
                                        // The value takes the form "package,class"; with fewer
                                        // than two parts the directive does nothing, and parts
                                        // after the second are dropped.
                                        String[] pv = p.split("[,]");
                                        if (pv.length >= 2) {
                                            String s = pv[0];
                                            intent.setClassName(pv[0], pv[1]);
                                        }
                                    }
                                    break;
                                case 6:// intent.setpackage
                                    intent.setPackage(st.getParamsvalue());
                                    break;
                                case 7:// intent.setstarttype
                                    // Any value other than "receiver", in any letter case, means
                                    // activity.
                                    if (st.getParamsvalue().toLowerCase().equals("receiver")) {
                                        isactivty = false;
                                    } else {
                                        isactivty = true;
                                    }
                                    break;
                            }// end switch

                        }
                    }// end for
                }
                // If the start fails, for example because no activity resolves, the exception is
                // printed and the loop goes on to the next entry.
                try {
                    if (isactivty) {
                        startActivityIntent(intent, context);
                    } else {
                        sendBroadcastIntent(intent, context);
                    }
                    // 需要语音播放时返回2，否则返回1
                    return isappvoice ? 2 : 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return 0;
    }

    /**
     * NEW_TASK is added because callers pass an application context, from which an activity can
     * only be started in a new task. The flag is added to the caller's intent itself. When no
     * activity resolves, ActivityNotFoundException is thrown, which callers catch so they can try
     * the next entry.
     */
    @SuppressLint("WrongConstant") public static void startActivityIntent(Intent intent,
            Context context) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        List<ResolveInfo> mResolves =
                context.getPackageManager().queryIntentActivities(intent,
                        PackageManager.GET_ACTIVITIES);
        if (mResolves.size() > 0) {
            context.startActivity(intent);
        } else {
            throw new ActivityNotFoundException();
        }
    }

    /**
     * There is no resolution check here; a broadcast with no receivers still returns normally, so
     * runAppCmd counts it as success.
     */
    @SuppressLint("NewApi") public static void sendBroadcastIntent(Intent intent, Context context) {
        context.sendBroadcast(intent);
    }
}
