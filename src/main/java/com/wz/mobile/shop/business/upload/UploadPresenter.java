/*
 * Uploads a picture as the user's avatar and reports the outcome to a view. upload calls start on
 * the view, then sends the path and the stored user's getUserEightAccount value to
 * TaskFactory.updateHeader. The callback moves onto the activity's UI thread, ends the view and
 * routes the response to hint plus error, to error, or to showData. unRegister clears the viewer,
 * and each later step checks for null so a detached view is skipped.
 */
package com.wz.mobile.shop.business.upload;

import android.app.Activity;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.PictureBean;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;
import com.wz.mobile.shop.utils.UserInfoHelper;

/**
 * 修改头像
 */

public class UploadPresenter implements UploadContract.Present{

    /**
     * Set to null by unRegister; every use checks it because the upload callback can arrive after
     * the view has been detached.
     */
    private UploadContract.Viewer mViewer;
    /**
     * Kept as an Activity rather than a plain Context because the result is posted back with
     * runOnUiThread.
     */
    private Activity mContext;
    public UploadPresenter(Activity activity, UploadContract.Viewer viewer){
        mViewer = viewer;
        this.mContext = activity;
    }


    @Override
    public void upload(String path) {
        if (mViewer != null) {
            mViewer.start();
        }
        getData(path);
    }

    private void getData(String path) {
        // Falls back to an empty account when no user info is stored; getUserInfo is called twice
        // to read it.
        String eightAccount = UserInfoHelper.getInstance().getUserInfo(mContext) == null ? "" : UserInfoHelper.getInstance().getUserInfo(mContext).getUserEightAccount();
        TaskFactory.getInstance().updateHeader(mContext, path, eightAccount, new TaskListener<MessageDataBean<PictureBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(final MessageDataBean<PictureBean> result) {
                // The listener's calling thread is not assumed, so all view updates are posted to
                // the UI thread.
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mViewer != null) {
                            mViewer.end();
                        }
                        // A null result means no usable response: the view gets a general network
                        // hint plus a separate tip through error.
                        if (result == null) {
                            if (mViewer != null) {
                                mViewer.hint(mContext.getResources().getString(R.string.str_http_error));
                            }
                            if (mViewer != null) {
                                mViewer.error(mContext.getResources().getString(R.string.str_http_error_tip));
                            }
                        } else if (result.getStatus() == MessageStatusType.ERROR) {
                            if (mViewer != null) {
                                mViewer.error(result.getMsg());
                            }
                        } else {
                            if (mViewer != null) {
                                mViewer.showData(result.getResult());
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    public void unRegister() {
        mViewer = null;
    }
}
