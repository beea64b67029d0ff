// Stand-in for xUtils 2's HttpUtils (com.lidroid.xutils), which is not served by any registry (xUtils 3
// is another package): download() fetches the URL with HttpURLConnection on a worker thread into the
// target file and reports start, progress and the result on the main looper.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {

    /**
     * Progress is reported after every 64 KiB read and once more at the end if needed. xUtils 2
     * instead paces onLoading by time, using the callback's rate, which is one second by default.
     */
    private static final long PROGRESS_STEP = 64 * 1024;

    private final Handler mMain = new Handler(Looper.getMainLooper());

    /** autoResume and autoRename are taken as false: the file is always fetched whole and written to target. */
    public void download(final String url, final String target, boolean autoResume, boolean autoRename,
                         final RequestCallBack<File> callBack) {
        // In xUtils 2, download returns an HttpHandler that can cancel the request. This stub
        // returns nothing, so a download it has started cannot be cancelled.
        mMain.post(new Runnable() {
            @Override
            public void run() {
                callBack.onStart();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    final int code = conn.getResponseCode();
                    if (code < 200 || code >= 300) {
                        String msg = "HTTP " + code + " " + conn.getResponseMessage();
                        fail(callBack, new HttpException(msg), msg);
                        return;
                    }
                    final long total = conn.getContentLength();
                    final File file = new File(target);
                    if (file.getParentFile() != null) {
                        file.getParentFile().mkdirs();
                    }
                    long current = 0, reported = 0;
                    progress(callBack, total, 0);
                    InputStream in = conn.getInputStream();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            current += n;
                            if (current - reported >= PROGRESS_STEP) {
                                reported = current;
                                progress(callBack, total, current);
                            }
                        }
                    } finally {
                        out.close();
                        in.close();
                    }
                    if (reported != current) {
                        progress(callBack, total, current);
                    }
                    mMain.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(new ResponseInfo<File>(file, code));
                        }
                    });
                } catch (IOException e) {
                    fail(callBack, new HttpException(e), String.valueOf(e.getMessage()));
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }

    private void progress(final RequestCallBack<File> callBack, final long total, final long current) {
        mMain.post(new Runnable() {
            @Override
            public void run() {
                callBack.onLoading(total, current, false);
            }
        });
    }

    private void fail(final RequestCallBack<File> callBack, final HttpException error, final String msg) {
        mMain.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(error, msg);
            }
        });
    }
}
