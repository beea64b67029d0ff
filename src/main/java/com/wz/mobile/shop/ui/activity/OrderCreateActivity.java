/*
 * Runs the order-filling screen. It takes a per-shop goods list from the intent, lets the user
 * pick an address, delivery method, quantities and vouchers, shows the computed totals, then
 * creates and pays for the order. Each server call is a presenter paired with a viewer, and the
 * calls form a chain. The address result starts the delivery query, the delivery result starts a
 * price recalculation, and the voucher-verify result fills the totals and re-enables submit.
 * Submitting serializes the shared mOrderCreateBeans list, creation starts an order check, and the
 * check either opens the payment helper or goes straight to the result screen.
 */
package com.wz.mobile.shop.ui.activity;

import android.content.Intent;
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

import com.google.gson.Gson;
import com.main.wzpaymobile.R;
import com.mobile.library.utils.ActivityUtils;
import com.mobile.library.utils.StringUtil;
import com.mobile.library.utils.ToastUtils;
import com.wz.mobile.shop.adapter.OrderCreateAdapter;
import com.wz.mobile.shop.bean.AppPayGoodsParamsBean;
import com.wz.mobile.shop.bean.AppPayParamsBean;
import com.wz.mobile.shop.bean.DeliveryParamsBean;
import com.wz.mobile.shop.bean.DevlierySelfBean;
import com.wz.mobile.shop.bean.DevlieryTypeBean;
import com.wz.mobile.shop.bean.GoodsActiveDetailBean;
import com.wz.mobile.shop.bean.OrderCreateBean;
import com.wz.mobile.shop.bean.OrderCreateGoodsBean;
import com.wz.mobile.shop.bean.OrderCreateResultBean;
import com.wz.mobile.shop.bean.OrderDeliveryBean;
import com.wz.mobile.shop.bean.OrderGiveBean;
import com.wz.mobile.shop.bean.OrderGiveParamsBean;
import com.wz.mobile.shop.bean.OrderPayCheckBean;
import com.wz.mobile.shop.bean.OrderPayParamsBean;
import com.wz.mobile.shop.bean.ShopDeleteBean;
import com.wz.mobile.shop.bean.UserAddressBean;
import com.wz.mobile.shop.bean.VoucherBean;
import com.wz.mobile.shop.bean.VoucherResultDataBean;
import com.wz.mobile.shop.business.goods.shop.ShopDeleteContract;
import com.wz.mobile.shop.business.goods.shop.ShopDeletePresenter;
import com.wz.mobile.shop.business.order.check.OrderCheckContract;
import com.wz.mobile.shop.business.order.check.OrderCheckPresenter;
import com.wz.mobile.shop.business.order.create.OrderCreateContract;
import com.wz.mobile.shop.business.order.create.OrderCreatePresenter;
import com.wz.mobile.shop.business.order.devliery.OrderDeliveryContract;
import com.wz.mobile.shop.business.order.devliery.OrderDeliveryPresenter;
import com.wz.mobile.shop.business.order.give.OrderGiveContract;
import com.wz.mobile.shop.business.order.give.OrderGivePresenter;
import com.wz.mobile.shop.business.pay.OtherPaySaveContract;
import com.wz.mobile.shop.business.pay.OtherPaySavePresenter;
import com.wz.mobile.shop.business.user.address.UserAddressContract;
import com.wz.mobile.shop.business.user.address.UserAddressPresenter;
import com.wz.mobile.shop.business.voucher.verify.VoucherVerifyContract;
import com.wz.mobile.shop.business.voucher.verify.VoucherVerifyPresenter;
import com.wz.mobile.shop.event.EventSender;
import com.wz.mobile.shop.interfaces.OnItemDoubleCallBack;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.ui.BaseActivity;
import com.wz.mobile.shop.ui.dialog.GoodsActiveDetailDialog;
import com.wz.mobile.shop.ui.dialog.NumChangeDialog;
import com.wz.mobile.shop.utils.IntentUtil;
import com.wz.mobile.shop.utils.LnPayHelper;
import com.wz.mobile.shop.utils.LnPayUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @class describe 创建订单
 */

public class OrderCreateActivity extends BaseActivity {

    /**
     * Intent extra keys written by makeParams and read back in initParams; both sides must use
     * these same constants.
     */
    public static final String PARAMS_ORDER_GOODS = "order_goods";
    public static final String PARAMS_IS_FROM_SHOP_CART = "is_from_shop_cart";
    public static final String PARAMS_IS_CROWD = "is_crowd";

    /**
     * Request codes for launchActivity; onActivityResult tells the returning screen apart by these
     * values, so they must stay distinct.
     */
    private static final int TYPE_TO_ADDRESS = 0;
    private static final int TYPE_TO_VOUCHER = 1;
    private static final int TYPE_TO_DELIVERY = 2;

    @BindView(R.id.img_title_back)
    protected ImageView mImgTitleBack;
    @BindView(R.id.txt_title_name)
    protected TextView mTxtTitleName;
    @BindView(R.id.layout_order_create_address)
    protected ConstraintLayout mLayoutOrderCreateAddress;
    @BindView(R.id.txt_order_create_default)
    protected TextView mTxtOrderCreateDefault;
    @BindView(R.id.txt_order_create_name)
    protected TextView mTxtOrderCreateName;
    @BindView(R.id.txt_order_create_phone)
    protected TextView mTxtOrderCreatePhone;
    @BindView(R.id.txt_order_create_address)
    protected TextView mTxtOrderCreateAddress;
    @BindView(R.id.recyclerview_order_create_goods)
    protected RecyclerView mRecyclerviewOrderCreateGoods;
    @BindView(R.id.txt_order_create_submit)
    protected TextView mTxtOrderCreateSubmit;
    @BindView(R.id.layout_order_create_voucher)
    protected ConstraintLayout mLayoutOrderCreateVoucher;
    @BindView(R.id.txt_order_create_price)
    protected TextView mTxtOrderCreatePrice;
    @BindView(R.id.txt_order_create_freight)
    protected TextView mTxtOrderCreateFreight;
    @BindView(R.id.txt_order_create_discounts)
    protected TextView mTxtOrderCreateDiscounts;
    @BindView(R.id.txt_order_create_coupon)
    protected TextView mTxtOrderCreateCoupon;
    @BindView(R.id.txt_order_create_score)
    protected TextView mTxtOrderCreateScore;
    @BindView(R.id.txt_order_create_voucher)
    protected TextView mTxtOrderCreateVoucher;
    @BindView(R.id.txt_order_create_sum)
    protected TextView mTxtOrderCreateSum;
    @BindView(R.id.txt_order_create_voucher_money)
    protected TextView mTxtOrderCreateVoucherMoney;

    @BindView(R.id.txt_order_create_full_give)
    protected TextView mTxtOrderCreateFullGive;

    /**
     * The adapter renders mOrderCreateBeans; every in-place change to that list is followed by
     * adapter.notify so the rows show the new numbers.
     */
    private OrderCreateAdapter mOrderCreateAdapter;
    private UserAddressPresenter mUserAddressPresenter;
    private UserAddressBean mUserAddressBean;
    private OrderDeliveryPresenter mOrderDeliveryPresenter;
    private OrderCheckPresenter mOrderCheckPresenter;
    private OrderCheckViewer mOrderCheckViewer;
    private OrderCreatePresenter mOrderCreatePresenter;
    private OrderCreateViewer mOrderCreateViewer;
    private VoucherVerifyPresenter mVoucherVerifyPresenter;
    private VoucherVerifyViewer mVoucherVerifyViewer;
    private OtherPaySavePresenter mOtherPaySavePresenter;
    private OtherPaySaveViewer mOtherPaySaveViewer;
    private ShopDeletePresenter mShopDeletePresenter;

    /**
     * Shared, mutable model of the order, one entry per shop, and the single source for display,
     * price requests and the final submit; viewers and payOrder write into these beans directly.
     */
    private List<OrderCreateBean> mOrderCreateBeans;
    /**
     * When true, the cart lines that made up this order are deleted after the order is created.
     */
    private boolean isFromShopCart;

    /**
     * Holds only the vouchers marked selected in the last showCouponInfo call; payOrder reads it
     * to attach coupon ids, and it stays null until a coupon result arrives.
     */
    private List<VoucherBean> mVoucherList;
    /**
     * Comma-separated voucher ids returned by the voucher selection screen; showCouponInfo
     * consumes it once and then sets it back to null.
     */
    private String voucherIds;
    /**
     * Set from the first team-buy id in the order check result; toPayResult uses it to decide
     * whether to open the crowd invite screen.
     */
    private String teamBuyId;
    /**
     * Read from the intent; together with a success code and a non-empty teamBuyId it routes the
     * finished payment to the crowd invite screen.
     */
    private boolean isCrowd;
    private NumChangeDialog mNumChangeDialog;

    /**
     * Reset to false at the start of every price recalculation and set again by showOrderData, so
     * it reflects only the most recent verify result.
     */
    private boolean isNotNeedPay; //是否不需要第三方支付

    @Override
    protected String getPageNameZh() {
        return "创建订单";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_order_create;
    }

    @Override
    protected void initData() {
        mImgTitleBack.setSelected(true);
        mTxtTitleName.setText("填写订单");

        // Viewers are built before their presenters because each presenter takes its viewer in the
        // constructor; the anonymous viewers (address, delivery, shop delete, full give) are field
        // initializers and already exist here.
        mVoucherVerifyViewer = new VoucherVerifyViewer();
        mOtherPaySaveViewer = new OtherPaySaveViewer();
        mOrderCreateViewer = new OrderCreateViewer();
        mOrderCheckViewer = new OrderCheckViewer();

        // Each presenter created here is released in onDestroy through unRegister; a new presenter
        // added here needs a matching call there.
        mVoucherVerifyPresenter = new VoucherVerifyPresenter(self, mVoucherVerifyViewer);
        mUserAddressPresenter = new UserAddressPresenter(self, mAddressViewer);
        mOrderDeliveryPresenter = new OrderDeliveryPresenter(self, mDeliveryViewer);
        mOrderCreatePresenter = new OrderCreatePresenter(self, mOrderCreateViewer);
        mOrderCheckPresenter = new OrderCheckPresenter(self, mOrderCheckViewer);
        mShopDeletePresenter = new ShopDeletePresenter(self, mShopDeleteViewer);
        mOtherPaySavePresenter = new OtherPaySavePresenter(self, mOtherPaySaveViewer);
        mOrderGivePresenter = new OrderGivePresenter(self,mOrderGiveViewer);

        // Uses the application context for the adapter rather than the activity; the list is
        // filled later by initParams.
        mOrderCreateAdapter = new OrderCreateAdapter(self.getApplicationContext());
        mRecyclerviewOrderCreateGoods.setLayoutManager(new LinearLayoutManager(self, LinearLayoutManager
                .VERTICAL, false));
        mRecyclerviewOrderCreateGoods.setAdapter(mOrderCreateAdapter);

        //默认隐藏满赠
        mTxtOrderCreateFullGive.setVisibility(View.GONE);
    }

    @Override
    protected void setListener() {
        // Opens the address list for a result; on return the default address is queried again
        // rather than read from the result intent.
        mLayoutOrderCreateAddress.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                ActivityUtils.launchActivity(self, AddressListActivity.class, new Bundle(), TYPE_TO_ADDRESS);
            }
        });

        mTxtOrderCreateSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                payOrder();
            }
        });

        // One callback serves every row action, and type tells them apart: -1 with child -1 opens
        // delivery selection for the shop at position, and 1, 2 and 4 change the quantity of goods
        // line child. Type 5 opens goods detail.
        mOrderCreateAdapter.setOnItemCallBack(new OnItemDoubleCallBack() {
            @Override
            public void onCallBack(final int position, final int child, int type) {
                // Passes the shop's available delivery types, self-pickup options and current
                // choice to the delivery screen; position travels with them so onActivityResult
                // can write the choice back to the same shop.
                if (child == -1 && type == -1) {
                    //配送方式选择
                    DeliveryParamsBean deliveryBean = new DeliveryParamsBean();
                    List<DevlieryTypeBean> typeBeans = mOrderCreateBeans.get(position).getDevlieryTypeList();
                    List<DevlierySelfBean> selfBeans = mOrderCreateBeans.get(position).getDevlierySelfList();
                    deliveryBean.setDevlieryTypeBeans(typeBeans);
                    deliveryBean.setDevlierySelfBeans(selfBeans);
                    deliveryBean.setDistributionTypeCode(mOrderCreateBeans.get(position).getDistributionTypeCode());
                    deliveryBean.setDistributionType(mOrderCreateBeans.get(position).getDistributionType());

                    deliveryBean.setWarehouseCode(mOrderCreateBeans.get(position).getWarehouseCode());
                    deliveryBean.setWarehouseId(mOrderCreateBeans.get(position).getWarehouseId());
                    deliveryBean.setWarehouseName(mOrderCreateBeans.get(position).getWarehouseName());

                    ActivityUtils.launchActivity(self, DeliveryActivity.class, DeliveryActivity.makeParams
                            (deliveryBean, position), TYPE_TO_DELIVERY);
                } else if (type == 1) {//减
                    int size = mOrderCreateBeans.get(position).getOrderGoodsList().get(child).getBuyNum();
                    int minSize = mOrderCreateBeans.get(position).getOrderGoodsList().get(child)
                            .getMinPurchaseNum();
                    // Decrement and clamp: with buyNum 3 and minimum 3 the value 2 is raised back
                    // to 3; with buyNum 1 and minimum 0 the value 0 is raised to 1, so a quantity
                    // never drops below 1 or the minimum.
                    size -= 1;
                    size = size < minSize ? minSize : size;
                    size = size < 1 ? 1 : size;
                    mOrderCreateBeans.get(position).getOrderGoodsList().get(child).setBuyNum(size);
                    mOrderCreateAdapter.notify(mOrderCreateBeans);
                    getCalculateOrderPrice();
                } else if (type == 2) {//加
                    // Increment has no upper bound here; the new quantity only takes effect in
                    // totals after the recalculation below returns.
                    int size = mOrderCreateBeans.get(position).getOrderGoodsList().get(child)
                            .getBuyNum();
                    size++;
                    mOrderCreateBeans.get(position).getOrderGoodsList().get(child).setBuyNum(size);
                    mOrderCreateAdapter.notify(mOrderCreateBeans);
                    getCalculateOrderPrice();
                } else if (type == 4) {//数量修改
                    // The dialog receives the current quantity and the minimum purchase count; the
                    // new value arrives through the listener attached below.
                    mNumChangeDialog = new NumChangeDialog(mOrderCreateBeans.get(position)
                            .getOrderGoodsList().get(child).getBuyNum(),
                            mOrderCreateBeans.get(position).getOrderGoodsList().get(child).getMinPurchaseNum());
                    if (!mNumChangeDialog.isAdded()) {
                        mNumChangeDialog.show(self.getSupportFragmentManager(),
                                NumChangeDialog.class.getSimpleName());
                    }
                    // The listener is attached after show is called; it writes the chosen quantity
                    // straight into the bean and triggers a full recalculation.
                    mNumChangeDialog.setOnNumChangeLisener(new NumChangeDialog.OnNumChangeListener() {
                        @Override
                        public void numChange(int buyNum) {
                            mOrderCreateBeans.get(position).getOrderGoodsList().get(child).setBuyNum(buyNum);
                            mOrderCreateAdapter.notify(mOrderCreateBeans);
                            getCalculateOrderPrice();
                        }
                    });
                } else if (type == 5) {
                    IntentUtil.startGoodsDetail(self, mOrderCreateBeans.get(position).getOrderGoodsList()
                            .get(child).getShopGoodsId(), null);
                }
            }
        });

        mImgTitleBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void doMore() {
        // Intent extras must be loaded before the address query, because the address result leads
        // to the delivery query, which reads mOrderCreateBeans.
        initParams();
        mUserAddressPresenter.queryUserAddressList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so cancelling any child screen leaves the
        // current state unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == TYPE_TO_VOUCHER) {
                // After a voucher choice the whole chain restarts from the address query, which
                // ends in a new verify request; showCouponInfo then applies these ids.
                voucherIds = data.getStringExtra("data");
                mUserAddressPresenter.queryUserAddressList();
            } else if (requestCode == TYPE_TO_ADDRESS) {
                mUserAddressPresenter.queryUserAddressList();
            } else if (requestCode == TYPE_TO_DELIVERY) {
                // Index defaults to 0 if the delivery screen omits it; the chosen delivery type
                // and warehouse overwrite the values on that shop's bean.
                int index = data.getIntExtra("index", 0);
                DeliveryParamsBean bean = (DeliveryParamsBean) data.getSerializableExtra("data");
                mOrderCreateBeans.get(index).setDistributionTypeCode(bean.getDistributionTypeCode());
                mOrderCreateBeans.get(index).setDistributionType(bean.getDistributionType());

                mOrderCreateBeans.get(index).setWarehouseCode(bean.getWarehouseCode());
                mOrderCreateBeans.get(index).setWarehouseId(bean.getWarehouseId());
                mOrderCreateBeans.get(index).setWarehouseName(bean.getWarehouseName());

                mOrderCreateAdapter.notify(mOrderCreateBeans);
                getCalculateOrderPrice();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the full-give hint each time the screen comes back to the foreground.
        mOrderGivePresenter.query();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVoucherVerifyPresenter.unRegister();
        mUserAddressPresenter.unRegister();
        mOrderDeliveryPresenter.unRegister();
        mOrderCreatePresenter.unRegister();
        mOrderCheckPresenter.unRegister();
        mShopDeletePresenter.unRegister();
        mOtherPaySavePresenter.unRegister();
        mOrderGivePresenter.unRegister();
    }

    /**
     * Address results drive the next step of the chain: whatever the list holds, the delivery
     * query runs afterwards.
     */
    private UserAddressContract.Viewer mAddressViewer = new UserAddressContract.Viewer() {
        @Override
        public void showUserAddress(List<UserAddressBean> userAddressBeanList) {
            // Only an address flagged as default (value 1) is shown and stored; if none is
            // flagged, mUserAddressBean keeps its previous value and payOrder refuses to submit
            // while it is null.
            for (UserAddressBean bean : userAddressBeanList) {
                if (bean.getIfDefaultAddress() == 1) {
                    showAddressInfo(bean);
                    break;
                }
            }
            mOrderDeliveryPresenter.query();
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
        public void error(String erroyStr) {

        }

        @Override
        public void hint(String msg) {
            ToastUtils.showLongToast(msg);
        }

        @Override
        public void setPresenter(UserAddressContract.Present presenter) {

        }
    };

    /**
     * Supplies the shop ids and area code for the delivery query and merges the returned delivery
     * options into the shop beans.
     */
    private OrderDeliveryContract.Viewer mDeliveryViewer = new OrderDeliveryContract.Viewer() {
        // Cache of the joined shop ids, built on the first call and reused afterwards.
        String shopIds;

        @Override
        public String getShopIds() {
            // Joins shop ids in list order with commas, for example shops s1 and s2 give s1,s2.
            if (StringUtil.isEmpty(shopIds)) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < mOrderCreateBeans.size(); i++) {
                    if (i > 0) {
                        stringBuilder.append(",");
                    }
                    stringBuilder.append(mOrderCreateBeans.get(i).getShopId());
                }
                shopIds = stringBuilder.toString();
            }
            return shopIds;
        }

        @Override
        public String getAreaCode() {
            // An empty area code is sent when no address has been chosen yet.
            return mUserAddressBean == null ? "" : mUserAddressBean.getReceiptorAreaCode();
        }

        @Override
        public void showData(List<OrderDeliveryBean> beans) {
            // A null response is treated as an empty list, so the recalculation below still runs.
            beans = beans == null ? new ArrayList<OrderDeliveryBean>() : beans;
            for (OrderDeliveryBean bean : beans) {
                for (OrderCreateBean createBean : mOrderCreateBeans) {
                    if (TextUtils.equals(createBean.getShopId(), bean.getShopId())) {
                        createBean.setDevlieryTypeList(bean.getDevlieryTypeList());
                        createBean.setDevlierySelfList(bean.getDevlierySelfList());
                        // A default delivery type is filled in only when the shop has none yet, so
                        // a choice made on the delivery screen survives later refreshes; the first
                        // returned type becomes the default.
                        if (StringUtil.isEmpty(createBean.getDistributionTypeCode())) {

                            // With no delivery types for this shop, continue moves on to the next
                            // shop bean and the shop keeps an empty delivery choice.
                            if (bean.getDevlieryTypeList() == null || bean.getDevlieryTypeList().size() == 0) {
                                continue;
                            }
                            createBean.setDistributionTypeCode(bean.getDevlieryTypeList().get(0)
                                    .getDevlieryTypeCode());
                            createBean.setDistributionType(bean.getDevlieryTypeList().get(0)
                                    .getDevlieryTypeName());
                        }
                    }
                }
            }
            // Prices depend on the delivery choice, so totals are recalculated after every
            // delivery merge.
            getCalculateOrderPrice();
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
        public void hint(String msg) {
            ToastUtils.showLongToast(msg);
        }

        @Override
        public void setPresenter(OrderDeliveryContract.Present presenter) {

        }
    };

    private ShopDeleteContract.Viewer mShopDeleteViewer = new ShopDeleteContract.Viewer() {
        @Override
        public void showDeleteResult(List<ShopDeleteBean> result) {
            // Reports the cart deletion through EventSender with the value false; no other use is
            // made of the result.
            EventSender.getInstance().addShopSuccess(false);
        }

        @Override
        public void start() {

        }

        @Override
        public void end() {

        }

        @Override
        public void error(String msg) {

        }

        @Override
        public void hint(String msg) {
            ToastUtils.showLongToast(msg);
        }

        @Override
        public void setPresenter(ShopDeleteContract.Present presenter) {

        }
    };

    /**
     * Holds the payment code, message and order ids until the save call answers, because showData
     * receives only a MessageDataBean; the setters must run before query.
     */
    private class OtherPaySaveViewer implements OtherPaySaveContract.Viewer {

        private String code;
        private String msg;
        private String orderIds;

        public void setCode(String code) {
            this.code = code;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setOrderIds(String orderIds) {
            this.orderIds = orderIds;
        }

        /**
         * Ignores the returned bean and finishes with the values stored by toPay.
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
        public void error(String msg) {

        }

        @Override
        public void hint(String msg) {
            ToastUtils.showLongToast(msg);
        }

        @Override
        public void setPresenter(OtherPaySaveContract.Present presenter) {

        }
    }

    /**
     * Carries the order JSON from payOrder to the create presenter, which reads it through
     * getParams.
     */
    private class OrderCreateViewer implements OrderCreateContract.Viewer {

        private String params;

        public void setParams(String params) {
            this.params = params;
        }

        @Override
        public String getParams() {
            return params;
        }

        /**
         * On success, optionally clears the cart lines and then starts the order check with the
         * new order ids.
         */
        @Override
        public void showData(OrderCreateResultBean bean) {
            String orderIds = bean.getOrderIds();

            // Cart line ids are gathered from every goods line of every shop and joined with
            // commas; the delete call is skipped when nothing was collected.
            if (isFromShopCart) {
                StringBuilder stringBuilder = new StringBuilder();
                for (OrderCreateBean createBean : mOrderCreateBeans) {
                    for (OrderCreateGoodsBean goodsBean : createBean.getOrderGoodsList()) {
                        if (!StringUtil.isEmpty(stringBuilder.toString())) {
                            stringBuilder.append(",");
                        }
                        stringBuilder.append(goodsBean.getId());
                    }
                }
                if (!StringUtil.isEmpty(stringBuilder.toString())) {
                    mShopDeletePresenter.deleteShopGoods(stringBuilder.toString());
                }
            }

            // The order ids must be set on the check viewer before query, since the presenter
            // reads them through getOrderIds.
            mOrderCheckViewer.setOrderIds(orderIds);
            mOrderCheckPresenter.query();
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
        public void hint(String msg) {
            ToastUtils.showLongToast(msg);
        }

        @Override
        public void setPresenter(OrderCreateContract.Present presenter) {

        }
    }

    /**
     * Passes the created order ids to the check presenter and routes its result to payment or
     * straight to the result screen.
     */
    private class OrderCheckViewer implements OrderCheckContract.Viewer {

        private String orderIds;

        public void setOrderIds(String orderIds) {
            this.orderIds = orderIds;
        }

        @Override
        public String getOrderIds() {
            return orderIds;
        }

        @Override
        public void showData(OrderPayCheckBean bean) {
            // Keeps only the first id of the comma-separated team-buy list.
            String[] ids = bean.getTeamBuyIds().split(",");
            if (ids.length != 0) {
                teamBuyId = ids[0]; //取第一个
            }

            // When the last verify result left nothing to pay, the payment helper is skipped and
            // the result screen gets code 1 with a success message.
            if(isNotNeedPay){
                toPayResult("1", "支付成功", this.orderIds);
            }else{
                toPay(bean, orderIds);
            }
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
        public void hint(String msg) {
            ToastUtils.showLongToast(msg);
        }

        @Override
        public void setPresenter(OrderCheckContract.Present presenter) {

        }
    }

    /**
     * Carries the price JSON built by getCalculateOrderPrice to the verify presenter and applies
     * its answer to the screen.
     */
    private class VoucherVerifyViewer implements VoucherVerifyContract.Viewer {

        private String appJsonParam;

        public void setAppJsonParam(String appJsonParam) {
            this.appJsonParam = appJsonParam;
        }

        /**
         * A null bean changes nothing, so the submit button stays disabled after start; only
         * showOrderData re-enables it.
         */
        @Override
        public void showData(VoucherResultDataBean bean) {
            if (bean != null) {
                mTxtOrderCreateScore.setText(String.format("-%s积分", bean.getSpendScore()));
                showCouponInfo(bean.getCouponList());
                showOrderData(bean.getOrderData());
            }
        }

        @Override
        public String getAppJsonParam() {
            return appJsonParam;
        }

        @Override
        public void error(String msg) {
            ToastUtils.showLongToast(msg);
        }

        /**
         * Hides the voucher row and disables submit while prices are being verified, so an order
         * cannot be sent with stale totals; showCouponInfo and showOrderData restore them.
         */
        @Override
        public void start() {
            mLayoutOrderCreateVoucher.setVisibility(View.GONE);
            mTxtOrderCreateSubmit.setEnabled(false);
            showLoading();
        }

        @Override
        public void end() {
            closeLoading();
        }

        @Override
        public void hint(String msg) {
            ToastUtils.showLongToast(msg);
        }

        @Override
        public void setPresenter(VoucherVerifyContract.Present presenter) {

        }
    }

    /**
     * Collects the full-give goods from all shops for the full-give query and shows or hides the
     * hint text from its answer.
     */
    private OrderGiveContract.Viewer mOrderGiveViewer = new OrderGiveContract.Viewer() {
        @Override
        public List<OrderGiveParamsBean> getParams() {
            // Tolerates a null mOrderCreateBeans and then sends an empty list.
            List<OrderGiveParamsBean> allFullGiveParams = new ArrayList<>();
            if (mOrderCreateBeans!=null){
                for(OrderCreateBean orderCreateBean:mOrderCreateBeans){
                    List<OrderGiveParamsBean> fullGiveGoodsList = getFullGiveGoodsList(orderCreateBean);
                    if (fullGiveGoodsList!=null && fullGiveGoodsList.size()>0){
                        allFullGiveParams.addAll(fullGiveGoodsList);
                    }
                }
            }
            return allFullGiveParams;
        }

        private List<OrderGiveParamsBean> getFullGiveGoodsList(OrderCreateBean orderCreateBean){
            List<OrderGiveParamsBean>  fullGiveGoodsList = new ArrayList<>();
            List<OrderCreateGoodsBean>  goodsList = orderCreateBean.getOrderGoodsList();
            if (goodsList!=null){
                for(OrderCreateGoodsBean goodsBean:goodsList){
                    if ("A0701".equals(goodsBean.getActiveTypeCode())){ //满赠
                        OrderGiveParamsBean fullGiveParams = new OrderGiveParamsBean();
                        fullGiveParams.setAcMainId(goodsBean.getAcMainId());
                        // The amount is line quantity times unit price with two decimals, for
                        // example 3 × 12.5 gives 37.50.
                        fullGiveParams.setAmount(String.format("%.2f", goodsBean.getBuyNum()*goodsBean.getDealPrice()));
                        fullGiveGoodsList.add(fullGiveParams);
                    }
                }
            }
            return fullGiveGoodsList;
        }

        // A null bean leaves the hint as it was; when both info and rule are empty the hint is
        // hidden.
        @Override
        public void showData(final OrderGiveBean orderGiveBean) {
            if (orderGiveBean!=null){
                if (TextUtils.isEmpty(orderGiveBean.getInfo()) &&
                        TextUtils.isEmpty(orderGiveBean.getRule())){
                    mTxtOrderCreateFullGive.setVisibility(View.GONE);
                }else{
                    mTxtOrderCreateFullGive.setVisibility(View.VISIBLE);
                    // The click listener is replaced on every result, so the dialog always shows
                    // the info from the latest answer.
                    mTxtOrderCreateFullGive.setOnClickListener(new DebouncingOnClickListener() {

                        GoodsActiveDetailDialog mDialog;

                        @Override
                        public void doClick(View v) {
                            GoodsActiveDetailBean bean = new GoodsActiveDetailBean();
                            bean.setDescription(orderGiveBean.getInfo());
                            mDialog = new GoodsActiveDetailDialog(self);
                            mDialog.show(bean);
                        }
                    });
                }
            }
        }

        @Override
        public void start() {

        }

        @Override
        public void end() {

        }

        @Override
        public void hint(String msg) {

        }

        @Override
        public void setPresenter(OrderGiveContract.Present presenter) {

        }
    };

    private OrderGivePresenter mOrderGivePresenter;

    /**
     * Reads the order goods and flags placed by makeParams; a missing goods list becomes an empty
     * one so later loops run without entries.
     */
    private void initParams() {
        mOrderCreateBeans = (List<OrderCreateBean>) getIntent().getSerializableExtra(PARAMS_ORDER_GOODS);
        isFromShopCart = getIntent().getBooleanExtra(PARAMS_IS_FROM_SHOP_CART, false);
        isCrowd = getIntent().getBooleanExtra(PARAMS_IS_CROWD, false);
        if (mOrderCreateBeans == null) {
            mOrderCreateBeans = new ArrayList<>();
        }
        mOrderCreateAdapter.notify(mOrderCreateBeans);
    }

    /**
     * Builds the order-creation request from the current address, the shop beans and the selected
     * vouchers, serializes it with Gson and starts creation.
     */
    private void payOrder() {
        OrderPayParamsBean paramsBean = new OrderPayParamsBean();

        //支付方式 1为在线支付
        paramsBean.setPayMethodCode("1");
        paramsBean.setPayMethodName("在线支付");
        paramsBean.setDistributionAddress("distributionAddress");

        // Submission stops here with a toast until a default address has been loaded.
        if (mUserAddressBean == null) {
            ToastUtils.showLongToast("请设置收货地址");
            return;
        }

        paramsBean.setConsigneeAddress(mUserAddressBean.getReceiptorAddres());
        paramsBean.setConsigneeAreaName(mUserAddressBean.getReceiptorAreaName());
        paramsBean.setConsigneeAreaCode(mUserAddressBean.getReceiptorAreaCode());
        paramsBean.setConsigneePhone(mUserAddressBean.getReceiptorPhone());
        paramsBean.setConsigneeName(mUserAddressBean.getReceiptorName());

        mOrderCreateAdapter.notify(mOrderCreateBeans);

        int index = 0;

        // Spans all shops, so each voucher of coupon type 2 is attached to at most one goods line
        // in the whole order.
        List<Long> cacheIdList = new ArrayList<>();
        for (OrderCreateBean orderCreateBean : mOrderCreateBeans) {
            if (orderCreateBean.getGroupBuyPrice() > 0) {
                orderCreateBean.setIfGroupBuy("1");
            } else {
                orderCreateBean.setIfGroupBuy("0");
            }
            // Only the first shop's order gets a cut coupon id, taken from the first selected
            // voucher of type 0; later shops get none.
            if (index == 0 && mVoucherList != null) {
                for (VoucherBean item : mVoucherList) {
                    if (TextUtils.equals("0", item.getCouponType())) {
                        //购物车满减，一个订单选一张
                        orderCreateBean.setCutCouponId(item.getId() + "");
                        break;
                    }
                }
            }

            List<OrderCreateGoodsBean> orderGoodsList = orderCreateBean.getOrderGoodsList();

            // sumAmount and countAmount are the shop's totals of price times quantity and of
            // quantities; dealPrice here holds whatever showOrderData last wrote into it.
            double sumAmount = 0;
            int countAmount = 0;
            // With no vouchers loaded only the sum and count are gathered; the voucher matching
            // is skipped.
            if (orderGoodsList != null) {
                for (OrderCreateGoodsBean goodsBean : orderGoodsList) {
                    sumAmount += goodsBean.getBuyNum() * goodsBean.getDealPrice();
                    countAmount += goodsBean.getBuyNum();
                    if (mVoucherList == null) {
                        continue;
                    }


                    // This local shadows the voucherIds field, so the field is left untouched; it
                    // collects the type 2 voucher ids that match this goods line.
                    String voucherIds = "";
                    for (VoucherBean item : mVoucherList) {
                        String ids = item.getShopGoodsIdCombo();
                        if (StringUtil.isEmpty(ids)) {
                            continue;
                        }
                        String[] idList = ids.split(",");

                        for (String s : idList) {
                            // A type 2 voucher whose goods id list contains this line's goods id
                            // is added once, and cacheIdList stops it from matching any later
                            // line.
                            if (TextUtils.equals(item.getCouponType(), "2")
                                    && !cacheIdList.contains(item.getId()) && goodsBean.getShopGoodsId() != null
                                    && TextUtils.equals(goodsBean.getShopGoodsId(), s)) {
                                cacheIdList.add(item.getId());
                                voucherIds += StringUtil.isEmpty(voucherIds) == true ? item.getId() : "," +
                                        item.getId();
                            }

                            // A type 1 voucher matching this goods line sets the line's voucher
                            // id, type and discount; if several match, the last one in the list
                            // wins.
                            if (TextUtils.equals(item.getCouponType(), "1")
                                    && goodsBean.getShopGoodsId() != null && TextUtils.equals(goodsBean
                                    .getShopGoodsId(), s)) {
                                //品类优惠券
                                goodsBean.setVoucherId(item.getId());
                                goodsBean.setVoucherType(item.getCouponType() + "");
                                goodsBean.setCouponActualAmount(item.getDiscountAmount());
                            }
                        }


                    }

                    // Every line gets this field, left empty when no type 2 voucher matched or no
                    // vouchers are loaded.
                    goodsBean.setEarnestCouponIds(voucherIds);
                }
            }
            orderCreateBean.setGoodsSumNum(countAmount);

            // For distribution code A1002 the shop's freight is set to zero before the request is
            // built.
            if (TextUtils.equals("A1002", orderCreateBean.getDistributionTypeCode())) {
                orderCreateBean.setFreightAmount(0);
            }
            orderCreateBean.setSumAmount(sumAmount);
            index++;
        }
        paramsBean.setOrderList(mOrderCreateBeans);

        // The whole bean list, including every field set above, is serialized as the request body.
        String payParams = new Gson().toJson(paramsBean);

        mOrderCreateViewer.setParams(payParams);
        mOrderCreatePresenter.query();
    }

    /**
     * Stores the address used by payOrder and the delivery query, and fills the address views;
     * missing name or phone go through checkNull.
     */
    private void showAddressInfo(UserAddressBean bean) {
        mUserAddressBean = bean;

        mTxtOrderCreateDefault.setVisibility(bean.getIfDefaultAddress() == 1
                ? View.VISIBLE : View.GONE);
        mTxtOrderCreateName.setText(StringUtil.checkNull(bean.getReceiptorName()));
        mTxtOrderCreatePhone.setText(StringUtil.checkNull(bean.getReceiptorPhone()));
        mTxtOrderCreateAddress.setText(String.format("%s%s", bean.getReceiptorAreaName(),
                bean.getReceiptorAddres()));
    }

    /**
     * Builds the per-shop price JSON from the current quantities and delivery choices, then sends
     * it for voucher verification and refreshes the full-give query.
     */
    private void getCalculateOrderPrice() {
        // Cleared first so a submit made before the new verify result arrives goes through the
        // payment path.
        isNotNeedPay = false;
        List<AppPayParamsBean> paramsBeans = new ArrayList<>();
        for (OrderCreateBean bean : mOrderCreateBeans) {
            double totalPayAmount = 0;
            double couponAmount = 0;
            AppPayParamsBean paramsBean = new AppPayParamsBean();

            paramsBean.setShopId(bean.getShopId());
            paramsBean.setShopName(bean.getShopName());

            List<AppPayGoodsParamsBean> goodsListParam = new ArrayList<>();

            List<OrderCreateGoodsBean> goodsList = bean.getOrderGoodsList();
            for (OrderCreateGoodsBean goodsBean : goodsList) {
                totalPayAmount += goodsBean.getBuyNum() * goodsBean.getDealPrice();
                // The per-shop platform voucher amount is the sum of quantity times each line's
                // coupon amount.
                couponAmount += goodsBean.getBuyNum() * goodsBean.getCouponAmount();
                AppPayGoodsParamsBean goodsParam = new AppPayGoodsParamsBean();
                goodsParam.setShopGoodsId(goodsBean.getShopGoodsId());
                goodsParam.setShopGoodsName(goodsBean.getShopGoodsName());
                goodsParam.setBuyNum(goodsBean.getBuyNum());
                goodsParam.setDealPrice(goodsBean.getDealPrice());
                goodsParam.setActiveTypeCode(goodsBean.getActiveTypeCode());
                goodsParam.setAcMainId(goodsBean.getAcMainId());
                goodsParam.setAcSubId(goodsBean.getAcSubId());
                // For a group-buy shop the group-buy price replaces the line's deal price in the
                // request, though totalPayAmount above still uses the deal price.
                if (bean.getGroupBuyPrice() > 0) {
                    goodsParam.setDealPrice(bean.getGroupBuyPrice());
                }
                goodsListParam.add(goodsParam);
            }
            paramsBean.setPlatformVoucher(couponAmount);
            paramsBean.setTotalPayAmount(totalPayAmount);
            paramsBean.setShopGoodsList(goodsListParam);

            // The team-buy id is sent only for group-buy shops, marked by a group-buy price above
            // zero.
            if (bean.getGroupBuyPrice() > 0) {
                paramsBean.setIfGroupBuy("1");
                paramsBean.setTeamBuyId(bean.getTeamBuyId());
            } else {
                paramsBean.setIfGroupBuy("0");
            }

            paramsBeans.add(paramsBean);
        }

        String jsonStr = new Gson().toJson(paramsBeans);

        mVoucherVerifyViewer.setAppJsonParam(jsonStr);
        // Both queries run on every recalculation, so quantity, delivery and voucher changes all
        // refresh the full-give hint as well.
        mVoucherVerifyPresenter.query();
        mOrderGivePresenter.query();
    }

    /**
     * With a coupon result present it shows the voucher row, wires it to the selection screen and
     * rebuilds mVoucherList from the selected vouchers; a null result leaves the row hidden and
     * the list unchanged.
     */
    private void showCouponInfo(final VoucherResultDataBean.CouponListBean bean) {
        if (bean != null) {
            mLayoutOrderCreateVoucher.setVisibility(View.VISIBLE);
            mLayoutOrderCreateVoucher.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    ActivityUtils.launchActivity(self, VoucherSelectActivity.class, VoucherSelectActivity
                            .makeParams(bean), TYPE_TO_VOUCHER);
                }
            });
            // A fresh list is made on each call, so vouchers selected in an earlier result do not
            // carry over.
            mVoucherList = new ArrayList<>();

            List<VoucherBean> list = new ArrayList<>();
            if (bean.getCouponUseAbleList() != null) {
                list.addAll(bean.getCouponUseAbleList());
            }

            if (bean.getCouponUseAbleCutList() != null) {
                list.addAll(bean.getCouponUseAbleCutList());
            }

            if (bean.getCouponEarnestAbleList() != null) {
                list.addAll(bean.getCouponEarnestAbleList());
            }

            // A pending selection overrides the server's flags: with ids 12,15, only vouchers 12
            // and 15 are marked selected. Without one, the flags come through as returned.
            if (voucherIds != null) {
                String[] idList = voucherIds.split(",");
                for (int i = 0; i < list.size(); i++) {
                    String id = list.get(i).getId() + "";
                    list.get(i).setSelected(false);
                    for (String s : idList) {
                        if (TextUtils.equals(s, id)) {
                            list.get(i).setSelected(true);
                            break;
                        }
                    }
                }
            }
            // Cleared so the selection is applied only once; later refreshes use the server's
            // selected flags.
            voucherIds = null;

            // The shown voucher discount is the sum of the discount amounts of the selected
            // vouchers.
            double offMoney = 0;
            for (VoucherBean vBean : list) {
                if (vBean.isSelected()) {
                    mVoucherList.add(vBean);
                    offMoney += vBean.getDiscountAmount();
                }
            }
            mTxtOrderCreateVoucherMoney.setText(String.format("¥%s", StringUtil.formatDouble(offMoney)));
            mTxtOrderCreateVoucher.setText(String.format("-¥%s", StringUtil.formatDouble(offMoney)));
        }
    }

    /**
     * Applies the server's per-shop prices to the shop beans and fills the summary views. It
     * overwrites each goods line's dealPrice in place with the discounted unit price, so later
     * sums in this class read that value.
     */
    public void showOrderData(List<VoucherResultDataBean.OrderDataBean> list) {
        //满减总金额
        double fullCutAmount = 0;
        //总运费
        double totalFreightExpense = 0;
        //总金额
        double totalPayAmount = 0;
        //满减前总金额
        double preTotalPayAmount = 0;
        //代金券
        double platformVoucherLn = 0;
        //优惠券
        double voucherAmount = 0;
        // A null list counts as empty; the totals then come only from freight already stored on
        // the beans and the selected vouchers.
        list = list == null ? new ArrayList<VoucherResultDataBean.OrderDataBean>() : list;

        for (VoucherResultDataBean.OrderDataBean bean : list) {
            //计算满减金额
            fullCutAmount += bean.getFullCutAmount();
            preTotalPayAmount += bean.getTotalPayAmountOff();
            totalPayAmount += bean.getTotalPayAmountOff();
            //计算代金券
            platformVoucherLn += bean.getPlatformVoucher();

            for (OrderCreateBean orderCreateBean : mOrderCreateBeans) {
                // Shop ids are compared as strings, so the server's shop id is converted with an
                // empty-string append before matching.
                if (TextUtils.equals(orderCreateBean.getShopId(), bean.getShopId() + "")) {
                    long freightId = bean.getFreightId();
                    orderCreateBean.setFreightPlanId((int) freightId); //此处可能存在数据丢失
                    orderCreateBean.setPlatformVoucher(bean.getPlatformVoucher());
                    orderCreateBean.setFreightAmount(bean.getFreightExpense());
                }
                // Goods lines are matched by shop goods id across every shop, not only the
                // matching one.
                for (OrderCreateGoodsBean goodsBean : orderCreateBean.getOrderGoodsList()) {
                    for (VoucherResultDataBean.OrderDataBean.ShopGoodsListBean item : bean.getShopGoodsList()) {
                        if (TextUtils.equals(goodsBean.getShopGoodsId(), item.getShopGoodsId() + "")) {
                            //计算商品优惠后单价
                            goodsBean.setDealPrice(item.getDealPriceOff());
                        }
                    }
                }
            }

        }


        // Each shop total is its goods sum plus its freight; A1002 shops get no freight added and
        // are left out of the total freight.
        for (OrderCreateBean orderCreateBean : mOrderCreateBeans) {
            double storeAmount = 0;
            for (OrderCreateGoodsBean goodsBean : orderCreateBean.getOrderGoodsList()) {
                storeAmount += goodsBean.getDealPrice() * goodsBean.getBuyNum();
            }
            if (TextUtils.equals(orderCreateBean.getDistributionTypeCode(), "A1002")) {
                orderCreateBean.setTotalPayAmount(storeAmount);
            } else {
                totalFreightExpense += (orderCreateBean.getFreightAmount());
                orderCreateBean.setTotalPayAmount(orderCreateBean.getFreightAmount() + storeAmount);
            }
        }

        // The voucher amount is taken again from the selected vouchers in mVoucherList, matching
        // the discount shown by showCouponInfo.
        if (mVoucherList != null) {
            for (VoucherBean vBean : mVoucherList) {
                if (vBean.isSelected()) {
                    voucherAmount += vBean.getDiscountAmount();
                }
            }
        }

        // A total freight of exactly zero shows the free-shipping text instead of an amount.
        mTxtOrderCreateFreight.setText(totalFreightExpense == 0 ? "免运费" :
                String.format("¥%s", StringUtil.formatDouble(totalFreightExpense)));
        mTxtOrderCreateDiscounts.setText(String.format("-¥%s",
                StringUtil.formatDouble(fullCutAmount)));
        mTxtOrderCreateCoupon.setText(String.format("%s元代金券", StringUtil.formatDouble(platformVoucherLn)));
        // Example: before-discount 100, freight 10, full cut 20, vouchers 15 and platform voucher
        // 5 give 70 to pay.
        double finalPayAmount = preTotalPayAmount + totalFreightExpense - fullCutAmount - voucherAmount -
                platformVoucherLn;
        // Zero or less marks the order as needing no outside payment, which OrderCheckViewer reads
        // after creation.
        isNotNeedPay = finalPayAmount<=0 ? true : false;
        // A negative result is shown as 0.0, while exactly zero goes through formatDouble like any
        // other amount.
        mTxtOrderCreateSum.setText(String.format("¥%s", finalPayAmount < 0 ? 0.0 : StringUtil
                .formatDouble(finalPayAmount)));
        mTxtOrderCreatePrice.setText(String.format("¥%s", StringUtil.formatDouble(totalPayAmount)));
        // Submit is enabled again only here, after a verify result has been applied.
        mTxtOrderCreateSubmit.setEnabled(true);

        mOrderCreateAdapter.notify(mOrderCreateBeans);
    }

    /**
     * Closes this screen and opens the next one: the crowd invite screen for a code 1 result on a
     * crowd order with a team-buy id, otherwise the payment result screen.
     */
    private void toPayResult(String code, String msg, String orderIds) {
        // finish only schedules the close, so the launch below still runs with this activity as
        // its context.
        finish();
        if (TextUtils.equals(code, "1") && isCrowd && !StringUtil.isEmpty(teamBuyId)) {
            Bundle bundle = new Bundle();
            bundle.putString("teamBuyId", teamBuyId);
            bundle.putString("mOrderId", orderIds);
            bundle.putBoolean("isSelf", true);
            ActivityUtils.launchActivity(self, CrowdInviteActivity.class, bundle);
        } else {
            ActivityUtils.launchActivity(self, PayResultActivity.class,
                    PayResultActivity.makeParams(code, msg, orderIds));
        }
    }

    /**
     * Hands the check result to the payment helper; the callback sends code 4 through the save
     * call first and every other code directly to toPayResult.
     */
    public void toPay(OrderPayCheckBean bean, final String orderIds) {
        LnPayHelper.toPay(self, bean, new LnPayUtil.ILnPayListener() {
            @Override
            public void onPayResult(int code, String msg, String json) {
                // The code, message and order ids are stored on the save viewer before query,
                // because its showData finishes the flow with them.
                if (code == 4) {
                    mOtherPaySaveViewer.setCode(code + "");
                    mOtherPaySaveViewer.setMsg(msg);
                    mOtherPaySaveViewer.setOrderIds(orderIds);
                    mOtherPaySavePresenter.query(json);
                } else {
                    toPayResult(code + "", msg, orderIds);
                }
            }
        });
    }

    /**
     * Builds the extras this screen reads in initParams; the list must be a Serializable
     * implementation at runtime, or the cast throws ClassCastException.
     */
    public static Bundle makeParams(List<OrderCreateBean> list, boolean isFromShop, boolean isCrowd) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(PARAMS_ORDER_GOODS, (Serializable) list);
        bundle.putBoolean(PARAMS_IS_FROM_SHOP_CART, isFromShop);
        bundle.putBoolean(PARAMS_IS_CROWD, isCrowd);
        return bundle;
    }
}
