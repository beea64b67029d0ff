/*
 * Runs the launcher start once with no cached user and once with a user signed in, and checks
 * which activity each launch lands on.
 */
package com.main.wzpaymobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.wz.mobile.shop.ui.activity.CenterActivity;
import com.wz.mobile.shop.ui.activity.LoginActivity;
import com.wz.mobile.shop.ui.fragment.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void withoutAStoredUserTheLauncherLandsOnLogin() throws Exception {
        SignedIn.servers();
        // Drops any cached user so the launch starts with none.
        SignedIn.out();
        Activity landed = Start.launch();
        assertEquals(LoginActivity.class, landed.getClass());
    }

    @Test
    public void withAStoredUserTheLauncherLandsOnTheHomeTab() throws Exception {
        // Registers or logs in this phone at the shop server and caches the user, as a login does.
        SignedIn.as("13912000001");
        Activity landed = Start.launch();
        assertEquals(CenterActivity.class, landed.getClass());
        boolean home = false;
        // Tab fragments can stay added while hidden, so only a visible MainFragment counts, and |=
        // keeps the flag true once any fragment matches.
        for (Fragment fragment : ((CenterActivity) landed).getSupportFragmentManager().getFragments()) {
            home |= fragment instanceof MainFragment && fragment.isVisible();
        }
        assertTrue(home);
    }
}
