// Stand-in for the XG push SDK (com.tencent.android.tpush), which is not served by any registry;
// a pass-through message with its custom key-values as a JSON string.
package com.tencent.android.tpush;

public class XGPushTextMessage {

    private final String customContent;

    public XGPushTextMessage(String customContent) {
        this.customContent = customContent;
    }

    public String getCustomContent() {
        return customContent;
    }
}
