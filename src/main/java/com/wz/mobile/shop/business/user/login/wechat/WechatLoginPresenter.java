/*
 * Sends a login code to TaskFactory's wechatLogin task and passes the reply to the view. login
 * opens the view's loading state and sends the request only while a view is attached. onFinish
 * closes that state, then shows an HTTP error, the server's message, or the returned user.
 * unRegister clears the view, so a reply arriving afterwards is ignored.
 */
package com.wz.mobile.shop.business.user.login.wechat;

import android.content.Context;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.UserBean;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;

public class WechatLoginPresenter implements WechatLoginContract.Present {
    private WechatLoginContract.Viewer mViewer;
    private Context mContext;

    public WechatLoginPresenter(Context context, WechatLoginContract.Viewer viewer) {
        mViewer = viewer;
        this.mContext = context;
    }

    @Override
    public void login(String code) {
        // After unRegister the code is not sent at all, and no loading state is opened.
        if (mViewer != null) {
            mViewer.start();
            toLogin(code);
        }
    }

    private void toLogin(String code) {
        TaskFactory.getInstance().
                wechatLogin(mContext, code, new TaskListener<MessageDataBean<UserBean>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish(MessageDataBean<UserBean> bean) {
                        if (mViewer != null) {
                            mViewer.end();
                            // Three outcomes are possible: a null reply gives hint plus error
                            // using the HTTP error strings, an ERROR status passes the server's
                            // message to error, and any other status passes the result to
                            // showData.
                            if (bean == null) {
                                mViewer.hint(mContext.getResources().getString(R.string.str_http_error));
                                mViewer.error(mContext.getResources().getString(R.string.str_http_error_tip));
                            } else if (bean.getStatus() == MessageStatusType.ERROR) {
                                mViewer.error(bean.getMsg());
                            } else {
                                mViewer.showData(bean.getResult());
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
