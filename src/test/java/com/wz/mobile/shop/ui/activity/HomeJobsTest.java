/*
 * Robolectric tests of the home page and its pull to refresh, the pop-up advert with its daily
 * quota, advert routing by type, categories, search with history, goods lists with sorting and an
 * empty state, and the share page's image sent to WeChat. setUp signs in through
 * ScreenTestSupport; screen holds the current controller, which tearDown destroys after
 * Await.settled. tap and pull are package static so GoodsJobsTest can use them. MediaRows takes
 * over the media authority for the share test.
 */
package com.wz.mobile.shop.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.main.wzpaymobile.R;
import com.wz.ln.Await;
import com.wz.mobile.shop.bean.AdvertisementBean;
import com.wz.mobile.shop.cache.CacheHelper;
import com.wz.mobile.shop.ui.ScreenTestSupport;
import com.wz.mobile.shop.ui.dialog.HomeAdvertDialog;
import com.wz.mobile.shop.ui.fragment.GoodsTypesFragment;
import com.wz.mobile.shop.ui.fragment.MainFragment;
import com.wz.mobile.shop.ui.fragment.ShareFragment;
import com.wz.mobile.shop.utils.IntentUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Home, pop-up advert, advert routing, categories, search and goods lists. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * The current screen's controller; a test that moves to a new screen destroys the old one
     * first.
     */
    private ActivityController<?> screen;

    @Before
    public void setUp() throws Exception {
        ScreenTestSupport.login();
    }

    @After
    public void tearDown() throws Exception {
        Await.settled();
        if (screen != null) screen.destroy();
    }

    private CenterActivity center() {
        // Building the shell starts its own loads, which each test waits for as it needs them.
        screen = Robolectric.buildActivity(CenterActivity.class).setup();
        return (CenterActivity) screen.get();
    }

    private static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        // The cast means this works only for activities that are support FragmentActivities, as
        // all callers pass.
        for (Fragment f : ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        }
        return null;
    }

    private static void layout(View v) {
        // Exact 1080 by 1920 sizes force a layout pass so RecyclerViews create their view holders.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    private GoodsGroupActivity goodsGroup(Intent intent) throws Exception {
        screen = Robolectric.buildActivity(GoodsGroupActivity.class, intent).setup();
        return (GoodsGroupActivity) screen.get();
    }

    /** A user's tap: butterknife ignores a second tap until the main looper has run, as it has between real taps. */
    static void tap(View view) throws Exception {
        // The flag is a private static boolean, so it is read by name and set with a null target;
        // a rename in butterknife makes getDeclaredField throw NoSuchFieldException.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // Setting it back to true lets back-to-back taps in a test each reach their listener
        // without idling the looper in between.
        enabled.setBoolean(null, true);
        view.performClick();
    }

    /** A finger pulling the view down from its top. */
    static void pull(View view) {
        // Layout first gives the view a size, so touch events inside it are handled.
        layout(view);
        long t = android.os.SystemClock.uptimeMillis();
        // Down at y 10, moves to 300 and 1500, then up at 1500, all at x 500 and the same event
        // time: a straight pull of 1490 pixels.
        for (int[] e : new int[][]{{android.view.MotionEvent.ACTION_DOWN, 10}, {android.view.MotionEvent.ACTION_MOVE, 300}, {android.view.MotionEvent.ACTION_MOVE, 1500}, {android.view.MotionEvent.ACTION_UP, 1500}}) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, e[0], 500, e[1], 0));
        }
    }

    private static boolean descending(RecyclerView goods) {
        layout(goods);
        // Starting at the largest double makes the first price always pass; equal neighbours pass
        // too, since only a rise fails.
        double last = Double.MAX_VALUE;
        for (int i = 0; i < 4; i++) {
            // A missing holder answers false, so the caller's wait simply tries again.
            RecyclerView.ViewHolder holder = goods.findViewHolderForAdapterPosition(i);
            if (holder == null) return false;
            TextView price = holder.itemView.findViewById(R.id.txt_group_nomal_price);
            // Everything but digits and dots is stripped before parsing, so a text such as ¥29.90
            // reads as 29.9.
            double p = Double.parseDouble(price.getText().toString().replaceAll("[^0-9.]", ""));
            if (p > last) return false;
            last = p;
        }
        return true;
    }

    @Test
    public void homePageLoadsItsAdvertsAndGroupsAndDialsTheService() throws Exception {
        final CenterActivity center = center();
        ScreenTestSupport.waitUntil(() -> fragment(center, MainFragment.class) != null);
        View home = fragment(center, MainFragment.class).getView();
        final RecyclerView list = home.findViewById(R.id.recyclerview_main_body);
        // pager, grid, banner and at least one goods group
        ScreenTestSupport.waitUntil(() -> list.getAdapter().getItemCount() >= 4);
        // pull to refresh runs the chain again and ends it
        final com.baoyz.widget.PullRefreshLayout refresh = home.findViewById(R.id.layout_main_refresh);
        pull(refresh);
        // The pull starts a refresh at once, and the wait below needs both the end of the refresh
        // and a refilled list.
        assertTrue(refresh.isRefreshing());
        ScreenTestSupport.waitUntil(() -> !refresh.isRefreshing() && list.getAdapter().getItemCount() >= 4);
        tap(home.findViewById(R.id.layout_main_service));
        // Other intents the home page started are skipped until the dial intent is found.
        Intent dial = shadowOf(center).getNextStartedActivity();
        while (dial != null && !Intent.ACTION_DIAL.equals(dial.getAction())) dial = shadowOf(center).getNextStartedActivity();
        assertTrue(dial.getDataString().startsWith("tel:"));
    }

    @Test
    public void popUpAdvertKeepsItsDayQuotaAndOpensItsPage() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // Emptying both advert counts before the shell starts makes the pop-up's quota start from
        // nothing.
        CacheHelper.getInstance().saveData(app, "advert_dialog_today_count_map", "");
        CacheHelper.getInstance().saveData(app, "advert_dialog_all_count_map", "");
        final CenterActivity first = center();
        ScreenTestSupport.waitUntil(() -> fragment(first, HomeAdvertDialog.class) != null);
        HomeAdvertDialog dialog = fragment(first, HomeAdvertDialog.class);
        // Tapping the advert image follows its link.
        tap(dialog.getView().findViewById(R.id.img_home_advert_bg));
        // the seeded pop-up is a page advert (A0309) for the voucher page A2101
        Intent next = shadowOf(first).getNextStartedActivity();
        while (next != null && next.getComponent() == null) next = shadowOf(first).getNextStartedActivity();
        assertEquals(VoucherActivity.class.getName(), next.getComponent().getClassName());
        // The same cached counts carry over to the second shell, which now finds the day's quota
        // used.
        screen.destroy();

        // its quota is one a day: the next start on the same day shows none
        final CenterActivity second = center();
        ScreenTestSupport.waitUntil(() -> fragment(second, MainFragment.class) != null);
        // An absence cannot be waited for, so the test gives the home page twenty passes, half a
        // second of real time and one more pass before it checks that no advert dialog came.
        for (int i = 0; i < 20; i++) ScreenTestSupport.waitUntil(() -> true);
        Thread.sleep(500);
        ScreenTestSupport.waitUntil(() -> true);
        assertNull(fragment(second, HomeAdvertDialog.class));
    }

    @Test
    public void advertsRouteByTheirType() {
        // A bare Activity serves as the starter, because only the intents it records are checked.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdvertisementBean goods = new AdvertisementBean();
        goods.setAdvertType("A0301");
        // A0301 takes the goods id from a query of the form ?goodsId=6 and opens that goods page.
        goods.setResourceUrl("?goodsId=6");
        IntentUtil.showAdvertIntent(activity, goods);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("6", detail.getStringExtra(GoodsDetailActivity.DATA_GOODS_ID));

        AdvertisementBean classify = new AdvertisementBean();
        classify.setAdvertType("A0303");
        // A0303 reads comma-separated key=value pairs and passes shopId and goodsClassifyCode as
        // extras to the goods list.
        classify.setResourceUrl("shopId=1,goodsClassifyCode=C0101");
        IntentUtil.showAdvertIntent(activity, classify);
        Intent group = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsGroupActivity.class.getName(), group.getComponent().getClassName());
        assertEquals("C0101", group.getExtras().getString("goodsClassifyCode"));
        assertEquals("1", group.getExtras().getString("shopId"));

        // a link without a value opens nothing
        goods.setResourceUrl("?goodsId");
        IntentUtil.showAdvertIntent(activity, goods);
        // With no value after goodsId, no intent is recorded.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void categoriesListTheClassesAndOpenAGoodsList() throws Exception {
        final CenterActivity center = center();
        ScreenTestSupport.waitUntil(() -> fragment(center, MainFragment.class) != null);
        tap(center.findViewById(R.id.layout_center_type));
        ScreenTestSupport.waitUntil(() -> fragment(center, GoodsTypesFragment.class) != null);
        View types = fragment(center, GoodsTypesFragment.class).getView();
        final RecyclerView classes = types.findViewById(R.id.recycleview_goods_classify);
        final RecyclerView children = types.findViewById(R.id.recycleview_classify_center);
        // The wait holds out for all three top classes and for a filled centre list before
        // anything is tapped.
        ScreenTestSupport.waitUntil(() -> classes.getAdapter().getItemCount() == 3 && children.getAdapter().getItemCount() > 0);
        // 粮油副食: its advert, then 米面 over the grid of its classes; 挂面 lists its goods
        layout(classes);
        // Tapping class 1 fills the centre list for that class.
        tap(classes.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ctlayout_classify_item));
        layout(children);
        View rice = children.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("米面", ((TextView) rice.findViewById(R.id.txt_goods_classify_center_title)).getText().toString());
        RecyclerView grid = rice.findViewById(R.id.recyclerview_goods_classify_center_goods);
        layout(grid);
        // Item 1 of the rice and noodle grid carries code C020102, which the goods list receives
        // as its classify code.
        tap(grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_goods_classify_center_item));
        Intent noodles = shadowOf(center).getNextStartedActivity();
        assertEquals("C020102", noodles.getExtras().getString(GoodsGroupActivity.PARAMS_CLASSIFY_CODE));
        // The shell is destroyed here because goodsGroup replaces screen.
        screen.destroy();
        final RecyclerView goods = (RecyclerView) goodsGroup(noodles).findViewById(R.id.recyclerview_goods_group_list);
        ScreenTestSupport.waitUntil(() -> goods.getAdapter().getItemCount() > 0);
        layout(goods);
        assertEquals("手工挂面", ((TextView) goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_goods_nomal_name)).getText().toString());
    }

    @Test
    public void searchOpensTheResultsAndKeepsTheHistory() throws Exception {
        // Clearing the stored history means the one search below is its only entry.
        CacheHelper.getInstance().saveData(RuntimeEnvironment.getApplication(), "search_history", "");
        screen = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity search = (SearchActivity) screen.get();
        final ViewGroup hots = (ViewGroup) search.findViewById(R.id.flowlayout_search_hots);
        // Five hot words show that the hot list has loaded.
        ScreenTestSupport.waitUntil(() -> hots.getChildCount() == 5);

        // an empty search does nothing
        tap(search.findViewById(R.id.txt_search_search));
        assertNull(shadowOf(search).getNextStartedActivity());

        ((TextView) search.findViewById(R.id.edit_search_search_bg)).setText("苹果");
        tap(search.findViewById(R.id.txt_search_search));
        Intent results = shadowOf(search).getNextStartedActivity();
        assertEquals("苹果", results.getExtras().getString("searchContent"));
        // History is stored as a JSON array of the searched words.
        assertEquals("[\"苹果\"]", CacheHelper.getInstance().getValue(search, "search_history"));
        // Pausing and resuming rebuilds the history view from the store, which now holds one word.
        screen.pause().resume();
        assertEquals(1, ((ViewGroup) search.findViewById(R.id.flowlayout_search_historys)).getChildCount());

        GoodsGroupActivity list = goodsGroup(results);
        final RecyclerView goods = (RecyclerView) list.findViewById(R.id.recyclerview_goods_group_list);
        ScreenTestSupport.waitUntil(() -> goods.getAdapter().getItemCount() > 0);
        // Results were found, so the empty-state view stays hidden.
        assertEquals(View.GONE, list.findViewById(R.id.layout_goods_group_null).getVisibility());
    }

    @Test
    public void goodsListSortsByPriceAndShowsTheEmptyState() throws Exception {
        Intent all = new Intent(RuntimeEnvironment.getApplication(), GoodsGroupActivity.class)
                .putExtras(GoodsGroupActivity.makeGoodsMoreData("", "全部"));
        final GoodsGroupActivity list = goodsGroup(all);
        final RecyclerView goods = (RecyclerView) list.findViewById(R.id.recyclerview_goods_group_list);
        // pages of 6: scrolling to the end loads the other 4 goods (and the list's end row)
        ScreenTestSupport.waitUntil(() -> {
            // Each pass lays the list out and scrolls it, so reaching the end asks for the next
            // page; 11 rows are six goods, the other four, and the end row.
            layout(goods);
            goods.scrollBy(0, 100);
            return goods.getAdapter().getItemCount() == 11;
        });
        // Half a second of sleep and a wait let any late page reply land before sorting.
        Thread.sleep(300);
        ScreenTestSupport.waitUntil(() -> true);
        // the first tap on price sorts from the dearest down
        tap(list.findViewById(R.id.layout_goods_group_price));
        ScreenTestSupport.waitUntil(() -> descending(goods));
        screen.destroy();

        final GoodsGroupActivity none = goodsGroup(new Intent(RuntimeEnvironment.getApplication(), GoodsGroupActivity.class)
                .putExtras(GoodsGroupActivity.makeGoodsMoreData("没有这种东西", "无")));
        ScreenTestSupport.waitUntil(() -> none.findViewById(R.id.layout_goods_group_null).getVisibility() == View.VISIBLE);
    }
    @Test
    public void sharePageImageGoesToWeChatMoments() throws Exception {
        final CenterActivity center = center();
        ScreenTestSupport.waitUntil(() -> fragment(center, MainFragment.class) != null);
        tap(center.findViewById(R.id.layout_center_side));
        ScreenTestSupport.waitUntil(() -> fragment(center, ShareFragment.class) != null);
        final ShareFragment share = fragment(center, ShareFragment.class);
        // The page's advert is private, so the test reads it by reflection and waits until the
        // page has loaded it.
        final java.lang.reflect.Field advert = ShareFragment.class.getDeclaredField("mAdvertisementBean");
        advert.setAccessible(true);
        ScreenTestSupport.waitUntil(() -> advert.get(share) != null);
        // Robolectric's media store refuses a row's _data path, which the app's target SDK (25) may write
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal("media", new MediaRows());
        // The long press offers to save or share the image, and the positive button confirms it.
        share.getView().findViewById(R.id.img_side_no_data).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Each pass takes one started intent and succeeds on one sent to com.tencent.mm with an
        // image stream attached.
        ScreenTestSupport.waitUntil(() -> {
            Intent sent = shadowOf(center).getNextStartedActivity();
            return sent != null && sent.getComponent() != null && "com.tencent.mm".equals(sent.getComponent().getPackageName())
                    && sent.getParcelableExtra(Intent.EXTRA_STREAM) != null;
        });
    }

    /** A media store that numbers the rows it is given, as a device's does for an app targeting SDK 25. */
    static class MediaRows extends android.content.ContentProvider {
        /**
         * Counts inserts, so the first insert returns id 1, the second id 2, and so on.
         */
        private int rows;

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            // Appends the new row number to the uri given, as a content provider's insert result
            // should.
            return android.content.ContentUris.withAppendedId(uri, ++rows);
        }

        @Override
        public boolean onCreate() {
            // Returning true lets the resolver use the provider once it is registered.
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri u, String[] p, String s, String[] a, String o) {
            // No test queries this provider, so no cursor is built.
            return null;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) {
            return 0;
        }
    }
}
