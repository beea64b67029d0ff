/*
 * Recharge screen: the user types an amount or taps a preset amount, and the pay button hands a
 * RECHARGE payment to LnPayTask. The amount is nested three levels deep, RechargeParam inside
 * SortParam inside PayParam. PayParam then travels as a JSON string inside LnPayParam, together
 * with the user id, package name and version code. The screen closes only when the result code is
 * 1; any other result just toasts its message.
 */
package com.wz.ln.module.account.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.Gson;
import com.wz.ln.R;
import com.wz.ln.base.LnActionBarActivity;
import com.wz.ln.config.LnConstant;
import com.wz.ln.module.pay.api.LnPayTask;
import com.wz.ln.module.pay.api.PayCallBack;
import com.wz.ln.module.pay.api.entity.LnPayParam;
import com.wz.ln.module.pay.api.entity.PayParam;
import com.wz.ln.module.pay.api.entity.PayResult;
import com.wz.ln.module.pay.api.enums.PayType;
import com.wz.ln.module.pay.data.entity.RechargeParam;
import com.wz.ln.module.pay.data.entity.SortParam;
import com.wz.ln.utils.ToastUtils;

/**
 * 充值：输入或选择金额，经收银台(PayType.RECHARGE)支付
 */
public class AccountRechargeActivity extends LnActionBarActivity implements View.OnClickListener {

    private EditText etAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ln_activity_account_recharge);
        setActionbarTitle("充值");
        etAmount = (EditText) findViewById(R.id.et_input_recharge_ln_amount);
        // The grid adapter and the click handler share this array, so the tapped position indexes
        // the same string the cell shows.
        final String[] hotAmounts = getResources().getStringArray(R.array.hot_amount_array);
        GridView gvHotAmount = (GridView) findViewById(R.id.gv_recharge_amount_hot);
        gvHotAmount.setAdapter(new ArrayAdapter<>(this, R.layout.ln_adapter_recharge_hot_amount,
                R.id.tv_ln_recharge_amount_hot, hotAmounts));
        gvHotAmount.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tapped preset replaces the input text; the value is parsed only when pay is
                // pressed.
                etAmount.setText(hotAmounts[position]);
            }
        });
        findViewById(R.id.btn_account_recharge_pay).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        double money;
        // Empty or non-numeric input throws NumberFormatException and becomes 0, so "" or "abc"
        // reaches the same check as "0".
        try {
            money = Double.parseDouble(etAmount.getText().toString().trim());
        } catch (NumberFormatException e) {
            money = 0;
        }
        // Zero and negative amounts, such as "-5", stop here with a prompt, and no payment starts.
        if (money <= 0) {
            ToastUtils.showShort("请输入充值金额");
            return;
        }
        RechargeParam rechargeParam = new RechargeParam();
        rechargeParam.setMoney(money);
        SortParam sortParam = new SortParam();
        sortParam.setRecharge(rechargeParam);
        PayParam payParam = new PayParam();
        payParam.setPayType(PayType.RECHARGE);
        payParam.setSortParam(sortParam);
        LnPayParam lnPayParam = new LnPayParam();
        // Relies on AccountMainActivity having set this id before this screen was opened.
        lnPayParam.setUserId(LnConstant.USER_ID);
        lnPayParam.setAppInfo(getPackageName());
        // PayParam is sent as a nested JSON string, not as an object.
        lnPayParam.setPayParam(new Gson().toJson(payParam));
        try {
            // getPackageInfo can throw a checked exception for an unknown package. That exception,
            // and any failure while starting the payment, land in the catch below and only toast
            // the message.
            lnPayParam.setVersionCode(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);
            new LnPayTask(this).pay(lnPayParam, new PayCallBack() {
                @Override
                public void onResult(PayResult result) {
                    ToastUtils.showShort(result.getMessage());
                    // Code 1 means success according to PayResult; only then does this screen
                    // finish.
                    if (result.getCode() == 1) {
                        finish();
                    }
                }
            });
        } catch (Exception e) {
            ToastUtils.showShort(e.getMessage());
        }
    }
}
