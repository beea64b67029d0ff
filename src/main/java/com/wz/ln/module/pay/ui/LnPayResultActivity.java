/*
 * Result page: reads a PayResult from the "extra_pay_result" extra and shows a success or failure
 * image, a state text and the result's message.
 */
package com.wz.ln.module.pay.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.wz.ln.R;
import com.wz.ln.base.LnActionBarActivity;
import com.wz.ln.module.pay.api.entity.PayResult;

/**
 * 支付结果页
 */
public class LnPayResultActivity extends LnActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ln_activity_pay_result);
        setActionbarTitle("支付结果");
        PayResult result = getIntent().getParcelableExtra("extra_pay_result");
        // Only code 1 counts as success. Any other code, or a missing extra, shows the failure
        // image and text, and a missing result also leaves the remark empty.
        boolean success = result != null && result.getCode() == 1;
        ((ImageView) findViewById(R.id.iv_pay_result_img))
                .setImageResource(success ? R.drawable.ic_ln_pay_success : R.drawable.ic_ln_pay_fail);
        ((TextView) findViewById(R.id.tv_pay_result_state)).setText(success ? "支付成功" : "支付失败");
        ((TextView) findViewById(R.id.tv_pay_result_remark)).setText(result == null ? "" : result.getMessage());
    }
}
