/*
 * Runs the ordering and paying journeys end to end against the stub servers, each starting from
 * the order screen that buy opens for one line of a shop's goods. Submitting leads, through next,
 * to the cashier or straight to the result page, and payWithBalance types the password. Each
 * outcome is checked on screen, in the gateway balance and in the state code that order/detail
 * reports. Screens opened for a result are fed back with answer, and the gateway's paying switch
 * set here is turned off again in the shared tearDown.
 */
package com.wz.mobile.shop.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.main.wzpaymobile.R;
import com.main.wzpaymobile.SignedIn;
import com.wz.ln.Await;
import com.wz.ln.module.pay.ui.LnPayActivity;
import com.wz.mobile.shop.bean.DeliveryParamsBean;
import com.wz.mobile.shop.bean.OrderCreateBean;
import com.wz.mobile.shop.bean.OrderCreateGoodsBean;
import com.wz.mobile.shop.ui.ScreenTestSupport;
import com.wz.stub.lngateway.LnPayGateway;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Create an order, choose delivery and vouchers, pay at the cashier, the result and the group invite. */
@RunWith(RobolectricTestRunner.class)
public class OrderPayJobsTest extends JobScreens {

    @Test
    public void createsAnOrderAndPaysItFromTheBalance() throws Exception {
        // An address is stored first, since submitting without one only shows a toast, as the
        // address test further down checks.
        ScreenTestSupport.addAddress(uid, "张三");
        OrderCreateActivity screen = buy("1", "1", 29.9, 2, 0);
        // 2 x 29.90 + freight 8
        assertEquals("¥59.80", screen.mTxtOrderCreatePrice.getText().toString());
        // The sum adds the freight of 8: 59.80 + 8.00 = 67.80, and the same 67.80 is what later
        // leaves the balance.
        assertEquals("¥67.80", text(screen, R.id.txt_order_create_sum));
        gateway.setPaying(true);
        screen.findViewById(R.id.txt_order_create_submit).performClick();
        // The password 123456 is accepted here, while the wrong-password test changes the
        // account's password so that the same input fails.
        payWithBalance(next(LnPayActivity.class), "123456");
        PayResultActivity result = next(PayResultActivity.class);
        assertEquals("订单支付成功", text(result, R.id.txt_pay_result_body));
        assertEquals(500 - 67.8, gateway.account(uid).balance, 0.001);
        // The order id comes from the result page's intent, and the server must report A0902 for
        // that order after payment.
        assertEquals("A0902", orderState(result.getIntent().getStringExtra("order_id")));
        // "查看订单": the one order's detail
        result.findViewById(R.id.txt_pay_result_ok).performClick();
        // The result page's button opens that order's detail, and the test waits until its number
        // field holds more than five characters.
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        Await.until(() -> text(detail, R.id.txt_order_detail_number).length() > 5);
    }

    @Test
    public void paysByAlipay() throws Exception {
        ScreenTestSupport.addAddress(uid, "张三");
        OrderCreateActivity screen = buy("1", "1", 29.9, 1, 0);
        screen.findViewById(R.id.txt_order_create_submit).performClick();
        LnPayActivity cashier = next(LnPayActivity.class);
        Await.until(() -> text(cashier, com.wz.ln.R.id.tv_real_amount).length() > 0);
        // Choosing the Alipay row before pay now sends the payment through PayTask instead of the
        // balance.
        cashier.findViewById(com.wz.ln.R.id.alipay_item_llayout).performClick();
        // PayTask's paid flag is set only around this payment and cleared in finally, so a failing
        // assertion cannot leave it set for later tests.
        PayTask.setPaid(true);
        try {
            cashier.findViewById(com.wz.ln.R.id.btn_pay_now).performClick();
            PayResultActivity result = next(PayResultActivity.class);
            assertEquals("订单支付成功", text(result, R.id.txt_pay_result_body));
            assertEquals("A0902", orderState(result.getIntent().getStringExtra("order_id")));
        } finally {
            PayTask.setPaid(false);
        }
    }

    @Test
    public void pickUpAtTheStoreDropsTheFreight() throws Exception {
        ScreenTestSupport.addAddress(uid, "张三");
        OrderCreateActivity screen = buy("1", "1", 29.9, 2, 0);
        // The delivery row of the first goods line opens the delivery screen. There the second
        // delivery way is chosen, then the first entry of the user list, before confirming.
        tap((RecyclerView) screen.findViewById(R.id.recyclerview_order_create_goods), 0, R.id.layout_order_create_way);
        DeliveryActivity delivery = next(DeliveryActivity.class);
        tap((RecyclerView) delivery.findViewById(R.id.recyclerview_delivery_list), 1, 0);
        tap((RecyclerView) delivery.findViewById(R.id.recyclerview_delivery_user_list), 0, 0);
        delivery.findViewById(R.id.txt_delivery_sure).performClick();
        // Robolectric does not route activity results by itself, so the delivery screen's result
        // is handed back to the order screen here.
        answer(delivery, screen);
        // Without the freight the sum is the goods alone: 2 x 29.90 = 59.80.
        Await.until(() -> "¥59.80".equals(text(screen, R.id.txt_order_create_sum)));
        // reopened and confirmed untouched, the pick-up stays chosen
        tap((RecyclerView) screen.findViewById(R.id.recyclerview_order_create_goods), 0, R.id.layout_order_create_way);
        DeliveryActivity again = next(DeliveryActivity.class);
        again.findViewById(R.id.txt_delivery_sure).performClick();
        // Reopening and confirming without any taps must return the same distribution code A1002,
        // which shows the reopened screen kept the earlier choice.
        assertEquals("A1002", ((DeliveryParamsBean) shadowOf(again).getResultIntent()
                .getSerializableExtra(DeliveryActivity.PARAMS_DATA)).getDistributionTypeCode());
        answer(again, screen);
        screen.findViewById(R.id.txt_order_create_submit).performClick();
        LnPayActivity cashier = next(LnPayActivity.class);
        // The cashier shows the same 59.80, but with the full-width yen sign rather than the one
        // used on the order screen.
        Await.until(() -> "￥59.80".equals(text(cashier, com.wz.ln.R.id.tv_real_amount)));
    }

    @Test
    public void aChosenVoucherLowersTheSum() throws Exception {
        ScreenTestSupport.addAddress(uid, "张三");
        OrderCreateActivity screen = buy("1", "1", 29.9, 2, 0);
        // The voucher row opens the voucher picker. Its first row is chosen and submitted, and the
        // result is handed back.
        screen.findViewById(R.id.layout_order_create_voucher).performClick();
        VoucherSelectActivity vouchers = next(VoucherSelectActivity.class);
        tap((RecyclerView) vouchers.findViewById(R.id.recyclerview_voucher_select_list), 0, 0);
        vouchers.findViewById(R.id.btn_voucher_select_submit).performClick();
        answer(vouchers, screen);
        // the new-user voucher: 10 off from 50
        Await.until(() -> "¥57.80".equals(text(screen, R.id.txt_order_create_sum)));
        screen.findViewById(R.id.txt_order_create_submit).performClick();
        LnPayActivity cashier = next(LnPayActivity.class);
        // The cashier charges the discounted 57.80, that is 67.80 minus 10, so the voucher travels
        // with the submitted order.
        Await.until(() -> "￥57.80".equals(text(cashier, com.wz.ln.R.id.tv_real_amount)));
    }

    @Test
    public void aPaidGroupOrderOpensTheInvitation() throws Exception {
        ScreenTestSupport.addAddress(uid, "张三");
        // The goods here is item 3 with a group price of 9.9. A group price above zero makes buy
        // pass true as the third argument of makeParams.
        OrderCreateActivity screen = buy("1", "3", 12.8, 1, 9.9);
        gateway.setPaying(true);
        screen.findViewById(R.id.txt_order_create_submit).performClick();
        payWithBalance(next(LnPayActivity.class), "123456");
        // A paid group order opens the invitation screen instead of the result page, and the
        // invitation must show the goods name.
        CrowdInviteActivity invite = next(CrowdInviteActivity.class);
        Await.until(() -> text(invite, R.id.txt_crowd_invite_name).contains("海南香蕉"));
        String team = invite.getIntent().getStringExtra("teamBuyId");
        // The group's detail lists exactly one member after this single payment.
        assertEquals(1, ScreenTestSupport.call("team/detail", uid, "id", team).getAsJsonObject().getAsJsonArray("teamBuyUserList").size());
    }

    @Test
    public void submitWithoutAnAddressAsksForOne() throws Exception {
        OrderCreateActivity screen = buy("1", "1", 29.9, 1, 0);
        screen.findViewById(R.id.txt_order_create_submit).performClick();
        // The main looper is idled so that the toast posted by the click is shown before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请设置收货地址", ShadowToast.getTextOfLatestToast());
        // No screen was started; peek leaves the queue as it is, and setUp drained that queue
        // beforehand.
        assertEquals(null, shadowOf(app).peekNextStartedActivity());
    }

    @Test
    public void aTotalOfZeroSkipsTheCashier() throws Exception {
        ScreenTestSupport.addAddress(uid, "张三");
        // Shop 2's goods 8 at price 0 gives a sum of 0.00. Submitting then goes straight to the
        // result page without the cashier, and the order already reads A0902.
        OrderCreateActivity screen = buy("2", "8", 0, 1, 0);
        assertEquals("¥0.00", text(screen, R.id.txt_order_create_sum));
        screen.findViewById(R.id.txt_order_create_submit).performClick();
        PayResultActivity result = next(PayResultActivity.class);
        assertEquals("订单支付成功", text(result, R.id.txt_pay_result_body));
        assertEquals("A0902", orderState(result.getIntent().getStringExtra("order_id")));
    }

    @Test
    public void aWrongPayPasswordKeepsTheCashierOpenAndCancellingFails() throws Exception {
        ScreenTestSupport.addAddress(uid, "张三");
        // The account's password differs from the typed 123456, so the balance payment must fail.
        gateway.account(uid).password = "654321";
        gateway.setPaying(true);
        OrderCreateActivity screen = buy("1", "1", 29.9, 1, 0);
        screen.findViewById(R.id.txt_order_create_submit).performClick();
        LnPayActivity cashier = next(LnPayActivity.class);
        payWithBalance(cashier, "123456");
        Await.until(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The failed attempt takes nothing from the balance of 500.
        assertEquals(500, gateway.account(uid).balance, 0.001);
        ShadowDialog.getLatestDialog().dismiss();
        // With the password dialog closed, backing out of the cashier reports a failed, cancelled
        // payment, and the order stays at A0901.
        cashier.onBackPressed();
        PayResultActivity result = next(PayResultActivity.class);
        assertEquals("订单支付失败", text(result, R.id.txt_pay_result_body));
        assertEquals("支付取消", text(result, R.id.txt_pay_result_hint));
        assertEquals("A0901", orderState(result.getIntent().getStringExtra("order_id")));
    }
}
