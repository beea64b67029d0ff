/*
 * Closes a payment order by passing the caller's long id to the close task and routing the reply
 * to the view. The id comes as a query() argument rather than from the view. start() is called
 * before the request and end() once onFinish runs, followed by either a hint or showData with the
 * full response.
 */
package com.wz.mobile.shop.business.pay;

import android.content.Context;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;

public class OtherPayClosePresenter implements OtherPayCloseContract.Present {

    private Context mContext;

    private OtherPayCloseContract.Viewer mViewer;

    public OtherPayClosePresenter(Context context, OtherPayCloseContract.Viewer viewer) {
        mViewer = viewer;
        mContext = context;
    }

    @Override
    public void query(long id) {
        if (mViewer != null) {
            mViewer.start();
            getData(id);
        }
    }

    private void getData(long id) {
        TaskFactory.getInstance().closePaymentOrder(mContext, id, new TaskListener<MessageDataBean>() {
            @Override
            public void onStart() {


            }

            @Override
            public void onFinish(MessageDataBean result) {
                // If unRegister() ran before the reply arrives, this check drops the result, so
                // neither the view nor mContext is touched.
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
