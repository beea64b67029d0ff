/*
 * Contract for binding a phone: the view supplies the union id, open id, phone number and check
 * code, and receives the resulting user or an error.
 */
package com.wz.mobile.shop.business.user.login.wechat;

import com.wz.mobile.shop.bean.UserBean;
import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;

public class WechatBindPhoneContract {
    public interface Present extends BasePresenter {
        void query();
    }

    public interface Viewer extends BaseView<Present> {

        void showData(UserBean userBean);

        void error(String msg);

        String getUnionId();

        String getOpenId();

        String getUserPhone();

        String getCheckCode();
    }
}
