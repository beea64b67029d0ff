// Stand-in for GalleryPick (com.yancy.gallerypick.config), not served by any registry: open() shows a
// plain list of the image files in the device's pictures folder and hands the chosen path to the
// config's callback (onStart, then onSuccess or onCancel, then onFinish). There is no camera here, so
// openCamera() reports onError.
package com.yancy.gallerypick.config;

import android.app.Activity;
import android.content.Intent;

import com.yancy.gallerypick.activity.GalleryPickActivity;
import com.yancy.gallerypick.inter.IHandlerCallBack;

public class GalleryPick {

    private static final GalleryPick INSTANCE = new GalleryPick();

    private GalleryConfig mConfig;

    public static GalleryPick getInstance() {
        return INSTANCE;
    }

    public GalleryPick setGalleryConfig(GalleryConfig config) {
        mConfig = config;
        return this;
    }

    public GalleryConfig getGalleryConfig() {
        return mConfig;
    }

    public void open(Activity activity) {
        IHandlerCallBack callBack = mConfig.getIHandlerCallBack();
        if (callBack != null) {
            callBack.onStart();
        }
        activity.startActivity(new Intent(activity, GalleryPickActivity.class));
    }

    public void openCamera(Activity activity) {
        IHandlerCallBack callBack = mConfig.getIHandlerCallBack();
        if (callBack != null) {
            callBack.onStart();
            callBack.onError();
            callBack.onFinish();
        }
    }
}
