/*
 * Declares the view and presenter pair for sending an SMS check code; the view supplies phone and
 * code type and hears of success through onSend.
 */
package com.wz.mobile.shop.business.sms;

import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;

public class SmsContract {

    public interface Viewer extends BaseView<SmsContract.Present> {

        void error(String error);

        String getPhone();

        String getCheckCodeType();

        void onSend();
    }

    public interface Present extends BasePresenter {
        void sendSms();
    }
}
