/*
 * Drives RegisterActivity, opened with the extras login would pass, and RecommendActivity against
 * the shop server replacement. A plain phone registration goes through the referrer step to an
 * info form. A wechat sign-in either binds an already registered phone by SMS code or, for a new
 * phone, continues to the same form. The form is filled by a helper that also walks the five-level
 * area dialog. Each test keeps the controller it builds in one field, which tearDown destroys
 * after settling, and checks the cached user once the home screen starts.
 */
package com.wz.mobile.shop.ui.activity;

import static com.wz.mobile.shop.ui.activity.LoginJobsTest.click;
import static com.wz.mobile.shop.ui.activity.LoginJobsTest.next;
import static com.wz.mobile.shop.ui.activity.LoginJobsTest.registered;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.main.wzpaymobile.R;
import com.main.wzpaymobile.SignedIn;
import com.wz.ln.Await;
import com.wz.mobile.shop.ui.dialog.AreaDialog;
import com.wz.mobile.shop.ui.fragment.RegisterInfoFragment;
import com.wz.mobile.shop.utils.UserInfoHelper;
import com.wz.stub.shopserver.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Registering from RegisterActivity (as login opens it) and setting a referrer. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobsTest {
    /**
     * Holds whichever screen is alive at the end of a test, since tearDown destroys exactly what
     * this field refers to.
     */
    private ActivityController<?> controller;

    @Before
    public void setUp() {
        ShopServer.start();
        SignedIn.out();
        ShadowToast.reset();
    }

    @After
    public void tearDown() throws Exception {
        Await.settled();
        // Every test must assign controller first, or this destroy throws NullPointerException.
        controller.destroy();
        SignedIn.out();
    }

    private RegisterActivity register(String phone, String unionId, String openId) {
        // getParams packs the phone and both ids into extras. A plain registration passes empty
        // ids, and a wechat one passes an empty phone.
        Intent intent = new Intent().putExtras(RegisterActivity.getParams(phone, unionId, openId));
        ActivityController<RegisterActivity> c = Robolectric.buildActivity(RegisterActivity.class, intent).setup();
        controller = c;
        return c.get();
    }

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static Fragment shown(RegisterActivity a) {
        // The fragment currently in the register container tells which step the form is on.
        return a.getSupportFragmentManager().findFragmentById(R.id.layout_register_fragment);
    }

    /** Picks the first entry of each level in the area dialog until it saves the village. */
    private static void chooseArea(RegisterActivity a) throws Exception {
        click(a.findViewById(R.id.txt_register_address_select));
        // The dialog is looked up by its simple class name as tag, the tag under which the tap
        // shows it.
        final AreaDialog dialog = (AreaDialog) a.getSupportFragmentManager().findFragmentByTag(AreaDialog.class.getSimpleName());
        String before = "";
        // One tap per level, five in all; the last tap saves the area.
        for (int level = 0; level < 5; level++) {
            // First row of the previous level. The wait below ends only when a different first row
            // appears, which marks the next level as loaded. At level 0 this is empty, so any
            // loaded row passes.
            final String shown = before;
            final RecyclerView list = dialog.getView().findViewById(R.id.recycleview_dialog_area);
            Await.until(() -> {
                // An exact 480x800 measure and layout on every poll makes the list attach child
                // views for rows that arrived since the last check.
                list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 480, 800);
                return list.getChildCount() > 0 && !text(list.getChildAt(0)).equals(shown);
            });
            before = text(list.getChildAt(0));
            click(list.getChildAt(0));
        }
        // After the last level, the select text leaves its placeholder once the chosen area is
        // written back.
        Await.until(() -> !"所在地区：请选择".equals(((android.widget.TextView) a.findViewById(R.id.txt_register_address_select)).getText().toString()));
    }

    private static String text(View item) {
        return ((TextView) item.findViewById(R.id.txt_dialog_area_item_name)).getText().toString();
    }

    private static void fillInfo(RegisterActivity a, String password2) throws Exception {
        ((android.widget.RadioButton) a.findViewById(R.id.radio_register_info_nomal)).setChecked(true);
        type(a, R.id.edt_register_name, "注册者");
        type(a, R.id.edt_register_password, SignedIn.PASSWORD);
        type(a, R.id.edt_register_password_re, password2);
        chooseArea(a);
    }

    private static void awaitCenter(android.app.Activity a) throws Exception {
        final Intent[] next = new Intent[1];
        // The intent is captured inside the lambda because next consumes it from the queue.
        Await.until(() -> (next[0] = next(a)) != null);
        assertEquals(CenterActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void registersWithPhoneAndInfoAndOpensHome() throws Exception {
        RegisterActivity a = register("13913000011", "", "");
        type(a, R.id.edt_register_code, "123");
        click(a.findViewById(R.id.btn_register_next));
        // A referrer code that is not a valid phone is refused at once with a toast, while an
        // empty one lets the form move on to the info fragment.
        assertEquals("请正确输入推荐人手机号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.edt_register_code, "");
        click(a.findViewById(R.id.btn_register_next));
        assertTrue(shown(a) instanceof RegisterInfoFragment);

        fillInfo(a, "654321");
        click(a.findViewById(R.id.btn_register_submit));
        // 654321 differs from SignedIn.PASSWORD, so this submit stops at the mismatch toast,
        // checked without a wait.
        assertEquals("两次输入密码不相同", ShadowToast.getTextOfLatestToast());
        type(a, R.id.edt_register_password_re, SignedIn.PASSWORD);
        click(a.findViewById(R.id.btn_register_submit));
        awaitCenter(a);
        assertEquals("13913000011", UserInfoHelper.getInstance().getUserInfo(a).getUserPhone());
        assertEquals("注册者", UserInfoHelper.getInstance().getUserInfo(a).getPhoneUserName());
    }

    @Test
    public void wechatBindsAnExistingPhone() throws Exception {
        registered("13913000012");
        RegisterActivity a = register("", "union-wx12", "open-wx12");
        type(a, R.id.edt_register_phone, "13913000012");
        click(a.findViewById(R.id.txt_register_send_sms));
        Await.until(() -> "已发送短信，请查收".equals(ShadowToast.getTextOfLatestToast()));
        // Picks a code that cannot match the issued one: 111111 if the server issued 000000, and
        // 000000 otherwise.
        type(a, R.id.edt_register_code, "000000".equals(ShopServer.smsCode("13913000012", "3")) ? "111111" : "000000");
        click(a.findViewById(R.id.btn_register_next));
        Await.until(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));

        // With the real code, an already registered phone is bound and goes straight home, with no
        // info step.
        type(a, R.id.edt_register_code, ShopServer.smsCode("13913000012", "3"));
        click(a.findViewById(R.id.btn_register_next));
        awaitCenter(a);
        assertEquals("union-wx12", UserInfoHelper.getInstance().getUserInfo(a).getUnionId());
    }

    @Test
    public void wechatWithNewPhoneGoesOnToInfo() throws Exception {
        RegisterActivity a = register("", "union-wx13", "open-wx13");
        type(a, R.id.edt_register_phone, "13913000013");
        click(a.findViewById(R.id.txt_register_send_sms));
        // Waits until the server has issued a code, rather than for the toast, before reading it.
        Await.until(() -> ShopServer.smsCode("13913000013", "3") != null);
        type(a, R.id.edt_register_code, ShopServer.smsCode("13913000013", "3"));
        click(a.findViewById(R.id.btn_register_next));
        // A new phone moves on to the info fragment after the code checks out; that happens
        // asynchronously, hence the wait.
        Await.until(() -> shown(a) instanceof RegisterInfoFragment);
        fillInfo(a, SignedIn.PASSWORD);
        click(a.findViewById(R.id.btn_register_submit));
        awaitCenter(a);
        assertEquals("13913000013", UserInfoHelper.getInstance().getUserInfo(a).getUserPhone());
        assertEquals("union-wx13", UserInfoHelper.getInstance().getUserInfo(a).getUnionId());
    }

    @Test
    public void referrerIsSetAfterLogin() throws Exception {
        registered("13913000014");
        // the seeded user of the partner messenger app (乡信), signing in to the shop for the first time
        ActivityController<LoginActivity> l = Robolectric.buildActivity(LoginActivity.class).setup();
        controller = l;
        click(l.get().findViewById(R.id.txt_login_switch));
        // Logs in the seeded user through the password form, not through registration.
        type(l.get(), R.id.edt_login_phone, "13920000001");
        type(l.get(), R.id.edt_login_password, SignedIn.PASSWORD);
        click(l.get().findViewById(R.id.txt_login_submit));
        final Intent[] next = new Intent[1];
        Await.until(() -> (next[0] = next(l.get())) != null);
        assertEquals(RecommendActivity.class.getName(), next[0].getComponent().getClassName());
        // The login controller is destroyed here and replaced, so tearDown destroys only the
        // recommend screen.
        l.destroy();
        // The recommend screen is built from the very intent login started, so it gets whatever
        // extras login put in it.
        ActivityController<RecommendActivity> c = Robolectric.buildActivity(RecommendActivity.class, next[0]).setup();
        controller = c;
        RecommendActivity a = c.get();
        type(a, R.id.edt_register_code, "13920000001");
        click(a.findViewById(R.id.btn_register_next));
        // Entering one's own phone as referrer is refused with a toast.
        Await.until(() -> "不能推荐自己".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.edt_register_code, "13913000014");
        click(a.findViewById(R.id.btn_register_next));
        awaitCenter(a);
        // A fresh login of the referrer yields its userEightAccount, which must equal the
        // extensionEightAccount cached for the signed-in user.
        String referrer = SignedIn.post("user/login", "userPhone=13913000014&password=123456").getAsJsonObject("result")
                .get("userEightAccount").getAsString();
        assertEquals(referrer, UserInfoHelper.getInstance().getUserInfo(a).getExtensionEightAccount());
        // with a referrer set, the next login goes straight in
        assertEquals("SUCCESS", SignedIn.post("user/login", "userPhone=13920000001&password=123456").getAsJsonObject("result")
                .get("loginStatus").getAsString());
    }
}
