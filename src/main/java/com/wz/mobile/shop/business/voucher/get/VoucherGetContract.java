/*
 * Links a screen that claims a voucher to its presenter; the coupon is passed straight to query,
 * and the whole response wrapper comes back to the view.
 */
package com.wz.mobile.shop.business.voucher.get;

import com.wz.mobile.shop.bean.VoucherBean;
import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;
import com.wz.mobile.shop.network.bean.MessageDataBean;

public class VoucherGetContract {


    public interface Present extends BasePresenter {
        void query(String coupon);
    }

    public interface Viewer extends BaseView<Present> {
        void showData(MessageDataBean<VoucherBean> bean);

    }
}
