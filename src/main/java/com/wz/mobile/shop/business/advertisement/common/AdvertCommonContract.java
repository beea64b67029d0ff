/*
 * Defines the contract for a typed advertisement list: the view names the advert type, and the
 * presenter returns a list of AdvertisementBean or an error.
 */
package com.wz.mobile.shop.business.advertisement.common;

import com.wz.mobile.shop.bean.AdvertisementBean;
import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;

import java.util.List;

public class AdvertCommonContract {
    public interface Viewer extends BaseView<Present>{
        String getAdvertType();
        void advertError(String error);
        void showAdvertData(List<AdvertisementBean> list);
    }

    public interface Present extends BasePresenter{
        void queryAdvertList();
    }
}
