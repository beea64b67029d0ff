// Stand-in for the XG push SDK (com.tencent.android.tpush), which is not served by any registry;
// the result of a push-service operation.
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
