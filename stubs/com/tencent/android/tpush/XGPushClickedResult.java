// Stand-in for the XG push SDK (com.tencent.android.tpush), which is not served by any registry;
// a notification that was acted on (action type 0 opened, 2 cleared), with its custom key-values as JSON.
package com.tencent.android.tpush;

public class XGPushClickedResult {

    private final long actionType;
    private final String customContent;

    public XGPushClickedResult(long actionType, String customContent) {
        this.actionType = actionType;
        this.customContent = customContent;
    }

    public long getActionType() {
        return actionType;
    }

    public String getCustomContent() {
        return customContent;
    }
}
