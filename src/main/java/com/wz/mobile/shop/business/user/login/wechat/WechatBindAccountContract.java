/*
 * Contract for binding an account: the view supplies the union id, open id and user code, and
 * receives the bound user or an error.
 */
package com.wz.mobile.shop.business.user.login.wechat;

import com.wz.mobile.shop.bean.UserBean;
import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;

public class WechatBindAccountContract {
    public interface Present extends BasePresenter {
        void query();
    }

    public interface Viewer extends BaseView<Present> {

        void showData(UserBean userBean);

        void error(String msg);

        String getUnionId();

        String getOpenId();

        String getUserCode();
    }
}
