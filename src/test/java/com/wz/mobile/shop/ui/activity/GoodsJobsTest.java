/*
 * Robolectric tests of the goods detail page, the cart tab, check-out, buy now, points exchange
 * and group buys, run against the server that ScreenTestSupport calls. setUp signs a user in and
 * keeps its id for direct server calls, such as adding cart lines or reading cart counts. Each
 * test keeps the screen it builds in screen, which tearDown destroys after Await.settled; a test
 * that opens a second screen destroys the first itself before reassigning the field. detail opens
 * a goods page and waits for its name. buy taps a buy button and then the dialog's submit, and
 * returns whatever was started. openCart and firstLine reach cart rows by giving each RecyclerView
 * a fixed size, so its view holders exist.
 */
package com.wz.mobile.shop.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.main.wzpaymobile.R;
import com.wz.ln.Await;
import com.wz.mobile.shop.bean.CrowdInfoBean;
import com.wz.mobile.shop.bean.OrderCreateBean;
import com.wz.mobile.shop.ui.ScreenTestSupport;
import com.wz.mobile.shop.ui.dialog.NumChangeDialog;
import com.wz.mobile.shop.ui.dialog.ShopHintDialog;
import com.wz.mobile.shop.ui.fragment.ShopFragment;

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

import java.util.List;

/** Goods detail, share, service, the cart, check-out, buy now, points and group buys. */
@RunWith(RobolectricTestRunner.class)
public class GoodsJobsTest {

    /**
     * The signed-in user's id, passed to every direct server call.
     */
    private String uid;
    private ActivityController<?> screen;

    @Before
    public void setUp() throws Exception {
        uid = ScreenTestSupport.login();
    }

    @After
    public void tearDown() throws Exception {
        Await.settled();
        if (screen != null) screen.destroy();
    }

    private GoodsDetailActivity detail(String goodsId, CrowdInfoBean team) throws Exception {
        // A null team opens the plain goods page; a team makes the buy button join that group.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class)
                .putExtra(GoodsDetailActivity.DATA_GOODS_ID, goodsId).putExtra(GoodsDetailActivity.DATA_TEAM_BUY_BEAN, team);
        screen = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup();
        final GoodsDetailActivity activity = (GoodsDetailActivity) screen.get();
        // The name view stays empty until the goods reply arrives, so text in it means the page
        // has loaded.
        ScreenTestSupport.waitUntil(() -> !TextUtils.isEmpty(((TextView) activity.findViewById(R.id.txt_goods_detail_name)).getText()));
        return activity;
    }

    /** Taps a buy button of the detail page, then the dialog's submit; the order screen's intent or null. */
    private static Intent buy(GoodsDetailActivity activity, int button) throws Exception {
        HomeJobsTest.tap(activity.findViewById(button));
        // The buy button opens the purchase dialog, which is the latest dialog right after the
        // tap.
        Dialog dialog = ShadowDialog.getLatestDialog();
        HomeJobsTest.tap(dialog.findViewById(R.id.txt_goods_buy_submit));
        ScreenTestSupport.waitUntil(() -> true);
        // null when nothing was started, for example when the dialog refused the purchase.
        return shadowOf(activity).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private static List<OrderCreateBean> orders(Intent intent) {
        // The order screen's goods travel as a serializable list under order_goods; the cast is
        // unchecked, and the result is null when the extra is absent.
        return (List<OrderCreateBean>) intent.getSerializableExtra("order_goods");
    }

    private int cartNum(int line) throws Exception {
        int i = 0;
        for (JsonElement shop : ScreenTestSupport.call("cart/list", uid).getAsJsonArray()) {
            for (JsonElement g : shop.getAsJsonObject().getAsJsonArray("goodsList")) {
                if (i++ == line) return g.getAsJsonObject().get("buyNum").getAsInt();
            }
        }
        return -1;
    }

    private static void layout(View v) {
        // A RecyclerView in a test is never laid out by a window, so an exact 1080 by 1920 pass is
        // forced; without it findViewHolderForAdapterPosition returns null.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Requiring a view skips fragments of the type whose views are not yet created or
            // already destroyed.
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        }
        return null;
    }

    /** The cart tab of a new shell, once it lists the given number of shops. */
    private View openCart(int shopCount) throws Exception {
        screen = Robolectric.buildActivity(CenterActivity.class).setup();
        final CenterActivity center = (CenterActivity) screen.get();
        // The shell must have added its pages before the cart tab is tapped.
        ScreenTestSupport.waitUntil(() -> center.getSupportFragmentManager().getFragments().size() > 0);
        HomeJobsTest.tap(center.findViewById(R.id.layout_center_shopping));
        ScreenTestSupport.waitUntil(() -> fragment(center, ShopFragment.class) != null);
        View cart = fragment(center, ShopFragment.class).getView();
        final RecyclerView shops = cart.findViewById(R.id.recyclerview_shop_body);
        // The count of shops shows that the cart reply has been bound.
        ScreenTestSupport.waitUntil(() -> shops.getAdapter().getItemCount() == shopCount);
        return cart;
    }

    /** The first cart line's row, laid out inside its shop's list. */
    private static View firstLine(RecyclerView shops) {
        // Shop rows and their line lists are separate RecyclerViews, so each is laid out before
        // its first holder is read; callers call this again after each change.
        layout(shops);
        View shop = shops.findViewHolderForAdapterPosition(0).itemView;
        RecyclerView lines = shop.findViewById(R.id.recycleview_shop_child);
        layout(lines);
        return lines.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void detailShowsTheGoodsAndAddsItToTheCart() throws Exception {
        // Goods 1 has price 29.9, two pictures and an HTML body mentioning 红富士.
        GoodsDetailActivity activity = detail("1", null);
        assertTrue(((TextView) activity.findViewById(R.id.txt_goods_detail_price)).getText().toString().contains("29.9"));
        assertEquals(2, ((android.support.v4.view.ViewPager) activity.findViewById(R.id.viewpager_goods_detail_pic)).getAdapter().getCount());
        assertTrue(shadowOf((android.webkit.WebView) activity.findViewById(R.id.webview_goods_detail_body)).getLastLoadDataWithBaseURL().data.contains("红富士"));
        final RecyclerView actives = (RecyclerView) activity.findViewById(R.id.recyclerview_goods_detail_active);
        ScreenTestSupport.waitUntil(() -> actives.getAdapter().getItemCount() > 0);

        HomeJobsTest.tap(activity.findViewById(R.id.txt_goods_detail_add_shopping));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog starts at 1, so one plus tap makes the cart line's buyNum 2.
        HomeJobsTest.tap(dialog.findViewById(R.id.img_goods_buy_plus));
        HomeJobsTest.tap(dialog.findViewById(R.id.txt_goods_buy_submit));
        ScreenTestSupport.waitUntil(() -> cartNum(0) == 2);
        ScreenTestSupport.waitUntil(() -> "商品已加入购物车,进入购物车查看".equals(ShadowToast.getTextOfLatestToast()));

        // share: the WeChat stand-in reports no WeChat installed
        HomeJobsTest.tap(activity.findViewById(R.id.txt_goods_detail_share));
        assertEquals("未检测到微信应用，请安装后重试", ShadowToast.getTextOfLatestToast());

        // The service row starts a dial intent.
        HomeJobsTest.tap(activity.findViewById(R.id.layout_goods_detail_service));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
    }

    @Test
    public void cartEditsCountsSelectsAllChecksOutAndDeletes() throws Exception {
        // Goods 1 and 5 belong to different shops: openCart waits for two shop rows, and check-out
        // later carries two orders.
        ScreenTestSupport.call("cart/add", uid, "shopGoodsId", "1", "buyNum", "1");
        ScreenTestSupport.call("cart/add", uid, "shopGoodsId", "5", "buyNum", "1");
        View cart = openCart(2);
        final CenterActivity center = (CenterActivity) screen.get();
        final RecyclerView shops = cart.findViewById(R.id.recyclerview_shop_body);

        // The plus on the first line raises its count from 1 to 2 on the server.
        HomeJobsTest.tap(firstLine(shops).findViewById(R.id.view_num_add));
        ScreenTestSupport.waitUntil(() -> cartNum(0) == 2);

        // a count typed in the quantity dialog reaches the server too
        HomeJobsTest.tap(firstLine(shops).findViewById(R.id.edittext_body));
        ScreenTestSupport.waitUntil(() -> fragment(center, NumChangeDialog.class) != null);
        View numbers = fragment(center, NumChangeDialog.class).getView();
        ((TextView) numbers.findViewById(R.id.edit_num_change_body)).setText("5");
        HomeJobsTest.tap(numbers.findViewById(R.id.txt_num_change_sure));
        ScreenTestSupport.waitUntil(() -> cartNum(0) == 5);

        // nothing selected: no order
        while (shadowOf(center).getNextStartedActivity() != null) ;
        // Lines start selected, so one tap on check-all clears every selection and the buy tap
        // gets the choose-goods toast.
        HomeJobsTest.tap(cart.findViewById(R.id.img_shop_check_all));
        HomeJobsTest.tap(cart.findViewById(R.id.txt_shop_buy));
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(center).getNextStartedActivity());

        // A second tap selects all again, and buying now starts the order screen.
        HomeJobsTest.tap(cart.findViewById(R.id.img_shop_check_all));
        HomeJobsTest.tap(cart.findViewById(R.id.txt_shop_buy));
        Intent order = shadowOf(center).getNextStartedActivity();
        // Intents without a component or for another screen are skipped until the order screen's
        // intent is found.
        while (order != null && (order.getComponent() == null || !order.getComponent().getClassName().equals(OrderCreateActivity.class.getName()))) {
            order = shadowOf(center).getNextStartedActivity();
        }
        assertTrue(order.getBooleanExtra("is_from_shop_cart", false));
        // One order per shop, so two orders; the first holds the line whose count is now 5.
        assertEquals(2, orders(order).size());
        assertEquals(5, orders(order).get(0).getOrderGoodsList().get(0).getBuyNum());

        // Delete asks first through ShopHintDialog; confirming removes every selected line on the
        // server.
        HomeJobsTest.tap(cart.findViewById(R.id.txt_shop_delete));
        ScreenTestSupport.waitUntil(() -> fragment(center, ShopHintDialog.class) != null);
        HomeJobsTest.tap(fragment(center, ShopHintDialog.class).getView().findViewById(R.id.txt_shop_hint_sure));
        ScreenTestSupport.waitUntil(() -> ScreenTestSupport.call("cart/list", uid).getAsJsonArray().size() == 0);
        // The list may keep one row once the cart is empty, so at most one row is accepted.
        ScreenTestSupport.waitUntil(() -> shops.getAdapter().getItemCount() <= 1);
        HomeJobsTest.tap(cart.findViewById(R.id.txt_shop_buy));
        assertEquals("购物车内暂无商品", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDeleteQuestionIsKeptWhenTheCartIsRebuilt() throws Exception {
        ScreenTestSupport.call("cart/add", uid, "shopGoodsId", "1", "buyNum", "1");
        View cart = openCart(1);
        final CenterActivity center = (CenterActivity) screen.get();
        HomeJobsTest.tap(cart.findViewById(R.id.txt_shop_delete));
        ScreenTestSupport.waitUntil(() -> fragment(center, ShopHintDialog.class) != null);
        // rebuilt, as after a rotation
        screen.recreate();
        View hint = fragment((CenterActivity) screen.get(), ShopHintDialog.class).getView();
        assertEquals("确认要删除选中商品吗？", ((TextView) hint.findViewById(R.id.txt_shop_hint_title)).getText().toString());
        assertEquals("删除后商品不可恢复", ((TextView) hint.findViewById(R.id.txt_shop_hint_body)).getText().toString());
    }

    @Test
    public void buyNowAndPointsExchangeOrderOneLineWithoutAGroup() throws Exception {
        // Goods 2 bought at once orders one line.
        Intent order = buy(detail("2", null), R.id.txt_goods_detail_buy);
        assertEquals(OrderCreateActivity.class.getName(), order.getComponent().getClassName());
        // The default of true means a false result proves the extra was set to false, not merely
        // absent.
        assertFalse(order.getBooleanExtra("is_crowd", true));
        assertFalse(order.getBooleanExtra("is_from_shop_cart", true));
        assertEquals(1, orders(order).size());
        // No team id: buying now starts no group and joins none.
        assertNull(orders(order).get(0).getTeamBuyId());
        // The detail is destroyed here because screen is about to be replaced.
        screen.destroy();

        GoodsDetailActivity points = detail("8", null);
        // Goods 8 is paid for in points, so its buy button reads 立即兑换, and its order names shop 2.
        assertTrue(((TextView) points.findViewById(R.id.txt_goods_detail_buy)).getText().toString().contains("立即兑换"));
        assertEquals("2", orders(buy(points, R.id.txt_goods_detail_buy)).get(0).getShopId());
    }

    @Test
    public void groupBuyStartsANewGroupOrJoinsTheInvitingOne() throws Exception {
        // Goods 3 is a group goods; bought from its own page, it starts a new group, so is_crowd
        // is set and the team id stays null.
        Intent start = buy(detail("3", null), R.id.txt_goods_detail_buy);
        assertTrue(start.getBooleanExtra("is_crowd", false));
        assertNull(orders(start).get(0).getTeamBuyId());
        screen.destroy();

        // from an invite page: the order joins that group
        CrowdInfoBean team = new CrowdInfoBean();
        // The team id 77 set here comes back as the order's team buy id, so the order joins that
        // group.
        team.setId(77);
        GoodsDetailActivity invited = detail("3", team);
        assertTrue(((TextView) invited.findViewById(R.id.txt_goods_detail_buy)).getText().toString().contains("参与拼团"));
        Intent join = buy(invited, R.id.txt_goods_detail_buy);
        assertTrue(join.getBooleanExtra("is_crowd", false));
        assertEquals(Long.valueOf(77), orders(join).get(0).getTeamBuyId());
    }

    @Test
    public void joinsAGroupListedOnTheDetailPage() throws Exception {
        // another user starts a group of goods 3 and pays for it
        String json = "{\"consigneeName\":\"张三\",\"consigneePhone\":\"13800000000\",\"consigneeAddress\":\"1号\",\"consigneeAreaCode\":\""
                + ScreenTestSupport.AREA + "\",\"orderList\":[{\"shopId\":\"1\",\"ifGroupBuy\":\"1\",\"orderGoodsList\":[{\"shopGoodsId\":\"3\",\"buyNum\":1}]}]}";
        // The order id leads to the order number, and paying that number through the notify call
        // opens the group, so the detail page can list it.
        String id = ScreenTestSupport.call("order/create", uid, "appJsonParam", json).getAsJsonObject().get("orderIds").getAsString();
        String no = ScreenTestSupport.call("order/detail", uid, "id", id).getAsJsonObject().getAsJsonObject("orderDetail").get("orderNo").getAsString();
        ScreenTestSupport.call("pay/notify", null, "orderNumber", no);
        // Signing in again makes the detail below be viewed as whoever login returns, not as the
        // order's creator.
        ScreenTestSupport.login();

        GoodsDetailActivity activity = detail("3", null);
        final RecyclerView teams = (RecyclerView) activity.findViewById(R.id.recyclerview_goods_detail_crowd);
        ScreenTestSupport.waitUntil(() -> teams.getAdapter().getItemCount() > 0);
        layout(teams);
        // Joining the first listed group starts the order screen with that group's team id.
        HomeJobsTest.tap(teams.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_crowd_submit));
        Intent join = shadowOf(activity).getNextStartedActivity();
        assertTrue(join.getBooleanExtra("is_crowd", false));
        assertTrue(orders(join).get(0).getTeamBuyId() != null);

        // or through the list of all open groups
        HomeJobsTest.tap(activity.findViewById(R.id.txt_goods_detail_crowd_more));
        // The list's intent is read before the detail is destroyed, then the list screen is built
        // from it.
        Intent more = shadowOf(activity).getNextStartedActivity();
        screen.destroy();
        screen = Robolectric.buildActivity(CrowdListActivity.class, more).setup();
        final RecyclerView open = (RecyclerView) screen.get().findViewById(R.id.recyclerview_crowd_list_list);
        ScreenTestSupport.waitUntil(() -> open.getAdapter().getItemCount() > 0);
        layout(open);
        // The list offers the same join button, with the same group result.
        HomeJobsTest.tap(open.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_crowd_submit));
        Intent listed = shadowOf((CrowdListActivity) screen.get()).getNextStartedActivity();
        assertTrue(listed.getBooleanExtra("is_crowd", false));
        assertTrue(orders(listed).get(0).getTeamBuyId() != null);
    }

    @Test
    public void soldOutGoodsLeaveTheDetailAndTheMinimumPurchaseIsOrdered() throws Exception {
        // Goods 10 is sold out: the page shows a hint that cannot be cancelled, and confirming it
        // closes the page.
        GoodsDetailActivity soldOut = detail("10", null);
        Dialog hint = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(hint).isCancelable());
        HomeJobsTest.tap(hint.findViewById(R.id.txt_common_hint_sure));
        assertTrue(soldOut.isFinishing());
        screen.destroy();

        // goods 9 sell two at least: the buy dialog starts at two
        assertEquals(2, orders(buy(detail("9", null), R.id.txt_goods_detail_buy)).get(0).getOrderGoodsList().get(0).getBuyNum());
    }
}
