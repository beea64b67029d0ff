/*
 * Looks up a user by the view's union id through TaskFactory's wechatQueryUser task and passes the
 * reply to the view. query opens the loading state and sends the request only while a view is
 * attached. onFinish closes that state, then reports an HTTP error, the server's message, or the
 * found user. unRegister clears the view so a late reply makes no UI calls.
 */
package com.wz.mobile.shop.business.user.login.wechat;

import android.content.Context;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.UserBean;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;

public class WechatQueryUserPresenter implements WechatQueryUserContract.Present {
    private WechatQueryUserContract.Viewer mViewer;
    private Context mContext;

    public WechatQueryUserPresenter(Context context, WechatQueryUserContract.Viewer viewer) {
        mViewer = viewer;
        this.mContext = context;
    }

    @Override
    public void query() {
        // getData dereferences mViewer directly, so this null check is needed before calling it.
        if (mViewer != null) {
            mViewer.start();
            getData();
        }
    }

    private void getData() {
        // The union id is read from the view when the request is built, not when the reply
        // arrives.
        TaskFactory.getInstance()
                .wechatQueryUser(mContext, mViewer.getUnionId(),
                        new TaskListener<MessageDataBean<UserBean>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish(MessageDataBean<UserBean> tMessageBean) {
                        // end is called before any message, so the loading state closes on every
                        // outcome; a null reply shows hint and then error.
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
