// Stand-in for the UnionPay SDK's pay screen (com.unionpay.uppay.PayActivity), not served by any
// registry: it shows nothing and finishes at once with pay_result "cancel", or "success" with the
// order's tn as result_data when a test has called UPPayAssistEx.setPaid(true).
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.unionpay.UPPayAssistEx;

public class PayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        if (UPPayAssistEx.isPaid()) {
            result.putExtra("pay_result", "success")
                    .putExtra("result_data", "{\"tn\":\"" + getIntent().getStringExtra("tn") + "\"}");
        } else {
            result.putExtra("pay_result", "cancel");
        }
        setResult(RESULT_OK, result);
        finish();
    }
}
