/*
 * Defines the view and presenter roles for confirming goods receipt: the view supplies one order
 * id string and receives the raw response bean.
 */
package com.wz.mobile.shop.business.order.receive;

import android.content.Context;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;

public class OrderReceivePresenter implements OrderReceiveContract.Present {

    private Context mContext;

    private OrderReceiveContract.Viewer mViewer;

    public OrderReceivePresenter(Context context, OrderReceiveContract.Viewer viewer) {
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

    private void getData() {
        // getOrderId() is forwarded as returned; no null or empty check is made before the
        // request.
        TaskFactory.getInstance().receiveGoods(mContext, mViewer.getOrderId(), new TaskListener<MessageDataBean>() {
            @Override
            public void onStart() {


            }

            @Override
            public void onFinish(MessageDataBean result) {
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
