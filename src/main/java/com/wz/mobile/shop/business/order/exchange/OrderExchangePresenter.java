/*
 * Sends the view's OrderExchangeBean list as JSON to the order exchange task and routes the
 * outcome back to the view. query() calls the view's start() and then builds the request. The
 * task's onFinish calls end() and then exactly one of hint or showData. unRegister() clears the
 * view reference, after which query() does nothing and any later result is dropped.
 */
package com.wz.mobile.shop.business.order.exchange;

import android.content.Context;

import com.google.gson.Gson;
import com.main.wzpaymobile.R;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;

public class OrderExchangePresenter implements OrderExchangeContract.Present {

    private Context mContext;

    private OrderExchangeContract.Viewer mViewer;

    public OrderExchangePresenter(Context context, OrderExchangeContract.Viewer viewer) {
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
        Gson gson = new Gson();
        // Gson serializes the whole list returned by getParams(), and a null list becomes the JSON
        // text null; the list is read when the request is built, not stored.
        String json = gson.toJson(mViewer.getParams());
        TaskFactory.getInstance().orderExchange(mContext, json, new TaskListener<MessageDataBean>() {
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
