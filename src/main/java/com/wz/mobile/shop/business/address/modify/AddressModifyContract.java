/*
 * Defines the contract for changing a user's address: the view supplies the name, account, chosen
 * area and detail text, and receives either an error or the loaded AddressModifyBean.
 */
package com.wz.mobile.shop.business.address.modify;

import com.wz.mobile.shop.bean.AddressModifyBean;
import com.wz.mobile.shop.bean.AreaBean;
import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;

public class AddressModifyContract {
    public interface Viewer extends BaseView<Present>{
        String getAddressDetail();
        void error(String errorMsg);
        AreaBean getAreaBean();
        String getName();
        String getAccount();
        void showData(AddressModifyBean bean);
    }

    public interface Present extends BasePresenter{
        void submit();
        void check();
    }
}
