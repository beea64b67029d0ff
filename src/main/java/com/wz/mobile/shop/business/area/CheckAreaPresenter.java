/*
 * Fetches area information for the stored user's area code and routes the reply to the view. query
 * sets the view's start state, and the listener then ends it and either shows the whole reply bean
 * or reports an error, also opening a dialog when the status is an error. unRegister clears the
 * view so that later replies are dropped.
 */
package com.wz.mobile.shop.business.area;

import android.content.Context;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;
import com.wz.mobile.shop.utils.UserInfoHelper;

public class CheckAreaPresenter implements CheckAreaContract.Present {

    private CheckAreaContract.Viewer mViewer;
    private Context mContext;
    public CheckAreaPresenter(Context context, CheckAreaContract.Viewer view) {
        this.mViewer = view;
        this.mContext = context;
    }

    @Override
    public void query() {
        if (mViewer != null) {
            mViewer.start();
        }
        getData();
    }

    private void getData() {

        String areaCode = UserInfoHelper.getInstance().getUserInfo(mContext) == null ? "" : UserInfoHelper.getInstance().getUserInfo(mContext).getCoverAreaCode();
        TaskFactory.getInstance().getAreaInfo(mContext, areaCode, new TaskListener<MessageDataBean>() {
            @Override
            public void onFinish(MessageDataBean bean) {
                // One null check guards all reply handling, so after unRegister nothing reaches
                // the view, not even the end call.
                if (mViewer != null) {
                    mViewer.end();
                    if(bean == null){
                        mViewer.hint(mContext.getResources().getString(R.string.str_http_error));
                        mViewer.error(mContext.getResources().getString(R.string.str_http_error_tip));
                    }else{
                        // An error status both reports the server message and opens the dialog,
                        // while a null bean only reports the error, with no dialog.
                        if (bean.getStatus() == MessageStatusType.ERROR) {
                            mViewer.error(bean.getMsg());
                            mViewer.showDialog();
                        } else {
                            mViewer.showData(bean);
                        }
                    }
                }
            }

            @Override
            public void onStart() {}
        }).execute();
    }

    @Override
    public void unRegister() {
        mViewer = null;
    }
}
