// Stand-in for the XG push SDK (com.tencent.android.tpush), which is not served by any registry;
// there is no push service here, so no broadcast ever reaches this receiver on its own. A broadcast
// sent as the service would is handed to the callbacks: PUSH_MESSAGE as a pass-through message, FEEDBACK
// as a notification acted on (long extra "action_type"); both carry the string extra "custom_content".
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String custom = intent.getStringExtra("custom_content");
        if ("com.tencent.android.tpush.action.PUSH_MESSAGE".equals(intent.getAction())) {
            onTextMessage(context, new XGPushTextMessage(custom));
        } else if ("com.tencent.android.tpush.action.FEEDBACK".equals(intent.getAction())) {
            onNotifactionClickedResult(context, new XGPushClickedResult(intent.getLongExtra("action_type", 0), custom));
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult result);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult result);
}
