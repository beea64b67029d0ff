/*
 * Declares the view and controller interfaces that the pay screen's two sides implement. The
 * controller takes request objects to create WeChat, Alipay, Ums, recharge and consume orders,
 * query order payment info and bind a discount. The view receives the results: a created
 * third-party order goes to one of the open methods, and each payment outcome is tagged with the
 * SupportPayType it belongs to.
 */
package com.wz.ln.module.pay.ui;

import com.wz.ln.base.BaseController;
import com.wz.ln.base.BaseView;
import com.wz.ln.module.pay.data.enums.SupportPayType;
import com.wz.ln.module.pay.data.request.BindOrderDiscountRequest;
import com.wz.ln.module.pay.data.request.CreateAliAppOrderRequest;
import com.wz.ln.module.pay.data.request.CreateConsumeOrderRequest;
import com.wz.ln.module.pay.data.request.CreateMultipleConsumeOrderRequest;
import com.wz.ln.module.pay.data.request.CreateRechargeOrderRequest;
import com.wz.ln.module.pay.data.request.CreateUmsOrderRequest;
import com.wz.ln.module.pay.data.request.CreateWxpayAppOrderRequest;
import com.wz.ln.module.pay.data.request.CreateWxpayAppOrderResponse;
import com.wz.ln.module.pay.data.request.QueryOrderPayInfoRequest;
import com.wz.ln.module.pay.data.request.QueryOrderPayInfoResponse;
import com.wz.ln.module.pay.data.request.QueryOtherPayOrderPayInfoRequest;
import com.wz.ln.module.pay.data.request.QueryOtherPayOrderPayInfoResponse;

public interface LnPayContract {

    /**
     * Result callbacks, each matching a controller operation or the end of a third-party payment.
     */
    interface LnPayView extends BaseView{

        //微信支付app
        void openWxpayApp(CreateWxpayAppOrderResponse response);
        //支付宝支付app
        void openAlipayApp(String orderInfo);
        //银联支付
        void openUmsPay(String tn);
        //支付成功
        void paySuccess(SupportPayType payType);
        //支付失败
        void payFail(SupportPayType payType,String msg);
        //支付取消
        void payCancel(SupportPayType payType);
        //创建支付订单失败
        void createPayOrderFail(String msg);

        /**
         * Regular orders report here, while proxy-pay orders report through
         * queryProxyOrderInfoSuccess. Both share queryOrderInfoFail.
         */
        void queryOrderInfoSuccess(QueryOrderPayInfoResponse response);

        void queryProxyOrderInfoSuccess(QueryOtherPayOrderPayInfoResponse response);

        void queryOrderInfoFail(String msg);

        void bindOrderDiscountSuccess();

        void bindOrderDiscountFail(String msg);
    }

    /**
     * Each method takes a request object and returns nothing; results arrive later through the
     * view's callbacks.
     */
    interface LnPayController extends BaseController{
        void createWxPayAppOrder(CreateWxpayAppOrderRequest request);//创建微信支付app订单
        void createAliPayAppOrder(CreateAliAppOrderRequest request);//支付宝app支付
        void createUmsPayOrder(CreateUmsOrderRequest request);//银联支付
        void queryOrderPayInfo(QueryOrderPayInfoRequest request);//查询订单支付信息
        void queryProxyOrderPayInfo(QueryOtherPayOrderPayInfoRequest request);//查询代付订单支付信息
        /**
         * These three declare no result callback of their own on the view.
         */
        void createRechargeOrder(CreateRechargeOrderRequest request);
        void createConsumeOrder(CreateConsumeOrderRequest request);
        void createMultConsumeOrder(CreateMultipleConsumeOrderRequest request);
        /**
         * Its outcome arrives through bindOrderDiscountSuccess or bindOrderDiscountFail.
         */
        void bindOrderDiscount(BindOrderDiscountRequest request);
    }
}
