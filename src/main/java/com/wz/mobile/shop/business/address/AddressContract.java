/*
 * Pairs a view that shows an address list, loading state and error text with a presenter that
 * fetches addresses by code.
 */
package com.wz.mobile.shop.business.address;

import com.wz.mobile.shop.bean.AddressBean;
import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;

import java.util.List;

/**
 * Description：地址契约类
 */
public class AddressContract {
    public static interface View extends BaseView{
        public void setAddress(List<AddressBean> result);
        public void showLoading();
        public void hideLoading();
        public void showError(String error);
    }

    public static interface Presenter extends BasePresenter{
        /**
         * Results come back through View.setAddress or View.showError, not as a return value.
         */
        public void getAddress(String code);
    }
}
