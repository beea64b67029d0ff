/*
 * Drives the account screens reached from Settings under Robolectric. Each test signs a user in,
 * opens SettingActivity, taps a row and builds the activity that row asked for from the recorded
 * intent. openSetting fills the setting field that open() reads, so openSetting has to run first
 * in a test. Controllers go into one list, and teardown waits for Await.settled before destroying
 * them. Tests that change the account's real name, password or address sign in with a fresh phone
 * from unique(), while the others use fixed numbers.
 */
package com.wz.mobile.shop.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.main.wzpaymobile.R;
import com.main.wzpaymobile.SignedIn;
import com.wz.ln.Await;
import com.wz.mobile.shop.bean.UserBean;
import com.wz.mobile.shop.ui.AreaPick;
import com.wz.mobile.shop.ui.MeTab;
import com.wz.mobile.shop.ui.fragment.AdressModifyAuditingFragment;
import com.wz.mobile.shop.ui.fragment.AdressModifySubmitFragment;
import com.wz.mobile.shop.utils.UserInfoHelper;
import com.wz.stub.shopserver.ShopServer;
import com.yancy.gallerypick.activity.GalleryPickActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The account jobs reached from Settings.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {

    /**
     * Controllers from openSetting and open(), in build order; close() destroys each one after
     * Await.settled returns.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * The Settings activity last built by openSetting(); open() taps its rows and reads its start
     * requests, so it is null until openSetting runs.
     */
    private SettingActivity setting;

    /**
     * Builds SettingActivity through setup(), records the controller for teardown and stores the
     * activity in setting before returning it.
     */
    private SettingActivity openSetting() {
        ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class).setup();
        opened.add(c);
        return setting = c.get();
    }

    /** Taps a Settings row and starts the screen it asks for. */
    private <T extends Activity> T open(int row, Class<T> type) throws Exception {
        // The tap makes Settings record a start request, and getNextStartedActivity takes it; the
        // class assertion fails if the row started some other screen.
        MeTab.tap(setting.findViewById(row));
        Intent intent = shadowOf(setting).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The target is built from the recorded intent so any extras the row put on it reach the
        // new activity, and its controller is kept for teardown.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    @After
    public void close() throws Exception {
        // Pending work is awaited before any activity is destroyed.
        Await.settled();
        for (ActivityController<?> c : opened) c.destroy();
    }

    /**
     * Builds an 11-digit phone from the microsecond clock: nanoTime 123456789012 gives 123456789,
     * mod 1000000 leaves 456789, and the result is 13916456789. %06d pads small remainders, so 42
     * becomes 000042.
     */
    private static String unique() {
        return "13916" + String.format("%06d", System.nanoTime() / 1000 % 1000000);
    }

    @Test
    public void activationCodeShowsAndALongPressCopiesIt() throws Exception {
        // A fixed phone is enough here because the test only reads the user's activation code.
        UserBean user = SignedIn.as("13916000021");
        openSetting();
        ActiveCodeActivity code = open(R.id.txt_setting_code, ActiveCodeActivity.class);
        TextView body = (TextView) code.findViewById(R.id.txt_active_code_body);
        // The label is the fixed prefix followed by the signed-in user's activation code.
        assertEquals("激活码：" + user.getActivationCode(), body.getText().toString());
        // performLongClick returns true only when a long-click listener handled the event; the
        // copied text is then read back from the clipboard service.
        assertTrue(body.performLongClick());
        ClipboardManager clip = (ClipboardManager) code.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(user.getActivationCode(), clip.getText().toString());
    }

    @Test
    public void realNameRefusesAWrongIdThenVerifiesOnce() throws Exception {
        // A fresh phone keeps the user unverified, because once verified the row refuses another
        // attempt.
        SignedIn.as(unique());
        openSetting();
        RealNameActivity form = open(R.id.txt_setting_name, RealNameActivity.class);
        ((EditText) form.findViewById(R.id.edt_real_name_value)).setText("张三");
        ((EditText) form.findViewById(R.id.edt_real_name_code_value)).setText("110105194912310021");
        // The toast is read straight after the tap with no wait, so this refusal comes from the
        // form itself.
        MeTab.tap(form.findViewById(R.id.btn_real_name_submit));
        assertEquals("身份证号格式不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.edt_real_name_code_value)).setText("11010519491231002X");
        MeTab.tap(form.findViewById(R.id.btn_real_name_submit));
        // The form finishes only after verification succeeds; the stored user info then holds the
        // accepted ID number.
        Await.until(form::isFinishing);
        assertEquals("11010519491231002X", UserInfoHelper.getInstance().getUserInfo(form).getUserIdNumber());

        // Tapping the same Settings row again now gives the already-verified toast.
        MeTab.tap(setting.findViewById(R.id.txt_setting_name));
        assertEquals("您已实名认证，无需再次认证", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passwordChangesByOldPasswordAndBySmsCode() throws Exception {
        // Each run needs a new phone because the password is changed here and then set back to
        // SignedIn.PASSWORD.
        String phone = unique();
        SignedIn.as(phone);
        openSetting();
        AlterPassWordActivity form = open(R.id.txt_setting_password, AlterPassWordActivity.class);
        EditText old = (EditText) form.findViewById(R.id.edt_alter_password_by_old_password);
        EditText fresh = (EditText) form.findViewById(R.id.edt_alter_password_new_password);
        EditText confirm = (EditText) form.findViewById(R.id.edt_alter_password_confirm_new_password);
        old.setText("999999");
        fresh.setText("654321");
        confirm.setText("654320");
        MeTab.tap(form.findViewById(R.id.txt_alter_password_sure));
        // The new password and its confirmation differ, so the form refuses with a toast and there
        // is nothing to wait for.
        assertEquals("新密码与确认新密码不一致", ShadowToast.getTextOfLatestToast());
        confirm.setText("654321");
        MeTab.tap(form.findViewById(R.id.txt_alter_password_sure));
        // The old password 999999 is wrong. The earlier mismatch toast still counts as the latest
        // and starts with 新密码, so excluding that prefix waits for the reply to this submit.
        Await.until(() -> ShadowToast.getTextOfLatestToast() != null && !ShadowToast.getTextOfLatestToast().startsWith("新密码"));
        String wrongOld = ShadowToast.getTextOfLatestToast();
        // The reply text serves as the assertion message; the form must stay open and must not
        // show the success text.
        assertTrue(wrongOld, !form.isFinishing() && !"修改密码成功!".equals(wrongOld));
        old.setText(SignedIn.PASSWORD);
        MeTab.tap(form.findViewById(R.id.txt_alter_password_sure));
        // With the real old password the form finishes, and the success toast follows.
        Await.until(form::isFinishing);
        assertEquals("修改密码成功!", ShadowToast.getTextOfLatestToast());
        // A login with the new password must return a result holding userEightAccount, which shows
        // that the server took the change.
        assertTrue(SignedIn.post("user/login", "userPhone=" + phone + "&password=654321").get("result").getAsJsonObject().has("userEightAccount"));

        // The first form has finished, so the SMS route goes through a new form opened from the
        // same row.
        AlterPassWordActivity bySms = open(R.id.txt_setting_password, AlterPassWordActivity.class);
        MeTab.tap(bySms.findViewById(R.id.radio_alter_password_by_phone));
        MeTab.tap(bySms.findViewById(R.id.txt_alter_password_send_sms));
        // Polls until ShopServer holds a code for this phone under "2"; that code is then typed
        // into the code field.
        Await.until(() -> ShopServer.smsCode(phone, "2") != null);
        ((EditText) bySms.findViewById(R.id.edt_alter_password_by_phone_code)).setText(ShopServer.smsCode(phone, "2"));
        ((EditText) bySms.findViewById(R.id.edt_alter_password_new_password)).setText(SignedIn.PASSWORD);
        ((EditText) bySms.findViewById(R.id.edt_alter_password_confirm_new_password)).setText(SignedIn.PASSWORD);
        // This submit resets the password to SignedIn.PASSWORD, and the login below checks that it
        // took.
        MeTab.tap(bySms.findViewById(R.id.txt_alter_password_sure));
        Await.until(bySms::isFinishing);
        assertTrue(SignedIn.post("user/login", "userPhone=" + phone + "&password=" + SignedIn.PASSWORD).get("result").getAsJsonObject().has("userEightAccount"));
    }

    @Test
    public void avatarIsPickedFromTheGalleryAndUploaded() throws Exception {
        // An 8 by 8 PNG is written to the public Pictures folder, so the gallery has one image to
        // show.
        SignedIn.as("13916000022");
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "me.png"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openSetting();
        // Clicking the header shows a popup window; row 1 of its list is the choice that starts
        // GalleryPickActivity, as the assertion below checks.
        setting.findViewById(R.id.txt_setting_header).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView choices = (RecyclerView) pop.getContentView().findViewById(R.id.recyclerView_select_list);
        MeTab.clickRow(choices, 1);
        Intent intent = shadowOf(setting).getNextStartedActivity();
        assertEquals(GalleryPickActivity.class.getName(), intent.getComponent().getClassName());
        GalleryPickActivity gallery = Robolectric.buildActivity(GalleryPickActivity.class, intent).setup().get();
        // find walks the gallery's decor view for its first ListView, and the click goes to
        // adapter position 0 with a null view and id 0.
        find(gallery.getWindow().getDecorView()).performItemClick(null, 0, 0);
        // The upload counts as done once the stored user info's head icon URL contains /pic/.
        Await.until(() -> UserInfoHelper.getInstance().getUserInfo(setting).getHeadIconUrl().contains("/pic/"));
    }

    /**
     * Depth-first search that checks the view itself, then its children in order, and returns the
     * first ListView met, or null when the tree has none.
     */
    private static ListView find(android.view.View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ListView l = find(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    @Test
    public void accountAddressChangeIsSubmittedForAudit() throws Exception {
        // A fresh phone, because a submitted change stays in audit and alters what the row opens
        // from then on.
        SignedIn.as(unique());
        openSetting();
        AdressModifyActivity modify = open(R.id.txt_setting_address, AdressModifyActivity.class);
        TextView current = (TextView) modify.findViewById(R.id.txt_address_modify_body);
        // The edit tap waits until the current address text is no longer empty.
        Await.until(() -> current.getText().length() > 0);
        MeTab.tap(modify.findViewById(R.id.txt_address_modify_edit));
        // The form fragment is looked up by its simple class name, used as its tag, once the edit
        // tap has shown it.
        Await.until(() -> modify.getSupportFragmentManager().findFragmentByTag(AdressModifySubmitFragment.class.getSimpleName()) != null);
        AdressModifySubmitFragment form = (AdressModifySubmitFragment) modify.getSupportFragmentManager()
                .findFragmentByTag(AdressModifySubmitFragment.class.getSimpleName());
        MeTab.tap(form.getView().findViewById(R.id.adress_submit_btn));
        // Submitting with no area chosen is refused with the province prompt, and no wait is
        // needed.
        assertEquals("请选择省", ShadowToast.getTextOfLatestToast());
        // AreaPick fills in the region; then the street detail is typed and the form is submitted
        // again.
        AreaPick.pick(modify, form.getView().findViewById(R.id.txt_address_select));
        ((EditText) form.getView().findViewById(R.id.txt_address_detail)).setText("8号楼");
        MeTab.tap(form.getView().findViewById(R.id.adress_submit_btn));
        // A successful submit replaces the form with the auditing fragment.
        Await.until(() -> modify.getSupportFragmentManager().findFragmentByTag(AdressModifyAuditingFragment.class.getSimpleName()) != null);

        // opened again while the change waits for its audit: straight to the waiting page
        AdressModifyActivity again = open(R.id.txt_setting_address, AdressModifyActivity.class);
        Await.until(() -> again.getSupportFragmentManager().findFragmentByTag(AdressModifyAuditingFragment.class.getSimpleName()) != null);
    }
}
