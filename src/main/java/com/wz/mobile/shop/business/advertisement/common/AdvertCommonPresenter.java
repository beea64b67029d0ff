/*
 * Fetches advertisements of the type named by the view, scoped to the user's cover area, and
 * passes the list to the view. queryAdvertList starts a request only while a view is registered.
 * onFinish ends the loading state before choosing hint plus error, error alone, or the list. No
 * caching is done here.
 */
package com.wz.mobile.shop.business.advertisement.common;

import android.content.Context;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.AdvertisementBean;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;
import com.wz.mobile.shop.utils.UserInfoHelper;

import java.util.List;

public class AdvertCommonPresenter implements AdvertCommonContract.Present {
    private AdvertCommonContract.Viewer mViewer; // 视析器
    private Context mContext;//上下文
    public AdvertCommonPresenter(Context mContext, AdvertCommonContract.Viewer viewer) {
        this.mViewer = viewer;
        this.mContext=mContext;
    }
    @Override
    public void queryAdvertList() {
        if(mViewer!=null){
            mViewer.start();
            // getAdvertList reads the advert type from mViewer directly, so it is only called
            // inside this null check.
            getAdvertList();
        }
    }
    private void getAdvertList() {
        String coverAreaCode=UserInfoHelper.getInstance().getUserInfo(mContext)==null ? "":UserInfoHelper.getInstance().getUserInfo(mContext).getCoverAreaCode();
        TaskFactory.getInstance().getAdShareList(mContext, coverAreaCode,mViewer.getAdvertType(), new TaskListener<MessageDataBean<List<AdvertisementBean>>>() {
            @Override
            public void onStart() {}

            @Override
            public void onFinish(MessageDataBean<List<AdvertisementBean>> result) {
                if (mViewer==null){
                    return;
                }
                mViewer.end();
                if(result==null){
                    mViewer.hint(mContext.getResources().getString(R.string.str_http_error));
                    // A null response sends the same http error text to both hint and advertError.
                    mViewer.advertError(mContext.getResources().getString(R.string.str_http_error));
                }else if(result.getStatus()==MessageStatusType.ERROR){
                    mViewer.advertError(result.getMsg());
                }else{
                    // The list is passed on without any check for null or size.
                    mViewer.showAdvertData(result.getResult());
                }
            }
        }).execute();
    }
    @Override
    public void unRegister() {
        mViewer=null;
    }
}
