/*
 * Holds the signed-in user as a lazily loaded UserBean, shared through one instance from
 * getInstance. getUserInfo fills it from the "user" cache entry parsed with Gson. updateUserInfo
 * drops the held bean, reloads it, then passes its account and cover-area codes to RecordHelper
 * and binds the account for push. cancel blanks the cache entry and unregisters push, and addUser
 * writes a database UserInfo on a background thread.
 */
package com.wz.mobile.shop.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.main.wzdatabase.UserInfo;
import com.main.wzdatabase.UserInfoManager;
import com.mobile.library.utils.MLog;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.wz.mobile.shop.bean.UserBean;
import com.wz.mobile.shop.cache.CacheHelper;

public class UserInfoHelper {

    private UserBean mUserInfo;

    private static UserInfoHelper instance;

    public void setUserInfo(UserBean mUserInfo) {
        this.mUserInfo = mUserInfo;
    }

    public static UserInfoHelper getInstance() {
        if (instance == null) {
            instance = new UserInfoHelper();
        }
        return instance;
    }

    private UserInfoHelper() {
    }

    /**
     * 获取本地缓存的用户信息
     * @param context
     * @return
     */
    public UserBean getUserInfo(Context context) {
        // The cache is read only while nothing is held, so later cache changes go unseen until
        // updateUserInfo or cancel clears the field.
        if (mUserInfo == null) {
            String user = CacheHelper.getInstance().getValue(context,"user");
            Gson gson = new Gson();
            // Gson returns null for a null or empty string, so with no cached user mUserInfo stays
            // null and null is returned.
            UserBean bean = gson.fromJson(user,UserBean.class);
            if (bean != null) {
                mUserInfo = bean;
            }
        }
        return mUserInfo;
    }


    /**
     * 清除用户登录信息
     * @param context
     */
    public void cancel(Context context) {
        // Blanking the stored entry, not just the field, keeps the next getUserInfo from reloading
        // the signed-out user.
        CacheHelper.getInstance().saveData(context,"user", "");
        mUserInfo = null;
        //注销推送服务
        XGPushManager.unregisterPush(context);
        MLog.d("TPush", "注销成功");
    }

    /**
     * 更新用户信息
     * @param context
     */
    public void updateUserInfo(Context context) {
        // Clearing the field first forces getUserInfo to re-read the cache instead of returning
        // the bean it already holds.
        mUserInfo = null;
        getUserInfo(context);
        //更新气泡编号和覆盖区域
        if (mUserInfo != null) {
            RecordHelper.getInstance().setBubbleCode(context, mUserInfo.getUserEightAccount(), mUserInfo.getCoverAreaCode());
            XGPushManager.bindAccount(context, mUserInfo.getUserEightAccount(), new XGIOperateCallback() {
                @Override
                public void onSuccess(Object data, int flag) {
                    MLog.d("TPush", "注册成功，设备token为：" + data);
                }

                @Override
                public void onFail(Object data, int errCode, String msg) {
                    MLog.d("TPush", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
                }
            });
        }
    }

    /**
     * 将用户信息保存到本地数据库
     *
     * @param context
     */
    public void addUser(final Context context, final UserInfo bean) {
        // The database write runs off the calling thread; a null bean does nothing, and failures
        // are only printed.
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    if (bean != null) {
                        UserInfoManager.getInstance(context).addUser(bean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
