/*
 * Sends the view's union id, open id, phone number and check code to TaskFactory's wechatBindPhone
 * task and passes the reply to the view. query opens the loading state and sends the request only
 * while a view is attached. onFinish closes that state, then reports an HTTP error, the server's
 * message, or the bound user. unRegister clears the view so a late reply is ignored.
 */
package com.wz.mobile.shop.business.user.login.wechat;

import android.content.Context;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.UserBean;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;

public class WechatBindPhonePresenter implements WechatBindPhoneContract.Present {
    private WechatBindPhoneContract.Viewer mViewer;
    private Context mContext;

    public WechatBindPhonePresenter(Context context, WechatBindPhoneContract.Viewer viewer) {
        mViewer = viewer;
        this.mContext = context;
    }

    @Override
    public void query() {
        // getData reads from mViewer without its own null check, so this guard is what keeps that
        // read from failing.
        if (mViewer != null) {
            mViewer.start();
            getData();
        }
    }

    private void getData() {
        // The four values are taken from the view once, when the call is built; edits made after
        // that are not sent.
        TaskFactory.getInstance()
                .wechatBindPhone(mContext, mViewer.getUnionId(), mViewer.getOpenId(), mViewer.getUserPhone(),
                        mViewer.getCheckCode(), new TaskListener<MessageDataBean<UserBean>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish(MessageDataBean<UserBean> tMessageBean) {
                        if (mViewer != null) {
                            mViewer.end();
                            // A null reply produces hint with str_http_error first, then error
                            // with str_http_error_tip.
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
