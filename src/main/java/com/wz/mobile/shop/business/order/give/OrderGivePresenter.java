/*
 * Serializes the view's OrderGiveParamsBean list to JSON, sends it through the order give task and
 * hands the unwrapped OrderGiveBean to the view. query() calls start() on the view before the
 * request. onFinish calls end() and then shows a network error string for a null response, the
 * server message for an ERROR status, or the payload for any other status.
 */
package com.wz.mobile.shop.business.order.give;

import android.content.Context;

import com.google.gson.Gson;
import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.OrderGiveBean;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;

public class OrderGivePresenter implements OrderGiveContract.Present {

    private Context mContext;

    private OrderGiveContract.Viewer mViewer;

    public OrderGivePresenter(Context context, OrderGiveContract.Viewer viewer) {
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
        String json = gson.toJson(mViewer.getParams());
        TaskFactory.getInstance().orderGive(mContext, json, new TaskListener<MessageDataBean<OrderGiveBean>>() {
            @Override
            public void onStart() {


            }

            @Override
            public void onFinish(MessageDataBean<OrderGiveBean> result) {
                if (mViewer != null) {
                    mViewer.end();
                    if (result == null) {
                        mViewer.hint(mContext.getResources().getString(R.string.str_http_error));
                    } else if (result.getStatus() == MessageStatusType.ERROR) {
                        mViewer.hint(result.getMsg());
                    } else {
                        // Only getResult() reaches the view here, so the view never sees the
                        // status or message of a successful response.
                        mViewer.showData(result.getResult());
                    }
                }


            }
        }).execute();
    }

    @Override
    public void unRegister() {
        // Clearing the view makes a later query() a no-op, and a pending onFinish then skips every
        // view call.
        mViewer = null;
    }
}
