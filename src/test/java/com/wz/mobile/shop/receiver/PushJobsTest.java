/*
 * Sends push broadcasts through the application, so the receiver declared in the manifest handles
 * them, and checks what a pay-for-others message leads to. The test registers itself on the
 * default EventBus to count each UpdateOtherPayEvent and clears notifications before each test. A
 * message broadcast is expected to post the event and a notification whose tap opens
 * OtherPayActivity. A feedback broadcast is expected to start that activity and leave no
 * notification.
 */
package com.wz.mobile.shop.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.wz.mobile.shop.event.UpdateOtherPayEvent;
import com.wz.mobile.shop.ui.activity.OtherPayActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The push service's broadcasts for pay-for-others, through the manifest's receiver. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {
    /**
     * The number of UpdateOtherPayEvent posts this instance has received.
     */
    private int updates;
    private Application app;
    private NotificationManager nm;

    @Subscribe
    public void onEvent(UpdateOtherPayEvent e) {
        updates++;
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Starting from no notifications means that a size of 0 later shows nothing was posted in
        // this test.
        nm.cancelAll();
        // Registering before any push lets onEvent count it; tearDown unregisters so a later
        // test's events never reach this instance.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private void push(String action, String custom) {
        // custom_content carries the message JSON. Draining the main looper runs the receiver and
        // any work it posts before the asserts.
        app.sendBroadcast(new Intent(action).putExtra("custom_content", custom).putExtra("action_type", 0L));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anOtherPayMessageBadgesNotifiesAndOpensTheList() {
        // Type "3" marks a pay-for-others message; its id, 42, becomes the notification id read
        // back below.
        push("com.tencent.android.tpush.action.PUSH_MESSAGE", "{\"type\":\"3\",\"id\":\"42\"}");
        assertEquals(1, updates);
        Notification n = shadowOf(nm).getNotification(42);
        assertEquals("您收到1条代付消息", shadowOf(n).getContentText().toString());
        // The PendingIntent behind the notification saves the intent it will send, and that intent
        // targets OtherPayActivity.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(OtherPayActivity.class.getName(), tap.getComponent().getClassName());

        // A feedback broadcast for the same message starts OtherPayActivity, and no notification
        // is left afterwards.
        push("com.tencent.android.tpush.action.FEEDBACK", "{\"type\":\"3\",\"id\":\"42\"}");
        assertEquals(OtherPayActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, shadowOf(nm).size());
    }

    @Test
    public void otherMessagesAreIgnoredAndABadIdStillNotifies() {
        // Another type, a missing id and empty content each give no event, no started activity and
        // no notification.
        push("com.tencent.android.tpush.action.PUSH_MESSAGE", "{\"type\":\"1\",\"id\":\"5\"}");
        push("com.tencent.android.tpush.action.FEEDBACK", "{\"type\":\"1\"}");
        push("com.tencent.android.tpush.action.PUSH_MESSAGE", "");
        assertEquals(0, updates);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(0, shadowOf(nm).size());

        // A non-numeric id still gives the event and a notification, posted under id 0.
        push("com.tencent.android.tpush.action.PUSH_MESSAGE", "{\"type\":\"3\",\"id\":\"x\"}");
        assertEquals(1, updates);
        assertEquals("代付", shadowOf(shadowOf(nm).getNotification(0)).getContentTitle().toString());
    }
}
