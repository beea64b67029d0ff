/*
 * Defines the pair of interfaces that link a screen showing a user's show data with the presenter
 * that loads it.
 */
package com.wz.mobile.shop.business.user.data;

import com.wz.mobile.shop.bean.UserShowDataBean;
import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;

public class UserShowDataContract {

    public interface Present extends BasePresenter{

        void queryUserShowData();
    }

    public interface Viewer extends BaseView<Present>{

        void showUserShowData(UserShowDataBean userShowData);
    }
}
