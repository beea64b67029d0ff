/*
 * Requests at runtime whichever of a fixed set of permissions the app does not yet hold. It uses
 * one request code, which it also returns so the caller can match the result in its permission
 * callback.
 */
package com.wz.mobile.shop.utils;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.M)
public class CheckPermissionUtil {

    /**
     * Filled once in the static block; the order here becomes the order of the request array.
     */
    private static List<String> permissions;

    static {
        permissions = new ArrayList<>();
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.CAMERA);
        permissions.add(Manifest.permission.INTERNET);
        permissions.add(Manifest.permission.RECORD_AUDIO);
        permissions.add(Manifest.permission.READ_PHONE_STATE);
    }

    // 检查权限并进行动态权限申请
    public static int checkPermissions(Activity self) {
        // 0x10 is 16, and it is returned on every path, including below API 23, where nothing is
        // checked or requested.
        int resultCode = 0x10;
        if (Build.VERSION.SDK_INT >= 23) {
            //判断当前系统的SDK版本大于等于23就需要动态申请权限
            List<String> unauthorizedList = new ArrayList<>();
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(self, permission) != PackageManager.PERMISSION_GRANTED) {
                    unauthorizedList.add(permission);
                }
            }
            // When every permission is already granted, no request is made, so no result callback
            // arrives for this call.
            if (unauthorizedList.size() > 0) { //有权限没有通过，需要申请
                String[] strings = new String[unauthorizedList.size()];
                String[] requestPermissions = unauthorizedList.toArray(strings);
                ActivityCompat.requestPermissions(self, requestPermissions, resultCode);
            }
        }
        return resultCode;
    }
}
