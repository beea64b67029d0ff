/*
 * Decodes an image file into a full-size Bitmap. A null file, a missing file or an undecodable one
 * each yield null.
 */
package com.mobile.library.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * 图片工具
 */
public class ImageUtils {

    /**
     * 解码图片文件，失败时返回 null
     */
    public static Bitmap getBitmap(File file) {
        if (file == null) {
            return null;
        }
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }
}
