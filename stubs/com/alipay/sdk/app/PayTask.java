// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), which is not served by any registry.
// No payment is made: pay() answers at once that the user cancelled (resultStatus 6001). Only a
// test's own call to setPaid(true) makes it answer paid (resultStatus 9000), after reporting the
// order (out_trade_no) paid to the pay gateway stand-in, as Alipay's server would.
package com.alipay.sdk.app;

import android.app.Activity;

import com.wz.stub.lngateway.LnPayGateway;

public class PayTask {

    private static boolean sPaid;

    public PayTask(Activity activity) {
    }

    /** For tests only: whether pay() answers paid. */
    public static void setPaid(boolean paid) {
        sPaid = paid;
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        if (sPaid) {
            // Alipay's server would now tell the merchant's gateway
            for (String pair : orderInfo.split("&")) {
                if (pair.startsWith("out_trade_no=")) {
                    LnPayGateway.channelPaid(pair.substring("out_trade_no=".length()));
                }
            }
            return "resultStatus={9000};memo={};result={" + orderInfo + "}";
        }
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
