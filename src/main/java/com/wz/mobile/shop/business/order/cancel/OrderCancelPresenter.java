/*
 * Sends a cancel request for the order id read from the viewer and routes the reply back to it.
 * query calls start on the viewer before the request is built, and the listener calls end and then
 * either hint or showData. unRegister drops the viewer so that a reply arriving afterwards touches
 * no view.
 */
package com.wz.mobile.shop.business.order.cancel;

import android.content.Context;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;

public class OrderCancelPresenter implements OrderCancelContract.Present {

    private OrderCancelContract.Viewer mViewer;
    private Context mContext;

    /**
     * The context is kept both for the network call and for loading the fallback error string.
     */
    public OrderCancelPresenter(Context context, OrderCancelContract.Viewer viewer) {
        mViewer = viewer;
        mContext = context;
    }

    @Override
    public void query() {
        // No request is sent once unRegister has run.
        if (mViewer != null) {
            mViewer.start();
            getData();
        }
    }

    @Override
    public void unRegister() {
        mViewer = null;
    }

    private void getData() {
        TaskFactory.getInstance().cancelOrder(mContext, mViewer.getOrderId(), new TaskListener<MessageDataBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(MessageDataBean result) {
                // The viewer may have been cleared by the time onFinish runs, and then every view
                // call is skipped.
                if (mViewer != null) {
                    mViewer.end();
                    // A null result gets the generic network error text, and an ERROR status shows
                    // the server message. Anything else passes the whole bean, not an inner
                    // result, to showData.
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
}
