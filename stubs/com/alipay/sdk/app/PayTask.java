// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), which is not served by any registry.
// No payment is made: pay() answers at once that the user cancelled (resultStatus 6001). Only a
// test's own call to setPaid(true) makes it answer paid (resultStatus 9000).
package com.alipay.sdk.app;

import android.app.Activity;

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
            return "resultStatus={9000};memo={};result={" + orderInfo + "}";
        }
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
