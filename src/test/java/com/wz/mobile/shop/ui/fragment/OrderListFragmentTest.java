/*
 * Exercises the row buttons of the order list. Orders are created and moved on directly through
 * the shop server, then the list is opened on a status tab the way Me opens it. A view in the
 * first order row is clicked, and the result is read back from order/detail, polling because the
 * click's request finishes asynchronously.
 */
package com.wz.mobile.shop.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.enums.OrderStatusType;
import com.wz.mobile.shop.ui.ScreenTestSupport;
import com.wz.mobile.shop.ui.activity.OrderListActivity;
import com.wz.stub.shopserver.ShopServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OrderListFragmentTest {

    /** Creates an order of one item of the goods and returns its id. */
    private static String order(String uid, String shopId, String goodsId) throws Exception {
        // Unlike the order helper the job tests share, this body also carries consigneeAreaCode
        // from ScreenTestSupport.AREA.
        String json = "{\"consigneeName\":\"张三\",\"consigneePhone\":\"13800000000\",\"consigneeAddress\":\"1号\","
                + "\"consigneeAreaCode\":\"" + ScreenTestSupport.AREA + "\",\"orderList\":[{\"shopId\":\"" + shopId
                + "\",\"orderGoodsList\":[{\"shopGoodsId\":\"" + goodsId + "\",\"buyNum\":1}]}]}";
        return ScreenTestSupport.call("order/create", uid, "appJsonParam", json).getAsJsonObject().get("orderIds").getAsString();
    }

    private static String state(String uid, String id) throws Exception {
        return ScreenTestSupport.call("order/detail", uid, "id", id).getAsJsonObject().getAsJsonObject("orderDetail").get("orderStateCode").getAsString();
    }

    /** Opens the order list on a status tab, as Me does, and clicks a view of the first order. */
    private static void clickFirst(OrderStatusType type, int id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtras(OrderListActivity.makeParams(type));
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
        final OrderListFragment fragment = (OrderListFragment) activity.getSupportFragmentManager().findFragmentByTag("OrderListFragment");
        final RecyclerView list = fragment.mRecyclerviewOrderListData;
        // The wait is for the first item to be of view type 0, not merely for the adapter to have
        // an item.
        ScreenTestSupport.waitUntil(() -> list.getAdapter().getItemCount() >= 1 && list.getAdapter().getItemViewType(0) == 0);
        // Measuring and laying out attaches the rows; before that,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(id).performClick();
    }

    @Test
    public void cancelsAnUnpaidOrder() throws Exception {
        final String uid = ScreenTestSupport.login();
        final String id = order(uid, "1", "1");
        // The fresh unpaid order is looked for on the REPAYMENT tab, and its cancel button must
        // move it to A0907.
        clickFirst(OrderStatusType.REPAYMENT, R.id.txt_order_list_cancel);
        ScreenTestSupport.waitUntil(() -> "A0907".equals(state(uid, id)));
    }

    @Test
    public void confirmsReceiptOfAShippedOrder() throws Exception {
        final String uid = ScreenTestSupport.login();
        // a points item costs nothing, so the order is paid at once
        final String id = order(uid, "2", "8");
        // The order is shipped on the server and must read A0904 before the RECEIVE tab is opened.
        ShopServer.ship(id);
        assertEquals("A0904", state(uid, id));
        clickFirst(OrderStatusType.RECEIVE, R.id.txt_order_list_red);
        // Clicking the first row's txt_order_list_red view must take the order to A0906.
        ScreenTestSupport.waitUntil(() -> "A0906".equals(state(uid, id)));
    }
}
