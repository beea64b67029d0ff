/*
 * Sends a set-default request for an address id through TaskFactory and reports the result to the
 * view. Unlike the add presenter, setDefaultAddress does not call start(), but end() still runs in
 * onFinish. onFinish then takes one branch: hint and error when no reply arrived, the server
 * message when status is ERROR, and showSuccess otherwise.
 */
package com.wz.mobile.shop.business.address.defaultchange;

import android.content.Context;
import android.util.Log;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;

public class SetDefaultAddressPresenter implements SetDefaultAddressContract.Presenter {
    private SetDefaultAddressContract.View mViewer;
    private Context mContext;

    public SetDefaultAddressPresenter(Context mContext, SetDefaultAddressContract.View mViewer) {
        this.mViewer = mViewer;
        this.mContext = mContext;
    }

    @Override
    public void setDefaultAddress(String id) {
        // The String payload of the reply is never read; only the status decides the branch.
        TaskFactory.getInstance().setDefaultAddress(mContext, id, new TaskListener<MessageDataBean<String>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(MessageDataBean<String> result) {
                Log.i("onFinish", "onFinish"+result);

                if (mViewer != null) {
                    mViewer.end();
                }

                if (result == null ) {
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
                        mViewer.showSuccess();
                    }
                }
            }
        }).execute();
    }

    @Override
    public void unRegister() {
        // Clearing the view makes every later callback skip its view calls, while mContext stays
        // held.
        mViewer = null;
    }
}
