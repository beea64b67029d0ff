/*
 * Declares how the advert pager's presenter and view talk: the view asks for a network query or a
 * cached list, and the presenter answers with data, error text or a refresh request.
 */
package com.wz.mobile.shop.business.advertisement.pager;

import com.wz.mobile.shop.bean.AdvertisementBean;
import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;

import java.util.List;

public class AdvertPagerContract {

    public interface Present extends BasePresenter {
        void queryAdvertPagerList();
        void getPagerCacheData();
    }

    public interface Viewer extends BaseView<Present> {
        void showAdvertPagerData(List<AdvertisementBean> beans);
        void advertError(String e);
        void refresh();
    }
}
