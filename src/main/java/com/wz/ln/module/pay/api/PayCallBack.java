/*
 * Receives the payment result that LnPayTask passes on from the payment screen's broadcast.
 */
package com.wz.ln.module.pay.api;

import com.wz.ln.module.pay.api.entity.PayResult;

public interface PayCallBack {
    void onResult(PayResult result);
}
