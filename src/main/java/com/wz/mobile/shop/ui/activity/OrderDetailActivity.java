/*
 * Shows one order's details, fetched by an order id taken from the launching intent, and lets the
 * buyer pay while the order still awaits payment. doMore builds the status-name map and reads the
 * id. An empty id opens a dialog that can only close the page; otherwise the detail presenter
 * queries, and its result fills the status, fee and consignee views and then starts the goods-list
 * query. The pay button runs an order check whose result goes to LnPayHelper, and the payment
 * callback either reports to the server through the other-pay save presenter first or goes
 * straight to toPayResult. The presenters read mOrderId through their viewers, and isCrowd and
 * teamBuyId, set during display and payment, decide between the group-buy invite page and the
 * pay-result page.
 */
package com.wz.mobile.shop.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.main.wzpaymobile.R;
import com.mobile.library.utils.ActivityUtils;
import com.mobile.library.utils.StringUtil;
import com.mobile.library.utils.ToastUtils;
import com.wz.mobile.shop.adapter.OrderDetailGoodsAdapter;
import com.wz.mobile.shop.adapter.OrderStatusAdapter;
import com.wz.mobile.shop.bean.OrderDetailResultBean;
import com.wz.mobile.shop.bean.OrderGoodsListBean;
import com.wz.mobile.shop.bean.OrderPayCheckBean;
import com.wz.mobile.shop.business.order.OrderDetailContract;
import com.wz.mobile.shop.business.order.OrderDetailPresenter;
import com.wz.mobile.shop.business.order.OrderGoodsListContract;
import com.wz.mobile.shop.business.order.OrderGoodsListPresenter;
import com.wz.mobile.shop.business.order.check.OrderCheckContract;
import com.wz.mobile.shop.business.order.check.OrderCheckPresenter;
import com.wz.mobile.shop.business.pay.OtherPaySaveContract;
import com.wz.mobile.shop.business.pay.OtherPaySavePresenter;
import com.wz.mobile.shop.enums.OrderStatusType;
import com.wz.mobile.shop.interfaces.OnItemCallBack;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.ui.BaseActivity;
import com.wz.mobile.shop.ui.dialog.CommonHintDialog;
import com.wz.mobile.shop.utils.IntentUtil;
import com.wz.mobile.shop.utils.LnPayHelper;
import com.wz.mobile.shop.utils.LnPayUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity {

    /**
     * Intent extra key read in doMore; makeParams writes under the same key, so building the
     * launch bundle with makeParams keeps the two in step.
     */
    public static final String PARAMS_ORDER_ID = "orderId";

    @BindView(R.id.img_order_detail_arrow)
    protected ImageView mImgOrderDetailArrow;
    @BindView(R.id.img_title_back)
    protected ImageView mImgTitleBack;
    @BindView(R.id.layout_order_detail_address)
    protected ConstraintLayout mLayoutOrderDetailAddress;
    @BindView(R.id.recyclerview_order_detail_goods)
    protected RecyclerView mRecyclerviewOrderDetailGoods;
    @BindView(R.id.recyclerview_order_detail_status)
    protected RecyclerView mRecyclerviewOrderDetailStatus;
    @BindView(R.id.txt_order_detail_address)
    protected TextView mTxtOrderDetailAddress;
    @BindView(R.id.txt_order_detail_coupon)
    protected TextView mTxtOrderDetailCoupon;
    @BindView(R.id.txt_order_detail_date)
    protected TextView mTxtOrderDetailDate;
    @BindView(R.id.txt_order_detail_default)
    protected TextView mTxtOrderDetailDefault;
    @BindView(R.id.txt_order_detail_discounts)
    protected TextView mTxtOrderDetailDiscounts;
    @BindView(R.id.txt_order_detail_freight)
    protected TextView mTxtOrderDetailFreight;
    @BindView(R.id.txt_order_detail_name)
    protected TextView mTxtOrderDetailName;
    @BindView(R.id.txt_order_detail_number)
    protected TextView mTxtOrderDetailNumber;
    @BindView(R.id.txt_order_detail_pay_type)
    protected TextView mTxtOrderDetailPayType;
    @BindView(R.id.txt_order_detail_phone)
    protected TextView mTxtOrderDetailPhone;
    @BindView(R.id.txt_order_detail_price)
    protected TextView mTxtOrderDetailPrice;
    @BindView(R.id.txt_order_detail_score)
    protected TextView mTxtOrderDetailScore;
    @BindView(R.id.txt_order_detail_service)
    protected TextView mTxtOrderDetailService;
    @BindView(R.id.txt_order_detail_status)
    protected TextView mTxtOrderDetailStatus;
    @BindView(R.id.txt_order_detail_submit)
    protected TextView mTxtOrderDetailSubmit;
    @BindView(R.id.txt_order_detail_sum)
    protected TextView mTxtOrderDetailSum;
    @BindView(R.id.txt_order_detail_voucher)
    protected TextView mTxtOrderDetailVoucher;
    @BindView(R.id.txt_order_detail_way)
    protected TextView mTxtOrderDetailWay;
    @BindView(R.id.txt_title_name)
    protected TextView mTxtTitleName;
    @BindView(R.id.view_order_detail_blank)
    protected View mViewOrderDetailBlank;
    @BindView(R.id.txt_order_detail_return)
    protected TextView mTxtOrderDetailReturn;
    @BindView(R.id.txt_order_detail_return_key)
    protected TextView mTxtOrderDetailReturnKey;
    @BindView(R.id.view_order_detail_return)
    protected View mViewOrderDetailReturn;

    /**
     * Set once in doMore from the intent; every presenter reads it through its viewer's getOrderId
     * or getOrderIds, so no query may run before it is assigned.
     */
    private String mOrderId;

    private OrderDetailPresenter mOrderDetailPresenter;
    private OrderGoodsListPresenter mOrderGoodsListPresenter;

    @Override
    protected String getPageNameZh() {
        return "订单详情";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initData() {
        mImgTitleBack.setSelected(true);
        mTxtTitleName.setText("订单详情");
        // The blank overlay starts visible and is hidden only when showOrderInfo receives a
        // non-null bean, so a load that returns nothing leaves it covering the page.
        mViewOrderDetailBlank.setVisibility(View.VISIBLE);

        // Kept as a named field rather than an anonymous viewer because toPay must store code,
        // message and order ids on it before the save query, and its showData reads them back.
        mOtherPaySaveViewer = new OtherPaySaveViewer();
        mOtherPaySavePresenter = new OtherPaySavePresenter(self, mOtherPaySaveViewer);

        // The three anonymous viewers are field initializers, so they already exist when these
        // presenters are built here.
        mOrderCheckPresenter = new OrderCheckPresenter(self, mOrderCheckViewer);
        mOrderDetailPresenter = new OrderDetailPresenter(self, mOrderDetailViewer);
        mOrderGoodsListPresenter = new OrderGoodsListPresenter(self, mOrderGoodsListViewer);

        mOrderStatusAdapter = new OrderStatusAdapter(self);
        mRecyclerviewOrderDetailStatus.setLayoutManager(new LinearLayoutManager(self, RecyclerView.VERTICAL, false));
        mRecyclerviewOrderDetailStatus.setHasFixedSize(true);
        mRecyclerviewOrderDetailStatus.setNestedScrollingEnabled(false);
        mRecyclerviewOrderDetailStatus.setAdapter(mOrderStatusAdapter);

        // The goods and status lists are set up the same way: vertical linear layout, fixed size
        // and nested scrolling turned off.
        mOrderDetailGoodsAdapter = new OrderDetailGoodsAdapter(self);
        mRecyclerviewOrderDetailGoods.setHasFixedSize(true);
        mRecyclerviewOrderDetailGoods.setNestedScrollingEnabled(false);
        mRecyclerviewOrderDetailGoods.setLayoutManager(new LinearLayoutManager(self, RecyclerView.VERTICAL, false));
        mRecyclerviewOrderDetailGoods.setAdapter(mOrderDetailGoodsAdapter);

        // The number comes from the same string resource the dial handler uses, so the label and
        // the dialled number stay identical.
        mTxtOrderDetailService.setText(String.format("联系客服：%s", getResources().getString(R.string.service_phone)));
    }

    @Override
    protected void setListener() {
        mOrderDetailGoodsAdapter.setOnItemCallBack(new OnItemCallBack<OrderGoodsListBean>() {
            @Override
            public void onCallBack(int position, int flag, OrderGoodsListBean dataBean) {
                //商品详情
                IntentUtil.startGoodsDetail(self, dataBean.getShopGoodsId() + "", null);
            }
        });

        mImgTitleBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                onBackPressed();
            }
        });

        mTxtOrderDetailSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button is visible only for orders awaiting payment (see showOrderInfo); the
                // check result arrives in mOrderCheckViewer.showData, which leads to toPay.
                mOrderCheckPresenter.query();
            }
        });

        //电话客服
        mTxtOrderDetailService.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so the user still confirms it.
                Intent mIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getResources().getString(R.string.service_phone)));
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mIntent);
            }
        });

        //显示订单状态列表
        mTxtOrderDetailStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The arrow's selected state doubles as the expanded flag: it is flipped, then
                // read back to show or hide the status list; showOrderInfo resets it to collapsed
                // on every load.
                mImgOrderDetailArrow.setSelected(!mImgOrderDetailArrow.isSelected());
                mRecyclerviewOrderDetailStatus.setVisibility(mImgOrderDetailArrow.isSelected() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void doMore() {
        // The map must exist before the detail result arrives, because showOrderInfo looks up each
        // order state code in it.
        initStatus();

        mOrderId = getIntent().getStringExtra(PARAMS_ORDER_ID);

        // A null or empty id never queries; the dialog cannot be dismissed by back or an outside
        // touch, so only its right button, which finishes the page, closes it.
        if (StringUtil.isEmpty(mOrderId)) {
            final CommonHintDialog mCommonHintDialog = new CommonHintDialog(self);
            mCommonHintDialog.setCancelable(false);
            mCommonHintDialog.setCanceledOnTouchOutside(false);
            mCommonHintDialog.showDialog("没有查询到该订单", "", "", "返回", new CommonHintDialog.OnCallBack() {
                @Override
                public void onLeftCallBack() {
                }

                @Override
                public void onRightCallBack() {
                    finish();
                }
            });
        } else {
            // The goods query is not started here; it runs from the detail viewer's showData once
            // the detail has been shown.
            mOrderDetailPresenter.query();
        }
    }

    /**
     * 订单状态列表
     */
    private OrderStatusAdapter mOrderStatusAdapter;

    /**
     * 状态ID及名字
     */
    private HashMap<String, String> mOrderStatusNameMap;

    /**
     * 初始化订单状态名字
     */
    private void initStatus() {
        // Only these six codes get a display name; showOrderInfo drops any state whose code is not
        // in the map, so states A0901, A0902 and an unknown code give two rows.
        mOrderStatusNameMap = new HashMap<>();
        mOrderStatusNameMap.put("A0901", "订单提交");
        mOrderStatusNameMap.put("A0902", "买家付款");
        mOrderStatusNameMap.put("A0903", "商品备货");
        mOrderStatusNameMap.put("A0904", "商品出库");
        mOrderStatusNameMap.put("A0905", "确认收货");
        mOrderStatusNameMap.put("A0906", "订单完成");
    }

    /**
     * 获取订单详情
     */
    private OrderDetailContract.Viewer mOrderDetailViewer = new OrderDetailContract.Viewer() {

        @Override
        public void setPresenter(OrderDetailContract.Present presenter) {
        }

        @Override
        public String getOrderId() {
            return mOrderId;
        }

        @Override
        public void showData(OrderDetailResultBean bean) {
            // The detail is drawn before the goods query starts, so the goods list is fetched only
            // after a detail result has been delivered.
            showOrderInfo(bean);

            ///订单商品列表
            mOrderGoodsListPresenter.query();
        }

        @Override
        public void start() {
            // Each viewer forwards start and end to the same showLoading and closeLoading, so the
            // detail and goods queries share one loading indicator.
            showLoading();
        }

        @Override
        public void end() {
            closeLoading();
        }

        @Override
        public void hint(String hint) {
            ToastUtils.showLongToast(hint);
        }
    };

    /**
     * 订单详情商品列表
     */
    private OrderDetailGoodsAdapter mOrderDetailGoodsAdapter;

    /**
     * Set from the detail when the order is a group buy, then overwritten by the first id from the
     * order check; toPayResult needs it to be non-empty to open the invite page.
     */
    private String teamBuyId;

    /**
     * 订单商品及费用
     */
    private OrderGoodsListContract.Viewer mOrderGoodsListViewer = new OrderGoodsListContract.Viewer() {
        @Override
        public void setPresenter(OrderGoodsListContract.Present presenter) {
        }

        @Override
        public String getOrderId() {
            return mOrderId;
        }

        @Override
        public void showData(List<OrderGoodsListBean> list) {
            // A null list is replaced by an empty one, so the adapter clears its rows instead of
            // receiving null.
            mOrderDetailGoodsAdapter.notify(list == null ? new ArrayList<OrderGoodsListBean>() : list);
        }

        @Override
        public void start() {
            showLoading();
        }

        @Override
        public void end() {
            closeLoading();
        }

        @Override
        public void hint(String hint) {
            ToastUtils.showLongToast(hint);
        }
    };

    /**
     * 拼团订单
     */
    private boolean isCrowd;

    /**
     * 显示订单信息
     *
     * @param bean OrderDetailResultBean
     */
    private void showOrderInfo(OrderDetailResultBean bean) {
        // Everything conditional is reset first, so a reload does not keep the pay button, an
        // expanded status list or the refund row from an earlier result.
        mTxtOrderDetailSubmit.setVisibility(View.GONE);
        mRecyclerviewOrderDetailStatus.setVisibility(View.GONE);
        mImgOrderDetailArrow.setSelected(false);
        setReturnMoneyShow(false);

        if (null == bean) {
            mViewOrderDetailBlank.setVisibility(View.VISIBLE);
        } else {
            mViewOrderDetailBlank.setVisibility(View.GONE);
            if (null != bean.getOrderState()) {
                List<OrderDetailResultBean.OrderStateBean> mOrderStateBeanList = new ArrayList<>();
                for (OrderDetailResultBean.OrderStateBean mOrderStateBean : bean.getOrderState()) {
                    String orderStatusName = mOrderStatusNameMap.get(mOrderStateBean.getOrderStateCode());
                    if (!StringUtil.isEmpty(orderStatusName)) {
                        // The display name is written into the server's own state object, which is
                        // then passed to the adapter.
                        mOrderStateBean.setOrderStateName(orderStatusName);
                        mOrderStateBeanList.add(mOrderStateBean);
                    }
                }
                mOrderStatusAdapter.notify(mOrderStateBeanList);
            }

            if (null != bean.getOrderDetail()) {
                //待付款
                if (TextUtils.equals(bean.getOrderDetail().getOrderStateCode(), OrderStatusType.REPAYMENT.getType())) {
                    // The pay button appears only when the state code equals the REPAYMENT type;
                    // the pay-for-order check below can hide it again.
                    mTxtOrderDetailSubmit.setVisibility(View.VISIBLE);
                }

                mTxtOrderDetailNumber.setText(String.format("订单编号：%s", bean.getOrderDetail().getOrderNo()));
                mTxtOrderDetailDate.setText(String.format("下单时间：%s", bean.getOrderDetail().getOrderCreateDate()));
                String orderState = String.format("订单状态：%s", bean.getOrderDetail().getOrderStateName());
                // A pay-for-order value overrides the server's state name: "1" shows the
                // other-person-pays text and hides the pay button, "2" shows the refused text but
                // leaves the button as set above, and any other value keeps the server name.
                if (!StringUtil.isEmpty(bean.getOrderDetail().getPayForOrder())) {
                    if (TextUtils.equals(bean.getOrderDetail().getPayForOrder(), "1")) {
                        mTxtOrderDetailSubmit.setVisibility(View.GONE);
                        orderState = "订单状态：他人代付";
                    } else if (TextUtils.equals(bean.getOrderDetail().getPayForOrder(), "2")) {
                        orderState = "订单状态：被拒绝代付";
                    }
                }
                mTxtOrderDetailStatus.setText(orderState);

                // When the order is not a group buy, teamBuyId is left as it was, so only isCrowd
                // stops the invite page later.
                isCrowd = TextUtils.equals(bean.getOrderDetail().getIfGroupBuy(), "1");
                if (isCrowd) {
                    teamBuyId = bean.getOrderDetail().getTeamBuyId();
                    setReturnMoneyShow(true);
                    mTxtOrderDetailReturn.setText(String.format("￥%s", StringUtil.formatDouble(bean.getOrderDetail().getReturnDifferenceAmount())));
                }
                mTxtOrderDetailPrice.setText(String.format("￥%s", StringUtil.formatDouble(bean.getOrderDetail().getSumAmount())));
                // A freight of exactly 0 shows the free-freight text; any other amount is shown as
                // a formatted number without the currency sign used by the other amounts.
                mTxtOrderDetailFreight.setText(bean.getOrderDetail().getFreightAmount() == 0d ? "免运费" : StringUtil.formatDouble(bean.getOrderDetail().getFreightAmount()));
                mTxtOrderDetailVoucher.setText(String.format("￥%s", StringUtil.formatDouble(bean.getOrderDetail().getCouponAmount())));
                // Points are inserted as returned, without formatDouble, behind a minus sign, so
                // 200 shows as "-200积分".
                mTxtOrderDetailScore.setText(String.format("-%s积分", bean.getOrderDetail().getSpendScore()));
                mTxtOrderDetailCoupon.setText(String.format("%s元代金券", StringUtil.formatDouble(bean.getOrderDetail().getPlatformVoucher())));
                mTxtOrderDetailSum.setText(StringUtil.formatDouble(bean.getOrderDetail().getTotalPayAmount()));
                mTxtOrderDetailDiscounts.setText(String.format("￥%s", StringUtil.formatDouble(bean.getOrderDetail().getFullCutAmount())));
            }

            // Consignee fields are filled only when the block is present; the area and street are
            // joined by a slash, as in "area/street".
            if (null != bean.getConsignee()) {
                mTxtOrderDetailName.setText(bean.getConsignee().getConsigneeName());
                mTxtOrderDetailPhone.setText(bean.getConsignee().getConsigneePhone());
                mTxtOrderDetailAddress.setText(String.format("%s/%s", bean.getConsignee().getConsigneeAreaName(), bean.getConsignee().getConsigneeAddress()));
                mTxtOrderDetailPayType.setText(bean.getConsignee().getPayMethodName());
                mTxtOrderDetailWay.setText(bean.getConsignee().getDistributionType());
            }
        }
    }

    /**
     * The refund amount, its label and its divider always change visibility together.
     */
    private void setReturnMoneyShow(boolean isShow) {
        mTxtOrderDetailReturn.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mTxtOrderDetailReturnKey.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mViewOrderDetailReturn.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 商品订单提交检查
     */
    private OrderCheckPresenter mOrderCheckPresenter;

    private OrderCheckContract.Viewer mOrderCheckViewer = new OrderCheckContract.Viewer() {
        @Override
        public void setPresenter(OrderCheckContract.Present presenter) {
        }

        @Override
        public String getOrderIds() {
            return mOrderId;
        }

        @Override
        public void showData(OrderPayCheckBean bean) {
            // The check returns team-buy ids as one comma-separated string; the first entry
            // replaces teamBuyId, so "12,34" sets it to "12" before payment starts.
            String[] teamBuyIds = bean.getTeamBuyIds().split(",");
            if (teamBuyIds.length != 0) {
                teamBuyId = teamBuyIds[0];
            }
            // Payment uses the page's own mOrderId, not an id from the check result.
            toPay(bean, mOrderId);
        }

        @Override
        public void start() {
            showLoading();
        }

        @Override
        public void end() {
            closeLoading();
        }

        @Override
        public void hint(String hint) {
            ToastUtils.showLongToast(hint);
        }
    };

    /**
     * 跳转支付
     */
    public void toPay(OrderPayCheckBean bean, final String orderIds) {
        // The listener's result code picks the path: code 4 goes through the server save first,
        // and every other code goes straight to toPayResult as a string.
        LnPayHelper.toPay(self, bean, new LnPayUtil.ILnPayListener() {
            @Override
            public void onPayResult(int code, String msg, String json) {
                //需要服务器验证的支付
                if (code == 4) {
                    //通知服务器操作
                    mOtherPaySaveViewer.setCode(code + "");
                    // These setters must run before query, because the save viewer's showData
                    // replays the stored code, message and ids once the server answers; the raw
                    // payment json is what gets sent.
                    mOtherPaySaveViewer.setMsg(msg);
                    mOtherPaySaveViewer.setOrderIds(orderIds);
                    mOtherPaySavePresenter.query(json);
                } else {
                    toPayResult(code + "", msg, orderIds);
                }
            }
        });
    }

    private void toPayResult(String code, String msg, String orderIds) {
        // The page finishes before the next screen opens, so going back from that screen does not
        // return to this order.
        finish();
        // The invite page opens only when all three hold: code "1", a group-buy order and a
        // non-empty teamBuyId; for example code "1", isCrowd true and teamBuyId "12" opens the
        // invite page, while code "1" with isCrowd false opens the pay-result page.
        if (TextUtils.equals(code, "1") && isCrowd && !StringUtil.isEmpty(teamBuyId)) {
            Bundle mBundle = new Bundle();
            mBundle.putString("teamBuyId", teamBuyId);
            mBundle.putString("mOrderId", orderIds);
            mBundle.putBoolean("isSelf", true);
            ActivityUtils.launchActivity(self, CrowdInviteActivity.class, mBundle);
        } else {
            ActivityUtils.launchActivity(self, PayResultActivity.class, PayResultActivity.makeParams(code, msg, orderIds));
        }
    }

    /**
     * 其他支付方式保存数据
     */
    private class OtherPaySaveViewer implements OtherPaySaveContract.Viewer {
        /**
         * Written by toPay just before the save query; read back in showData to build the result
         * screen.
         */
        private String orderIds;
        private String code;
        private String msg;

        public void setOrderIds(String orderIds) {
            this.orderIds = orderIds;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        @Override
        public void setPresenter(OtherPaySaveContract.Present presenter) {
        }

        /**
         * The server's reply body is ignored; any delivered result leads to the stored code and
         * message being passed on unchanged.
         */
        @Override
        public void showData(MessageDataBean bean) {
            toPayResult(code, msg, orderIds);
        }

        @Override
        public void start() {
            showLoading();
        }

        @Override
        public void end() {
            closeLoading();
        }

        @Override
        public void hint(String hint) {
            ToastUtils.showLongToast(hint);
        }

        /**
         * On a save error nothing navigates, so the page stays open with no result screen shown.
         */
        @Override
        public void error(String msg) {
            //保存失败
        }
    }

    /**
     * 其他支付方式修改订单状态
     */
    private OtherPaySavePresenter mOtherPaySavePresenter;
    private OtherPaySaveViewer mOtherPaySaveViewer;

    /**
     * Builds the launch bundle holding the order id under PARAMS_ORDER_ID, which doMore reads
     * back; a null or empty id leads to the not-found dialog.
     */
    public static Bundle makeParams(String orderId) {
        Bundle b = new Bundle();
        b.putString(PARAMS_ORDER_ID, orderId);
        return b;
    }
}
