/*
 * Opens AddressListActivity with the intent IntentUtil starts, for a freshly logged-in user whose
 * addresses are created directly on the stub shop server. It then checks the screen and the server
 * against each other. One test sets a default and deletes an address with the row buttons, reading
 * the server's list back each time. The other checks that the add button opens an empty editor and
 * that the editor's success event reloads the list.
 */
package com.wz.mobile.shop.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.main.wzpaymobile.R;
import com.wz.ln.Await;
import com.wz.mobile.shop.event.EventSender;
import com.wz.mobile.shop.ui.ScreenTestSupport;
import com.wz.mobile.shop.utils.IntentUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AddressListActivityTest {

    /**
     * The application starts the page, the shadow captures that intent, and the activity is built
     * from it, so it gets the same extras a real launch would carry.
     */
    private AddressListActivity open(Application app) {
        IntentUtil.startOrderAddressList(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(AddressListActivity.class, intent).setup().get();
    }

    /**
     * Lays the list out so the row holders exist, then clicks one child view of a row by its id.
     */
    private static void clickInRow(RecyclerView list, int position, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    @Test
    public void managesAddressesFromMe() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final String uid = ScreenTestSupport.login();
        // Two addresses in a known order put 甲 at position 0 and 乙 at position 1.
        ScreenTestSupport.addAddress(uid, "甲");
        ScreenTestSupport.addAddress(uid, "乙");
        final AddressListActivity activity = open(app);
        // The rows come from a background call, so the test waits until both are shown.
        ScreenTestSupport.waitUntil(() -> activity.mRecyclerviewAddressList.getAdapter().getItemCount() == 2);

        // set the second address as default
        clickInRow(activity.mRecyclerviewAddressList, 1, R.id.img_address_list_item_checked);
        // Setting a default ends with RESULT_OK on the activity; after that the server marks the
        // address at index 1 with ifDefaultAddress 1.
        ScreenTestSupport.waitUntil(() -> shadowOf(activity).getResultCode() == Activity.RESULT_OK);
        assertEquals(1, ScreenTestSupport.call("address/list", uid).getAsJsonArray()
                .get(1).getAsJsonObject().get("ifDefaultAddress").getAsInt());

        // delete the first
        clickInRow(activity.mRecyclerviewAddressList, 0, R.id.txt_address_list_item_delete);
        // The row count drops to 1 once the delete has been answered.
        ScreenTestSupport.waitUntil(() -> activity.mRecyclerviewAddressList.getAdapter().getItemCount() == 1);
        JsonArray left = ScreenTestSupport.call("address/list", uid).getAsJsonArray();
        assertEquals(1, left.size());
        // Only 乙 remains, which shows that position 0 was the one deleted.
        assertEquals("乙", left.get(0).getAsJsonObject().get("receiptorName").getAsString());
    }

    @Test
    public void addOpensTheEditorEmptyAndTheListReloadsAfterSaving() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final String uid = ScreenTestSupport.login();
        final AddressListActivity activity = open(app);
        // an empty list looks the same before its reply: wait for the reply itself
        Await.settled();
        assertEquals(0, activity.mRecyclerviewAddressList.getAdapter().getItemCount());

        activity.mTxtAddressListAdd.performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddressEditActivity.class.getName(), edit.getComponent().getClassName());
        // No ADDRESSBEAN_PARAM extra means the editor opens for a new address rather than for
        // editing one.
        assertNull(edit.getSerializableExtra(AddressEditActivity.ADDRESSBEAN_PARAM));

        // The address is added straight on the server, and the editor's success event is then
        // posted by hand to stand in for saving.
        ScreenTestSupport.addAddress(uid, "丙");
        EventSender.getInstance().editOrAddShopSuccess();
        // The list reloads from the server after the event and shows the one new address.
        ScreenTestSupport.waitUntil(() -> activity.mRecyclerviewAddressList.getAdapter().getItemCount() == 1);
    }
}
