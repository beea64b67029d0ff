/*
 * Puts a change of the account's coverage area in progress on the stub shop server. It then opens
 * AdressModifyActivity with no extras and checks that the edit fragment shows first and that the
 * audit fragment replaces it once the server answers.
 */
package com.wz.mobile.shop.ui.activity;

import static org.junit.Assert.assertNotNull;

import com.wz.mobile.shop.ui.ScreenTestSupport;
import com.wz.mobile.shop.ui.fragment.AdressModifyAuditingFragment;
import com.wz.mobile.shop.ui.fragment.AdressModifyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdressModifyActivityTest {

    @Test
    public void showsTheAuditOfAnAccountAddressChangeInProgress() throws Exception {
        String uid = ScreenTestSupport.login();
        // Submitting a new coverage area here leaves the account with a change under audit before
        // the screen asks for its state.
        ScreenTestSupport.call("user/coverAreaUpdate", uid, "coverAreaCode", "440305001001", "coverAreaName", "科技园社区");

        // as Settings' "修改地址" opens it
        final AdressModifyActivity activity = Robolectric.buildActivity(AdressModifyActivity.class).setup().get();
        // The edit fragment is attached during setup, before any reply has arrived.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(AdressModifyFragment.class.getSimpleName()));
        // The audit fragment appears only after the background status call replies.
        ScreenTestSupport.waitUntil(() -> activity.getSupportFragmentManager()
                .findFragmentByTag(AdressModifyAuditingFragment.class.getSimpleName()) != null);
    }
}
