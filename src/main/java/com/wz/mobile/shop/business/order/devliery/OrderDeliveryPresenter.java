/*
 * Fetches the delivery list for the viewer's area code and shop ids and passes it back. query
 * calls start on the viewer and then getData, and when the task finishes the listener calls end
 * followed by either hint or showData. unRegister clears the viewer, and both query and the
 * listener check for that before touching it.
 */
package com.wz.mobile.shop.business.order.devliery;

import android.content.Context;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.OrderDeliveryBean;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;

import java.util.List;

public class OrderDeliveryPresenter implements OrderDeliveryContract.Present {

    private OrderDeliveryContract.Viewer mViewer;
    private Context mContext;

    /**
     * The context serves both the network task and the lookup of the fallback error string.
     */
    public OrderDeliveryPresenter(Context context, OrderDeliveryContract.Viewer viewer) {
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

    private void getData() {
        // The area code and shop ids are each read once, at the moment the request is built.
        TaskFactory.getInstance().getShopDeliveryList(mContext, mViewer.getAreaCode(), mViewer.getShopIds(), new TaskListener<MessageDataBean<List<OrderDeliveryBean>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(MessageDataBean<List<OrderDeliveryBean>> result) {
                // A reply that arrives after unRegister updates nothing.
                if (mViewer != null) {
                    mViewer.end();
                    // A null reply shows the generic network error, and an ERROR status shows the
                    // server message. Otherwise the inner list goes to showData exactly as
                    // returned.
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
