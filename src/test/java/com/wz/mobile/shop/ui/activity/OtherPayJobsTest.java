/*
 * Covers paying across two signed-in users. The order owner asks a friend through the cashier's
 * pay-other button. The session then switches to the friend, whose pay-for-others list answers the
 * first request. Users are switched with SignedIn.as, and uid is reassigned so that server calls
 * and buy act for the owner.
 */
package com.wz.mobile.shop.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.main.wzpaymobile.R;
import com.main.wzpaymobile.SignedIn;
import com.wz.ln.Await;
import com.wz.ln.module.pay.ui.LnPayActivity;
import com.wz.ln.module.pay.ui.ProxyActivity;
import com.wz.mobile.shop.ui.ScreenTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Pay-for-me: a friend pays for my order, or refuses. */
@RunWith(RobolectricTestRunner.class)
public class OtherPayJobsTest extends JobScreens {

    /** The friend's pay-for-others list, as Me opens it, and the answer "是" to its first row's button. */
    void answerFirst(int button) throws Exception {
        OtherPayActivity screen = open(OtherPayActivity.class, new Intent());
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerview_other_pay_list);
        tap(list, 0, button);
        // The tap shows a confirmation dialog, and its positive button is what sends the answer.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void aFriendPaysTheOrderIAskedThemToPay() throws Exception {
        String friend = SignedIn.as("13915900001").getUserEightAccount();
        // Signing in with the friend's phone first yields that account's id. Signing in with
        // myPhone again makes the owner current, and uid is refreshed to match.
        String me = uid = SignedIn.as(myPhone).getUserEightAccount();
        ScreenTestSupport.addAddress(me, "张三");
        OrderCreateActivity screen = buy("1", "1", 29.9, 1, 0);
        screen.findViewById(R.id.txt_order_create_submit).performClick();
        LnPayActivity cashier = next(LnPayActivity.class);
        Await.until(() -> text(cashier, com.wz.ln.R.id.tv_real_amount).length() > 0);
        cashier.findViewById(com.wz.ln.R.id.btn_pay_other).performClick();
        ProxyActivity proxy = next(ProxyActivity.class);
        ((EditText) proxy.findViewById(com.wz.ln.R.id.et_input_proxy_bubblenum)).setText(friend);
        // The friend's account id is typed into the proxy screen's field before the request is
        // sent.
        proxy.findViewById(com.wz.ln.R.id.btn_proxy_pay_now).performClick();
        PayResultActivity result = next(PayResultActivity.class);
        // The owner only learns that the request was sent; the friend pays the order later.
        assertEquals("已发送代付信息", text(result, R.id.txt_pay_result_body));
        String id = result.getIntent().getStringExtra("order_id");

        // From here the friend is signed in, with a balance of 100 and the gateway's paying switch
        // on.
        SignedIn.as("13915900001");
        gateway.account(friend).balance = 100;
        gateway.setPaying(true);
        answerFirst(R.id.btn_other_pay_submit);
        payWithBalance(next(LnPayActivity.class), "123456");
        // Once the friend has paid, the order reaches A0902 and 37.90 (29.90 plus 8 freight)
        // leaves the friend's balance.
        Await.until(() -> "A0902".equals(orderState(id)));
        assertEquals(100 - 37.9, gateway.account(friend).balance, 0.001);
    }

    @Test
    public void aFriendRefusesToPay() throws Exception {
        String friend = SignedIn.as("13915900002").getUserEightAccount();
        uid = SignedIn.as(myPhone).getUserEightAccount();
        // Here the order and the pay-for-me request are set up by direct server calls rather than
        // through screens. otherPay/save needs the order number, which is read from the detail.
        String id = order("1", "1");
        String orderNo = ScreenTestSupport.call("order/detail", uid, "id", id).getAsJsonObject().getAsJsonObject("orderDetail").get("orderNo").getAsString();
        ScreenTestSupport.call("otherPay/save", uid, "payParam", "{\"orderNumber\":\"" + orderNo + "\",\"otherPayExtend\":{\"payUserId\":\"" + friend + "\"}}");
        SignedIn.as("13915900002");
        answerFirst(R.id.btn_other_pay_cancel);
        // After the refusal, the detail's payForOrder field must read 2.
        Await.until(() -> "2".equals(ScreenTestSupport.call("order/detail", uid, "id", id).getAsJsonObject().getAsJsonObject("orderDetail").get("payForOrder").getAsString()));
    }
}
