// Stand-in for the UnionPay SDK's pay screen (com.unionpay.uppay.PayActivity), not served by any
// registry: it shows nothing and finishes at once with pay_result "cancel", or "success" with the
// order's tn as result_data when a test has called UPPayAssistEx.setPaid(true), after reporting the
// order paid to the pay gateway stand-in, as UnionPay's server would.
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.unionpay.UPPayAssistEx;
import com.wz.stub.lngateway.LnPayGateway;

public class PayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        if (UPPayAssistEx.isPaid()) {
            // UnionPay's server would now tell the merchant's gateway
            LnPayGateway.channelPaid(getIntent().getStringExtra("tn"));
            result.putExtra("pay_result", "success")
                    .putExtra("result_data", "{\"tn\":\"" + getIntent().getStringExtra("tn") + "\"}");
        } else {
            result.putExtra("pay_result", "cancel");
        }
        setResult(RESULT_OK, result);
        finish();
    }
}
