/*
 * Drives the pay library's cashier end to end against the pay gateway replacement. LnPayTask
 * starts LnPayActivity; the test builds that activity from the recorded intent, waits for the
 * gateway's pay info, pays from the balance through the password dialog and reads the PayResult
 * the callback receives. The gateway's paying switch decides whether a payment settles, so each
 * flow runs once unpaid and once paid, with balances checked after. The second test also takes the
 * pay-for-me path through ProxyActivity and then pays the proxy order as the other user.
 */
package com.wz.ln.module.pay.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.wz.ln.Await;
import com.wz.ln.R;
import com.wz.ln.module.pay.api.entity.LnPayParam;
import com.wz.ln.module.pay.api.entity.PayResult;
import com.wz.ln.module.pay.data.entity.ResultJson;
import com.wz.ln.module.pay.ui.LnPayActivity;
import com.wz.ln.module.pay.ui.ProxyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.wz.stub.lngateway.LnPayGateway;

@RunWith(RobolectricTestRunner.class)
public class LnPayTaskTest {

    /**
     * One order S1 of 30 with a platform voucher V1 of 5, so the cashier asks 30 - 5 = 25, shown
     * as ￥25.00.
     */
    private static final String ORDER = "{payType:'MULT_CONSUME',appKey:'shop',sortParam:{multConsume:{orderList:[{orderNumber:'S1',money:30,"
            + "remark:'apples',extendJson:'{shop:{containBuyBackGoods:0}}',discounts:[{code:'V1',money:5,orderDiscountType:'VOUCHER_PLAT'}]}]}}}";
    private final Application app = RuntimeEnvironment.getApplication();
    private LnPayGateway gateway;
    private final PayResult[] result = new PayResult[1];

    @Before
    public void setUp() {
        gateway = LnPayGateway.start();
        // Set before each test so every test starts this account at 100, whatever an earlier test
        // spent.
        gateway.account("80001").balance = 100;
    }

    /** Starts a payment as the shop does and opens the cashier once the gateway's pay info is shown. */
    private LnPayActivity openCashier(String userId, String payParam) throws Exception {
        // Cleared so a wait for the result cannot be met by the previous payment's result.
        result[0] = null;
        // Forgets earlier dialogs, so getLatestDialog can only return one that this payment opens.
        ShadowDialog.reset();
        LnPayParam param = new LnPayParam();
        param.setUserId(userId);
        param.setVersionCode(1);
        param.setAppInfo(app.getPackageName());
        param.setPayParam(payParam);
        new LnPayTask(app).pay(param, new PayCallBack() {
            @Override
            public void onResult(PayResult payResult) {
                result[0] = payResult;
            }
        });
        // Robolectric records started activities without creating them, so the cashier is built
        // from the recorded intent.
        LnPayActivity cashier = Robolectric.buildActivity(LnPayActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        final TextView realAmount = (TextView) cashier.findViewById(R.id.tv_real_amount);
        // The amount text stays empty until the gateway's pay info has arrived and been shown.
        Await.until(() -> realAmount.getText().length() > 0);
        return cashier;
    }

    /** Pays from the balance: pay now, then the password dialog. */
    private void payWithBalance(LnPayActivity cashier) throws Exception {
        // Confirms the cashier offers the balance for this account before the pay button is used.
        assertEquals(View.VISIBLE, cashier.findViewById(R.id.balance_pay_content_llayout).getVisibility());
        cashier.findViewById(R.id.btn_pay_now).performClick();
        // The password dialog opens asynchronously, so the wait polls until it is showing.
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_ln_input_password)).setText("123456");
        dialog.findViewById(R.id.tv_ln_pay_dialog_confirm).performClick();
        // The result reaches the callback later, through the main looper.
        Await.until(() -> result[0] != null);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void purchaseIsUnpaidAtTheGatewayUntilATestSetsItToPay() throws Exception {
        // With the gateway not settling, the balance must stay untouched.
        gateway.setPaying(false);
        LnPayActivity cashier = openCashier("80001", ORDER);
        assertEquals("￥25.00", text(cashier, R.id.tv_real_amount));
        payWithBalance(cashier);
        // An unsettled payment reports code 2, UNPAID in the message, the order number as JSON and
        // a closing cashier.
        assertEquals(2, result[0].getCode());
        assertTrue(result[0].getMessage().contains("UNPAID"));
        assertEquals("{\"orderNumber\":\"S1\"}", result[0].getJson());
        assertTrue(cashier.isFinishing());
        // Still 100, since nothing was settled.
        assertEquals(100, gateway.account("80001").balance, 0.001);

        gateway.setPaying(true);
        payWithBalance(openCashier("80001", ORDER));
        // Switched back straight away so the gateway is left unpaying for what follows; the result
        // has already arrived.
        gateway.setPaying(false);
        assertEquals(1, result[0].getCode());
        // 100 - 25 = 75: only the amount after the voucher is taken.
        assertEquals(75, gateway.account("80001").balance, 0.001);
    }

    @Test
    public void payForMeSendsCodeFourAndThePayerPaysThroughTheProxyCashier() throws Exception {
        gateway.setPaying(false);
        LnPayActivity cashier = openCashier("80001", ORDER);
        cashier.findViewById(R.id.btn_pay_other).performClick();
        // peek leaves the intent in place for getNextStartedActivity to take below.
        Await.until(() -> shadowOf(cashier).peekNextStartedActivity() != null);
        Intent proxyIntent = shadowOf(cashier).getNextStartedActivity();
        ProxyActivity proxy = Robolectric.buildActivity(ProxyActivity.class, proxyIntent).setup().get();
        assertEquals("￥25.00", text(proxy, R.id.tv_proxy_real_amount));
        ((EditText) proxy.findViewById(R.id.et_input_proxy_bubblenum)).setText("80009");
        proxy.findViewById(R.id.btn_proxy_pay_now).performClick();
        Await.until(() -> result[0] != null);
        // Code 4 carries the pay-for-me details: the payer, the amount as the text "25.00" and the
        // proxy order number come back in the JSON's otherPayExtend.
        assertEquals(4, result[0].getCode());
        ResultJson json = new Gson().fromJson(result[0].getJson(), ResultJson.class);
        assertEquals("S1", json.getOrderNumber());
        assertEquals("80009", json.getOtherPayExtend().getPayUserId());
        assertEquals("25.00", json.getOtherPayExtend().getPayAmount());
        // The proxy screen and the cashier under it both close once the request is made.
        assertTrue(proxy.isFinishing() && cashier.isFinishing());

        String proxyOrder = json.getOtherPayExtend().getOtherPayOrderNumber();
        // The payer's order names the applicant 80001 and the proxy order number the gateway
        // issued.
        String payForOther = "{payType:'PROXY',sortParam:{proxyPayParam:{applyUserId:'80001',proxyOrderNum:'" + proxyOrder + "'}}}";
        gateway.account("80009").balance = 50;
        LnPayActivity payerCashier = openCashier("80009", payForOther);
        // The payer's cashier names the user who asked.
        assertEquals("代付用户:用户80001", text(payerCashier, R.id.tv_proxy_pay_remind));
        payWithBalance(payerCashier);
        // Unpaid at the gateway, the payer's attempt reports code 2 like any other unsettled
        // payment.
        assertEquals(2, result[0].getCode());

        gateway.setPaying(true);
        payWithBalance(openCashier("80009", payForOther));
        gateway.setPaying(false);
        assertEquals(1, result[0].getCode());
        // 50 - 25 = 25 left on the payer's balance.
        assertEquals(25, gateway.account("80009").balance, 0.001);
    }
}
