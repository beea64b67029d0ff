/*
 * Redeems a voucher code on the exchange screen as a logged-in user and waits for the screen to
 * finish with RESULT_OK. It then checks through coupon/list that a voucher with the expected title
 * is now in the wallet.
 */
package com.wz.mobile.shop.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.wz.mobile.shop.ui.ScreenTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VoucherExchangeActivityTest {

    @Test
    public void redeemsACodeForTheVoucherWallet() throws Exception {
        final String uid = ScreenTestSupport.login();
        // as the wallet's "兑券" starts it (for a result)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoucherExchangeActivity.class);
        final VoucherExchangeActivity activity = Robolectric.buildActivity(VoucherExchangeActivity.class, intent).setup().get();
        activity.mEdtVoucherExchangeCode.setText("MILK0001");
        activity.mBtnVoucherExchangeSubmit.performClick();
        // The redemption completes asynchronously, so the test polls until the screen finishes
        // itself.
        ScreenTestSupport.waitUntil(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        boolean found = false;
        for (JsonElement c : ScreenTestSupport.call("coupon/list", uid, "queryStatus", "0").getAsJsonObject().getAsJsonArray("dataList")) {
            // found is ORed over every entry, so the title may sit at any position in the list.
            found |= "牛奶满减券".equals(c.getAsJsonObject().get("title").getAsString());
        }
        assertEquals(true, found);
    }
}
