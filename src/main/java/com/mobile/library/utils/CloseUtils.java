/*
 * Closes any number of streams on a best-effort basis. Each close is tried on its own, so one
 * failing stream does not stop the rest from closing.
 */
package com.mobile.library.utils;

import java.io.Closeable;
import java.io.IOException;

/**
 * 关闭流
 */
public class CloseUtils {

    /**
     * 依次关闭，跳过 null，忽略关闭时的 IOException
     */
    public static void closeIO(Closeable... closeables) {
        // A null array, as from closeIO((Closeable[]) null), does nothing.
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
