/*
 * Declares the contract for a screen that asks for an account balance and receives it as a Double.
 */
package com.wz.mobile.shop.business.user.ln;

import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;

public class LnMoneyContract {

    public interface Viewer extends BaseView<Present>{

        void showData(Double balance);
    }

    public interface Present extends BasePresenter{

        void query();
    }
}
