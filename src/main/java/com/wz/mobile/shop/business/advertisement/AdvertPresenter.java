/*
 * Supplies advertisement data to the view from an in-memory cache or from the server. getCacheData
 * shows cached data when present and otherwise asks the view to refresh, which the view may answer
 * by calling queryAdvertList. A successful network load writes the result both to the in-memory
 * cache key and to the saved bean, so a later getCacheData finds it. unRegister clears the view,
 * and callbacks that arrive afterwards are dropped.
 */
package com.wz.mobile.shop.business.advertisement;

import android.content.Context;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.AdvertisementResultBean;
import com.wz.mobile.shop.cache.CacheHelper;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;
import com.wz.mobile.shop.utils.UserInfoHelper;

public class AdvertPresenter implements AdvertContract.Present {
    private AdvertContract.Viewer mViewer; // 视析器
    private Context mContext;//上下文
    public AdvertPresenter(Context mContext, AdvertContract.Viewer viewer) {
        this.mViewer = viewer;
        this.mContext=mContext;
    }
    @Override
    public void queryAdvertList() {
        if(mViewer!=null){
            mViewer.start();
        }
        getAdvertList();
    }

    @Override
    public void getCacheData() {
        AdvertisementResultBean resultBean= (AdvertisementResultBean)CacheHelper.getInstance().getCacheData(CacheHelper.CACHE_ADVERT_DATA);//获取缓存数据
        // When cached data exists, start, show and end run in one pass, so the view sees the same
        // sequence as after a network load.
        if(resultBean!=null){
            if(mViewer!=null) {
                mViewer.start();
            }
            if(mViewer!=null) {
                mViewer.showAdvertData(resultBean);
            }
            if(mViewer!=null) {
                mViewer.end();
            }
        }else{
            // On a cache miss no request is made here; the view decides what refresh does.
            if(mViewer!=null) {
                mViewer.refresh();
            }
        }
    }

    private void getAdvertList() {
        // Without stored user info the cover area code is empty, and the request still goes out.
        String coverAreaCode=UserInfoHelper.getInstance().getUserInfo(mContext)==null ? "":UserInfoHelper.getInstance().getUserInfo(mContext).getCoverAreaCode();
        TaskFactory.getInstance().getAdvertList(mContext, coverAreaCode, new TaskListener<MessageDataBean<AdvertisementResultBean>>() {
            @Override
            public void onStart() {}
            @Override
            public void onFinish(MessageDataBean<AdvertisementResultBean> result) {
                if (mViewer==null){
                    return;
                }
                mViewer.end();
                if(result==null){
                    mViewer.hint(mContext.getResources().getString(R.string.str_http_error));
                    mViewer.advertError(mContext.getResources().getString(R.string.str_http_error_tip));
                }else if(result.getStatus()==MessageStatusType.ERROR){
                    mViewer.advertError(result.getMsg());
                }else{
                    // Only successful results are cached, so an error leaves any earlier cache
                    // untouched.
                    CacheHelper.getInstance().cacheData(CacheHelper.CACHE_ADVERT_DATA,result.getResult());
                    CacheHelper.getInstance().saveDataBean(mContext,"advert_list",result.getResult());//添加缓存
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
