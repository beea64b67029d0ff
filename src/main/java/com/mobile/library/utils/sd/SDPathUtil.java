/*
 * Returns the app-specific external files directory, falling back to internal files when external
 * storage is unavailable. A trailing slash is added so file names can be appended directly.
 */
package com.mobile.library.utils.sd;

import android.content.Context;

import java.io.File;

/**
 * 外部存储上的应用目录
 */
public class SDPathUtil {

    /**
     * 应用在外部存储上的目录（不可用时为内部目录），已创建，以 "/" 结尾
     */
    public String getRootPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        // An existing directory is fine here.
        dir.mkdirs();
        return dir.getAbsolutePath() + "/";
    }
}
