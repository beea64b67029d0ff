/*
 * Checks that a toast requested from a worker thread appears once the main looper has run.
 */
package com.mobile.library.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mobile.library.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilsTest {

    @Test
    public void toastFromAWorkerThreadShowsOnTheMainThread() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        // RegisterPresenter reports upload errors from the OkHttp callback thread.
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showLongToast("注册失败，请检查网络后重试");
            }
        });
        worker.start();
        // join guarantees the request was made before the main looper runs.
        worker.join();
        // Idling the main looper runs whatever the worker posted to it, and only then does the
        // toast show.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("注册失败，请检查网络后重试", ShadowToast.getTextOfLatestToast());
    }
}
