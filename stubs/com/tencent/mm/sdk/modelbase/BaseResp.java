// Stand-in for the WeChat SDK (com.tencent.mm.sdk), which is not served by any registry (Central has only
// the newer com.tencent.mm.opensdk package). WeChat's reply to a request (errCode 0 = done, -2 = cancelled by the user).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String errStr;
    public String transaction;
    public String openId;

    public abstract int getType();
}
