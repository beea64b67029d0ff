package com.wz.mobile.shop.utils;

import static org.junit.Assert.assertTrue;

import com.main.wzpaymobile.SignedIn;
import com.wz.ln.Await;
import com.wz.mobile.shop.enums.record.ActionType;
import com.wz.mobile.shop.enums.record.ResultType;
import com.wz.mobile.shop.enums.record.ViewType;
import com.wz.mobile.shop.ui.activity.EnterActivity;
import com.wz.stub.shopserver.ShopServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A logged-in user's page and click records reach the upload host (the shop server replacement, through the hosts file). */
@RunWith(RobolectricTestRunner.class)
public class RecordJobsTest {

    @Test
    public void pageAndClickRecordsAreUploadedUnderTheUsersCode() throws Exception {
        final String code = SignedIn.as("13917000003").getUserEightAccount();
        // setup() takes the activity through create, start and resume. The pause and the later
        // destroy bracket the visit whose page record the check below looks for.
        ActivityController<EnterActivity> c = Robolectric.buildActivity(EnterActivity.class).setup();
        c.pause();
        // clicks, as the pages record them, until the page file passes its size limit and is handed to upload
        for (int i = 0; i < 120; i++) {
            // 120 clicks, each with about 40 padding characters, are meant to push the page file
            // past its size limit.
            RecordHelper.getInstance().addActionEvent(c.get(), EnterActivity.class, ViewType.VIEW, "跳过", ActionType.ON_CLICK,
                    ResultType.TO_PAGE, "CenterActivity", "click " + i + " 0123456789012345678901234567890123456789");
        }
        c.destroy();
        // The check polls the records the shop server has received, until both a page record and a
        // click record are there.
        Await.until(() -> {
            boolean page = false, click = false;
            for (String r : ShopServer.records()) {
                // Only a match on the user's code followed by a tab counts, not the same digits
                // elsewhere in a record.
                page |= r.contains(code + "\t") && r.contains("入口页面");
                // The trailing space after "click 0" keeps click 10 to 119 from matching here.
                click |= r.contains(code + "\t") && r.contains("click 0 ");
            }
            return page && click;
        });
    }
}
