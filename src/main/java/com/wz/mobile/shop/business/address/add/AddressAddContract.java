/*
 * Contract for saving a new address: the presenter submits a UserAddressBean, and the view hears
 * either showSuccess or error with a reason text.
 */
package com.wz.mobile.shop.business.address.add;

import com.wz.mobile.shop.bean.UserAddressBean;
import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;

public class AddressAddContract {
    public static interface View extends BaseView{
       public void showSuccess();
       public void error(String error);
    }

    public static interface Presenter extends BasePresenter{
        public void addAddress(UserAddressBean bean);
    }
}
