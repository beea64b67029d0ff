/*
 * Writes a Bitmap to a file path, overwriting any existing file, compressed in the given format at
 * quality 100. Lossless formats ignore the quality value.
 */
package com.mobile.library.utils.sd;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件读写
 */
public class SDDataUtil {

    /**
     * 将图片按 format 写入 path，返回是否成功
     */
    public static boolean saveBitmap(String path, Bitmap bitmap, Bitmap.CompressFormat format) {
        if (bitmap == null) {
            return false;
        }
        // The stream closes through try-with-resources, and any IOException, including a path that
        // cannot be opened, becomes false.
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
