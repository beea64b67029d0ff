/*
 * Tests hold-to-talk on SearchActivity. Each test hands the text to be heard to SpeechRecognizer,
 * presses and releases the voice layout, and checks which search starts, if any.
 */
package com.wz.mobile.shop.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechSynthesizer;
import com.main.wzpaymobile.SignedIn;
import com.wz.ln.Await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Hold-to-talk on the search page. */
@RunWith(RobolectricTestRunner.class)
public class VoiceSearchJobsTest {
    /**
     * One SearchActivity per test, built in open() and destroyed in close().
     */
    private ActivityController<SearchActivity> c;

    @Before
    public void open() throws Exception {
        SignedIn.as("13917000004");
        c = Robolectric.buildActivity(SearchActivity.class).setup();
    }

    @After
    public void close() throws Exception {
        Await.settled();
        // The heard text is set through a static call on SpeechRecognizer, so it is cleared after
        // each test to keep it out of the next one.
        SpeechRecognizer.setHeardText(null);
        c.destroy();
    }

    private Intent talk(String heard) {
        SpeechRecognizer.setHeardText(heard);
        long t = SystemClock.uptimeMillis();
        // A down event, then an up event 500 ms later, both at point (1,1), make one press and
        // release of the voice layout.
        c.get().mLayoutSearchVoice.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        c.get().mLayoutSearchVoice.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 1, 1, 0));
        // Idling the main looper runs whatever the release posted before the started intent is
        // read; when no search started, the method returns null.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(c.get()).getNextStartedActivity();
    }

    @Test
    public void theWordsHeardAreSearched() {
        Intent search = talk("牛奶");
        assertEquals(GoodsGroupActivity.class.getName(), search.getComponent().getClassName());
        // The search intent carries the heard words under searchContent, and the search box shows
        // the same words.
        assertEquals("牛奶", search.getExtras().getString("searchContent"));
        assertEquals("牛奶", c.get().mEditSearchSearchBg.getText().toString());
    }

    @Test
    public void silencePlaysTheRetryPromptAndSearchesNothing() {
        // With null heard text no activity starts, and the synthesizer's last spoken text is the
        // retry prompt.
        assertNull(talk(null));
        assertEquals("您没有说话，请再试一次.", SpeechSynthesizer.getSpokenText());
    }
}
