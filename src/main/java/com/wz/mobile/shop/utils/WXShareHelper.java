/*
 * Shares a product to WeChat through the SDK's IWXAPI, registered in the constructor. When an
 * image URL is given, showShareDialog first downloads it with Glide on a worker thread, then opens
 * WxShareDialog back on the UI thread. An empty URL or a failed download passes an empty File
 * instead. Each dialog button records a click through RecordHelper, then calls wxShared, which
 * appends the url to the fixed share prefix and sends through WXShare's friend or circle method.
 * An empty goodsId opens no dialog.
 */
package com.wz.mobile.shop.utils;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.mobile.library.utils.StringUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.wz.mobile.shop.enums.record.ActionType;
import com.wz.mobile.shop.enums.record.ViewType;
import com.wz.mobile.shop.interfaces.OnResponseListener;
import com.wz.mobile.shop.ui.dialog.WxShareDialog;

import java.io.File;

/**
 * 微信分享
 *
 */
public class WXShareHelper {
    /**
     * wxShared concatenates the caller's url directly after this prefix, with no separator added.
     */
    private static String sUrl = "http://www.shop.example/share.html?";

    public   final static String APP_ID = "YOUR_WX_APP_ID";
    private IWXAPI iwxapi;
    private WXShare wxShare;
    private Activity mContext;

    /**
     * The app id is registered with the SDK when each helper is built; unregisterApp undoes it.
     */
    public WXShareHelper(Activity context) {
        mContext = context;
        iwxapi = WXAPIFactory.createWXAPI(context, APP_ID);
        iwxapi.registerApp(APP_ID);
    }

    public void unregisterApp(){
        iwxapi.unregisterApp();
    }

    public boolean isWXAppInstalled(){
        return iwxapi.isWXAppInstalled();
    }

    /**
     * choose true sends through share2Friend and false through share2Circle; each call builds a
     * new WXShare whose listener callbacks are empty, so results are not acted on.
     */
    public void wxShared(final String txt,final String description, String url, boolean choose, File imagePath) {
        wxShare = new WXShare(mContext, iwxapi);
        wxShare.setListener(new OnResponseListener() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(String errStr) {

            }
        });
        if (choose) {
            wxShare.share2Friend(txt, description, sUrl + url, imagePath);
        } else {
            wxShare.share2Circle(txt, description, sUrl + url, imagePath);
        }
    }

    public void showShareDialog(final String goodsId,final String goodsName, final String goodsDescription, final String imageUrl, final String url) {
        if (StringUtil.isEmpty(imageUrl)) {
            showShareDialog(goodsId,goodsName, goodsDescription, new File(""), url);
        }else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // future.get() blocks until Glide has fetched the 500x500 download into a
                        // local file, which is why this runs on a separate thread.
                        FutureTarget<File> future = Glide.with(mContext).load(imageUrl).downloadOnly(500, 500);
                        final File cacheFile = future.get();
                        // The dialog is opened through runOnUiThread, so the download result is
                        // posted back to the Activity's UI thread.
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showShareDialog(goodsId,goodsName, goodsDescription, cacheFile, url);
                            }
                        });
                    } catch (Exception e) {
                        // On any failure the dialog still opens, with an empty File as the image.
                        e.printStackTrace();
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showShareDialog(goodsId,goodsName, goodsDescription, new File(""), url);
                            }
                        });
                    }
                }
            }).start();
        }
    }

    public void showShareDialog(final String goodsId,final String goodsName, final String goodsDescription, final File imagePath, final String url) {
        // An empty goodsId skips the dialog entirely, so nothing is shared or recorded.
        if (!StringUtil.isEmpty(goodsId)) {
            WxShareDialog wxShareDialog = new WxShareDialog(mContext);
            wxShareDialog.showDialog(new WxShareDialog.OnCallBack() {
                @Override
                public void onLeftCallBack() {
                    // Records the click with goodsId as the event content before sharing; the null
                    // result type and result text are recorded as empty strings.
                    RecordHelper.getInstance().addActionEvent(mContext, getClass(), ViewType.VIEW, "分享到微信朋友", ActionType.ON_CLICK, null, null, goodsId);
                    wxShared(goodsName, goodsDescription, url, true, imagePath);
                }

                @Override
                public void onRightCallBack() {
                    RecordHelper.getInstance().addActionEvent(mContext, getClass(), ViewType.VIEW, "分享到微信朋友圈", ActionType.ON_CLICK, null, null, goodsId);
                    wxShared(goodsName, goodsDescription, url, false, imagePath);
                }
            });
        }
    }
}
