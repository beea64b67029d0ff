/*
 * Links the voucher redeem screen to its presenter: the view supplies the typed redeem code and
 * receives the whole response wrapper, including its status and message.
 */
package com.wz.mobile.shop.business.voucher.exchange;

import com.wz.mobile.shop.bean.VoucherBean;
import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;
import com.wz.mobile.shop.network.bean.MessageDataBean;

public class VoucherExchangeContract {


    public interface Present extends BasePresenter {
        void query();
    }

    public interface Viewer extends BaseView<Present> {
        void showData(MessageDataBean<VoucherBean> bean);
        String getRedeemCode();
    }
}
