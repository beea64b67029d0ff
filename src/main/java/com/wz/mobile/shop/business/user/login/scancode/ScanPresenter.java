/*
 * Turns a scanned login code into a getUserInfo request through TaskFactory and passes the reply
 * to the view. scanLogin opens the view's loading state and sends the request. onFinish closes
 * that state, then reports an HTTP error, the server's message, or the returned user. A reply
 * without an ERROR status is also cached as JSON through CacheHelper. unRegister drops the view,
 * so callbacks that arrive later make no UI calls.
 */
package com.wz.mobile.shop.business.user.login.scancode;

import android.content.Context;

import com.google.gson.Gson;
import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.UserBean;
import com.wz.mobile.shop.cache.CacheHelper;
import com.wz.mobile.shop.enums.LoginStatusType;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;

public class ScanPresenter implements ScanContract.Present {
    private ScanContract.Viewer mViewer;
    private Context mContext;

    public ScanPresenter(Context context, ScanContract.Viewer viewer) {
        mViewer = viewer;
        this.mContext = context;
    }

    @Override
    public void scanLogin(String loginCode) {
        if (checkParms()) {
            if (mViewer != null) {
                mViewer.start();
            }
            toScanLogion(loginCode);
        }
    }

    private void toScanLogion(String loginCode) {
        TaskFactory.getInstance()
                .getUserInfo(mContext,loginCode, new TaskListener<MessageDataBean<UserBean>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish(MessageDataBean<UserBean> tMessageBean) {
                        if (mViewer != null) {
                            mViewer.end();
                        }
                        // A null reply produces two messages in order: hint with str_http_error,
                        // then error with str_http_error_tip.
                        if (tMessageBean == null) {
                            if (mViewer != null) {
                                mViewer.hint(mContext.getResources().getString(R.string.str_http_error));
                            }
                            if (mViewer != null) {
                                mViewer.error(mContext.getResources().getString(R.string.str_http_error_tip));
                            }
                        } else if (tMessageBean.getStatus() == MessageStatusType.ERROR) {
                            if (mViewer != null) {
                                mViewer.error(tMessageBean.getMsg());
                            }
                        } else {
                            //更新用户信息
                            //本地化缓存
                            if(tMessageBean.getResult().getLoginStatus() != LoginStatusType.ERROR) {
                                CacheHelper.getInstance().saveData(mContext, "user", new Gson().toJson(tMessageBean.getResult()));
                            }
                            if (mViewer != null) {
                                mViewer.showData(tMessageBean.getResult());
                            }
                        }
                    }
                }).execute();
    }

    /**
     * 合法性校验
     */
    private boolean checkParms() {
        return true;
    }

    @Override
    public void unRegister() {
        mViewer = null;
    }
}
