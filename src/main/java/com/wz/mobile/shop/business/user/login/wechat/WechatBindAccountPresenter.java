/*
 * Sends the view's union id, open id and user code to TaskFactory's wechatBindAccount task and
 * passes the reply back to the view. query opens the loading state and sends the request only
 * while a view is attached. onFinish closes that state, then shows an HTTP error, the server's
 * message, or the returned user. unRegister clears the view so a late reply is ignored.
 */
package com.wz.mobile.shop.business.user.login.wechat;

import android.content.Context;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.UserBean;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;

public class WechatBindAccountPresenter implements WechatBindAccountContract.Present {
    private WechatBindAccountContract.Viewer mViewer;
    private Context mContext;

    public WechatBindAccountPresenter(Context context, WechatBindAccountContract.Viewer viewer) {
        mViewer = viewer;
        this.mContext = context;
    }

    @Override
    public void query() {
        if (mViewer != null) {
            mViewer.start();
            getData();
        }
    }

    private void getData() {
        // The three ids are read from the view once, while the request is built, so later changes
        // on the screen do not affect a request already sent.
        TaskFactory.getInstance()
                .wechatBindAccount(mContext, mViewer.getUnionId(), mViewer.getOpenId(), mViewer.getUserCode(),
                        new TaskListener<MessageDataBean<UserBean>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish(MessageDataBean<UserBean> tMessageBean) {
                        // A reply that arrives after unRegister is dropped here without any UI
                        // call.
                        if (mViewer != null) {
                            mViewer.end();
                            if (tMessageBean == null) {
                                mViewer.hint(mContext.getResources().getString(R.string.str_http_error));
                                mViewer.error(mContext.getResources().getString(R.string.str_http_error_tip));
                            } else if (tMessageBean.getStatus() == MessageStatusType.ERROR) {
                                mViewer.error(tMessageBean.getMsg());
                            } else {
                                mViewer.showData(tMessageBean.getResult());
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
