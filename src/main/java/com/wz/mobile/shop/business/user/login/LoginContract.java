/*
 * Declares the login contract: the view supplies the phone, the SMS code and the login mode, and
 * receives either an error message or the logged-in user.
 */
package com.wz.mobile.shop.business.user.login;

import com.wz.mobile.shop.bean.UserBean;
import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;

public class LoginContract {

    public interface Viewer extends BaseView<Present>{

        String getPhone();

        String getSms();

        boolean isCodeLogin();

        void error(String msg);

        void showData(UserBean user);
    }

    public interface Present extends BasePresenter{

        void login();
    }
}
