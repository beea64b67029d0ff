/*
 * Contract for a login by code: the presenter takes the code, and the view receives the logged-in
 * user or an error message.
 */
package com.wz.mobile.shop.business.user.login.wechat;

import com.wz.mobile.shop.bean.UserBean;
import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;

public class WechatLoginContract {
    public interface Present extends BasePresenter {
        void login(String code);
    }

    public interface Viewer extends BaseView<Present> {
        void showData(UserBean userBean);

        void error(String msg);
    }
}
