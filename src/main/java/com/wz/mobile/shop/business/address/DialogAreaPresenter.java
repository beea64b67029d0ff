/*
 * Loads the areas under a parent code and reports back to the viewer. start() runs before the
 * request, and end() runs first in onFinish, followed by exactly one outcome branch. unRegister
 * nulls the viewer, and each call checks for null, so a late reply makes no view calls.
 */
package com.wz.mobile.shop.business.address;

import android.content.Context;
import android.util.Log;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.AddressBean;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;

import java.util.List;

public class DialogAreaPresenter implements DialogAreaContract.Presenter{

    private DialogAreaContract.Viewer mViewer;
    private Context mContext;

    public DialogAreaPresenter(Context mContext, DialogAreaContract.Viewer mViewer) {
        this.mViewer = mViewer;
        this.mContext = mContext;
    }

    @Override
    public void queryAddressList(String parentCode) {
        // Progress starts here rather than in the listener's onStart, which is left empty.
        if (mViewer != null) {
            mViewer.start();
        }

        TaskFactory.getInstance().getAddress(mContext, parentCode, new TaskListener<MessageDataBean<List<AddressBean>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(MessageDataBean<List<AddressBean>> result) {
                Log.i("onFinish", "onFinish"+result);

                if (mViewer != null) {
                    mViewer.end();
                }

                // A null result means no reply, so the viewer gets both a hint and an error, taken
                // from two different string resources.
                if (result == null ) {
                    if (mViewer != null) {
                        mViewer.hint(mContext.getResources().getString(R.string.str_http_error));
                    }
                    if (mViewer != null) {
                        mViewer.error(mContext.getResources().getString(R.string.str_http_error_tip));
                    }
                } else if (result.getStatus() == MessageStatusType.ERROR) {
                    if (mViewer != null) {
                        // The server's message is passed on as it is.
                        mViewer.error(result.getMsg());
                    }
                } else {
                    // Any status other than ERROR lands here, and getResult() is passed on
                    // unchecked, so the list may be null.
                    if (mViewer != null) {
                        mViewer.showAddressList(result.getResult());
                    }
                }
            }
        }).execute();
    }

    @Override
    public void unRegister() {
        mViewer = null;
    }
}
