/*
 * Pairs a user-info presenter, queried by account, with a view that receives the loaded UserBean
 * or an error message.
 */
package com.wz.mobile.shop.business.user;

import com.wz.mobile.shop.bean.UserBean;
import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;

/**
 * 用户信息
 */

public class UserContract {

    public interface Present extends BasePresenter{
        void query(String userAccount);
    }

    public interface Viewer extends BaseView<Present> {

        void showData(UserBean bean);

        void error(String msg);
    }

}
