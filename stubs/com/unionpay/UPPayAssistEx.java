// Stand-in for the UnionPay SDK's UPPayAssistEx (com.unionpay), which is not served by any registry.
// No payment is made: the pay screen (com.unionpay.uppay.PayActivity) answers "cancel" at once, to
// request code 10. Only a test's own call to setPaid(true) makes it answer "success".
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class UPPayAssistEx {

    private static boolean sPaid;

    /** For tests only: whether the pay screen answers paid. */
    public static void setPaid(boolean paid) {
        sPaid = paid;
    }

    public static boolean isPaid() {
        return sPaid;
    }

    public static int startPayByJAR(Context context, Class<?> payActivity, String spId, String sysProvider,
                                    String orderTn, String mode) {
        // Ignores spId, sysProvider and mode, which sets the SDK's server.
        Intent intent = new Intent(context, payActivity).putExtra("tn", orderTn);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 10);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        return 0;
    }
}
