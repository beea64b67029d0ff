/*
 * Contract pairing a presenter that submits a scanned login code with a view that receives the
 * resulting user or an error message.
 */
package com.wz.mobile.shop.business.user.login.scancode;

import com.wz.mobile.shop.bean.UserBean;
import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;

public class ScanContract {
    public interface Present extends BasePresenter {
        void scanLogin(String loginCode);
    }

    public interface Viewer extends BaseView<Present> {
        void showData(UserBean user);

        void error(String msg);
    }
}
