/*
 * Links a voucher calculation screen to its presenter; the view supplies a JSON parameter string
 * and gets back either the computed result or a message through error.
 */
package com.wz.mobile.shop.business.voucher.verify;

import com.wz.mobile.shop.bean.VoucherResultDataBean;
import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;

public class VoucherVerifyContract {


    public interface Present extends BasePresenter {
        void query();
    }

    public interface Viewer extends BaseView<Present> {
        void showData(VoucherResultDataBean bean);
        String getAppJsonParam();
        void error(String msg);
    }
}
