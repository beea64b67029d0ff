/*
 * Robolectric tests of the entry countdown, the CenterActivity shell with its tabs, cart badge and
 * double-back exit, the area check dialog, the update offer with its download, and logging out
 * from settings. start builds an activity and records its controller, which tearDown destroys
 * after Await.settled. tearDown then signs out, so each test signs in for itself. The helpers find
 * the visible page in the shell's container, count the user provider's rows, and find a showing
 * dialog by its title. Clicks and the next started intent come from LoginJobsTest's static
 * helpers.
 */
package com.wz.mobile.shop.ui.activity;

import static com.wz.mobile.shop.ui.activity.LoginJobsTest.click;
import static com.wz.mobile.shop.ui.activity.LoginJobsTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.main.wzpaymobile.R;
import com.main.wzpaymobile.SignedIn;
import com.main.wzdatabase.UserInfoManager;
import com.main.wzdatabase.UserInfoProvider;
import com.wz.ln.Await;
import com.wz.mobile.shop.bean.UserBean;
import com.wz.mobile.shop.ui.fragment.GoodsTypesFragment;
import com.wz.mobile.shop.ui.fragment.MainFragment;
import com.wz.mobile.shop.ui.fragment.MeFragment;
import com.wz.mobile.shop.ui.fragment.ShareFragment;
import com.wz.mobile.shop.ui.fragment.ShopFragment;
import com.wz.mobile.shop.utils.UserInfoHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The countdown, the main shell, the area not served, the update offer and logging out. */
@RunWith(RobolectricTestRunner.class)
public class CenterJobsTest {
    /**
     * Holds the most recent screen that start built, which tearDown destroys.
     */
    private ActivityController<?> controller;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Clearing toasts means getTextOfLatestToast can only return toasts raised in this test.
        ShadowToast.reset();
    }

    @After
    public void tearDown() throws Exception {
        Await.settled();
        if (controller != null) {
            controller.destroy();
        }
        // Signing out after every test means a test that needs a user must sign one in itself.
        SignedIn.out();
    }

    private <T extends Activity> T start(Class<T> type) {
        ActivityController<T> c = Robolectric.buildActivity(type).setup();
        controller = c;
        return c.get();
    }

    /**
     * Tab pages stay in the manager when hidden, so the page on screen is the one in the center
     * container that is not hidden; before any page is added this returns null.
     */
    private static Fragment shown(CenterActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.layout_center_fragment && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    private int providerRows() {
        // The null projection, selection and sort order count every row in the user table;
        // try-with-resources closes the cursor.
        try (android.database.Cursor c = app.getContentResolver().query(UserInfoProvider.WzPayConstract.UserTable.CONTENT_URI,
                null, null, null, null)) {
            return c.getCount();
        }
    }

    private static Dialog dialogTitled(String title) {
        // Dialogs without the common title view are skipped, and a dialog that the shadow still
        // lists but that is no longer showing does not match.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View t = d.findViewById(R.id.txt_common_hint_title);
            if (d.isShowing() && t != null && title.equals(((TextView) t).getText().toString())) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void countdownTicksAndSkipGoesOn() throws Exception {
        // The countdown test runs signed out, so skipping leads to the login screen.
        SignedIn.out();
        EnterActivity enter = start(EnterActivity.class);
        TextView number = (TextView) enter.findViewById(R.id.txt_enter_number);
        // idleFor advances the main looper's clock by one second; the number reads 02 after one
        // second and 01 after two, so it counts down by one each second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("02", number.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("01", number.getText().toString());
        assertFalse(enter.isFinishing());
        // Skipping ends the countdown early: the screen finishes before the countdown reaches its
        // end.
        click(enter.findViewById(R.id.txt_enter_skip));
        assertTrue(enter.isFinishing());
        assertEquals(LoginActivity.class.getName(), next(enter).getComponent().getClassName());
    }

    @Test
    public void shellSwitchesTabsShowsCartBadgeAndLeavesOnSecondBack() throws Exception {
        UserBean user = SignedIn.as("13913000021");
        // The cart line is added on the server before the shell starts, with buyNum 2; the badge
        // later shows 1, so it counts cart lines, not pieces.
        com.wz.mobile.shop.ui.ScreenTestSupport.call("cart/add", user.getUserEightAccount(), "shopGoodsId", "1", "buyNum", "2");
        CenterActivity center = start(CenterActivity.class);
        // The shell opens on the home page once its first load is done.
        Await.until(() -> shown(center) instanceof MainFragment);

        // Tabs and pages pair by index, and the order ends on the home tab so the loop leaves the
        // shell where it started.
        int[] tabs = {R.id.layout_center_type, R.id.layout_center_shopping, R.id.layout_center_side, R.id.layout_center_me, R.id.layout_center_main};
        Class<?>[] pages = {GoodsTypesFragment.class, ShopFragment.class, ShareFragment.class, MeFragment.class, MainFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            click(center.findViewById(tabs[i]));
            assertTrue(pages[i].getSimpleName(), pages[i].isInstance(shown(center)));
            // Only the tab just clicked is asserted selected; the other tabs are not checked.
            assertTrue(center.findViewById(tabs[i]).isSelected());
        }
        // the cart page asks the shell to refresh its counts
        TextView badge = (TextView) center.findViewById(R.id.txt_center_shopping_num);
        Await.until(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());
        // the user's area is served: no "area not served" dialog
        assertNull(center.getSupportFragmentManager().findFragmentByTag("CheckAreaDialog"));

        // The first back press only raises the exit toast; the second, with nothing between them,
        // finishes the shell.
        center.onBackPressed();
        assertEquals("请再次点击退出8宝商城", ShadowToast.getTextOfLatestToast());
        assertFalse(center.isFinishing());
        center.onBackPressed();
        assertTrue(center.isFinishing());
    }

    @Test
    public void anAreaNotServedIsToldAndLeadsToTheAddressChange() throws Exception {
        // the seeded user whose stored area the area check refuses
        SignedIn.as("13920000002");
        CenterActivity center = start(CenterActivity.class);
        final DialogFragment[] told = new DialogFragment[1];
        // The one-element array lets the lambda hand back the dialog fragment that it found.
        Await.until(() -> (told[0] = (DialogFragment) center.getSupportFragmentManager().findFragmentByTag("CheckAreaDialog")) != null);
        AlertDialog dialog = (AlertDialog) told[0].getDialog();
        assertEquals("您所在的区域暂未开通服务", shadowOf(dialog).getMessage().toString());
        // The positive button sends the user to the address change screen.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(AdressModifyActivity.class.getName(), next(center).getComponent().getClassName());
    }

    @Test
    public void updateIsOfferedAndDownloaded() throws Exception {
        SignedIn.as("13913000022");
        // The installed version name 0.9 is below the offered 1.0, which makes the shell offer the
        // update; the finally block sets it back to 1.0 even if an assertion fails.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
        // External storage is reported as mounted before the shell starts the download.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        try {
            CenterActivity center = start(CenterActivity.class);
            final Dialog[] offer = new Dialog[1];
            Await.until(() -> (offer[0] = dialogTitled("8宝商城新版本(1.0)更新")) != null);
            click(offer[0].findViewById(R.id.txt_common_hint_sure));
            // Accepting the offer finishes the shell once the download is under way.
            Await.until(center::isFinishing);
            TextView progress = null;
            // The last shown dialog that has a progress text view is the one read.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.findViewById(R.id.txt_update) != null) progress = (TextView) d.findViewById(R.id.txt_update);
            }
            assertEquals("已下载（100）%", progress.getText().toString());
            Intent install = null;
            // This drains every intent the shell started and keeps the last ACTION_VIEW one, which
            // carries the APK MIME type asserted below.
            for (Intent i; (i = shadowOf(center).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_VIEW.equals(i.getAction())) {
                    install = i;
                }
            }
            assertEquals("application/vnd.android.package-archive", install.getType());
        } finally {
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0";
        }
    }

    @Test
    public void logoutForgetsTheUserAndGoesToEnter() throws Exception {
        UserBean user = SignedIn.as("13913000023");
        // Storing the user in the database gives the provider one row, and logout must bring the
        // count back to zero.
        UserInfoManager.getInstance(app).addUser(user.asUserInfo());
        assertEquals(1, providerRows());
        SettingActivity setting = start(SettingActivity.class);
        click(setting.findViewById(R.id.btn_setting_login_out));
        // The confirmation is looked up right after the click with no wait, so the settings screen
        // shows it synchronously.
        Dialog confirm = dialogTitled("确定要退出此账号吗？");
        click(confirm.findViewById(R.id.txt_common_hint_sure));
        assertTrue(setting.isFinishing());
        assertEquals(EnterActivity.class.getName(), next(setting).getComponent().getClassName());
        // Logout clears both the helper's cached user and the provider's rows.
        assertNull(UserInfoHelper.getInstance().getUserInfo(setting));
        assertEquals(0, providerRows());
    }
}
