/*
 * Declares the contract for a user-info screen whose single query fills both an address list and
 * an app list through two separate Viewer callbacks.
 */
package com.wz.mobile.shop.business.user.info;

import com.wz.mobile.shop.bean.MoreAppBean;
import com.wz.mobile.shop.bean.UserAddressBean;
import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;

import java.util.List;

public class UserInfoContract {

    public interface Present extends BasePresenter{

        void query();
    }

    public interface Viewer extends BaseView<Present>{

        void showUserAddressByUserInfo(List<UserAddressBean> user_address);

        void showAppListByUserInfo(List<MoreAppBean> moreAppBeen);

    }
}
