/*
 * Submits an order creation request built from the viewer's parameter string and hands the outcome
 * back. query calls start on the viewer and then runs the orderCreate task, whose listener calls
 * end and then either hint or showData. unRegister nulls the viewer so that late replies are
 * ignored.
 */
package com.wz.mobile.shop.business.order.create;

import android.content.Context;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.OrderCreateResultBean;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;

public class OrderCreatePresenter implements OrderCreateContract.Present {
    private OrderCreateContract.Viewer mViewer;
    private Context mContext;

    /**
     * The context is kept so the presenter can start the task and read string resources from it.
     */
    public OrderCreatePresenter(Context context, OrderCreateContract.Viewer viewer) {
        mViewer = viewer;
        mContext = context;
    }

    @Override
    public void query() {
        // The null check keeps query from starting a request after unRegister.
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
        // getParams is passed through unchanged, so its format is whatever orderCreate takes.
        TaskFactory.getInstance().orderCreate(mContext, mViewer.getParams(), new TaskListener<MessageDataBean<OrderCreateResultBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(MessageDataBean<OrderCreateResultBean> result) {
                if (mViewer != null) {
                    mViewer.end();
                    // There are three outcomes. A null reply gives the network error string, an
                    // ERROR status gives the server text, and any other status passes the
                    // unwrapped OrderCreateResultBean to showData.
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
