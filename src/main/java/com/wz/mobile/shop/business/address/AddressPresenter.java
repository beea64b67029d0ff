/*
 * Fetches addresses for a code through the shared TaskFactory and routes the outcome to the view.
 * Loading is shown in the listener's onStart and hidden first thing in onFinish, which then shows
 * either an error message or the list. unRegister clears the view reference, and every callback
 * checks it for null, so a reply arriving afterwards only drops its view calls.
 */
package com.wz.mobile.shop.business.address;

import android.content.Context;

import com.wz.mobile.shop.bean.AddressBean;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;

import java.util.List;

public class AddressPresenter implements AddressContract.Presenter {
    private AddressContract.View mView;
    private Context mContext;

    public AddressPresenter(AddressContract.View view, Context mContext) {
        this.mView = view;
        this.mContext = mContext;
    }

    @Override
    public void getAddress(String code) {
        TaskFactory.getInstance().getAddress(mContext, code, new TaskListener<MessageDataBean<List<AddressBean>>>() {
            @Override
            public void onStart() {
                if (mView != null) {
                    mView.showLoading();
                }
            }

            @Override
            public void onFinish(MessageDataBean<List<AddressBean>> result) {
                if (mView != null) {
                    mView.hideLoading();
                }
                // Any status other than SUCCESS counts as failure; a null result gets the fixed
                // network-failure text, otherwise the server's getMsg() is shown as it is, even if
                // null.
                if (result == null || result.getStatus() != MessageStatusType.SUCCESS) {
                    String errorStr = "网络访问失败，请检查网络";
                    if (result != null) {
                        errorStr = result.getMsg();
                    }
                    if (mView != null) {
                        mView.showError(errorStr);
                    }
                    return;
                }
                List<AddressBean> beanResult = result.getResult();
                // A successful reply with a null list ends here: setAddress is not called and no
                // error is shown.
                if (beanResult == null) {
                    return;
                }
                if (mView != null) {
                    mView.setAddress(beanResult);
                }
            }

        }).execute();
    }

    @Override
    public void unRegister() {
        mView = null;
    }
}
