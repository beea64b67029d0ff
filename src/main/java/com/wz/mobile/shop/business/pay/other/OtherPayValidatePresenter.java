/*
 * Runs one payment-order validation request and passes its outcome to the view. query calls the
 * view's start and then starts the task. When a view is still registered, the callback calls end
 * and then shows one of three things: a network-error hint for a null reply, the server message
 * for an ERROR status, or the whole reply otherwise. unRegister clears the view, so a reply that
 * arrives later is dropped.
 */
package com.wz.mobile.shop.business.pay.other;

import android.content.Context;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;

/**
 * 校验他人结款单
 */
public class OtherPayValidatePresenter implements OtherPayValidateContract.Present {

    private OtherPayValidateContract.Viewer mViewer;
    private Context mContext;

    public OtherPayValidatePresenter(Context mContext, OtherPayValidateContract.Viewer viewer) {
        this.mViewer = viewer;
        this.mContext = mContext;
    }

    @Override
    public void query(long instanceId) {
        // With no view registered nothing starts, so no request is sent after unRegister.
        if (mViewer != null) {
            mViewer.start();
            getData(instanceId);
        }
    }

    private void getData(long instanceId) {
        TaskFactory.getInstance().validatePaymentOrder(mContext, instanceId, new TaskListener<MessageDataBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(MessageDataBean result) {

                if (mViewer != null) {
                    mViewer.end();

                    if (result == null) {
                        mViewer.hint(mContext.getResources().getString(R.string.str_http_error));
                    } else {
                        // Any status other than ERROR counts as success, and the whole bean is
                        // passed rather than its result.
                        if (result.getStatus() == MessageStatusType.ERROR) {
                            mViewer.hint(result.getMsg());
                        } else {
                            mViewer.showData(result);
                        }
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
