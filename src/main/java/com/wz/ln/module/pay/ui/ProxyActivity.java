/*
 * Proxy payment screen: shows the order amounts from the ProxyParamExtra in "extra_order_info" and
 * lets the user choose the promoter, or type another user's number, as the payer. It then creates
 * an otherPay order. On success it packs an OtherPayExtend into a ResultJson, wraps that in a
 * PayResult with code 4, and sends it as a local broadcast on "filter_pay_task". Finally it closes
 * every activity registered with LnActivityManager, this one included, since it registers itself
 * in onCreate.
 */
package com.wz.ln.module.pay.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.wz.ln.R;
import com.wz.ln.base.LnActionBarActivity;
import com.wz.ln.http.HttpManager;
import com.wz.ln.http.RequestCallBack;
import com.wz.ln.http.entity.RequestParam;
import com.wz.ln.http.enums.EncrptType;
import com.wz.ln.module.pay.api.entity.PayResult;
import com.wz.ln.module.pay.data.entity.OtherPayExtend;
import com.wz.ln.module.pay.data.entity.ProxyParamExtra;
import com.wz.ln.module.pay.data.entity.ResultJson;
import com.wz.ln.module.pay.data.request.CreateProxyOrderRequest;
import com.wz.ln.module.pay.data.request.CreateProxyOrderResponse;
import com.wz.ln.utils.LnActivityManager;
import com.wz.ln.utils.PriceUtil;
import com.wz.ln.utils.ToastUtils;

import java.text.MessageFormat;

/**
 * 找人代付：请推广员或输入的八宝号用户代付，创建代付订单后以结果码4结束支付
 */
public class ProxyActivity extends LnActionBarActivity implements View.OnClickListener {

    private ProxyParamExtra mExtra;
    private CheckBox cbProxyPay;
    private EditText etBubbleNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered so that LnActivityManager.finishAll closes this screen after the proxy order
        // succeeds.
        LnActivityManager.pushActivity(this);
        setContentView(R.layout.ln_activity_proxy);
        setActionbarTitle("找人代付");
        // The intent must carry this extra; every view below reads from it.
        mExtra = getIntent().getParcelableExtra("extra_order_info");
        ((TextView) findViewById(R.id.tv_proxy_goods_detail)).setText(mExtra.getRemark());
        ((TextView) findViewById(R.id.tv_proxy_order_amount)).setText(
                MessageFormat.format("￥{0}", PriceUtil.chartFormatData(mExtra.getAmount())));
        ((TextView) findViewById(R.id.tv_proxy_discount_amount)).setText(
                MessageFormat.format("-￥{0}", PriceUtil.chartFormatData(mExtra.getDiscountAmount())));
        ((TextView) findViewById(R.id.tv_proxy_real_amount)).setText(
                MessageFormat.format("￥{0}", PriceUtil.chartFormatData(mExtra.getRealPayAmount())));
        ((TextView) findViewById(R.id.tv_proxy_user_id)).setText(mExtra.getPromoterUserId());
        ((TextView) findViewById(R.id.tv_proxy_username)).setText(mExtra.getPromoterUsername());
        etBubbleNum = (EditText) findViewById(R.id.et_input_proxy_bubblenum);
        final View proxyInfo = findViewById(R.id.ll_proxy_info);
        cbProxyPay = (CheckBox) findViewById(R.id.cb_proxy_pay);
        // Attached before setChecked below, so a checked start state runs it. With no promoter,
        // setChecked(false) matches the default unchecked state and the listener does not fire.
        // Both views then keep the visibility set in the layout.
        cbProxyPay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 勾选时请推广员代付，否则输入代付人的八宝号
                proxyInfo.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                etBubbleNum.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            }
        });
        cbProxyPay.setChecked(!TextUtils.isEmpty(mExtra.getPromoterUserId()));
        // Without a promoter id the box is also disabled, so typing a number is the only way to
        // choose a payer.
        cbProxyPay.setEnabled(!TextUtils.isEmpty(mExtra.getPromoterUserId()));
        findViewById(R.id.btn_proxy_pay_now).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both values are final and read once per click, so the callback records the payer chosen
        // when the button was pressed, even if the input changes in the meantime.
        final boolean byPromoter = cbProxyPay.isChecked();
        final String payUserId = byPromoter ? mExtra.getPromoterUserId() : etBubbleNum.getText().toString().trim();
        // In promoter mode this check cannot fail, because the box can only be checked, at start
        // or by the user, when the promoter id is non-empty.
        if (TextUtils.isEmpty(payUserId)) {
            ToastUtils.showShort("请输入代付人八宝号");
            return;
        }
        showProgressbar();
        CreateProxyOrderRequest request = new CreateProxyOrderRequest();
        request.setTradeOrderNumber(mExtra.getTradeOrderNumber());
        request.setPayUserId(payUserId);
        new HttpManager.Builder().setEncrptType(EncrptType.AES).build().request(
                new RequestParam("api.order.create.otherPay", new Gson().toJson(request)),
                new RequestCallBack<CreateProxyOrderResponse>() {
                    @Override
                    public void onSuccess(CreateProxyOrderResponse result) {
                        hideProgressbar();
                        OtherPayExtend extend = new OtherPayExtend();
                        extend.setOtherPayOrderNumber(result.getTradeOrderNumber());
                        extend.setPayUserId(payUserId);
                        // Only the promoter's name is known here; a typed payer is recorded with a
                        // null name.
                        extend.setPayUsername(byPromoter ? mExtra.getPromoterUsername() : null);
                        extend.setPayAmount(PriceUtil.chartFormatData(mExtra.getRealPayAmount()));
                        ResultJson json = new ResultJson();
                        // The result JSON carries the other platform's order number alongside the
                        // new proxy order number set in extend above.
                        json.setOrderNumber(mExtra.getOtherPlatformOrderNum());
                        json.setOtherPayExtend(extend);
                        PayResult payResult = new PayResult();
                        // Code 4 marks a proxy request that has been sent, not a completed
                        // payment.
                        payResult.setCode(4);
                        payResult.setMessage("已发起代付请求");
                        payResult.setJson(new Gson().toJson(json));
                        // Receivers must listen on this action and read the PayResult from
                        // "pay_result_extra". A local broadcast is delivered only within this app.
                        Intent intent = new Intent("filter_pay_task");
                        intent.putExtra("pay_result_extra", payResult);
                        LocalBroadcastManager.getInstance(ProxyActivity.this).sendBroadcast(intent);
                        // Closes this screen and every other registered one; the broadcast is sent
                        // first, so the result goes out before the screens close.
                        LnActivityManager.finishAll();
                    }

                    @Override
                    public void onError(ErrorEnum error, String code, String msg) {
                        super.onError(error, code, msg);
                        // On error the screen stays open, with the spinner hidden and the message
                        // toasted, so the user can try again.
                        hideProgressbar();
                        ToastUtils.showShort(msg);
                    }
                });
    }
}
