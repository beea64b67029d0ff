/*
 * Wallet home screen: it reads the user from the intent, publishes the user id in
 * LnConstant.USER_ID, and reloads account info from the gateway each time it resumes. Both queries
 * send the same UserInfo JSON through one AES HttpManager. The info query fills the five text
 * views, and the voucher query opens a dialog that lists voucher balances. The recharge button
 * starts AccountRechargeActivity, which reads LnConstant.USER_ID, so onCreate must run first.
 * Returning from recharge triggers onResume and so reloads the balance.
 */
package com.wz.ln.module.account.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.wz.ln.R;
import com.wz.ln.base.LnActionBarActivity;
import com.wz.ln.config.LnConstant;
import com.wz.ln.http.HttpManager;
import com.wz.ln.http.RequestCallBack;
import com.wz.ln.http.entity.RequestParam;
import com.wz.ln.http.enums.EncrptType;
import com.wz.ln.module.account.data.entity.UserInfo;
import com.wz.ln.module.account.data.request.QueryAccountDiscountListResponse;
import com.wz.ln.module.account.data.request.QueryAccountInfoResponse;
import com.wz.ln.module.account.ui.adapter.LnVoucherListAdapter;
import com.wz.ln.utils.PriceUtil;
import com.wz.ln.utils.ToastUtils;

import java.util.List;

/**
 * 钱包首页：账户信息、余额、代金券，入口充值
 */
public class AccountMainActivity extends LnActionBarActivity implements View.OnClickListener {

    /**
     * One HttpManager with AES request encryption, reused for both queries on this screen.
     */
    private final HttpManager mHttpManager = new HttpManager.Builder().setEncrptType(EncrptType.AES).build();
    private UserInfo mUserInfo;
    private TextView tvTotalBalance;
    private TextView tvUsername;
    private TextView tvBubbleCode;
    private TextView tvCardCode;
    private TextView tvVoucherTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ln_activity_account_main);
        setActionbarTitle("我的钱包");
        // The intent must carry the user as JSON under "user_info"; the parsed object becomes the
        // body of every request sent here.
        mUserInfo = new Gson().fromJson(getIntent().getStringExtra("user_info"), UserInfo.class);
        // Shared static state: other screens, such as the recharge page, read the user id from
        // here.
        LnConstant.USER_ID = mUserInfo.getUserId();
        tvTotalBalance = (TextView) findViewById(R.id.tv_ln_account_total_balance);
        tvUsername = (TextView) findViewById(R.id.tv_ln_username);
        tvBubbleCode = (TextView) findViewById(R.id.tv_ln_bubble_code);
        tvCardCode = (TextView) findViewById(R.id.tv_ln_card_code);
        tvVoucherTotal = (TextView) findViewById(R.id.tv_account_voucher_total);
        findViewById(R.id.account_voucher_item_layout).setOnClickListener(this);
        findViewById(R.id.btn_account_recharge).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The query runs on each resume rather than once in onCreate, so the balance is current
        // after coming back from a recharge.
        queryAccountInfo();
    }

    private void queryAccountInfo() {
        // Both callback paths hide this spinner again: on success before the views are filled, on
        // error before the toast.
        showProgressbar();
        mHttpManager.request(new RequestParam("api.account.query.info", new Gson().toJson(mUserInfo)),
                new RequestCallBack<QueryAccountInfoResponse>() {
                    @Override
                    public void onSuccess(QueryAccountInfoResponse result) {
                        hideProgressbar();
                        tvUsername.setText(result.getUsername());
                        tvBubbleCode.setText(result.getUserId());
                        tvCardCode.setText(result.getLnCardCode());
                        tvTotalBalance.setText(PriceUtil.chartFormatData(result.getTotalBalance()));
                        // Only the voucher total gets the yuan suffix; the total balance above is
                        // shown without a unit.
                        tvVoucherTotal.setText(PriceUtil.chartFormatData(result.getTotalVoucher()) + "元");
                    }

                    @Override
                    public void onError(ErrorEnum error, String code, String msg) {
                        super.onError(error, code, msg);
                        hideProgressbar();
                        ToastUtils.showShort(msg);
                    }
                });
    }

    /**
     * Fetches the voucher balance list on demand and shows it in a plain dialog. No spinner is
     * shown for this call, and on error the message is only toasted.
     */
    private void showVoucherList() {
        mHttpManager.request(new RequestParam("api.account.query.discountList", new Gson().toJson(mUserInfo)),
                new RequestCallBack<List<QueryAccountDiscountListResponse>>() {
                    @Override
                    public void onSuccess(List<QueryAccountDiscountListResponse> result) {
                        // The adapter gets the list as returned; the null click listener leaves
                        // the rows without any click action.
                        new AlertDialog.Builder(AccountMainActivity.this)
                                .setTitle("代金券")
                                .setAdapter(new LnVoucherListAdapter(AccountMainActivity.this, result), null)
                                .show();
                    }

                    @Override
                    public void onError(ErrorEnum error, String code, String msg) {
                        super.onError(error, code, msg);
                        ToastUtils.showShort(msg);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id between the two views registered in onCreate; clicks on any other
        // view do nothing.
        if (v.getId() == R.id.account_voucher_item_layout) {
            showVoucherList();
        } else if (v.getId() == R.id.btn_account_recharge) {
            startActivity(new Intent(this, AccountRechargeActivity.class));
        }
    }
}
