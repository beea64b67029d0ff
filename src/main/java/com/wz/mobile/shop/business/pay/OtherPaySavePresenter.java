/*
 * Saves a payment order by forwarding the caller's payParam string to the save task and reporting
 * the reply to the view. The string goes out exactly as given, with no serialization here.
 * Failures reach the view through hint(): a resource string for a null response and the server
 * message for an ERROR status. Any other status passes the full response to showData().
 */
package com.wz.mobile.shop.business.pay;

import android.content.Context;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;

public class OtherPaySavePresenter implements OtherPaySaveContract.Present {

    private Context mContext;

    private OtherPaySaveContract.Viewer mViewer;

    public OtherPaySavePresenter(Context context, OtherPaySaveContract.Viewer viewer) {
        mViewer = viewer;
        mContext = context;
    }

    @Override
    public void query(String payParam) {
        if (mViewer != null) {
            mViewer.start();
            getData(payParam);
        }
    }

    private void getData(String payParam) {
        TaskFactory.getInstance().savePaymentOrder(mContext, payParam, new TaskListener<MessageDataBean>() {
            @Override
            public void onStart() {


            }

            @Override
            public void onFinish(MessageDataBean result) {
                // The view may have been cleared by unRegister() before the reply arrives; in that
                // case nothing is shown and end() is not called.
                if (mViewer != null) {
                    mViewer.end();
                    if (result == null) {
                        mViewer.hint(mContext.getResources().getString(R.string.str_http_error));
                    } else if (result.getStatus() == MessageStatusType.ERROR) {
                        mViewer.hint(result.getMsg());
                    } else {
                        mViewer.showData(result);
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
