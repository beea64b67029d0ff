/*
 * Defines the view and presenter pair for editing one user address: the presenter sends the bean,
 * and the view receives an error or success.
 */
package com.wz.mobile.shop.business.address.edit;

import com.wz.mobile.shop.bean.UserAddressBean;
import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;

public class AddressEditContract {
    public interface View extends BaseView {
        void error(String error);
        void showSuccess();
    }

    public interface Presenter extends BasePresenter {
        void editAddress(UserAddressBean bean);
    }
}
