/*
 * Works the order list screens through the JobScreens helpers. Orders are created on the shop
 * server replacement, the list is opened on a status tab, a row button is tapped, and the screen
 * it opens is driven to its end. Results are checked both in the UI and against the server,
 * through the order state and the order list call. Paying tests put the gateway into paying mode
 * and confirm with the balance PIN before reading the result screen.
 */
package com.wz.mobile.shop.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.main.wzpaymobile.R;
import com.wz.ln.Await;
import com.wz.ln.module.pay.ui.LnPayActivity;
import com.wz.mobile.shop.enums.OrderStatusType;
import com.wz.mobile.shop.ui.ScreenTestSupport;
import com.wz.stub.shopserver.ShopServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** From the order list: by status, detail and pay, pay from the list, return, evaluate (cancel and receive: OrderListFragmentTest). */
@RunWith(RobolectricTestRunner.class)
public class OrderListJobsTest extends JobScreens {

    /** A points order (paid at once), shipped and received. */
    String completedOrder() throws Exception {
        // A points order needs no payment step before shipping; receiving it as uid puts it at the
        // top of the completed tab, which the later tests tap at position 0.
        String id = order("2", "8");
        ShopServer.ship(id);
        ScreenTestSupport.call("order/receive", uid, "id", id);
        return id;
    }

    JsonObject listed(String id) throws Exception {
        // Scans a single page of up to 50 rows for the id. The result is null when the id is
        // absent, so callers that chain get() on it would throw.
        for (JsonElement e : ScreenTestSupport.call("order/list", uid, "rows", "50").getAsJsonObject().getAsJsonArray("dataList")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void theUnpaidTabListsOnlyUnpaidOrdersAndPaysOne() throws Exception {
        String unpaid = order("1", "1");
        order("2", "8");
        RecyclerView list = orderList(OrderStatusType.REPAYMENT);
        // Measure and layout at 1080x1920 create the view holders that
        // findViewHolderForAdapterPosition needs; without a layout pass it returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // On the unpaid tab the red row button carries the pay label; on the completed tab the
        // same id opens evaluation.
        assertEquals("立即支付", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_order_list_red)).getText().toString());
        // the paid order is not on this tab
        assertTrue(list.getAdapter().getItemCount() < 2 || list.getAdapter().getItemViewType(1) != 0);
        // The gateway is set to paying before the tap, so the pay screen the row opens can finish
        // with a balance payment.
        gateway.setPaying(true);
        tap(list, 0, R.id.txt_order_list_red);
        payWithBalance(next(LnPayActivity.class), "123456");
        assertEquals("订单支付成功", text(next(PayResultActivity.class), R.id.txt_pay_result_body));
        // The server-side state code is checked as well, so the result screen alone cannot pass
        // the test.
        assertEquals("A0902", orderState(unpaid));
    }

    @Test
    public void anOrderOpenedFromTheListIsPaidFromItsDetail() throws Exception {
        String id = order("2", "7");
        tap(orderList(OrderStatusType.ALL), 0, R.id.view_order_list_goods);
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        // The detail loads its order asynchronously. The wait ends once the shown number contains
        // the orderNo that the list call reports for this id.
        Await.until(() -> text(detail, R.id.txt_order_detail_number).contains(listed(id).get("orderNo").getAsString()));
        // the milk's 2 yuan of platform voucher
        assertEquals("2.00元代金券", text(detail, R.id.txt_order_detail_coupon));
        gateway.setPaying(true);
        detail.findViewById(R.id.txt_order_detail_submit).performClick();
        payWithBalance(next(LnPayActivity.class), "123456");
        assertEquals("订单支付成功", text(next(PayResultActivity.class), R.id.txt_pay_result_body));
        assertEquals("A0902", orderState(id));
    }

    @Test
    public void asksToReturnTheGoodsOfACompletedOrder() throws Exception {
        String id = completedOrder();
        tap(orderList(OrderStatusType.COMPLETE), 0, R.id.txt_order_list_return);
        OrderExchangeActivity exchange = next(OrderExchangeActivity.class);
        exchange.findViewById(R.id.txt_exchange_submit).performClick();
        Await.until(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
        // Reads exchangeState of the first goods line, as the server lists it after the return
        // request.
        assertEquals("3", listed(id).getAsJsonArray("orderGoodsList").get(0).getAsJsonObject().get("exchangeState").getAsString());
    }

    @Test
    public void evaluatesACompletedOrder() throws Exception {
        String id = completedOrder();
        tap(orderList(OrderStatusType.COMPLETE), 0, R.id.txt_order_list_red);
        EvaluateActivity evaluate = next(EvaluateActivity.class);
        evaluate.findViewById(R.id.txt_evaluate_submit).performClick();
        // The evaluation screen finishing marks the submit as done, and the server check follows
        // it.
        Await.until(evaluate::isFinishing);
        assertEquals("1", listed(id).get("ifEvaluate").getAsString());
    }
}
