// Stand-in for the XG push SDK (com.tencent.android.tpush), which is not served by any registry;
// a notification that the app posts itself through XGPushManager.addLocalNotification.
package com.tencent.android.tpush;

import java.util.HashMap;

public class XGLocalMessage {

    long msgId;
    String title;
    String content;
    String activity;
    HashMap<String, Object> customContent;

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** The fully qualified class name of the activity that a tap opens. */
    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setCustomContent(HashMap<String, Object> customContent) {
        this.customContent = customContent;
    }
}
