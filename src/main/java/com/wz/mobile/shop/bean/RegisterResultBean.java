/*
 * Holds the registration response's list of auto-bound coupons as VoucherBean entries; unlike the
 * other beans in this package, it does not extend BaseBean.
 */
package com.wz.mobile.shop.bean;

import java.util.List;

public class RegisterResultBean {
    private List<VoucherBean> autoBindCouponList;

    /*"autoBindCouponList":[
        {"id":1132,"couponCode":"QCYHQ160902000001X","couponName":"首次注册自动绑定的面额为5的优惠券","couponUseFrom":"2016-11-24",
            "couponValidFrom":"2016-11-24","couponValidTo":"2017-05-20","couponState":"WSY","price":0,
            "priceLimit":0,"userCode":null,"bindTime":null,"useTime":null,"prevId":null,"couponType":1,
            "flagTag3":1},
        {"id":1139,"couponCode":"QCYHQ160902000002X","couponName":"首次注册自动绑定的面额为10的优惠券","couponUseFrom":"2016-10-24",
            "couponValidFrom":"2016-10-24","couponValidTo":"2017-06-20","couponState":"WSY","price":10,
            "priceLimit":50,"userCode":null,"bindTime":null,"useTime":null,"prevId":null,"couponType":1,"flagTag3":1}]
    }*/

    public List<VoucherBean> getAutoBindCouponList() {
        // Returns the stored list as is: null when the key is absent, empty when the response
        // sends an empty array.
        return autoBindCouponList;
    }

    public void setAutoBindCouponList(List<VoucherBean> autoBindCouponList) {
        this.autoBindCouponList = autoBindCouponList;
    }
}
