/*
 * Presenter for checkout: each public method sends one gateway call, named by its API method
 * string, with the request serialized by Gson and carried through a single AES HttpManager, and
 * reports back through LnPayView. Every callback extends ViewCallBack, so network errors go to
 * onNetworkError and other errors go to each call's own failure method. Creating a recharge,
 * consume or multi-consume order does not notify the view on success. It chains into the payInfo
 * query with the returned trade order number, so the view next sees queryOrderInfoSuccess or
 * queryOrderInfoFail.
 */
package com.wz.ln.module.pay.ui;

import com.google.gson.Gson;
import com.wz.ln.http.BaseCallBack;
import com.wz.ln.http.HttpManager;
import com.wz.ln.http.RequestCallBack;
import com.wz.ln.http.entity.RequestParam;
import com.wz.ln.http.enums.EncrptType;
import com.wz.ln.module.pay.data.enums.SupportPayType;
import com.wz.ln.module.pay.data.request.BindOrderDiscountRequest;
import com.wz.ln.module.pay.data.request.BindOrderDiscountResponse;
import com.wz.ln.module.pay.data.request.CreateAliAppOrderRequest;
import com.wz.ln.module.pay.data.request.CreateConsumeOrderRequest;
import com.wz.ln.module.pay.data.request.CreateConsumeOrderResponse;
import com.wz.ln.module.pay.data.request.CreateMultipleConsumeOrderRequest;
import com.wz.ln.module.pay.data.request.CreateRechargeOrderRequest;
import com.wz.ln.module.pay.data.request.CreateRechargeOrderResponse;
import com.wz.ln.module.pay.data.request.CreateUmsOrderRequest;
import com.wz.ln.module.pay.data.request.CreateWxpayAppOrderRequest;
import com.wz.ln.module.pay.data.request.CreateWxpayAppOrderResponse;
import com.wz.ln.module.pay.data.request.QueryOrderPayInfoRequest;
import com.wz.ln.module.pay.data.request.QueryOrderPayInfoResponse;
import com.wz.ln.module.pay.data.request.QueryOtherPayOrderPayInfoRequest;
import com.wz.ln.module.pay.data.request.QueryOtherPayOrderPayInfoResponse;

/**
 * 收银台的网关调用；下单成功后接着查询该交易订单的支付信息
 */
public class LnPayController implements LnPayContract.LnPayController {

    /**
     * The only link back to the screen; every result and error of every call ends up here.
     */
    private final LnPayContract.LnPayView mView;
    private final HttpManager mHttpManager = new HttpManager.Builder()
            .setEncrptType(EncrptType.AES)
            .build();

    public LnPayController(LnPayContract.LnPayView view) {
        mView = view;
    }

    /**
     * 网络不通交给 onNetworkError，其他错误交给各调用的失败回调
     */
    private abstract class ViewCallBack<T> extends RequestCallBack<T> {
        abstract void onFail(String msg);

        @Override
        public void onError(BaseCallBack.ErrorEnum error, String code, String msg) {
            // The base handling runs first, then the routing below.
            super.onError(error, code, msg);
            if (error == BaseCallBack.ErrorEnum.NETWORK) {
                mView.onNetworkError(msg);
            } else {
                onFail(msg);
            }
        }
    }

    /**
     * Common send path: wraps the API method name and the request's Gson JSON in a RequestParam,
     * and the callback's type parameter gives the expected response type.
     */
    private <T> void request(String apiMethod, Object request, RequestCallBack<T> callBack) {
        mHttpManager.request(new RequestParam(apiMethod, new Gson().toJson(request)), callBack);
    }

    /**
     * Used after order creation; builds the payInfo request from only the returned trade order
     * number.
     */
    private void queryOrderPayInfo(String tradeOrderNumber) {
        QueryOrderPayInfoRequest request = new QueryOrderPayInfoRequest();
        request.setTradeOrderNumber(tradeOrderNumber);
        queryOrderPayInfo(request);
    }

    @Override
    public void createWxPayAppOrder(CreateWxpayAppOrderRequest request) {
        request("api.order.create.wxpayApp", request, new ViewCallBack<CreateWxpayAppOrderResponse>() {
            @Override
            public void onSuccess(CreateWxpayAppOrderResponse result) {
                mView.openWxpayApp(result);
            }

            @Override
            void onFail(String msg) {
                mView.payFail(SupportPayType.WXPAY, msg);
            }
        });
    }

    @Override
    public void createAliPayAppOrder(CreateAliAppOrderRequest request) {
        // The Alipay and UnionPay calls expect a plain string result, which is passed unchanged to
        // the view's open methods.
        request("api.order.create.alipayApp", request, new ViewCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                mView.openAlipayApp(result);
            }

            @Override
            void onFail(String msg) {
                mView.payFail(SupportPayType.ALIPAY, msg);
            }
        });
    }

    @Override
    public void createUmsPayOrder(CreateUmsOrderRequest request) {
        request("api.order.create.umspay", request, new ViewCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                mView.openUmsPay(result);
            }

            @Override
            void onFail(String msg) {
                mView.payFail(SupportPayType.UMSPAY, msg);
            }
        });
    }

    @Override
    public void queryOrderPayInfo(QueryOrderPayInfoRequest request) {
        request("api.order.query.payInfo", request, new ViewCallBack<QueryOrderPayInfoResponse>() {
            @Override
            public void onSuccess(QueryOrderPayInfoResponse result) {
                mView.queryOrderInfoSuccess(result);
            }

            @Override
            void onFail(String msg) {
                mView.queryOrderInfoFail(msg);
            }
        });
    }

    @Override
    public void queryProxyOrderPayInfo(QueryOtherPayOrderPayInfoRequest request) {
        // Failures here share queryOrderInfoFail with the normal payInfo query, so the view cannot
        // tell the two apart by callback.
        request("api.order.query.otherPayInfo", request, new ViewCallBack<QueryOtherPayOrderPayInfoResponse>() {
            @Override
            public void onSuccess(QueryOtherPayOrderPayInfoResponse result) {
                mView.queryProxyOrderInfoSuccess(result);
            }

            @Override
            void onFail(String msg) {
                mView.queryOrderInfoFail(msg);
            }
        });
    }

    @Override
    public void createRechargeOrder(CreateRechargeOrderRequest request) {
        request("api.order.create.recharge", request, new ViewCallBack<CreateRechargeOrderResponse>() {
            @Override
            public void onSuccess(CreateRechargeOrderResponse result) {
                // Success is not reported directly; the view learns of it through the payInfo
                // result that follows.
                queryOrderPayInfo(result.getTradeOrderNumber());
            }

            @Override
            void onFail(String msg) {
                mView.createPayOrderFail(msg);
            }
        });
    }

    @Override
    public void createConsumeOrder(CreateConsumeOrderRequest request) {
        createOrder("api.order.create.consume", request);
    }

    @Override
    public void createMultConsumeOrder(CreateMultipleConsumeOrderRequest request) {
        createOrder("api.order.create.multConsume", request);
    }

    /**
     * Shared by consume and multi-consume orders: both responses are read as
     * CreateConsumeOrderResponse, and both chain into the payInfo query.
     */
    private void createOrder(String apiMethod, Object request) {
        request(apiMethod, request, new ViewCallBack<CreateConsumeOrderResponse>() {
            @Override
            public void onSuccess(CreateConsumeOrderResponse result) {
                queryOrderPayInfo(result.getTradeOrderNumber());
            }

            @Override
            void onFail(String msg) {
                mView.createPayOrderFail(msg);
            }
        });
    }

    @Override
    public void bindOrderDiscount(BindOrderDiscountRequest request) {
        request("api.order.bind.discount", request, new ViewCallBack<BindOrderDiscountResponse>() {
            @Override
            public void onSuccess(BindOrderDiscountResponse result) {
                // The response body is not passed on; the view only learns that the call
                // succeeded.
                mView.bindOrderDiscountSuccess();
            }

            @Override
            void onFail(String msg) {
                mView.bindOrderDiscountFail(msg);
            }
        });
    }
}
