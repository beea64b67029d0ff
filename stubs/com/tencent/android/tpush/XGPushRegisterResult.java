// Stand-in for the XG push SDK (com.tencent.android.tpush), which is not served by any registry;
// the result of registering with the push service.
package com.tencent.android.tpush;

public class XGPushRegisterResult {

    private final String token;

    public XGPushRegisterResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
