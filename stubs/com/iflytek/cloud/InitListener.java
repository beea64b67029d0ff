// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which is not served by any registry. Told when an engine is ready (0 = ok).
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
