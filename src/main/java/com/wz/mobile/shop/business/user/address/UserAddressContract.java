/*
 * Pairs a presenter that loads the stored user's shipping address list with a view that shows the
 * list or an error message.
 */
package com.wz.mobile.shop.business.user.address;

import com.wz.mobile.shop.bean.UserAddressBean;
import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;

import java.util.List;

public class UserAddressContract {
    public interface Present extends BasePresenter{

        void queryUserAddressList();
    }

    public interface Viewer extends BaseView<Present> {

        void showUserAddress(List<UserAddressBean> datas);

        void error(String msg);
    }
}
