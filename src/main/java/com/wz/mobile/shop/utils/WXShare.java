/*
 * Sends a web-page message to WeChat through the supplied IWXAPI. share2Friend and share2Circle
 * differ only in the target scene. share builds the page object, title, description and an
 * optional thumbnail, then calls sendReq. Failures reach the optional OnResponseListener as a
 * message string; success is not reported from here.
 */
package com.wz.mobile.shop.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.wz.mobile.shop.interfaces.OnResponseListener;

import java.io.File;

/**
 * Shares a web page, with a thumbnail made from a picture file, to a WeChat chat or to Moments.
 */
public class WXShare {

    /**
     * Thumbnail edge in pixels; every picture is scaled to 150x150 whatever its aspect ratio.
     */
    private static final int THUMB_SIZE = 150;

    private IWXAPI mApi;
    private OnResponseListener mListener;

    public WXShare(Activity activity, IWXAPI api) {
        this.mApi = api;
    }

    public void setListener(OnResponseListener listener) {
        this.mListener = listener;
    }

    public void share2Friend(String title, String description, String url, File image) {
        share(title, description, url, image, SendMessageToWX.Req.WXSceneSession);
    }

    public void share2Circle(String title, String description, String url, File image) {
        share(title, description, url, image, SendMessageToWX.Req.WXSceneTimeline);
    }

    private void share(String title, String description, String url, File image, int scene) {
        // Checked first, so no message is built when WeChat is absent; the listener is told WeChat
        // is not installed.
        if (!mApi.isWXAppInstalled()) {
            fail("未安装微信");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        // A null file, or one that BitmapFactory cannot decode, leaves the message without a
        // thumbnail instead of failing the share.
        Bitmap bitmap = image == null ? null : BitmapFactory.decodeFile(image.getAbsolutePath());
        if (bitmap != null) {
            message.setThumbImage(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp suffix keeps transaction ids distinct across shares, so a reply can be
        // matched to its request.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        // A false return means the request was not handed over; the listener gets a share-failed
        // message.
        if (!mApi.sendReq(req)) {
            fail("分享失败");
        }
    }

    /**
     * Without a listener, failures are dropped.
     */
    private void fail(String msg) {
        if (mListener != null) {
            mListener.onFail(msg);
        }
    }
}
