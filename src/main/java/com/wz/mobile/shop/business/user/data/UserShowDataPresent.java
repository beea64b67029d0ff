/*
 * Loads the current user's show data through TaskFactory and hands it to the attached Viewer. The
 * buyer and cover-area codes come from the stored user info. The callback ends the view's loading
 * state before showing the result, and unRegister detaches the view so that late callbacks do
 * nothing.
 */
package com.wz.mobile.shop.business.user.data;

import android.content.Context;

import com.wz.mobile.shop.bean.UserShowDataBean;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.use.TaskFactory;
import com.wz.mobile.shop.utils.UserInfoHelper;

public class UserShowDataPresent implements UserShowDataContract.Present {

    private UserShowDataContract.Viewer mViewer;

    private Context mContext;

    public UserShowDataPresent(Context context,UserShowDataContract.Viewer viewer){
        this.mViewer = viewer;
        this.mContext = context;
    }

    @Override
    public void queryUserShowData() {
        // With no stored user info, both codes fall back to empty strings and the request is still
        // sent.
        String buyerCode =UserInfoHelper.getInstance().getUserInfo(mContext)==null?"":UserInfoHelper.getInstance().getUserInfo(mContext).getUserEightAccount();

        String coverAreaCode = UserInfoHelper.getInstance().getUserInfo(mContext)==null?"":UserInfoHelper.getInstance().getUserInfo(mContext).getCoverAreaCode();
        TaskFactory.getInstance().getUserShowData(mContext, buyerCode, coverAreaCode, new TaskListener<MessageDataBean<UserShowDataBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(MessageDataBean<UserShowDataBean> result) {
                if(mViewer!=null){
                    mViewer.end();
                }
                // Only null responses are filtered out here; the status field of the response is
                // not consulted.
                if(result!=null&&mViewer!=null){
                    mViewer.showUserShowData(result.getResult());
                }
            }
        } ).execute();
    }

    @Override
    public void unRegister() {
        mViewer = null;
    }
}
