/*
 * Each test builds EnterActivity from an ACTION_VIEW intent, taps skip and captures the intent it
 * starts. It then builds CenterActivity, or LoginActivity when signed out, from that intent and
 * reads the pages CenterActivity starts. The tests check routing by link key with its parameter, a
 * link sent to a page already running, the shopcart link, and a link opened before login. Every
 * test begins signed in.
 */
package com.wz.mobile.shop.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.main.wzpaymobile.SignedIn;
import com.main.wzpaymobile.R;
import com.wz.ln.Await;
import com.wz.mobile.shop.cache.CacheHelper;
import com.wz.mobile.shop.ui.fragment.ShopFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** A link as a browser sends it reaches the launcher, which hands it on to the page that routes it. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkJobsTest {

    @Before
    public void signIn() throws Exception {
        // Signs in the same number before every test; the signed-out case signs out again itself.
        SignedIn.as("13917000001");
    }

    /** The launcher's skip button; returns the intent it starts the next page with. */
    private static Intent enter(String link) {
        // The link travels as the data of an ACTION_VIEW intent.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        ActivityController<EnterActivity> c = Robolectric.buildActivity(EnterActivity.class, view).setup();
        // Tapping skip moves the launcher on; the shadow then holds the intent for the next page.
        c.get().mTxtEnterSkip.performClick();
        Intent next = shadowOf(c.get()).getNextStartedActivity();
        // The launcher is destroyed so it does not stay around through the later loop cases.
        c.destroy();
        return next;
    }

    /** Lets the page's user check finish (its reply attaches the first tab), then closes it. */
    private static void close(final ActivityController<CenterActivity> c) throws Exception {
        // Waits for the first tab to attach; settled then lets any remaining background replies
        // finish before the page is destroyed.
        Await.until(() -> c.get().getSupportFragmentManager().findFragmentById(R.id.layout_center_fragment) != null);
        Await.settled();
        c.destroy();
    }

    /**
     * Takes started intents one at a time until one targets page. Intents skipped on the way are
     * consumed and cannot be read again. Returns null when none match.
     */
    private static Intent started(CenterActivity a, String page) {
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && page.equals(i.getComponent().getClassName())) return i;
        }
        return null;
    }

    @Test
    public void linksAreRoutedByKeyOnceWithTheirParameters() throws Exception {
        // the parameters as the goods and group share URLs write them
        String[][] cases = {
                {"wzshop://goods_detail?goods_id=7&type=2", GoodsDetailActivity.class.getName(), GoodsDetailActivity.DATA_GOODS_ID, "7"},
                {"wzshop://collage?teamBuyId=9&type=4", CrowdInviteActivity.class.getName(), CrowdInviteActivity.PARAM_TEAM_BUY_ID, "9"},
                {"wzshop://voucher?id=C1", VoucherActivity.class.getName(), "id", "C1"},
                {"wzshop://goods_mLink?searchContent=milk", GoodsGroupActivity.class.getName(), "searchContent", "milk"},
                {"wzshop://unknown?x=1", CenterActivity.class.getName(), "x", null},
        };
        // Each case gives a link, the page it should start, the extra key and the expected value.
        // For the unknown key the page is CenterActivity itself and x is not passed on, so null is
        // expected.
        for (String[] k : cases) {
            Intent next = enter(k[0]);
            assertEquals(CenterActivity.class.getName(), next.getComponent().getClassName());
            ActivityController<CenterActivity> c = Robolectric.buildActivity(CenterActivity.class, next).setup();
            Intent routed = started(c.get(), k[1]);
            // The link is the failure message, so a failing case names itself.
            assertEquals(k[0], k[3], routed.getStringExtra(k[2]));
            // back on the page: the link is not routed again
            c.pause().resume();
            // After pause and resume nothing new targets the page, so the link was routed only
            // once.
            assertNull(k[0], started(c.get(), k[1]));
            close(c);
        }
    }

    @Test
    public void aLinkReachesThePageAlreadyRunning() throws Exception {
        ActivityController<CenterActivity> c = Robolectric.buildActivity(CenterActivity.class).setup();
        // as the system delivers it to a singleTask page on top: paused, new intent, resumed
        c.pause().newIntent(enter("wzshop://voucher?id=C2")).resume();
        // The voucher id arrives as the "id" extra of the started VoucherActivity.
        assertEquals("C2", started(c.get(), VoucherActivity.class.getName()).getStringExtra("id"));
        close(c);
    }

    @Test
    public void aShopcartLinkOpensTheCartTab() throws Exception {
        Intent next = enter("wzshop://shopcart");
        // The launcher's intent for the shopcart link carries no data, yet the shell still opens
        // the cart tab.
        assertNull(next.getData());
        final ActivityController<CenterActivity> c = Robolectric.buildActivity(CenterActivity.class, next).setup();
        Await.until(() -> c.get().getSupportFragmentManager().findFragmentById(R.id.layout_center_fragment) != null);
        assertTrue(c.get().getSupportFragmentManager().findFragmentById(R.id.layout_center_fragment) instanceof ShopFragment);
        // The cached shopcart URI is null once the cart tab is shown.
        assertNull(CacheHelper.getInstance().getShopCartUri());
        close(c);
    }

    @Test
    public void aLinkOpenedSignedOutOpensOverTheShellAfterLogin() throws Exception {
        // Signs out so the launcher hands the link to LoginActivity instead of the shell.
        SignedIn.out();
        // A one-element array lets the lambda below assign to it.
        final Intent[] next = {enter("wzshop://goods_detail?goods_id=5")};
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class, next[0]).setup();
        LoginActivity login = c.get();
        LoginJobsTest.click(login.findViewById(R.id.txt_login_switch));
        ((EditText) login.findViewById(R.id.edt_login_phone)).setText("13917000001");
        ((EditText) login.findViewById(R.id.edt_login_password)).setText(SignedIn.PASSWORD);
        // Submits the phone and the shared test password after the switch control has been tapped.
        LoginJobsTest.click(login.findViewById(R.id.txt_login_submit));
        // the SDK answers the deferred link after the login has opened the shell
        final List<Intent> pages = new ArrayList<>();
        // Each pass inserts at the size the list had when the pass began, so pages it returns
        // newest first end up oldest first. For example, two pages D then C returned in one pass
        // are inserted as [D] and then [C, D].
        Await.until(() -> {
            // the shadow hands back the latest start first
            for (int at = pages.size(); (next[0] = LoginJobsTest.next(login)) != null; ) pages.add(at, next[0]);
            return pages.size() >= 2;
        });
        // Exactly two pages: the shell first, then goods detail with goods id 5.
        assertEquals(2, pages.size());
        assertEquals(CenterActivity.class.getName(), pages.get(0).getComponent().getClassName());
        assertEquals(GoodsDetailActivity.class.getName(), pages.get(1).getComponent().getClassName());
        assertEquals("5", pages.get(1).getStringExtra(GoodsDetailActivity.DATA_GOODS_ID));
        c.destroy();
        // the shell does not route it again
        ActivityController<CenterActivity> center = Robolectric.buildActivity(CenterActivity.class, pages.get(0)).setup();
        close(center);
        assertNull(started(center.get(), GoodsDetailActivity.class.getName()));
    }
}
