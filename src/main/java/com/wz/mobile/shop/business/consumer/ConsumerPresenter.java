/*
 * Requests the sell info result for the stored user's area code and passes it to the view.
 * queryList sets the view's start state and fires the request, and the listener ends that state
 * before it shows the result or an error. Unlike the advert presenter, this class writes nothing
 * to a cache. unRegister clears the view, and each view call checks for null so a late reply is
 * dropped.
 */
package com.wz.mobile.shop.business.consumer;

import android.content.Context;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.SellInfoResultBean;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;
import com.wz.mobile.shop.utils.UserInfoHelper;

public class ConsumerPresenter implements ConsumerContract.Present {

    private ConsumerContract.Viewer mViewer;
    private Context mContext;
    public ConsumerPresenter(Context context, ConsumerContract.Viewer view) {
        this.mViewer = view;
        this.mContext = context;
    }

    @Override
    public void queryList() {
        if (mViewer != null) {
            mViewer.start();
        }
        getConsumerList();
    }

    @Override
    public void getCacheData() {

    }

    private void getConsumerList() {

        // An empty area code is sent when no user is stored.
        String areaCode = UserInfoHelper.getInstance().getUserInfo(mContext) == null ? "" : UserInfoHelper.getInstance().getUserInfo(mContext).getCoverAreaCode();
        TaskFactory.getInstance().getConsumerList(mContext, areaCode, new TaskListener<MessageDataBean<SellInfoResultBean>>() {
            @Override
            public void onStart() {}

            @Override
            public void onFinish(MessageDataBean<SellInfoResultBean> sellInfoResultBeanMessageDataBean) {
                // end comes first in every outcome, so the start state set in queryList is closed
                // whether the reply succeeds or fails, as long as the view is still registered.
                if(mViewer != null){
                    mViewer.end();
                }
                // A null reply is reported as a network failure: first a short hint, then the
                // longer tip through error.
                if(sellInfoResultBeanMessageDataBean == null){
                    if (mViewer != null) {
                        mViewer.hint(mContext.getResources().getString(R.string.str_http_error));
                    }
                    if(mViewer != null){
                        mViewer.error(mContext.getResources().getString(R.string.str_http_error_tip));
                    }
                }else{
                    if (sellInfoResultBeanMessageDataBean.getStatus() == MessageStatusType.ERROR) {
                        if (mViewer != null) {
                            mViewer.error(sellInfoResultBeanMessageDataBean.getMsg());
                        }
                    } else {
                        if (mViewer != null) {
                            mViewer.showData(sellInfoResultBeanMessageDataBean.getResult());
                        }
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
