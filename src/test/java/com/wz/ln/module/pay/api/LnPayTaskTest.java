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

import com.wz.ln.Await;
import com.wz.ln.R;
import com.wz.ln.module.pay.api.entity.LnPayParam;
import com.wz.ln.module.pay.api.entity.PayResult;
import com.wz.ln.module.pay.ui.LnPayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import lngateway.LnPayGateway;

@RunWith(RobolectricTestRunner.class)
public class LnPayTaskTest {

    private static final String ORDER = "{payType:'MULT_CONSUME',appKey:'shop',sortParam:{multConsume:{orderList:[{orderNumber:'S1',money:30,"
            + "remark:'apples',extendJson:'{shop:{containBuyBackGoods:0}}',discounts:[{code:'V1',money:5,orderDiscountType:'VOUCHER_PLAT'}]}]}}}";
    private LnPayGateway gateway;
    private final PayResult[] result = new PayResult[1];

    @Before
    public void setUp() {
        gateway = LnPayGateway.start();
        gateway.account("80001").balance = 100;
    }

    /** Opens the cashier for a 30 yuan order with a 5 yuan voucher and pays it from the balance. */
    private LnPayActivity payWithBalance() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LnPayParam param = new LnPayParam();
        param.setUserId("80001");
        param.setVersionCode(1);
        param.setAppInfo(app.getPackageName());
        param.setPayParam(ORDER);
        new LnPayTask(app).pay(param, new PayCallBack() {
            @Override
            public void onResult(PayResult payResult) {
                result[0] = payResult;
            }
        });
        Intent intent = shadowOf(app).getNextStartedActivity();
        final LnPayActivity activity = Robolectric.buildActivity(LnPayActivity.class, intent).setup().get();
        final TextView realAmount = (TextView) activity.findViewById(R.id.tv_real_amount);
        Await.until(() -> realAmount.getText().length() > 0);
        assertEquals("￥25.00", realAmount.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.balance_pay_content_llayout).getVisibility());

        activity.findViewById(R.id.btn_pay_now).performClick();
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_ln_input_password)).setText("123456");
        dialog.findViewById(R.id.tv_ln_pay_dialog_confirm).performClick();
        Await.until(() -> result[0] != null);
        return activity;
    }

    @Test
    public void purchaseIsUnpaidAtTheGatewayUntilATestSetsItToPay() throws Exception {
        gateway.setPaying(false);
        LnPayActivity activity = payWithBalance();
        assertEquals(2, result[0].getCode());
        assertTrue(result[0].getMessage().contains("UNPAID"));
        assertEquals("{\"orderNumber\":\"S1\"}", result[0].getJson());
        assertTrue(activity.isFinishing());
        assertEquals(100, gateway.account("80001").balance, 0.001);

        result[0] = null;
        ShadowDialog.reset();
        gateway.setPaying(true);
        payWithBalance();
        gateway.setPaying(false);
        assertEquals(1, result[0].getCode());
        assertEquals(75, gateway.account("80001").balance, 0.001);
    }
}
