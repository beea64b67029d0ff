/*
 * Defines the advertisement list contract: the presenter loads from the cache or the network, and
 * the view is told to refresh, to show data, or to report an error.
 */
package com.wz.mobile.shop.business.advertisement;

import com.wz.mobile.shop.bean.AdvertisementResultBean;
import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;

public class AdvertContract {
    public interface Viewer extends BaseView<Present>{
        void refresh();
        void advertError(String error);
        void showAdvertData(AdvertisementResultBean advertisementResultBean );
    }
    public interface Present extends BasePresenter{
        void queryAdvertList();
        void getCacheData();
    }
}
