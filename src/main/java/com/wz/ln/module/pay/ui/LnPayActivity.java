/*
 * Runs the checkout screen: it reads a PayParam from the launching Intent, checks it, and asks the
 * controller either to create an order (recharge, single consume, multiple consume) or to look up
 * an existing one (redirect, proxy). The query callbacks fill orderPayInfo, the discount and
 * account lists and the default pay channel. Those callbacks must run before paying, because every
 * pay step returns early while orderPayInfo is null. Results from the balance dialog, the Alipay
 * task, the WeChat broadcast and the UnionPay activity result all end in paySuccess, payFail or
 * payCancel. Those write mPayResult and leave through payFinish.
 */
package com.wz.ln.module.pay.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;
import com.wz.ln.R;
import com.wz.ln.base.LnActionBarActivity;
import com.wz.ln.config.LnConstant;
import com.wz.ln.module.pay.api.entity.PayParam;
import com.wz.ln.module.pay.api.entity.PayResult;
import com.wz.ln.module.pay.api.enums.PayType;
import com.wz.ln.module.pay.data.entity.AliPayResult;
import com.wz.ln.module.pay.data.entity.ConsumeParam;
import com.wz.ln.module.pay.data.entity.Discount;
import com.wz.ln.module.pay.data.entity.Extend;
import com.wz.ln.module.pay.data.entity.MultConsumeParam;
import com.wz.ln.module.pay.data.entity.OrderDiscount;
import com.wz.ln.module.pay.data.entity.PayCanUseAccount;
import com.wz.ln.module.pay.data.entity.PayCanUseFund;
import com.wz.ln.module.pay.data.entity.ProxyParamExtra;
import com.wz.ln.module.pay.data.entity.ProxyPayParam;
import com.wz.ln.module.pay.data.entity.RechargeParam;
import com.wz.ln.module.pay.data.entity.RedirectPayParam;
import com.wz.ln.module.pay.data.entity.ResultJson;
import com.wz.ln.module.pay.data.entity.ShopData;
import com.wz.ln.module.pay.data.entity.SortParam;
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
import com.wz.ln.module.pay.ui.adapter.AccountAdapter;
import com.wz.ln.module.pay.ui.adapter.DiscountAdapter;
import com.wz.ln.utils.LnActivityManager;
import com.wz.ln.utils.LogUtil;
import com.wz.ln.utils.MeasureUtil;
import com.wz.ln.utils.PriceUtil;
import com.wz.ln.utils.ToastUtils;
import com.wz.ln.utils.WechatUtil;
import com.wz.ln.widget.ListViewForScrollView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 支付Activity
 */
public class LnPayActivity extends LnActionBarActivity implements
        LnPayContract.LnPayView,
        View.OnClickListener,
        CompoundButton.OnCheckedChangeListener,
        DiscountAdapter.OnItemCheckChangedListener,
        BalancePayDialog.OnBalancePayResultListener,
        DialogInterface.OnDismissListener {
    private static final String TAG = "LnPayActivity";
    /**
     * Intent extra key under which the caller puts the Parcelable PayParam; onCreate reads it and
     * checkPayType rejects a missing one.
     */
    public static final String PAYPARAM_EXTRA = "pay_param_extra";

    /**
     * Outcome reported to the caller; this class uses code 1 for success, 2 for failure and 3 for
     * cancel, and payFinish broadcasts it.
     */
    private PayResult mPayResult = new PayResult();
    /**
     * Compared with 1 to decide whether the discount section shows the cashback reminder; for
     * several orders it becomes 1 as soon as any order reports 1.
     */
    private Integer mIsSupportCashback = 0; // 是否支持返现
    /**
     * Stays 0 when the server sends no account data, which makes any positive real amount count as
     * more than the balance.
     */
    private double mTotalAccountAmount = 0; // 账户总余额
    /**
     * Set by the other-pay button so that the next successful discount binding opens ProxyActivity
     * instead of starting a pay channel; cleared once that activity is launched.
     */
    private boolean mIsLaunchProxy = false;
    /**
     * Discounts shown while the list is collapsed; with more than this many, the expand switch row
     * appears.
     */
    private static int defaultShowDiscountsSize = 3;

    private LocalBroadcastManager localBroadcastManager;
    /**
     * Listens on "filter_ln_pay" for the WeChat payment result code.
     */
    private LnPayReceiver mLnPayReceiver;

    /**
     * Discounts offered by the server; each item keeps its own checked state, which onChanged
     * reads back through the adapter.
     */
    private List<OrderDiscount> mDiscounts;
    private DiscountAdapter mDiscountAdapter;
    private LnPayContract.LnPayController mController;
    /**
     * Order being paid; null until a query succeeds and reset to null on query failure. For proxy
     * orders it is built locally from the proxy response.
     */
    private QueryOrderPayInfoResponse orderPayInfo;
    /**
     * Full fund list; showAccountListView may hand the adapter only its first entry.
     */
    private List<PayCanUseFund> mPayAccounts;

    private TextView tvOrderNumber;
    private TextView tvOrderAmount;
    private TextView tvGoodsDetail;
    private TextView tvDiscountReminder;
    private TextView tvGoodsAmount;
    private TextView tvDiscountAmount;
    private TextView tvRealAmount;
    private CheckBox cbDiscountSwitch;
    private CheckBox cbAccountSwitch;
    private RelativeLayout switchAccountLayout;
    private RelativeLayout switchDiscountLayout;
    private LinearLayout discountContentLayout;
    private ListViewForScrollView discountListView;
    private ListViewForScrollView accountListView;
    private AccountAdapter mAccountAdapter;
    private LinearLayout balanceContentLLayout;
    private LinearLayout balancePayLLayout;
    private TextView tvBalanceNotEnough;
    private LinearLayout alipayLLayout;
    private LinearLayout wxpayLLayout;
    private TextView tvWxAppNotInstall;
    private LinearLayout umspayLLayout;
    private TextView btnPayNow;
    private TextView btnOtherPay;

    private RadioButton balanceRb;
    private RadioButton alipayRb;
    private RadioButton wxpayRb;
    private RadioButton umspayRb;
    /**
     * Order amount minus the checked non-zero discounts, recomputed by updatePriceView; it feeds
     * the balance check, the balance dialog and the proxy extra.
     */
    private double mRealAmount;
    /**
     * Total of the checked discounts from the last price update, forwarded to ProxyActivity.
     */
    private double mRealDiscountAmount;
    /**
     * Selected channel, set only in clearAllPayState when a radio becomes checked; null if no
     * channel was ever selected.
     */
    private SupportPayType mSupportPayType;
    private PayParam mPayParam;
    /**
     * Discounts sent with bindOrderDiscount, rebuilt on every price update.
     */
    private List<Discount> realUseDiscounts;
    /**
     * Merchant order number, or several joined with commas, forwarded to ProxyActivity.
     */
    private String mOtherPlatformOrderNum;
    private TextView tvProxyRemind;
    private RelativeLayout rlProxyRemindLayout;
    private TextView tvProxyRemindMessage;
    /**
     * Holds keys "userId" and "username", or is null when no order carries a promoter.
     */
    private Map<String, String> mPromoterInfo;
    /**
     * True only for the PROXY pay type; passed to the discount adapter and the balance dialog.
     */
    private boolean mIsProxyOrder = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the activity with LnActivityManager, which payFinish later uses to finish it.
        LnActivityManager.pushActivity(this);
        setContentView(R.layout.ln_activity_ln_pay);
        // The spinner stays up until a query callback or a network error hides it.
        showProgressbar();
        mController = new LnPayController(this);

        // 广播--Start
        mLnPayReceiver = new LnPayReceiver();
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        // Registered before any payment can start so a WeChat result broadcast is not missed;
        // onDestroy unregisters it.
        localBroadcastManager.registerReceiver(
                mLnPayReceiver,
                new IntentFilter("filter_ln_pay")
        );
        // 广播--END
        mPayResult.setCode(3);
        // May be null when the extra is absent; checkPayType turns that into a failure result.
        mPayParam = getIntent().getParcelableExtra(PAYPARAM_EXTRA);
        initView();
        // Runs after initView because the dispatch hides buttons and the query callbacks write
        // into the views found there.
        checkPayType();
    }

    private void initView() {
        setActionbarTitle("示例收银台");
        tvProxyRemind = (TextView) findViewById(R.id.tv_proxy_pay_remind);
        tvOrderNumber = (TextView) findViewById(R.id.tv_order_number);
        tvOrderAmount = (TextView) findViewById(R.id.tv_order_amount);
        tvGoodsDetail = (TextView) findViewById(R.id.tv_goods_detail);
        tvDiscountReminder = (TextView) findViewById(R.id.tv_discount_reminder);
        tvGoodsAmount = (TextView) findViewById(R.id.tv_goods_amount);
        tvDiscountAmount = (TextView) findViewById(R.id.tv_discount_amount);
        tvRealAmount = (TextView) findViewById(R.id.tv_real_amount);
        discountContentLayout = (LinearLayout) findViewById(R.id.ln_discount_content_layout);
        discountListView = (ListViewForScrollView) findViewById(R.id.ln_discount_listview);
        switchDiscountLayout = (RelativeLayout) findViewById(R.id.switch_discount_list_layout);
        cbDiscountSwitch = (CheckBox) findViewById(R.id.cb_discounts_switch);
        accountListView = (ListViewForScrollView) findViewById(R.id.ln_account_listview);
        switchAccountLayout = (RelativeLayout) findViewById(R.id.switch_account_list_layout);
        cbAccountSwitch = (CheckBox) findViewById(R.id.cb_accounts_switch);
        balanceContentLLayout = (LinearLayout) findViewById(R.id.balance_pay_content_llayout);
        balancePayLLayout = (LinearLayout) findViewById(R.id.balance_pay_item_llayout);
        tvBalanceNotEnough = (TextView) findViewById(R.id.tv_balance_not_enough);
        alipayLLayout = (LinearLayout) findViewById(R.id.alipay_item_llayout);
        wxpayLLayout = (LinearLayout) findViewById(R.id.wxpay_item_llayout);
        tvWxAppNotInstall = (TextView) findViewById(R.id.tv_wxapp_not_install);
        umspayLLayout = (LinearLayout) findViewById(R.id.umspay_item_llayout);
        balanceRb = (RadioButton) findViewById(R.id.balance_pay_item_rb);
        alipayRb = (RadioButton) findViewById(R.id.alipay_item_rb);
        wxpayRb = (RadioButton) findViewById(R.id.wxpay_item_rb);
        umspayRb = (RadioButton) findViewById(R.id.umspay_item_rb);
        btnPayNow = (TextView) findViewById(R.id.btn_pay_now);
        btnOtherPay = (TextView) findViewById(R.id.btn_pay_other);
        rlProxyRemindLayout = (RelativeLayout) findViewById(R.id.rl_proxy_remind_layout);
        tvProxyRemindMessage = (TextView) findViewById(R.id.tv_ln_remind_message);

        // Row clicks only check their radio; the radio listener then picks the channel, so there
        // is one path into clearAllPayState.
        switchDiscountLayout.setOnClickListener(this);
        switchAccountLayout.setOnClickListener(this);
        balancePayLLayout.setOnClickListener(this);
        alipayLLayout.setOnClickListener(this);
        wxpayLLayout.setOnClickListener(this);
        umspayLLayout.setOnClickListener(this);
        btnPayNow.setOnClickListener(this);
        balanceRb.setOnCheckedChangeListener(this);
        alipayRb.setOnCheckedChangeListener(this);
        wxpayRb.setOnCheckedChangeListener(this);
        umspayRb.setOnCheckedChangeListener(this);
        btnOtherPay.setOnClickListener(this);
        // Both expand switches share cbListener, which tells them apart by view id.
        cbDiscountSwitch.setOnCheckedChangeListener(cbListener);
        cbAccountSwitch.setOnCheckedChangeListener(cbListener);
    }

    /**
     * Expands or collapses the discount or account list; clicking the switch rows in onClick
     * toggles these boxes, so both paths end here.
     */
    CompoundButton.OnCheckedChangeListener cbListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int id = buttonView.getId();
            if (id == R.id.cb_discounts_switch) {
                showDiscountListView(isChecked);
            } else if (id == R.id.cb_accounts_switch) {
                showAccountListView(isChecked, mPayAccounts);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Unregisters the WeChat receiver that onCreate registered on the same manager.
        super.onDestroy();
        // 注销广播
        if (mLnPayReceiver != null) {
            localBroadcastManager.unregisterReceiver(mLnPayReceiver);
        }
    }

    /**
     * Handles only request code 10 and reports every outcome as UMSPAY. Missing extras or a
     * missing "pay_result" fail; "success" counts only when "result_data" is also present; "fail"
     * fails; "cancel" cancels. Any other value leaves the screen open with no result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10) {
            if (data == null || data.getExtras() == null) {
                payFail(SupportPayType.UMSPAY, "支付失败");
                return;
            }
            Bundle extras = data.getExtras();
            String errCode = null;
            if (extras != null)
                errCode = extras.getString("pay_result", null);
            if (errCode == null) {
                payFail(SupportPayType.UMSPAY, "支付失败");
            } else {
                String result = extras.getString("pay_result");
                if ("success".equalsIgnoreCase(result)) {
                    String signature = null;
                    if (extras != null) {
                        signature = data.getExtras().getString("result_data");
                    }
                    if (signature != null) {
                        paySuccess(SupportPayType.UMSPAY);
                    } else {
                        payFail(SupportPayType.UMSPAY, "支付失败");
                    }
                } else if ("fail".equalsIgnoreCase(result)) {
                    payFail(SupportPayType.UMSPAY, "支付失败");
                } else if ("cancel".equalsIgnoreCase(result)) {
                    payCancel(SupportPayType.UMSPAY);
                }
            }
        }
    }

    /**
     * Every invalid level of the parameters (no PayParam, no pay type, no SortParam) sets code 2
     * with a message and finishes at once. Otherwise the pay type selects how the order is
     * obtained. RECHARGE, REDIRECT and PROXY hide the other-pay button, so only consume orders can
     * be handed to ProxyActivity.
     */
    private void checkPayType() {
        if (mPayParam == null) {
            mPayResult.setCode(2);
            mPayResult.setMessage("生成支付单失败");
            payFinish();
        } else {
            PayType payType = mPayParam.getPayType();
            if (payType == null) {
                mPayResult.setCode(2);
                mPayResult.setMessage("请指定支付类型");
                payFinish();
            } else {
                SortParam sortParam = mPayParam.getSortParam();
                if (sortParam == null) {
                    mPayResult.setCode(2);
                    mPayResult.setMessage("请填写支付参数");
                    payFinish();
                } else {
                    if (payType == PayType.RECHARGE) { // 充值
                        btnOtherPay.setVisibility(View.GONE);
                        RechargeParam rechargeParam = sortParam.getRecharge();
                        recharge(rechargeParam);
                    } else if (payType == PayType.CONSUME) { // 消费
                        ConsumeParam consumeParam = sortParam.getConsume();
                        // When consumeParam is null, this stays null and consume() below reports
                        // the invalid parameter.
                        mOtherPlatformOrderNum = consumeParam == null ? null : consumeParam.getOrderNumber();
                        mIsSupportCashback = checkSupportCashBack(consumeParam); // 检查是否支持返现
                        mPromoterInfo = getPromoterUserId(consumeParam);
                        consume(consumeParam);
                    } else if (payType == PayType.MULT_CONSUME) { // 多笔消费
                        MultConsumeParam multConsumeParam = sortParam.getMultConsume();
                        List<ConsumeParam> orderList = multConsumeParam == null ? null : multConsumeParam.getOrderList();
                        // An empty or missing order list fails before any request, so the loops
                        // below always have at least one order.
                        if (orderList == null || orderList.size() == 0) {
                            mPayResult.setCode(2);
                            mPayResult.setMessage("参数不合法");
                            payFinish();
                            return;
                        }
                        // 检查是否支持返现
                        for (ConsumeParam consumeParam : orderList) {
                            // The first order whose shop flag is 1 turns the cashback reminder on
                            // for the whole payment.
                            Integer support = checkSupportCashBack(consumeParam);
                            if (support == 1) {
                                mIsSupportCashback = 1;
                                break;
                            }
                        }
                        // 获取推荐人信息
                        for (ConsumeParam consumeParam : orderList) {
                            // The first order that carries a promoter supplies the promoter for
                            // the whole payment.
                            mPromoterInfo = getPromoterUserId(consumeParam);
                            if (mPromoterInfo != null) {
                                break;
                            }
                        }

                        // 如果只有一笔订单，走普通消费渠道，其他走多笔消费渠道
                        if (orderList.size() == 1) {
                            // A single order goes through the ordinary consume request, and
                            // consume() writes its own result JSON.
                            ConsumeParam consumeParam = multConsumeParam.getOrderList().get(0);
                            mOtherPlatformOrderNum = consumeParam.getOrderNumber();
                            consume(consumeParam);
                        } else {
                            // Joins the order numbers with commas: orders "A1" and "B2" give
                            // ",A1,B2", and dropping the first character leaves "A1,B2".
                            StringBuilder sBuilder = new StringBuilder();
                            for (ConsumeParam consumeParam : orderList) {
                                sBuilder.append(",").append(consumeParam.getOrderNumber());
                            }
                            if (sBuilder.length() > 0) {
                                sBuilder.deleteCharAt(0);
                            }
                            mOtherPlatformOrderNum = sBuilder.toString();
                            // 多笔订单，将订单组成字符串传给商户
                            ResultJson json = new ResultJson();
                            json.setOrderNumber(sBuilder.toString());
                            // The joined numbers go into the result JSON now, so even a failed or
                            // cancelled result tells the caller which orders were involved.
                            mPayResult.setJson(new Gson().toJson(json));
                            multConsume(multConsumeParam);
                        }
                    } else if (payType == PayType.REDIRECT) {  // 重定向
                        RedirectPayParam redirectPayParam = sortParam.getRedirect();
                        if (redirectPayParam == null) {
                            mPayResult.setCode(2);
                            mPayResult.setMessage("参数不合法");
                            payFinish();
                        } else {
                            btnOtherPay.setVisibility(View.GONE);
                            // A redirect pays an existing trade order, so it is queried instead of
                            // created.
                            QueryOrderPayInfoRequest request = new QueryOrderPayInfoRequest();
                            request.setTradeOrderNumber(redirectPayParam.getTradeOrderNumber());
                            mController.queryOrderPayInfo(request);
                        }
                    } else if (payType == PayType.PROXY) {
                        // Set before validation, so the discount adapter and the balance dialog
                        // see proxy mode once the query returns.
                        mIsProxyOrder = true;
                        ProxyPayParam proxyPayParam = sortParam.getProxyPayParam();
                        if (proxyPayParam == null) {
                            mPayResult.setCode(2);
                            mPayResult.setMessage("参数不合法");
                            payFinish();
                        } else {
                            btnOtherPay.setVisibility(View.GONE);
                            rlProxyRemindLayout.setVisibility(View.VISIBLE);
                            tvProxyRemindMessage.setVisibility(View.VISIBLE);
                            QueryOtherPayOrderPayInfoRequest request = new QueryOtherPayOrderPayInfoRequest();
                            request.setTradeOrderNumber(proxyPayParam.getProxyOrderNum());
                            // Answered through queryProxyOrderInfoSuccess or queryOrderInfoFail.
                            mController.queryProxyOrderPayInfo(request);
                        }
                    }
                }
            }
        }
    }

    /**
     * Parses the order's extend JSON with Gson into Extend and returns the shop's
     * containBuyBackGoods value. It returns 0 when the order, the JSON, the parsed object or the
     * shop part is missing.
     */
    private Integer checkSupportCashBack(ConsumeParam consumeParam) {
        if (consumeParam == null) {
            return 0;
        }
        String extend = consumeParam.getExtendJson();
        if (extend == null) {
            return 0;
        }
        Extend extendBean = new Gson().fromJson(extend, Extend.class);
        if (extendBean == null) {
            return 0;
        }
        ShopData shopData = extendBean.getShop();
        if (shopData == null) {
            return 0;
        }
        return shopData.getContainBuyBackGoods();
    }

    /**
     * Follows the same parse path as checkSupportCashBack and returns the promoter's id and name
     * only when the id is non-empty; the name may still be null.
     */
    private Map<String, String> getPromoterUserId(ConsumeParam consumeParam) {
        if (consumeParam == null) {
            return null;
        }
        String extend = consumeParam.getExtendJson();
        if (extend == null) {
            return null;
        }
        Extend extendBean = new Gson().fromJson(extend, Extend.class);
        if (extendBean == null) {
            return null;
        }
        ShopData shopData = extendBean.getShop();
        if (shopData == null) {
            return null;
        }
        if (TextUtils.isEmpty(shopData.getPromoterUserId())) {
            return null;
        }
        Map<String, String> promoterInfo = new HashMap<>();
        promoterInfo.put("userId", shopData.getPromoterUserId());
        promoterInfo.put("username", shopData.getPromoterUsername());
        return promoterInfo;
    }

    /**
     * Recharges the current user (LnConstant.USER_ID) for the given fund type and amount; a null
     * parameter fails the checkout.
     */
    private void recharge(RechargeParam rechargeParam) {
        if (rechargeParam == null) {
            mPayResult.setCode(2);
            mPayResult.setMessage("参数不合法");
            payFinish();
        } else {
            CreateRechargeOrderRequest request = new CreateRechargeOrderRequest();
            request.setRechargeUserId(LnConstant.USER_ID);
            request.setRechargeFundTypeCode(rechargeParam.getRechargeFundTypeCode());
            request.setMoney(rechargeParam.getMoney());
            mController.createRechargeOrder(request);
        }
    }

    private void consume(ConsumeParam consumeParam) {
        if (consumeParam == null) {
            mPayResult.setCode(2);
            mPayResult.setMessage("参数不合法");
            payFinish();
            return;
        }
        // The result JSON is written before the request, so every later outcome still carries this
        // order number.
        ResultJson json = new ResultJson();
        json.setOrderNumber(consumeParam.getOrderNumber());
        mPayResult.setJson(new Gson().toJson(json));

        CreateConsumeOrderRequest request = new CreateConsumeOrderRequest();
        request.setAppKey(mPayParam.getAppKey());
        request.setBuyerUserId(LnConstant.USER_ID);
        request.setMoney(consumeParam.getMoney());
        request.setNotifyUrl(consumeParam.getNotifyUrl());
        request.setOrderNumber(consumeParam.getOrderNumber());
        request.setRemark(consumeParam.getRemark());
        request.setSellerCardCode(consumeParam.getSellerCardCode());
        request.setSellerFundTypeCode(consumeParam.getSellerFundTypeCode());
        // Discounts from the caller go into the create request; the ones the user checks here are
        // bound separately in bindOrderDiscount.
        request.setDiscounts(consumeParam.getDiscounts());
        mController.createConsumeOrder(request);
    }

    /**
     * Sends all orders in one request for the current user with the app key from PayParam.
     */
    private void multConsume(MultConsumeParam multConsumeParam) {
        if (multConsumeParam == null) {
            mPayResult.setCode(2);
            mPayResult.setMessage("参数不合法");
            payFinish();
        } else {
            CreateMultipleConsumeOrderRequest request = new CreateMultipleConsumeOrderRequest();
            request.setAppKey(mPayParam.getAppKey());
            request.setBuyerUserId(LnConstant.USER_ID);
            request.setNotifyUrl(multConsumeParam.getNotifyUrl());
            request.setOrders(multConsumeParam.getOrderList());
            mController.createMultConsumeOrder(request);
        }
    }

    /**
     * 支付操作
     */
    private void payNow() {
        // Does nothing until an order query has succeeded.
        if (orderPayInfo == null || mPayParam == null) {
            return;
        }
        // Execution goes on after the toast, but a null type matches no branch below, so nothing
        // else happens.
        if (mSupportPayType == null) {
            ToastUtils.showShort("请选择支付方式");
        }
        // Recharge orders start their channel directly. All other orders first bind the checked
        // discounts, and bindOrderDiscountSuccess then starts the same channel.
        if (mSupportPayType == SupportPayType.LN) {
            if (mPayParam.getPayType() == PayType.RECHARGE) { // 充值订单
                startBalancePay();
            } else { // 非充值订单
                bindOrderDiscount();
            }
        } else if (mSupportPayType == SupportPayType.ALIPAY) {
            if (mPayParam.getPayType() == PayType.RECHARGE) { // 充值订单
                startAlipay();
            } else { // 非充值订单
                bindOrderDiscount();
            }
        } else if (mSupportPayType == SupportPayType.WXPAY) {
            if (mPayParam.getPayType() == PayType.RECHARGE) { // 充值订单
                startWxpay();
            } else { // 非充值订单
                bindOrderDiscount();
            }
        } else if (mSupportPayType == SupportPayType.UMSPAY) {
            if (mPayParam.getPayType() == PayType.RECHARGE) { // 充值订单
                startUmspay();
            } else { // 非充值订单
                bindOrderDiscount();
            }
        }
    }

    /**
     * Sends the trade order number with realUseDiscounts; the controller answers through
     * bindOrderDiscountSuccess or bindOrderDiscountFail. Both the pay button and the other-pay
     * button lead here.
     */
    private void bindOrderDiscount() {
        if (orderPayInfo == null) {
            return;
        }
        BindOrderDiscountRequest request = new BindOrderDiscountRequest();
        request.setTradeOrderNumber(orderPayInfo.getTradeOrderNumber());
        request.setDiscounts(realUseDiscounts);
        mController.bindOrderDiscount(request);
    }

    private void startBalancePay() {
        if (orderPayInfo == null) {
            return;
        }
        // The dialog receives the trade number, card code, real amount and proxy flag, reports
        // through the balancePay callbacks, and re-enables the pay button through onDismiss.
        BalancePayDialog dialog = new BalancePayDialog(
                this,
                orderPayInfo.getTradeOrderNumber(),
                orderPayInfo.getCardCode(),
                mRealAmount,
                mIsProxyOrder);
        dialog.setOnBalancePayResultListener(this);
        dialog.setOnDismissListener(this);
        // The dialog is shown only when it has a window, because the bottom gravity, animation and
        // width are all set on that window.
        final Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.LnAnimationStyle);
            dialog.show();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Width is applied after show() so the bottom sheet spans the screen width returned by
            // MeasureUtil.
            lp.width = MeasureUtil.getScreenWidth(this);
            window.setAttributes(lp);
            dialog.setCanceledOnTouchOutside(false); // 点击不消失
        }
    }

    /**
     * The controller answers with openAlipayApp, holding the order string for the Alipay SDK.
     */
    private void startAlipay() {
        if (orderPayInfo == null) {
            return;
        }
        CreateAliAppOrderRequest request = new CreateAliAppOrderRequest();
        request.setTradeOrderNumber(orderPayInfo.getTradeOrderNumber());
        mController.createAliPayAppOrder(request);
    }

    /**
     * The controller answers with openWxpayApp, holding the WeChat request data.
     */
    private void startWxpay() {
        if (orderPayInfo == null) {
            return;
        }
        CreateWxpayAppOrderRequest request = new CreateWxpayAppOrderRequest();
        request.setTradeOrderNumber(orderPayInfo.getTradeOrderNumber());
        mController.createWxPayAppOrder(request);
    }

    /**
     * The controller answers with openUmsPay, holding the UnionPay transaction number.
     */
    private void startUmspay() {
        if (orderPayInfo == null) {
            return;
        }
        CreateUmsOrderRequest createUmsOrderRequest = new CreateUmsOrderRequest();
        createUmsOrderRequest.setTradeOrderNumber(orderPayInfo.getTradeOrderNumber());
        mController.createUmsPayOrder(createUmsOrderRequest);
    }

    @Override
    public void onBackPressed() {
        // Back always ends the checkout with a cancel result, whatever step the payment is in.
        mPayResult.setCode(3);
        mPayResult.setMessage("支付取消");
        payFinish();
    }

    /**
     * Every exit path ends here: the current mPayResult is broadcast locally under
     * "filter_pay_task" with extra "pay_result_extra", then the activity is finished through
     * LnActivityManager.
     */
    private void payFinish() {
        Intent intent = new Intent("filter_pay_task");
        intent.putExtra("pay_result_extra", mPayResult);
        localBroadcastManager.sendBroadcast(intent);
        LnActivityManager.finishActivity(LnPayActivity.this);
    }

    /**
     * Unlike payFail, this ends the checkout without opening the result screen.
     */
    @Override
    public void createPayOrderFail(String msg) {
        LogUtil.i(TAG, "" + msg);
        mPayResult.setCode(2);
        mPayResult.setMessage(msg);
        payFinish();
    }

    @Override
    public void queryOrderInfoSuccess(QueryOrderPayInfoResponse response) {
        // Stored first because showOrderInfo and updatePriceView read orderPayInfo.
        orderPayInfo = response;
        mDiscounts = response.getMaxUseDiscounts(); // 优惠
        PayCanUseAccount payCanUseAccount = response.getPayCanUseAccount(); // 支付账户
        if (payCanUseAccount == null) {
            mPayAccounts = null;
        } else {
            mPayAccounts = payCanUseAccount.getPayCanUseFunds();
            // A null usable amount counts as 0; without account data the previous total is kept.
            mTotalAccountAmount = payCanUseAccount.getCanUseAmount() == null ? 0 : payCanUseAccount.getCanUseAmount();
        }

        // Starts with the discount list collapsed.
        showDiscountListView(false);
        List<SupportPayType> paySupportTypes = response.getPaySupportTypes();
        // Checking the default radio runs clearAllPayState before mRealAmount is computed for this
        // order.
        showCanUsePayType(paySupportTypes);
        // Runs after the channel is chosen, so updatePriceView re-checks the balance against the
        // fresh real amount and corrects the pay button.
        showOrderInfo();
        hideProgressbar();
    }

    @Override
    public void queryProxyOrderInfoSuccess(QueryOtherPayOrderPayInfoResponse response) {
        String initiator = response.getBusinessUsername();
        String remind = "代付用户:" + initiator;
        // The pay button names the user who asked for the proxy payment.
        btnPayNow.setText("确认为" + initiator + "代付");
        tvProxyRemind.setText(remind);

        // Copies the proxy response into an order-info object so the shared display and pay
        // methods work unchanged. No discount list is copied, and mDiscounts is not reassigned
        // here.
        orderPayInfo = new QueryOrderPayInfoResponse();
        orderPayInfo.setCardCode(response.getOtherPayCardCode());
        orderPayInfo.setPaySupportTypes(response.getPaySupportTypes());
        orderPayInfo.setRemark(response.getRemark());
        orderPayInfo.setTradeOrderNumber(response.getTradeOrderNumber());
        orderPayInfo.setAmount(response.getAmount());
        PayCanUseAccount payCanUseAccount = response.getPayCanUseAccount(); // 支付账户
        if (payCanUseAccount == null) {
            mPayAccounts = null;
        } else {
            mPayAccounts = payCanUseAccount.getPayCanUseFunds();
            mTotalAccountAmount = payCanUseAccount.getCanUseAmount() == null ? 0 : payCanUseAccount.getCanUseAmount();
        }

        showDiscountListView(false);
        List<SupportPayType> paySupportTypes = response.getPaySupportTypes();
        showCanUsePayType(paySupportTypes);
        showOrderInfo();
        hideProgressbar();
    }

    /**
     * A failed query ends the checkout with code 2 and the server's message.
     */
    @Override
    public void queryOrderInfoFail(String msg) {
        orderPayInfo = null;
        mPayResult.setCode(2);
        mPayResult.setMessage(msg);
        payFinish();
        hideProgressbar();
    }

    private void showOrderInfo() {
        if (orderPayInfo == null) {
            return;
        }
        tvOrderNumber.setText(orderPayInfo.getTradeOrderNumber() == null ? "" : orderPayInfo.getTradeOrderNumber());
        // The order amount appears twice, as "{0}元" in the header and "￥{0}" in the price block,
        // both formatted by PriceUtil.
        tvOrderAmount.setText(MessageFormat.format("{0}元", PriceUtil.chartFormatData(orderPayInfo.getAmount())));
        tvGoodsDetail.setText(orderPayInfo.getRemark() == null ? "" : orderPayInfo.getRemark());
        tvGoodsAmount.setText(MessageFormat.format("￥{0}", PriceUtil.chartFormatData(orderPayInfo.getAmount())));
        // Uses the discounts as the server first marked them; later checks arrive through
        // onChanged.
        updatePriceView(orderPayInfo.getMaxUseDiscounts());
    }

    /**
     * 优惠Item点击后需要更新价格视图
     */
    private void updatePriceView(List<OrderDiscount> list) {
        // Sums the checked discounts, skipping zero amounts, into realUseDiscounts and the real
        // amount. Example: order 100 with checked discounts 10 and 0 and an unchecked 5 gives one
        // bound discount, a discount of 10 and a real amount of 90.
        if (orderPayInfo == null)
            return;
        // For a null list, zero-discount and full-amount texts are written, then an empty list
        // lets the code below recompute the same values; realUseDiscounts ends as an empty list,
        // not null.
        if (list == null) {
            realUseDiscounts = null;
            tvDiscountAmount.setText(MessageFormat.format("-￥{0}", "0.00"));
            tvRealAmount.setText(MessageFormat.format("￥{0}", PriceUtil.chartFormatData(orderPayInfo.getAmount())));
            list = new ArrayList<>();
        }
        double totalDiscountAmount = PriceUtil.ZERO;
        realUseDiscounts = new ArrayList<>();
        for (OrderDiscount orderDiscount : list) {
            if (orderDiscount.isChecked()) {
                Double money = orderDiscount.getMoney();
                if (PriceUtil.equals(money, PriceUtil.ZERO)) // 当前优惠金额为0，，不添加
                    continue;
                Discount discount = new Discount();
                discount.setCode(orderDiscount.getCode());
                discount.setMoney(orderDiscount.getMoney());
                discount.setOrderDiscountType(orderDiscount.getOrderDiscountType());
                realUseDiscounts.add(discount);
                totalDiscountAmount = PriceUtil.plus(totalDiscountAmount, money);
            }
        }
        tvDiscountAmount.setText(MessageFormat.format("-￥{0}",
                PriceUtil.chartFormatData(totalDiscountAmount)));

        if (orderPayInfo == null)
            return;

        // Both amounts are stored before the sign check, so a negative real amount is still kept
        // in mRealAmount.
        mRealDiscountAmount = totalDiscountAmount;
        mRealAmount = PriceUtil.subtract(orderPayInfo.getAmount(), totalDiscountAmount);
        // On a negative result the real-amount text, the balance warning and the pay button all
        // keep their previous state.
        if (PriceUtil.less(mRealAmount, PriceUtil.ZERO)) { // 小于0时，什么都不显示
            return;
        }

        tvRealAmount.setText(MessageFormat.format("￥{0}",
                PriceUtil.chartFormatData(mRealAmount)));

        // 跟账户余额比较，低于实付款金额时需提示用户余额不足
        if (PriceUtil.greater(mRealAmount, mTotalAccountAmount)) {
            // The warning depends only on the balance, not on the selected channel; a balance of
            // 50 against 90 shows it.
            tvBalanceNotEnough.setVisibility(View.VISIBLE);
        } else {
            tvBalanceNotEnough.setVisibility(View.GONE);
        }
        // Only the balance channel ties the pay button to the balance; other channels keep the
        // state clearAllPayState gave them.
        if (mSupportPayType == SupportPayType.LN) {
            if (PriceUtil.less(mTotalAccountAmount, mRealAmount)) { // 不能使用余额支付
                btnPayNow.setEnabled(false);
            } else {
                btnPayNow.setEnabled(true);
            }
        }
    }

    /**
     * Shows the discount section only when discounts exist, and the expand switch only when there
     * are more than defaultShowDiscountsSize. The adapter is created once over mDiscounts; later
     * calls only update its proxy flag and expanded state.
     */
    private void showDiscountListView(boolean switchState) {
        if (mDiscounts == null || mDiscounts.size() == 0) {
            discountContentLayout.setVisibility(View.GONE);
            switchDiscountLayout.setVisibility(View.GONE);
        } else {
            // 是否返现提醒
            tvDiscountReminder.setVisibility(
                    mIsSupportCashback == 1 ? View.VISIBLE : View.GONE
            );

            discountContentLayout.setVisibility(View.VISIBLE);
            if (mDiscounts.size() <= defaultShowDiscountsSize) {
                switchDiscountLayout.setVisibility(View.GONE);
            } else {
                switchDiscountLayout.setVisibility(View.VISIBLE);
            }
            if (mDiscountAdapter == null) {
                // The adapter holds mDiscounts itself, so the checks made in the list change these
                // same item objects.
                mDiscountAdapter = new DiscountAdapter(this, mDiscounts, defaultShowDiscountsSize);
                mDiscountAdapter.setOpened(switchState);
                mDiscountAdapter.setProxyOrder(mIsProxyOrder);
                mDiscountAdapter.setOnItemCheckChangedListener(this);
                discountListView.setAdapter(mDiscountAdapter);
            } else {
                mDiscountAdapter.setProxyOrder(mIsProxyOrder);
                mDiscountAdapter.setOpened(switchState);
            }
        }
    }

    private void showCanUsePayType(List<SupportPayType> paySupportTypes) {
        // With no list, no radio is checked and mSupportPayType stays null, so the pay button does
        // nothing.
        if (paySupportTypes == null) {
            ToastUtils.showShort("无可用支付方式");
        } else {
            // The first supported channel in the order balance, Alipay, WeChat, UnionPay becomes
            // checked; checking it runs clearAllPayState through the radio listener.
            boolean defaultPayType = false;
            if (paySupportTypes.contains(SupportPayType.LN)) {
                defaultPayType = true;
                balanceRb.setChecked(true);
                balanceContentLLayout.setVisibility(View.VISIBLE);
                showAccountListView(false, mPayAccounts);
            }
            if (paySupportTypes.contains(SupportPayType.ALIPAY)) {
                if (!defaultPayType) {
                    alipayRb.setChecked(true);
                }
                defaultPayType = true;
                alipayLLayout.setVisibility(View.VISIBLE);
            }
            // WeChat is offered only when WechatUtil finds the WeChat app on the device.
            if (paySupportTypes.contains(SupportPayType.WXPAY) && WechatUtil.isWeixinAvilible(this)) {
                if (!defaultPayType) {
                    wxpayRb.setChecked(true);
                }
                defaultPayType = true;
                wxpayLLayout.setVisibility(View.VISIBLE);
            }
            // As the last choice, UnionPay does not need to update defaultPayType.
            if (paySupportTypes.contains(SupportPayType.UMSPAY)) {
                if (!defaultPayType) {
                    umspayRb.setChecked(true);
                }
                umspayLLayout.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Collapsed, the adapter gets only the first fund; expanded, it gets all of them. Example:
     * three funds show one until the switch is checked, then three. With no funds, only the switch
     * row is hidden.
     */
    private void showAccountListView(boolean switchState, List<PayCanUseFund> data) {
        if (data == null || data.size() == 0) {
            switchAccountLayout.setVisibility(View.GONE);
        } else {
            switchAccountLayout.setVisibility(View.VISIBLE);
            // A single fund needs no switch and is always shown.
            if (data.size() <= 1) {
                switchAccountLayout.setVisibility(View.GONE);
            } else {
                switchAccountLayout.setVisibility(View.VISIBLE);
                // subList gives a view of the first fund without copying the list.
                if (!switchState) {
                    data = data.subList(0, 1);
                }
            }
            // The adapter is created once; later calls replace its data and refresh it.
            if (mAccountAdapter == null) {
                mAccountAdapter = new AccountAdapter(this, data);
                accountListView.setAdapter(mAccountAdapter);
            } else {
                mAccountAdapter.setData(data);
                mAccountAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Finishes one of two flows that both start with a discount binding: the other-pay flow opens
     * ProxyActivity, and the pay-button flow starts the selected channel.
     */
    @Override
    public void bindOrderDiscountSuccess() {
        // The proxy extra carries the order, the amounts after discounts and the promoter; this
        // activity stays open underneath.
        if (mIsLaunchProxy) {
            Intent intent = new Intent(LnPayActivity.this, ProxyActivity.class);
            ProxyParamExtra extra = new ProxyParamExtra();
            extra.setTradeOrderNumber(orderPayInfo.getTradeOrderNumber());
            extra.setAmount(orderPayInfo.getAmount());
            extra.setRemark(orderPayInfo.getRemark());
            extra.setRealPayAmount(mRealAmount);
            extra.setDiscountAmount(mRealDiscountAmount);
            extra.setOtherPlatformOrderNum(mOtherPlatformOrderNum);
            if (mPromoterInfo != null) {
                extra.setPromoterUserId(mPromoterInfo.get("userId"));
                extra.setPromoterUsername(mPromoterInfo.get("username"));
            }
            intent.putExtra("extra_order_info", extra);
            startActivity(intent);
            mIsLaunchProxy = false;
            return;
        }
        // Without a selected channel, binding succeeds but no payment starts.
        if (mSupportPayType == null) {
            return;
        }
        // Disabled so the channel cannot be started twice; onDismiss and balanceNotEnough enable
        // it again.
        btnPayNow.setEnabled(false);
        if (mSupportPayType == SupportPayType.LN) { // 请求余额支付结果
            startBalancePay();
        } else if (mSupportPayType == SupportPayType.ALIPAY) {
            startAlipay();
        } else if (mSupportPayType == SupportPayType.WXPAY) {
            startWxpay();
        } else if (mSupportPayType == SupportPayType.UMSPAY) {
            startUmspay();
        }
    }

    @Override
    public void bindOrderDiscountFail(String msg) {
        // Only logged. mIsLaunchProxy is not cleared here, so after a failed bind from the
        // other-pay button, the next successful bind still opens ProxyActivity.
        LogUtil.i(TAG, msg);
    }

    @Override
    public void balancePaySuccess() {
        paySuccess(SupportPayType.LN);
    }

    @Override
    public void balancePayFail(String msg) {
        payFail(SupportPayType.LN, msg);
    }

    /**
     * Leaves the checkout open and re-enables the button so another channel can be chosen.
     */
    @Override
    public void balanceNotEnough() {
        ToastUtils.showShort("余额不足");
        btnPayNow.setEnabled(true);
    }

    @Override
    public void openAlipayApp(String payInfo) {
        if (payInfo == null) {
            payFail(SupportPayType.ALIPAY, "支付宝下单失败");
            return;
        }
        // PayTask.pay waits for the Alipay flow to end, so it runs on the AsyncTask's background
        // thread and the result comes back in onPostExecute.
        AlipayAsync alipayAsync = new AlipayAsync();
        alipayAsync.execute(payInfo);
    }

    /**
     * The result arrives later as a local broadcast handled by LnPayReceiver.
     */
    @Override
    public void openWxpayApp(CreateWxpayAppOrderResponse response) {
        WechatUtil.send2WechatReq(this, response);
    }

    /**
     * The UnionPay plugin is launched with the transaction number, and its outcome returns through
     * onActivityResult.
     */
    @Override
    public void openUmsPay(String tn) {
        UPPayAssistEx.startPayByJAR(this, PayActivity.class, null, null, tn, "00");
    }

    /**
     * The type is not used; the result screen is started before finishing so the user sees the
     * outcome. payCancel skips that screen.
     */
    @Override
    public void paySuccess(SupportPayType type) {
        mPayResult.setCode(1);
        mPayResult.setMessage("支付成功");
        gotoPayResultActivity();
        payFinish();
    }

    @Override
    public void payFail(SupportPayType type, String msg) {
        mPayResult.setCode(2);
        mPayResult.setMessage(msg);
        gotoPayResultActivity();
        payFinish();
    }

    @Override
    public void payCancel(SupportPayType type) {
        mPayResult.setCode(3);
        mPayResult.setMessage("支付取消");
        payFinish();
    }

    private void gotoPayResultActivity() {
        Intent intent = new Intent(LnPayActivity.this, LnPayResultActivity.class);
        intent.putExtra("extra_pay_result", mPayResult);
        startActivity(intent);
    }

    /**
     * Keeps one channel selected by unchecking the other radios; their listener sees false and
     * does nothing. Balance enables the pay button only when the balance covers the real amount
     * (80 against 90 disables it); the other channels always enable it. An unknown id changes
     * nothing.
     */
    private void clearAllPayState(int currentRbId) {
        if (currentRbId == balanceRb.getId()) {
            mSupportPayType = SupportPayType.LN;
            alipayRb.setChecked(false);
            wxpayRb.setChecked(false);
            umspayRb.setChecked(false);
            if (mTotalAccountAmount < mRealAmount) {
                btnPayNow.setEnabled(false);
            } else {
                btnPayNow.setEnabled(true);
            }
        } else if (currentRbId == alipayRb.getId()) {
            mSupportPayType = SupportPayType.ALIPAY;
            balanceRb.setChecked(false);
            wxpayRb.setChecked(false);
            umspayRb.setChecked(false);
            btnPayNow.setEnabled(true);
        } else if (currentRbId == wxpayRb.getId()) {
            mSupportPayType = SupportPayType.WXPAY;
            balanceRb.setChecked(false);
            alipayRb.setChecked(false);
            umspayRb.setChecked(false);
            btnPayNow.setEnabled(true);
        } else if (currentRbId == umspayRb.getId()) {
            mSupportPayType = SupportPayType.UMSPAY;
            balanceRb.setChecked(false);
            alipayRb.setChecked(false);
            wxpayRb.setChecked(false);
            btnPayNow.setEnabled(true);
        }
    }

    /**
     * Sends this callback through onBackPressed so it reports a cancel the same way.
     */
    @Override
    public void onBack() {
        onBackPressed();
    }

    /**
     * Re-checking a radio that is already checked changes nothing, so clicking the selected row
     * does not reset the button state.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.balance_pay_item_llayout) {
            balanceRb.setChecked(true);
        } else if (id == R.id.alipay_item_llayout) {
            alipayRb.setChecked(true);

        } else if (id == R.id.wxpay_item_llayout) {
            wxpayRb.setChecked(true);

        } else if (id == R.id.umspay_item_llayout) {
            umspayRb.setChecked(true);

        } else if (id == R.id.btn_pay_now) {
            payNow();
        } else if (id == R.id.switch_discount_list_layout) {
            cbDiscountSwitch.setChecked(!cbDiscountSwitch.isChecked());
        } else if (id == R.id.switch_account_list_layout) {
            cbAccountSwitch.setChecked(!cbAccountSwitch.isChecked());
        } else if (id == R.id.btn_pay_other) {
            // The flag must be set before binding so bindOrderDiscountSuccess takes the proxy
            // branch.
            mIsLaunchProxy = true;
            bindOrderDiscount();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking events, including those caused by clearAllPayState itself, are ignored.
        if (isChecked) {
            clearAllPayState(buttonView.getId());
        }
    }

    @Override
    public void onChanged() {
        // Only the discount adapter calls this, so mDiscountAdapter has already been created.
        List<OrderDiscount> data = mDiscountAdapter.getData();
        LogUtil.d(TAG, "[list]:" + data.toString());
        updatePriceView(data);
    }

    /**
     * Any dismissal of the balance dialog, whatever its result, makes the pay button usable again.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (btnPayNow != null)
            btnPayNow.setEnabled(true);
    }

    @Override
    public void onNetworkError(String message) {
        ToastUtils.showShort(message);
        hideProgressbar();
        // Any network error ends the checkout as a failure with no channel type.
        payFail(null, message);
    }

    /**
     * Maps the WeChat result code: 0 is success, -2 is cancel, and anything else fails, including
     * -1 when the extra is missing.
     */
    private class LnPayReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            int code = intent.getIntExtra("wxpay_result_code", -1);
            LogUtil.i(TAG, "微信支付通知结果：" + code);
            if (code == 0) { // 成功
                paySuccess(SupportPayType.WXPAY);
            } else if (code == -2) {// 取消
                payCancel(SupportPayType.WXPAY);
            } else {
                payFail(SupportPayType.WXPAY, "支付失败");
            }
        }
    }

    private class AlipayAsync extends AsyncTask<Object, Void, String> {
        private PayTask alipay;

        /**
         * The PayTask is built with the activity when the task is created, before it executes.
         */
        AlipayAsync() {
            alipay = new PayTask(LnPayActivity.this);
        }

        @Override
        protected String doInBackground(Object[] params) {
            // params[0] is the order string that openAlipayApp passed to execute.
            String payInfo = (String) params[0];
            return alipay.pay(payInfo, true);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Runs on the main thread; AliPayResult parses the raw SDK string, and only its status
            // code picks the outcome.
            AliPayResult payResult = new AliPayResult(s);
            LogUtil.d(TAG, s);
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                paySuccess(SupportPayType.ALIPAY);
            } else if (TextUtils.equals(resultStatus, "4000")) { // 订单支付失败
                payFail(SupportPayType.ALIPAY, "支付失败");
            } else if (TextUtils.equals(resultStatus, "6001")) { // 用户中途取消
                payCancel(SupportPayType.ALIPAY);
            } else if (TextUtils.equals(resultStatus, "6002")) { // 网络连接出错
                payFail(SupportPayType.ALIPAY, "网络连接错误");
            } else if (TextUtils.equals(resultStatus, "8000") || TextUtils.equals(resultStatus, "6004")) {
                // Both of these codes lead to the same message, asking the user to check the order
                // later.
                payFail(SupportPayType.ALIPAY, "系统繁忙，请稍候查看订单状态");
            } else {// 其它支付错误
                payFail(SupportPayType.ALIPAY, "支付失败，未知错误");
            }
        }
    }
}
