/*
 * Runs a payment check for the viewer's order ids and routes the reply back. query calls start on
 * the viewer, then getData builds the request, and the listener calls end and then either hint or
 * showData. unRegister clears the viewer, and every later step checks for that first.
 */
package com.wz.mobile.shop.business.order.check;

import android.content.Context;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.OrderPayCheckBean;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;

public class OrderCheckPresenter implements OrderCheckContract.Present {
    private OrderCheckContract.Viewer mViewer;
    private Context mContext;

    public OrderCheckPresenter(Context context, OrderCheckContract.Viewer viewer) {
        mViewer = viewer;
        mContext = context;
    }

    @Override
    public void query() {
        if (mViewer != null) {
            mViewer.start();
            getData();
        }
    }

    @Override
    public void unRegister() {
        mViewer = null;
    }

    /**
     * The order ids are read from the viewer once, at the moment the request is built.
     */
    private void getData() {
        TaskFactory.getInstance().checkOrderData(mContext, mViewer.getOrderIds(), new TaskListener<MessageDataBean<OrderPayCheckBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(MessageDataBean<OrderPayCheckBean> result) {
                // A reply that arrives after unRegister is dropped, with no end, hint or showData
                // call.
                if (mViewer != null) {
                    mViewer.end();
                    // A null result gets the generic network error string, and an ERROR status
                    // shows the server message. Otherwise only the unwrapped OrderPayCheckBean
                    // reaches showData, not the surrounding message.
                    if (result == null) {
                        mViewer.hint(mContext.getResources().getString(R.string.str_http_error));
                    } else if (result.getStatus() == MessageStatusType.ERROR) {
                        mViewer.hint(result.getMsg());
                    } else {
                        mViewer.showData(result.getResult());
                    }
                }
            }
        }).execute();

    }
}
