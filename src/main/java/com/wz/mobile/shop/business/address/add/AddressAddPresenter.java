/*
 * Submits a new address through TaskFactory and maps the reply onto the view, following the same
 * flow as the area loader. start() runs before the call and end() runs on finish, followed by one
 * of three outcomes: hint plus error, error, or success. The reply's String payload is never read;
 * only its status matters. unRegister clears the view so that late replies are ignored.
 */
package com.wz.mobile.shop.business.address.add;

import android.content.Context;
import android.util.Log;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.UserAddressBean;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;

public class AddressAddPresenter implements AddressAddContract.Presenter {
    private AddressAddContract.View mViewer;
    private Context mContext;

    public AddressAddPresenter(Context mContext, AddressAddContract.View mViewer) {
        this.mViewer = mViewer;
        this.mContext = mContext;
    }


    @Override
    public void addAddress(UserAddressBean bean) {
        // Progress is shown before the task is built, since the listener's onStart does nothing.
        if (mViewer != null) {
            mViewer.start();
        }

        TaskFactory.getInstance().addAddress(mContext, bean, new TaskListener<MessageDataBean<String>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(MessageDataBean<String> result) {
                Log.i("onFinish", "onFinish"+result);

                if (mViewer != null) {
                    mViewer.end();
                }

                // With no reply at all, two messages go out: a hint, then an error tip, both from
                // string resources.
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
                    // Any status except ERROR is treated as success.
                    if (mViewer != null) {
                        mViewer.showSuccess();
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
