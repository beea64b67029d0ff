/*
 * Tests the Me tab inside CenterActivity: the user line, the default address card, the order
 * entries, the service items, the partner app list and the screens they open. openMe gets the tab
 * from MeTab.open and keeps its CenterActivity controller. next() builds whatever activity the
 * center last asked to start, so it only sees launches made from the center. Addresses are seeded
 * with SignedIn.post before the tab opens, and results are checked on screen and by reading the
 * server back. Teardown waits for Await.settled, destroys each screen next() built, then the
 * center.
 */
package com.wz.mobile.shop.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.main.wzpaymobile.R;
import com.main.wzpaymobile.SignedIn;
import com.wz.ln.Await;
import com.wz.mobile.shop.bean.UserBean;
import com.wz.mobile.shop.ui.AreaPick;
import com.wz.mobile.shop.ui.MeTab;
import com.wz.mobile.shop.ui.activity.AddressEditActivity;
import com.wz.mobile.shop.ui.activity.AddressListActivity;
import com.wz.mobile.shop.ui.activity.CenterActivity;
import com.wz.mobile.shop.ui.activity.ScoreActivity;
import com.wz.mobile.shop.ui.activity.VoucherActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The Me tab: what it shows, and the screens its items open.
 */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {

    /**
     * The CenterActivity that hosts the Me fragment; next() reads its start requests, and close()
     * destroys it last.
     */
    private ActivityController<CenterActivity> center;
    /**
     * Controllers built by next(), destroyed in close() before the center.
     */
    private final java.util.List<ActivityController<?>> opened = new java.util.ArrayList<>();

    private MeTab tab;

    /**
     * Keeps the MeTab so tests can reach its service items, and keeps the center controller for
     * intents and teardown.
     */
    private MeFragment openMe() throws Exception {
        tab = MeTab.open();
        center = tab.center;
        return tab.me;
    }

    /** Starts the activity that the last click asked for. */
    @SuppressWarnings("unchecked")
    private <T extends android.app.Activity> T next(Class<T> type) {
        // Only start requests recorded on the center activity show up here; a screen started from
        // another activity has to be built by hand, as the add-address test does.
        Intent intent = shadowOf(center.get()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    @After
    public void close() throws Exception {
        Await.settled();
        for (ActivityController<?> c : opened) c.destroy();
        if (center != null) center.destroy();
    }

    @Test
    public void meShowsTheUserTheDefaultAddressAndOrderCounts() throws Exception {
        UserBean user = SignedIn.as("13916000001");
        String uid = user.getUserEightAccount();
        // The name, area name and street are percent-encoded in the body, and ifDefaultAddress=1
        // makes this the address the card is expected to show.
        SignedIn.post("address/add", "uid=" + uid + "&receiptorName=%E7%8E%8B%E4%BA%94&receiptorPhone=13916000009"
                + "&receiptorAreaCode=" + SignedIn.AREA + "&receiptorAreaName=%E5%8D%8E%E5%B8%88%E7%A4%BE%E5%8C%BA&receiptorAddres=2%E5%8F%B7&ifDefaultAddress=1");
        MeFragment me = openMe();
        View view = me.getView();
        assertEquals(user.getPhoneUserName(), ((TextView) view.findViewById(R.id.txt_me_user_name)).getText().toString());
        // The second line joins the fixed prefix with the user's account id.
        assertEquals("用户账号:" + uid, ((TextView) view.findViewById(R.id.txt_me_bubble_number)).getText().toString());
        TextView name = (TextView) view.findViewById(R.id.txt_me_address_name);
        Await.until(() -> "王五".equals(name.getText().toString()));
        assertEquals("华师社区/2号", ((TextView) view.findViewById(R.id.txt_me_address_detail)).getText().toString());
        assertEquals(5, ((RecyclerView) view.findViewById(R.id.recycleview_me_order)).getAdapter().getItemCount());

        // the default address card opens it for editing; saving updates the card
        view.findViewById(R.id.view_me_address_info).performClick();
        // Clicking the card opens the editor filled with the default address.
        AddressEditActivity edit = next(AddressEditActivity.class);
        EditText consignee = (EditText) edit.findViewById(R.id.edittext_address_edit_sonsignee);
        assertEquals("王五", consignee.getText().toString());
        consignee.setText("赵六");
        // picking the area keeps what was typed
        AreaPick.pick(edit, edit.findViewById(R.id.txt_address_edit_region));
        assertEquals("赵六", consignee.getText().toString());
        edit.findViewById(R.id.txt_address_edit_save).performClick();
        // Saving finishes the editor, and the card reloads with the new consignee.
        Await.until(() -> "赵六".equals(name.getText().toString()));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void anotherDefaultChosenInTheListIsTheOneTheCardEdits() throws Exception {
        String uid = SignedIn.as("13916000015").getUserEightAccount();
        // Each string ends the body, so it supplies both the percent-encoded name and the
        // ifDefaultAddress flag: the first address is default, the second is not.
        for (String person : new String[]{"%E7%8E%8B%E4%BA%94&ifDefaultAddress=1", "%E9%92%B1%E5%85%AB&ifDefaultAddress=0"}) {
            SignedIn.post("address/add", "uid=" + uid + "&receiptorPhone=13916000009&receiptorAreaCode=" + SignedIn.AREA
                    + "&receiptorAreaName=%E5%8D%8E%E5%B8%88%E7%A4%BE%E5%8C%BA&receiptorAddres=2%E5%8F%B7&receiptorName=" + person);
        }
        View view = openMe().getView();
        TextView name = (TextView) view.findViewById(R.id.txt_me_address_name);
        Await.until(() -> "王五".equals(name.getText().toString()));
        view.findViewById(R.id.txt_me_look_more_address).performClick();
        RecyclerView rows = (RecyclerView) next(AddressListActivity.class).findViewById(R.id.recyclerview_address_list);
        // Both rows must be bound before the loop, which is why the test waits for two items and
        // then lays the list out.
        Await.until(() -> rows.getAdapter().getItemCount() == 2);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        // Rows are matched by name rather than position, so the order in which the list returns
        // them does not matter.
        for (int i = 0; i < 2; i++) {
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            if ("钱八".equals(((TextView) row.findViewById(R.id.txt_address_list_item_name)).getText().toString())) {
                row.findViewById(R.id.img_address_list_item_checked).performClick();
            }
        }
        // Checking the second address in the list makes it the default, and the card on the Me tab
        // follows.
        Await.until(() -> "钱八".equals(name.getText().toString()));
        view.findViewById(R.id.view_me_address_info).performClick();
        AddressEditActivity edit = next(AddressEditActivity.class);
        // The editor opened from the card now holds the new default address.
        assertEquals("钱八", ((EditText) edit.findViewById(R.id.edittext_address_edit_sonsignee)).getText().toString());
    }

    @Test
    public void addingAnAddressFromMeFillsTheBuyerAndChecksTheForm() throws Exception {
        UserBean user = SignedIn.as("13916000002");
        MeFragment me = openMe();
        // no address: the card hides once the empty list comes back, its "more" link stays
        Await.until(() -> me.getView().findViewById(R.id.layout_me_address).getVisibility() == View.GONE);
        assertTrue(me.getView().findViewById(R.id.txt_me_look_more_address).isShown());
        me.getView().findViewById(R.id.txt_me_look_more_address).performClick();
        AddressListActivity list = next(AddressListActivity.class);
        // The add link starts the editor from the list activity, so its intent is read from the
        // list and not the center.
        list.findViewById(R.id.txt_address_list_add).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class, intent).setup().get();

        // the form's own checks, in order
        View save = edit.findViewById(R.id.txt_address_edit_save);
        // Each save reports only the first failing check, so fields are filled one at a time to
        // reach each message in turn: consignee, phone, area, then detail.
        save.performClick();
        assertEquals("请填写收货人", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.edittext_address_edit_sonsignee)).setText("孙七");
        ((EditText) edit.findViewById(R.id.edittext_address_edit_phone)).setText("1391600");
        save.performClick();
        // A seven-digit phone is refused.
        assertEquals("请填写正确手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.edittext_address_edit_phone)).setText("13916000008");
        save.performClick();
        assertEquals("请选择所在区域", ShadowToast.getTextOfLatestToast());

        AreaPick.pick(edit, edit.findViewById(R.id.txt_address_edit_region));
        save.performClick();
        assertEquals("请填写详细地址", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.edittext_address_edit_detail)).setText("3号");
        save.performClick();
        // After a valid save the editor finishes, and the list reloads with one row.
        Await.until(edit::isFinishing);
        Await.until(() -> ((RecyclerView) list.findViewById(R.id.recyclerview_address_list)).getAdapter().getItemCount() == 1);
        // The server's first address for the user is read back, including buyerName, which must
        // equal the signed-in user's name.
        JsonObject saved = SignedIn.post("address/list", "uid=" + user.getUserEightAccount())
                .getAsJsonArray("result").get(0).getAsJsonObject();
        assertEquals("孙七", saved.get("receiptorName").getAsString());
        assertEquals(SignedIn.AREA, saved.get("receiptorAreaCode").getAsString());
        assertEquals(user.getPhoneUserName(), saved.get("buyerName").getAsString());
    }

    @Test
    public void voucherAndPointsItemsOpenTheirScreens() throws Exception {
        SignedIn.as("13916000003");
        MeFragment me = openMe();
        // Service item 1 opens the voucher wallet and item 2 opens the points screen, each checked
        // through next().
        tab.service(1);
        VoucherActivity vouchers = next(VoucherActivity.class);
        assertEquals("我的券包", ((TextView) vouchers.findViewById(R.id.txt_title_name)).getText().toString());
        tab.service(2);
        ScoreActivity score = next(ScoreActivity.class);
        TextView total = (TextView) score.findViewById(R.id.txt_score_value);
        // The points total shows 300 once it has loaded.
        Await.until(() -> "300".equals(total.getText().toString()));
        RecyclerView goods = (RecyclerView) score.findViewById(R.id.recyclerview_score_goods_list);
        Await.until(() -> goods.getAdapter().getItemCount() > 0);
        // This button brings in the records list, which may not exist before the click, so the
        // test waits for the view itself and then for its items.
        score.findViewById(R.id.btn_score_get).performClick();
        Await.until(() -> score.findViewById(R.id.recyclerview_score_list) != null);
        RecyclerView records = (RecyclerView) score.findViewById(R.id.recyclerview_score_list);
        Await.until(() -> records.getAdapter().getItemCount() > 1);
        records.measure(0, 0);
        records.layout(0, 0, 1080, 1920);
        View first = records.findViewHolderForAdapterPosition(0).itemView;
        // The first record is the +300 registration entry, and the title changes to the records
        // page.
        assertEquals("注册赠送积分", ((TextView) first.findViewById(R.id.txt_score_list_money)).getText().toString());
        assertEquals("+300", ((TextView) first.findViewById(R.id.txt_score_list_code)).getText().toString());
        assertEquals("积分获取记录", ((TextView) score.findViewById(R.id.txt_title_name)).getText().toString());
    }

    @Test
    public void aPartnerAppOpensWhenInstalledElseItsDownloadIsOffered() throws Exception {
        SignedIn.as("13916000006");
        MeFragment me = openMe();
        RecyclerView apps = (RecyclerView) me.getView().findViewById(R.id.recycleview_me_more_app);
        // The more-apps list holds exactly one partner app.
        Await.until(() -> apps.getAdapter().getItemCount() == 1);
        MeTab.clickRow(apps, 0);
        // With the package not installed, the tap asks through a dialog whether to download it.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("微众钱包未下载,是否下载？(2.1)", ((TextView) ask.findViewById(R.id.txt_common_hint_title)).getText().toString());
        ask.findViewById(R.id.txt_common_hint_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming adds a fragment tagged updateProgressDialog to the center once the looper
        // idles.
        assertTrue(center.get().getSupportFragmentManager().findFragmentByTag("updateProgressDialog") != null);

        Application app = RuntimeEnvironment.getApplication();
        PackageInfo wallet = new PackageInfo();
        wallet.packageName = "com.wz.wallet";
        wallet.applicationInfo = new ApplicationInfo();
        wallet.applicationInfo.packageName = "com.wz.wallet";
        // The package is registered with the shadow package manager, so the next tap finds it
        // installed.
        shadowOf(app.getPackageManager()).installPackage(wallet);
        try {
            while (shadowOf(app).getNextStartedActivity() != null) ;
            MeTab.clickRow(apps, 0);
            // With the package installed, the tap launches that package's SplashActivity.
            assertEquals("com.wz.wallet.SplashActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Removed in finally, so the package is gone even when the launch assertion fails.
            shadowOf(app.getPackageManager()).deletePackage("com.wz.wallet");
        }
        // rebuilt, as after a rotation, the download still names its app
        center.recreate();
        // recreate() replaces the activity, so center.get() returns the new one, and the fragment
        // is looked up again by its tag.
        View download = center.get().getSupportFragmentManager().findFragmentByTag("updateProgressDialog").getView();
        assertEquals("正在下载微众钱包(2.1)", ((TextView) download.findViewById(R.id.txt_hint_title)).getText().toString());
    }
}
