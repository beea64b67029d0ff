/*
 * Checks what IntentUtil.showAdvertIntent does with an A0307 advert whose resource URL is "cmd="
 * followed by JSON holding a success flag and an app list. Each test builds one such advert
 * through tap and looks at the next activity Robolectric records as started, or at null when none
 * was. An entry with a class name starts that class and sets the extras its startup_tag spells
 * out. An "@runapp" entry starts an app found by the label in its startup_tag. An unknown class, a
 * label that matches no app, or a false success flag starts nothing.
 */
package com.wz.mobile.shop.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.wz.mobile.shop.bean.AdvertisementBean;
import com.wz.mobile.shop.ui.activity.EnterActivity;
import com.wz.mobile.shop.ui.activity.GoodsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An A0307 advert runs the command script its resource URL carries. */
@RunWith(RobolectricTestRunner.class)
public class AdvertScriptJobsTest {

    /**
     * Returns the intent of the activity that showAdvertIntent started, or null if it started
     * none, since the Robolectric shadow's getNextStartedActivity gives null on an empty queue and
     * removes what it returns.
     */
    private static Intent tap(boolean success, String app) {
        AdvertisementBean bean = new AdvertisementBean();
        bean.setAdvertType("A0307");
        // For example, success true and app {"x":1} give
        // cmd={"success":true,"result":{"parselist":[{"applist":[{"x":1}]}]}}, so app must already
        // be a JSON object.
        bean.setResourceUrl("cmd={\"success\":" + success + ",\"result\":{\"parselist\":[{\"applist\":[" + app + "]}]}}");
        Application context = RuntimeEnvironment.getApplication();
        IntentUtil.showAdvertIntent(context, bean);
        return shadowOf(context).getNextStartedActivity();
    }

    @Test
    public void aScriptStartsThePageItNamesWithItsExtras() {
        // The tag "intent.putextra{goods_id,string:7};" is expected to end up as the string "7"
        // under the extra named by GoodsDetailActivity.DATA_GOODS_ID.
        Intent started = tap(true, "{\"packagename\":\"com.main.wzpaymobile\",\"classname\":\"" + GoodsDetailActivity.class.getName()
                + "\",\"startup_tag\":\"intent.putextra{goods_id,string:7};\"}");
        assertEquals(GoodsDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("7", started.getStringExtra(GoodsDetailActivity.DATA_GOODS_ID));
    }

    @Test
    public void runappStartsAnAppFoundByItsLabel() {
        Intent started = tap(true, "{\"packagename\":\"@runapp\",\"startup_tag\":\"打开WZ Shop\"}");
        assertEquals(EnterActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void unknownPagesAppsAndFailedScriptsStartNothing() {
        // One case per way to fail: a class the app lacks, a label no app has, and a real page
        // sent with success false.
        assertNull(tap(true, "{\"packagename\":\"com.main.wzpaymobile\",\"classname\":\"com.main.wzpaymobile.Nothing\"}"));
        assertNull(tap(true, "{\"packagename\":\"@runapp\",\"startup_tag\":\"打开不存在\"}"));
        assertNull(tap(false, "{\"packagename\":\"com.main.wzpaymobile\",\"classname\":\"" + GoodsDetailActivity.class.getName() + "\"}"));
    }
}
