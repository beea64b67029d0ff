package com.wz.ln;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * Runs the main looper until the gateway's answers (delivered on it) make the condition true.
 */
public class Await {

    public static void until(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
        }
        fail("timed out");
    }

    /**
     * Runs the main looper until no AsyncTask is in flight, so a screen's late replies land before it goes.
     * A mark run through AsyncTask's serial executor runs after every task queued before it, and those
     * tasks have posted their replies by then; the looper is held meanwhile, so no new task starts.
     */
    public static void settled() throws Exception {
        for (boolean idle = false; !idle; shadowOf(Looper.getMainLooper()).idle()) {
            FutureTask<Void> mark = new FutureTask<>(() -> null);
            AsyncTask.SERIAL_EXECUTOR.execute(mark);
            mark.get(10, TimeUnit.SECONDS);
            idle = shadowOf(Looper.getMainLooper()).isIdle();
        }
    }
}
