/*
 * Fetches the logged-in user's balance through TaskFactory and reports it to the attached Viewer.
 * query starts the view's loading state and sends the request. The callback ends that state and
 * then shows either an error hint or the balance.
 */
package com.wz.mobile.shop.business.user.ln;

import android.content.Context;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;
import com.wz.mobile.shop.utils.UserInfoHelper;

public class LnMoneyPresenter implements LnMoneyContract.Present {

    private LnMoneyContract.Viewer mViewer;

    private Context mContext;

    public LnMoneyPresenter(Context context, LnMoneyContract.Viewer viewer){
        this.mViewer = viewer;
        this.mContext =context;
    }


    @Override
    public void query() {
        // No request is sent when no view is attached.
        if(mViewer!=null){
            mViewer.start();
            getData();
        }
    }

    private void getData(){
        // Missing user info yields an empty account string, and that empty string is still sent.
        String  userEightAccount = UserInfoHelper.getInstance().getUserInfo(mContext)==null?"":UserInfoHelper.getInstance().getUserInfo(mContext).getUserEightAccount();
        TaskFactory.getInstance().getBalance(mContext, userEightAccount, new TaskListener<MessageDataBean<Double>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(MessageDataBean<Double> result) {
                if(mViewer!=null){
                    mViewer.end();
                    // A null response is treated as a network failure and shown with a local
                    // string; an ERROR status shows the server's message instead.
                    if(result==null){
                        mViewer.hint(mContext.getResources().getString(R.string.str_http_error));
                    }else if(result.getStatus()==MessageStatusType.ERROR){
                        mViewer.hint(result.getMsg());
                    }else{
                        mViewer.showData(result.getResult());
                    }
                }
            }
        }).execute();
    }

    @Override
    public void unRegister() {
        this.mViewer = null;
    }
}
