/*
 * Handles push callbacks from the Tencent XG push service. When a notification is shown, it is
 * posted again as a local notification that opens OtherPayActivity. When a notification is clicked
 * or cleared, the tray is emptied and OtherPayActivity is opened if the custom JSON has type "3".
 * A pass-through message of type "3" refreshes the other-pay data through EventSender and posts a
 * system notification that opens the same page.
 */
package com.wz.mobile.shop.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.NotificationCompat;
import android.util.Log;

import com.google.gson.Gson;
import com.main.wzpaymobile.R;
import com.mobile.library.utils.StringUtil;
import com.tencent.android.tpush.XGLocalMessage;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;
import com.wz.mobile.shop.bean.PushMessageBean;
import com.wz.mobile.shop.event.EventSender;
import com.wz.mobile.shop.ui.activity.OtherPayActivity;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息接收器
 */
public class MessageReceiver extends XGPushBaseReceiver {
    /**
     * This is the log tag for the custom "key" value logged when a notification is clicked.
     */
    public static final String LogTag = "TPushReceiver";
    private static final int NOTIFICATION_ID = 123;

    private void show(Context context, String text) {
    }

    // 消息显示回调
    @Override
    public void onNotifactionShowedResult(Context context,
                                          XGPushShowedResult notifiShowedRlt) {
        if (context == null || notifiShowedRlt == null) {
            return;
        }
        String show = "您有1条新消息, " + "通知被展示 ， " + notifiShowedRlt.toString();
        show(context, show);

        // The local copy takes the title and content of the shown notification and, when tapped,
        // opens the activity named below.
        XGLocalMessage msg = new XGLocalMessage();
        // Every local notification built here uses message id 1.
        msg.setMsgId(1);
        msg.setTitle(notifiShowedRlt.getTitle());
        msg.setContent(notifiShowedRlt.getContent());
        String activityClassName;
        activityClassName = "com.wz.mobile.shop.ui.activity.OtherPayActivity";
        msg.setActivity(activityClassName);

        HashMap<String, Object> customContent = new HashMap<String, Object>();
        msg.setCustomContent(customContent);
        // Queues the local notification with XGPushManager.
        XGPushManager.addLocalNotification(context, msg);
    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        if (context == null) {
            return;
        }
        String text = "";
        // An errorCode of 0 means success, and any other code is appended to the failure text.
        if (errorCode == 0) {
            text = "反注册成功";
        } else {
            text = "反注册失败" + errorCode;
        }
    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        // Tag results follow the same convention: 0 is success, and otherwise the error code is
        // quoted after the tag name.
        if (errorCode == 0) {
            text = "\"" + tagName + "\"设置成功";
        } else {
            text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
        }
    }

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "\"" + tagName + "\"删除成功";
        } else {
            text = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
        }
    }

    // 通知点击回调。actionType=2为该消息被清除，actionType=0为该消息被点击。
    @Override
    public void onNotifactionClickedResult(Context context,
                                           XGPushClickedResult message) {
        // Every notification this app shows is cancelled, whatever the action type is.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();  //清除通知栏。

        if (context == null || message == null) {
            return;
        }
        String text = "";
        if (message.getActionType() == 0L) {
            // 通知在通知栏被点击
            text = "通知被打开 :" + message;
        } else if (message.getActionType() == 2L) {
            // 通知被清除
            text = "通知被清除 :" + message;
        }

        // 获取自定义key-value
        String customContent = message.getCustomContent();
        // The custom content is parsed as JSON only to log its "key" field, and malformed JSON is
        // caught and printed.
        if (customContent != null && customContent.length() != 0) {
            try {
                JSONObject obj = new JSONObject(customContent);
                if (!obj.isNull("key")) {
                    String value = obj.getString("key");
                    Log.d(LogTag, "get custom value:" + value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Type "3" opens OtherPayActivity for clicks and clears alike, because the action type is
        // not consulted here.
        if (!StringUtil.isEmpty(customContent)) {
            PushMessageBean pushMessageBean = new Gson().fromJson(customContent, PushMessageBean.class);
            if (pushMessageBean != null && !StringUtil.isEmpty(pushMessageBean.getType())) {
                // 跳转代付的推送
                if (pushMessageBean.getType().equals("3")) {
                    Intent resultIntent = new Intent(context, OtherPayActivity.class);
                    // NEW_TASK is required because the receiver's context is not an Activity.
                    resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(resultIntent);
                }
            }
        }
    }

    @Override
    public void onRegisterResult(Context context, int errorCode,
                                 XGPushRegisterResult message) {
        if (context == null || message == null) {
            return;
        }
        String text = "";
        // An errorCode of 0 means registration succeeded and a token is available.
        if (errorCode == 0) {
            text = message + "注册成功";
            // 在这里拿token
            String token = message.getToken();
        } else {
            text = message + "注册失败" + "错误码：" + errorCode;
        }
    }

    // 消息透传
    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        if (message == null) {
            return;
        }
        // 获取自定义key-value
        String customContent = message.getCustomContent();
        // Only custom content whose type field equals "3" produces a notification, and empty
        // content or other types are ignored.
        if (!StringUtil.isEmpty(customContent)) {
            PushMessageBean pushMessageBean = new Gson().fromJson(customContent, PushMessageBean.class);
            if (pushMessageBean != null && !StringUtil.isEmpty(pushMessageBean.getType())) {
                // 跳转代付的推送
                if (pushMessageBean.getType().equals("3")) {
                    // The id falls back to 0 when the pushed id is missing or not numeric; for
                    // example, "abc" gives 0 and "42" gives 42. It becomes the notification id.
                    int id = 0;
                    try {
                        id = Integer.parseInt(pushMessageBean.getId());
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    // EventSender is asked to refresh the other-pay data before the notification
                    // is posted.
                    EventSender.getInstance().updateOtherPayData();

                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
                    // Maximum priority with all defaults lets the alert sound and vibrate, and the
                    // vibration pattern is a 0 ms delay, 100 ms on, 200 ms off and 300 ms on.
                    builder.setSmallIcon(R.drawable.ic_lunch)
                            .setContentTitle("代付")
                            .setContentText("您收到1条代付消息")
                            .setTicker("您收到1条代付消息")
                            .setAutoCancel(true)
                            .setOnlyAlertOnce(true)
                            .setPriority(NotificationCompat.PRIORITY_MAX)
                            .setDefaults(NotificationCompat.DEFAULT_ALL)
                            .setVibrate(new long[]{0, 100, 200, 300});

                    // 点击通知打开代付页
                    Intent resultIntent = new Intent(context, OtherPayActivity.class);
                    resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Request code 0 with FLAG_UPDATE_CURRENT makes these notifications share one
                    // PendingIntent, which is updated on each post.
                    PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    builder.setContentIntent(resultPendingIntent);
                    //发起信息通知
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    // A notification with an id already in use replaces the earlier one, so pushes
                    // without a numeric id all update notification 0, and setOnlyAlertOnce keeps
                    // those updates silent.
                    notificationManager.notify(id, builder.build());
                }
            }
        }
    }
}
