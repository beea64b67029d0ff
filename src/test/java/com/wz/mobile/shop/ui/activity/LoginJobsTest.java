/*
 * Drives LoginActivity under Robolectric against the shop server replacement, covering SMS-code
 * and password login, local and server errors, the hand-off of an unknown phone to registration,
 * and the wechat paths. Each test starts from a fresh server, with no signed-in user and no
 * toasts. It types into the form, taps through the shared click helper, then waits with Await for
 * a toast or a started screen. The static helpers registered, click and next are also used by
 * RegisterJobsTest. Because next consumes the queue of started intents, each result is kept inside
 * the waiting lambda rather than fetched again.
 */
package com.wz.mobile.shop.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.main.wzpaymobile.R;
import com.main.wzpaymobile.SignedIn;
import com.wz.ln.Await;
import com.wz.mobile.shop.event.EventSender;
import com.wz.mobile.shop.utils.UserInfoHelper;
import com.wz.stub.shopserver.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Logging in from LoginActivity against the shop server replacement. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    private ActivityController<LoginActivity> controller;
    private LoginActivity login;

    /**
     * Signs out and resets toasts before the activity is built, so no user or toast left by an
     * earlier test can reach this test's asserts.
     */
    @Before
    public void setUp() {
        ShopServer.start();
        SignedIn.out();
        ShadowToast.reset();
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        login = controller.get();
    }

    @After
    public void tearDown() throws Exception {
        // Await.settled runs before destroy, so work still pending from the test is settled while
        // the activity is alive; signing out again keeps the cached user out of the next test.
        Await.settled();
        controller.destroy();
        SignedIn.out();
    }

    /** A user of the shop server with SignedIn's password (the server replacement alone, no pay gateway). */
    static void registered(String phone) throws Exception {
        // Posts a form-encoded registration straight to the server. The phone doubles as the user
        // name with a "u" prefix, so 13913000002 becomes u13913000002, and SignedIn.PASSWORD fills
        // both password fields.
        SignedIn.post("user/register", "userPhone=" + phone + "&password=" + SignedIn.PASSWORD + "&confirmPassword="
                + SignedIn.PASSWORD + "&phoneUserName=u" + phone + "&coverAreaCode=" + SignedIn.AREA);
    }

    /** A tap. Butter Knife's debouncer re-arms through a posted runnable, which a test that ends early drops. */
    static void click(android.view.View v) throws Exception {
        com.wz.mobile.shop.ui.MeTab.tap(v);
    }

    /** The next screen the activity started, skipping the permission requests. */
    static Intent next(android.app.Activity activity) {
        // getNextStartedActivity removes each intent it returns. The loop drops intents with no
        // component and stops at the first one that names a screen, returning null once the queue
        // is empty; a second call therefore sees the following intent, not the same one.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null) {
                return i;
            }
        }
        return null;
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private String started() {
        // Consumes the intent just as next does; the result is null when no screen was started.
        Intent next = next(login);
        return next == null ? null : next.getComponent().getClassName();
    }

    private void awaitStart(String activity) throws Exception {
        // One-element array so the lambda can keep the intent it consumed; calling started() again
        // after the wait would return a later intent or null.
        final String[] seen = new String[1];
        Await.until(() -> (seen[0] = started()) != null);
        assertEquals(activity, seen[0]);
    }

    @Test
    public void smsCodeLogsInAndOpensHome() throws Exception {
        registered("13913000002");
        type(R.id.edt_login_phone, "13913000002");
        click(login.findViewById(R.id.txt_login_send_sms));
        // The toast marks the send request as done, and only then is the issued code read from the
        // server.
        Await.until(() -> "已发送短信，请查收".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!login.findViewById(R.id.txt_login_send_sms).isEnabled());
        // Takes the code the server replacement issued for this phone, so the submit carries a
        // valid one.
        type(R.id.edt_login_password, ShopServer.smsCode("13913000002", "1"));
        click(login.findViewById(R.id.txt_login_submit));
        awaitStart(CenterActivity.class.getName());
        assertTrue(login.isFinishing());
        assertEquals("13913000002", UserInfoHelper.getInstance().getUserInfo(login).getUserPhone());
    }

    @Test
    public void passwordLogsInAndOpensHome() throws Exception {
        registered("13913000003");
        // The switch puts the form into password mode; in the error test the same form without it
        // treats the typed value as an SMS code.
        click(login.findViewById(R.id.txt_login_switch));
        type(R.id.edt_login_phone, "13913000003");
        type(R.id.edt_login_password, SignedIn.PASSWORD);
        click(login.findViewById(R.id.txt_login_submit));
        awaitStart(CenterActivity.class.getName());
        assertEquals("13913000003", UserInfoHelper.getInstance().getUserInfo(login).getUserPhone());
    }

    @Test
    public void loginErrorsAreShownAndNobodyIsCached() throws Exception {
        type(R.id.edt_login_phone, "");
        click(login.findViewById(R.id.txt_login_submit));
        // An empty phone is rejected before any request: the toast is checked at once, with no
        // wait.
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());

        registered("13913000004");
        type(R.id.edt_login_phone, "13913000004");
        type(R.id.edt_login_password, "000000");
        click(login.findViewById(R.id.txt_login_submit));
        // Still in SMS mode, an unissued code brings back the server's code error toast.
        Await.until(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));

        click(login.findViewById(R.id.txt_login_switch));
        type(R.id.edt_login_password, "wrong");
        click(login.findViewById(R.id.txt_login_submit));
        Await.until(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After all three failures, no screen was started and no user was cached.
        assertNull(started());
        assertNull(UserInfoHelper.getInstance().getUserInfo(login));
    }

    @Test
    public void unknownPhoneGoesToRegisterWithIt() throws Exception {
        click(login.findViewById(R.id.txt_login_switch));
        type(R.id.edt_login_phone, "13913000005");
        type(R.id.edt_login_password, "x");
        // The phone was never registered, so submitting it in password mode sends the user to
        // RegisterActivity with the phone passed on as phone_number.
        click(login.findViewById(R.id.txt_login_submit));
        final Intent[] next = new Intent[1];
        Await.until(() -> (next[0] = next(login)) != null);
        assertEquals(RegisterActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("13913000005", next[0].getStringExtra("phone_number"));
    }

    @Test
    public void wechatLoginSaysWechatIsMissing() throws Exception {
        // The tap only shows a toast, and no screen starts; both are checked right away, without
        // waiting.
        click(login.findViewById(R.id.txt_login_other));
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertNull(started());
    }

    /** What WXEntryActivity hands on for a granted sign-in: a new WeChat user is sent to bind a phone. */
    @Test
    public void wechatCodeOfNewUserGoesToBindPhone() throws Exception {
        // Feeds a code as if the wechat entry screen had sent it. The server replacement answers
        // with union- and open- ids built from that code, and they arrive as RegisterActivity
        // extras.
        EventSender.getInstance().toWechatLogin("wx13913000006");
        final Intent[] next = new Intent[1];
        Await.until(() -> (next[0] = next(login)) != null);
        assertEquals(RegisterActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("union-wx13913000006", next[0].getStringExtra("unionId"));
        assertEquals("open-wx13913000006", next[0].getStringExtra("openId"));
    }
}
