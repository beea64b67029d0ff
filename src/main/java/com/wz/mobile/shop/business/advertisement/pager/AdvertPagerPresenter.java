/*
 * Loads the top advert list for the stored user's area and hands it to the view, caching each
 * successful reply so getPagerCacheData can show it later without a network request.
 * queryAdvertPagerList puts the view into its start state and fires the request, and the listener
 * closes that state with end before it reports data or an error. unRegister drops the view, and
 * every view call is guarded by a null check, so a reply that arrives afterwards is ignored.
 */
package com.wz.mobile.shop.business.advertisement.pager;

import android.content.Context;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.AdvertisementBean;
import com.wz.mobile.shop.cache.CacheHelper;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;
import com.wz.mobile.shop.utils.UserInfoHelper;

import java.util.List;

public class AdvertPagerPresenter implements AdvertPagerContract.Present {

    private Context mContext;
    private AdvertPagerContract.Viewer mViewer;

    public AdvertPagerPresenter(Context mContext, AdvertPagerContract.Viewer viewer) {
        this.mViewer = viewer;
        this.mContext = mContext;
    }

    @Override
    public void queryAdvertPagerList() {
        if (mViewer != null) {
            mViewer.start();
        }
        getTopAdvertList();
    }

    /**
     * 获取缓存中的数据
     */
    @Override
    public void getPagerCacheData() {
        // Slot 0 under the advert pager key is the slot the network reply writes to, so this reads
        // the last list that loaded successfully.
        List<AdvertisementBean> cacheData = (List<AdvertisementBean>) CacheHelper.getInstance().getCacheDataList(CacheHelper.CACHE_ADVERT_PAGER_DATA,0);

        if (cacheData != null) {
            if (mViewer != null) {
                mViewer.start();
            }
            if (mViewer != null) {
                mViewer.showAdvertPagerData(cacheData);
            }
            if (mViewer != null) {
                mViewer.end();
            }
        } else {
            if (mViewer != null) {
                mViewer.refresh();
            }
        }
    }

    /**
     * 获取顶部广告位的列表信息数据
     */
    private void getTopAdvertList(){
        // Uses an empty area code when no user is stored; getUserInfo is called once for the check
        // and again for the value.
        String areaCode = UserInfoHelper.getInstance().getUserInfo(mContext) == null ? "" : UserInfoHelper.getInstance().getUserInfo(mContext).getCoverAreaCode();
        TaskFactory.getInstance().getTopAdList(mContext, areaCode, new TaskListener<MessageDataBean<List<AdvertisementBean>>>() {
            @Override
            public void onStart() {}

            @Override
            public void onFinish(MessageDataBean<List<AdvertisementBean>> result) {
                if(mViewer != null){
                    mViewer.end();
                }
                // A null reply is reported as a network failure in two ways: a short hint, then
                // the longer tip passed to advertError.
                if(result == null){
                    if(mViewer != null){
                        mViewer.hint(mContext.getResources().getString(R.string.str_http_error));
                    }
                    if(mViewer != null){
                        mViewer.advertError(mContext.getResources().getString(R.string.str_http_error_tip));
                    }
                }else{
                    if (result.getStatus() == MessageStatusType.ERROR) {
                        if (mViewer != null) {
                            mViewer.advertError(result.getMsg());
                        }
                    } else {
                        // Only a non-error reply is cached, so a failed request leaves the
                        // previous list available to getPagerCacheData.
                        CacheHelper.getInstance().cacheDataList(CacheHelper.CACHE_ADVERT_PAGER_DATA, 0, result.getResult());
                        if (mViewer != null) {
                            mViewer.showAdvertPagerData(result.getResult());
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
