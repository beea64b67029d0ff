/*
 * Turns order data into a pay request for an external pay module. toPay builds a multi-order
 * consume request with per-order discounts and a promoter extension, and toProxyPay builds a
 * proxy-purchase request from a user id and an order number. Both serialize the PayParam with Gson
 * and pass the string and the listener to LnPayUtil.goLnPay.
 */
package com.wz.mobile.shop.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.wz.ln.module.pay.api.entity.PayParam;
import com.wz.ln.module.pay.api.enums.DiscountType;
import com.wz.ln.module.pay.api.enums.PayType;
import com.wz.ln.module.pay.data.entity.ConsumeParam;
import com.wz.ln.module.pay.data.entity.Discount;
import com.wz.ln.module.pay.data.entity.MultConsumeParam;
import com.wz.ln.module.pay.data.entity.ProxyPayParam;
import com.wz.ln.module.pay.data.entity.SortParam;
import com.wz.mobile.shop.bean.ExtendBean;
import com.wz.mobile.shop.bean.OrderPayCheckBean;
import com.wz.mobile.shop.bean.ShopExtend;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LnPayHelper {
    /**
     * <h2>跳转到乐纳支付</h2>
     * */
    public static void toPay(Context context,
                             OrderPayCheckBean orderPayCheckBean,
                             LnPayUtil.ILnPayListener lnPayListener) {
        // The promoter code comes from the stored user info, or "" when there is none, and is
        // written into every order's extension.
        String extensionCode;
        if (UserInfoHelper.getInstance().getUserInfo(context) == null) {
            extensionCode = "";
        } else {
            extensionCode = UserInfoHelper.getInstance().getUserInfo(context).getExtensionEightAccount();
        }
        PayParam payParam = new PayParam();
        payParam.setAppKey(orderPayCheckBean.getAppkey());
        payParam.setPayType(PayType.MULT_CONSUME);

        SortParam sortParam = new SortParam();
        // getFlagTag2 holds a JSON array of orders. When it is blank, the method returns without
        // starting payment and without calling the listener.
        String flagStr = orderPayCheckBean.getFlagTag2();
        List<ConsumeParam> orderList = new ArrayList<>();
        if (!TextUtils.isEmpty(flagStr)) {
            // A missing key or wrong type in any order throws JSONException, which aborts the
            // whole batch, so no payment starts even for orders already parsed.
            try {
                JSONArray flagJAy = new JSONArray(flagStr);
                // With an empty array no SortParam is attached, yet the PayParam is still sent
                // with only the app key and pay type.
                if (flagJAy.length() > 0) {
                    for (int i = 0; i < flagJAy.length(); i++) {
                        JSONObject orderObj = flagJAy.getJSONObject(i);
                        ConsumeParam order = new ConsumeParam();
                        order.setNotifyUrl(orderPayCheckBean.getPayCheckUrl());
                        order.setOrderNumber(orderObj.getString("orderNumber"));
                        order.setSellerCardCode(orderObj.getString("targetCardCode"));
                        order.setSellerFundTypeCode(orderObj.getString("originCode"));
                        // JSON fields map as follows: targetCardCode to the seller card,
                        // originCode to the seller fund type, amount to money and orderDesc to the
                        // remark.
                        order.setMoney(orderObj.getDouble("amount"));
                        order.setRemark(orderObj.getString("orderDesc"));

                        String containBuyBackGoods = orderObj.getString("containBuyBackGoods");
                        ExtendBean extendBean = new ExtendBean();
                        ShopExtend shopExtend = new ShopExtend();
                        // Only "0" and "1" set the flag; any other value leaves it at ShopExtend's
                        // default.
                        if ("0".equals(containBuyBackGoods)) {
                            shopExtend.setContainBuyBackGoods(0);
                        } else if ("1".equals(containBuyBackGoods)) {
                            shopExtend.setContainBuyBackGoods(1);
                        }
                        shopExtend.setPromoterUserId(extensionCode);
                        extendBean.setShop(shopExtend);
                        // The extension travels inside the order as a separate JSON string, built
                        // from an ExtendBean that wraps the ShopExtend.
                        order.setExtendJson(new Gson().toJson(extendBean));
                        JSONArray voucherJsonAy = orderObj.getJSONArray("discounts");
                        List<Discount> discounts = new ArrayList<>();
                        // Discounts are attached only when the array has entries, and any entry
                        // with zero, negative or null money is skipped. For
                        // [{"id":12,"money":5},{"id":0,"money":3},{"id":7,"money":0}], the first
                        // becomes a shop voucher, the second a platform voucher and the third is
                        // dropped.
                        if (voucherJsonAy.length() > 0) {
                            for (int j = 0; j < voucherJsonAy.length(); j++) {
                                JSONObject voucherObj = voucherJsonAy.getJSONObject(j);
                                Discount discount = new Discount();
                                // The same id is read twice: as an int to choose the voucher type
                                // and as a string for the code.
                                int id = voucherObj.getInt("id");
                                discount.setCode(voucherObj.getString("id"));
                                discount.setMoney(voucherObj.getDouble("money"));
                                if (discount.getMoney() == null || discount.getMoney() <= 0) {
                                    continue;
                                }
                                //  id，代金券ID
                                if (id > 0) {
                                    discount.setOrderDiscountType(DiscountType.VOUCHER_SHOP);
                                } else {
                                    discount.setOrderDiscountType(DiscountType.VOUCHER_PLAT);
                                }
                                discounts.add(discount);
                            }
                            order.setDiscounts(discounts);
                        }
                        orderList.add(order);
                    }
                    // Every order and the wrapper all carry the same check URL as their notify
                    // address.
                    MultConsumeParam param = new MultConsumeParam();
                    param.setNotifyUrl(orderPayCheckBean.getPayCheckUrl());
                    param.setOrderList(orderList);
                    sortParam.setMultConsume(param);
                    payParam.setSortParam(sortParam);
                }
                String payJsonStr = new Gson().toJson(payParam);
                LnPayUtil.goLnPay(context, payJsonStr, lnPayListener);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * <h2>跳转到乐纳代购支付</h2>
     * */
    public static void toProxyPay(Context context,
                                  String userId,
                                  String orderNumber,
                                  LnPayUtil.ILnPayListener lnPayListener){
        // No app key is set here, unlike in toPay; only the pay type and the proxy parameters are
        // filled.
        PayParam payParam = new PayParam();
        SortParam sortParam = new SortParam();
        ProxyPayParam proxyPayParam = new ProxyPayParam();
        proxyPayParam.setApplyUserId(userId);
        proxyPayParam.setProxyOrderNum(orderNumber);
        sortParam.setProxyPayParam(proxyPayParam);
        payParam.setPayType(PayType.PROXY);
        payParam.setSortParam(sortParam);
        String payJsonStr = new Gson().toJson(payParam);
        LnPayUtil.goLnPay(context, payJsonStr, lnPayListener);
    }
}
