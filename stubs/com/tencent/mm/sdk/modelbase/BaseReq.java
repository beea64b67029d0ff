// Stand-in for the WeChat SDK (com.tencent.mm.sdk), which is not served by any registry (Central has only
// the newer com.tencent.mm.opensdk package). A request to WeChat.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;
    public String openId;

    public abstract int getType();
}
