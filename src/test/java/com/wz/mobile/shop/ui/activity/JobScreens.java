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

import com.main.wzpaymobile.R;
import com.main.wzpaymobile.SignedIn;
import com.wz.ln.Await;
import com.wz.ln.module.pay.ui.LnPayActivity;
import com.wz.mobile.shop.bean.OrderCreateBean;
import com.wz.mobile.shop.bean.OrderCreateGoodsBean;
import com.wz.mobile.shop.enums.OrderStatusType;
import com.wz.mobile.shop.ui.ScreenTestSupport;
import com.wz.stub.lngateway.LnPayGateway;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The job tests' common steps: a signed-in user with a wallet, screens opened as the app starts them, the cashier. */
public abstract class JobScreens {

    /**
     * Static, so it counts across all tests in the JVM and every test signs in with a new phone.
     */
    private static int phone = 0;
    protected final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> opened = new ArrayList<>();
    protected LnPayGateway gateway;
    protected String uid;
    protected String myPhone;

    @Before
    public void setUp() throws Exception {
        // Six digits, zero-padded: the first test gets 13915000001, the next 13915000002.
        myPhone = "13915" + String.format("%06d", ++phone);
        uid = SignedIn.as(myPhone).getUserEightAccount();
        gateway = LnPayGateway.start();
        // A balance of 500 for paying at the cashier.
        gateway.account(uid).balance = 500;
        // Dialogs, toasts and started intents left by earlier tests are cleared, so next() and
        // getLatestDialog() see only this test's.
        ShadowDialog.reset();
        ShadowToast.reset();
        while (shadowOf(app).getNextStartedActivity() != null) ;
    }

    @After
    public void tearDown() throws Exception {
        gateway.setPaying(false);
        // replies still on their way (list reloads) land before the screens go
        for (int i = 0; i < 100; i++, Thread.sleep(10)) shadowOf(Looper.getMainLooper()).idle();
        // Every screen opened is closed in order through pause, stop and destroy.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        // setClass overrides any component already on the intent, so it always opens the given
        // type.
        ActivityController<T> c = Robolectric.buildActivity(type, intent.setClass(app, type)).setup();
        opened.add(c);
        return c.get();
    }

    /** The next screen of the given type that the app starts. */
    <T extends Activity> T next(Class<T> type) throws Exception {
        final Intent[] found = new Intent[1];
        // Consumes every started intent and keeps the last one of the type; the others are
        // dropped.
        Await.until(() -> {
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (type.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return open(type, found[0]);
    }

    /** The order screen as goods detail "buy now" opens it: one line of a shop's goods. */
    OrderCreateActivity buy(String shopId, String goodsId, double price, int num, double groupPrice) throws Exception {
        OrderCreateGoodsBean line = new OrderCreateGoodsBean();
        line.setShopGoodsId(goodsId);
        line.setDealPrice(price);
        line.setSalePrice(price);
        line.setBuyNum(num);
        line.setMinPurchaseNum(1);
        List<OrderCreateGoodsBean> lines = new ArrayList<>();
        lines.add(line);
        OrderCreateBean order = new OrderCreateBean();
        order.setShopId(shopId);
        order.setBuyerCode(uid);
        order.setGroupBuyPrice(groupPrice);
        order.setOrderGoodsList(lines);
        List<OrderCreateBean> list = new ArrayList<>();
        list.add(order);
        OrderCreateActivity screen = open(OrderCreateActivity.class, new Intent().putExtras(OrderCreateActivity.makeParams(list, false, groupPrice > 0)));
        // The screen is ready once the sum is shown and submit is enabled.
        Await.until(() -> text(screen, R.id.txt_order_create_sum).length() > 0 && screen.findViewById(R.id.txt_order_create_submit).isEnabled());
        return screen;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Pays from the balance at the cashier with the given password. */
    static void payWithBalance(LnPayActivity cashier, String password) throws Exception {
        TextView amount = (TextView) cashier.findViewById(com.wz.ln.R.id.tv_real_amount);
        // Pay now is pressed only after the amount has loaded.
        Await.until(() -> amount.getText().length() > 0);
        cashier.findViewById(com.wz.ln.R.id.btn_pay_now).performClick();
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(com.wz.ln.R.id.et_ln_input_password)).setText(password);
        dialog.findViewById(com.wz.ln.R.id.tv_ln_pay_dialog_confirm).performClick();
    }

    String orderState(String id) throws Exception {
        return ScreenTestSupport.call("order/detail", uid, "id", id).getAsJsonObject().getAsJsonObject("orderDetail").get("orderStateCode").getAsString();
    }

    /** Taps a row of a list (or a view in it). */
    static void tap(RecyclerView list, int position, int viewId) throws Exception {
        // Waits until the row exists, then lays the list out at 1080 x 1920 so the row is bound.
        Await.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
        // Runs the work the click posted before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands a finished screen's result back to the screen that started it for a result. */
    static void answer(Activity from, Activity to) {
        // Only a finishing screen has a final result to hand back.
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }


    /** An order of one item of the goods, created at the shop server for the current user; its id. */
    String order(String shopId, String goodsId) throws Exception {
        // One item with a fixed consignee; the shop server returns the new order ids.
        String json = "{\"consigneeName\":\"张三\",\"consigneePhone\":\"13800000000\",\"consigneeAddress\":\"1号\","
                + "\"orderList\":[{\"shopId\":\"" + shopId + "\",\"orderGoodsList\":[{\"shopGoodsId\":\"" + goodsId + "\",\"buyNum\":1}]}]}";
        return ScreenTestSupport.call("order/create", uid, "appJsonParam", json).getAsJsonObject().get("orderIds").getAsString();
    }

    /** The order list on a status tab, as Me opens it, once its first order row is shown. */
    RecyclerView orderList(OrderStatusType type) throws Exception {
        OrderListActivity screen = open(OrderListActivity.class, new Intent().putExtras(OrderListActivity.makeParams(type)));
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerview_order_list_data);
        // A first row of view type 0 is taken as an order row.
        Await.until(() -> list.getAdapter().getItemCount() >= 1 && list.getAdapter().getItemViewType(0) == 0);
        return list;
    }
}
