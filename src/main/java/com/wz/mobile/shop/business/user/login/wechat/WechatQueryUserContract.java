/*
 * Contract for looking up a user by union id, which the view supplies; the view then receives the
 * found user or an error message.
 */
package com.wz.mobile.shop.business.user.login.wechat;

import com.wz.mobile.shop.bean.UserBean;
import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;

public class WechatQueryUserContract {
    public interface Present extends BasePresenter {
        void query();
    }

    public interface Viewer extends BaseView<Present> {

        void showData(UserBean userBean);
        void error(String msg);
        String getUnionId();
    }
}
