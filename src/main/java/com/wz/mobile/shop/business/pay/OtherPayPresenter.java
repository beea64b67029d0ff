/*
 * Fetches a single payment order by its string id and hands the unwrapped OtherPayBean to the
 * view. query(id) calls the view's start() and issues the request. onFinish, if the view is still
 * registered, calls end() and then shows the network error string for a null response, the server
 * message for an ERROR status, or result.getResult() for any other status.
 */
package com.wz.mobile.shop.business.pay;

import android.content.Context;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.OtherPayBean;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;

public class OtherPayPresenter implements OtherPayContract.Present {

    private Context mContext;

    private OtherPayContract.Viewer mViewer;

    public OtherPayPresenter(Context context, OtherPayContract.Viewer viewer) {
        mViewer = viewer;
        mContext = context;
    }

    @Override
    public void query(String id) {
        if (mViewer != null) {
            mViewer.start();
            getData(id);
        }
    }

    private void getData(String id) {
        // The id is forwarded exactly as passed to query(), with no check here.
        TaskFactory.getInstance().getPaymentOrder(mContext, id, new TaskListener<MessageDataBean<OtherPayBean>>() {
            @Override
            public void onStart() {


            }

            @Override
            public void onFinish(MessageDataBean<OtherPayBean> result) {
                if (mViewer != null) {
                    mViewer.end();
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

    @Override
    public void unRegister() {
        // After this, query() ignores calls, and a reply that still arrives skips the view
        // entirely.
        mViewer = null;
    }
}
