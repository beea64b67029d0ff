/*
 * Contract for marking one address as default by id; the view gets showSuccess or an error reason.
 */
package com.wz.mobile.shop.business.address.defaultchange;

import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;

public class SetDefaultAddressContract {
    public static interface View extends BaseView{
       public void showSuccess();
       public void error(String error);
    }

    public static interface Presenter extends BasePresenter{
        public void setDefaultAddress(String id);
    }
}
