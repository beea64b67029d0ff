// Stand-in for the XG push SDK (com.tencent.android.tpush), which is not served by any registry;
// with no push server, binding an account fails (reported on the main looper) and unregistering does
// nothing; local notifications are posted on this device with the NotificationManager.
package com.tencent.android.tpush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class XGPushManager {

    private static final String CHANNEL = "xg_local";

    public static long addLocalNotification(Context context, XGLocalMessage msg) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Push", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        int icon = context.getApplicationInfo().icon;
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(msg.title)
                .setContentText(msg.content)
                .setAutoCancel(true);
        if (msg.activity != null) {
            Intent intent = new Intent().setClassName(context, msg.activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (msg.customContent != null) {
                for (Map.Entry<String, Object> e : msg.customContent.entrySet()) {
                    intent.putExtra(e.getKey(), String.valueOf(e.getValue()));
                }
            }
            int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
            builder.setContentIntent(PendingIntent.getActivity(context, (int) msg.msgId, intent, flags));
        }
        manager.notify((int) msg.msgId, builder.build());
        return msg.msgId;
    }

    public static void unregisterPush(Context context) {
    }

    public static void bindAccount(Context context, String account, final XGIOperateCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFail(null, -1, "no push service");
            }
        });
    }
}
