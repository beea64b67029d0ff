/*
 * Contract for deleting an address by id; the view is told showSuccess or given an error reason.
 */
package com.wz.mobile.shop.business.address.delete;

import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;

public class DeleteAddressContract {
    public static interface View extends BaseView{
       public void showSuccess();
       public void error(String error);
    }

    public static interface Presenter extends BasePresenter{
        public void deleteAddress(String id);
    }
}
