/*
 * Loads a user's profile by account and hands it to a view. query calls start on the view, then
 * builds a getUserInfo task and executes it. onFinish ends the view and branches on the response.
 * A usable profile is stored as JSON under the cache key user unless its login status is ERROR,
 * and it is shown in either case.
 */
package com.wz.mobile.shop.business.user;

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

/**
 * 用户信息
 */

public class UserPresenter implements UserContract.Present{

    /**
     * Set to null by unRegister; once it is null onFinish does nothing at all, so the cache is not
     * written either.
     */
    private UserContract.Viewer mViewer;
    private Context mContext;

    public UserPresenter(Context context, UserContract.Viewer viewer) {
        mViewer = viewer;
        this.mContext = context;
    }

    @Override
    public void query(String userAccount) {
        if (mViewer != null) {
            mViewer.start();
        }
        toLogion(userAccount);
    }

    private void toLogion(String userAccount) {
        TaskFactory
                .getInstance()
                .getUserInfo(this.mContext, userAccount, new TaskListener<MessageDataBean<UserBean>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish(MessageDataBean<UserBean> result) {
                        if (mViewer != null) {
                            mViewer.end();

                            //判断登陆情况
                            if (result == null) {
                                // A null response means the request failed, so a general network
                                // hint and a separate tip are shown.
                                mViewer.hint(mContext.getResources().getString(R.string.str_http_error));
                                mViewer.error(mContext.getResources().getString(R.string.str_http_error_tip));
                            } else if (result.getStatus() == MessageStatusType.ERROR || result.getResult() == null) {
                                mViewer.hint(result.getMsg());
                                mViewer.error(result.getMsg());
                            } else {
                                //缓存信息
                                if(result.getResult().getLoginStatus() != LoginStatusType.ERROR){
                                    CacheHelper.getInstance().saveData(mContext, "user", new Gson().toJson(result.getResult()));
                                }

                                //显示
                                mViewer.showData(result.getResult());
                            }
                        }
                    }
                })
                .execute();
    }

    @Override
    public void unRegister() {
        mViewer = null;
    }
}
