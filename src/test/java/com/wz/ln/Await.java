package com.wz.ln;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Runs the main looper until the gateway's answers (delivered on it) make the condition true.
 */
public class Await {

    /**
     * Polls for up to 10 s of real time, idling the main looper every 10 ms, and fails with "timed
     * out".
     */
    public static void until(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
        }
        fail("timed out");
    }

    /** Runs the main looper until no AsyncTask is in flight, so a screen's late replies land before it goes. */
    public static void settled() throws Exception {
        final ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // Both checks are needed: a task still waiting in the queue is not counted as active.
        until(() -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
        // One more idle delivers whatever the last task posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
