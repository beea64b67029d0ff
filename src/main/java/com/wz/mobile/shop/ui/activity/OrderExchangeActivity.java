/*
 * Lets the user pick goods from one order and request a return or exchange for them. readParams
 * turns the order goods passed in the intent by makeParams into OrderExchangeBean entries in
 * mBeans, all selected at full bought quantity, and the adapter shows that list. The select-all
 * row and the item callbacks edit selection and quantity in place in mBeans, each followed by a
 * notify to the adapter. The submit button checks that something is selected and calls the
 * presenter's query, while mViewer supplies the request list and reports loading, errors and
 * success. doMore relies on initData having already created mBeans and the adapter.
 */
package com.wz.mobile.shop.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.main.wzpaymobile.R;
import com.mobile.library.utils.ToastUtils;
import com.wz.mobile.shop.adapter.OrderExchangeAdapter;
import com.wz.mobile.shop.bean.OrderExchangeBean;
import com.wz.mobile.shop.bean.OrderGoodsBean;
import com.wz.mobile.shop.business.order.exchange.OrderExchangeContract;
import com.wz.mobile.shop.business.order.exchange.OrderExchangePresenter;
import com.wz.mobile.shop.event.EventSender;
import com.wz.mobile.shop.interfaces.OnItemCallBack;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.ui.BaseActivity;
import com.wz.mobile.shop.ui.dialog.NumChangeDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderExchangeActivity extends BaseActivity {

    /**
     * Intent extra keys shared by makeParams, which writes them, and readParams, which reads them.
     */
    public static final String PARAMS_DATA = "datas";
    /**
     * true requests a return and false an exchange; readParams stores this as exchange type "0" or
     * "1" on every entry.
     */
    public static final String PARAMS_TYPE = "isReturn";
    public static final String PARAMS_SHOP_ID = "shopId";
    public static final String PARAMS_ORDER_NUMBER = "orderNumber";
    public static final String PARAMS_ORDER_ID = "orderId";

    @BindView(R.id.img_title_back)
    protected ImageView mImgTitleBack;
    @BindView(R.id.layout_exchange_all)
    protected LinearLayout mLayoutExchangeAll;
    @BindView(R.id.recyclerview_exchange_list)
    protected RecyclerView mRecyclerviewExchangeList;
    @BindView(R.id.txt_exchange_submit)
    protected TextView mTxtExchangeSubmit;
    @BindView(R.id.txt_title_name)
    protected TextView mTxtTitleName;

    private OrderExchangeAdapter mOrderExchangeAdapter;
    private OrderExchangePresenter mOrderExchangePresenter;
    private boolean isReturn;
    /**
     * The list shown by the adapter and sent on submit; callbacks edit its entries by adapter
     * position, so its order must match what the adapter shows.
     */
    private List<OrderExchangeBean> mBeans;

    /**
     * Passed to the presenter in initData: getParams supplies the list to send, start and end show
     * and hide the loading indicator, hint shows a message, and showData handles success.
     */
    private OrderExchangeContract.Viewer mViewer = new OrderExchangeContract.Viewer() {
        @Override
        public List<OrderExchangeBean> getParams() {
            // Recomputes each line's amount from its current quantity, because the +/- buttons and
            // the dialog change exchangeNum without touching the amount; a deal price of 10 with 3
            // units gives 30. Every entry is returned, selected or not.
            for (OrderExchangeBean bean : mBeans) {
                bean.setExchangeAccount(bean.getDealPrice() * bean.getExchangeNum());
            }
            return mBeans;
        }

        @Override
        public void showData(MessageDataBean bean) {
            ToastUtils.showLongToast("申请成功");
            // On success, asks other screens to refresh their order list, then leaves this screen.
            EventSender.getInstance().updateOrderList();
            onBackPressed();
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
        public void setPresenter(OrderExchangeContract.Present presenter) {

        }
    };

    @Override
    protected String getPageNameZh() {
        return "订单售后";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_order_exchange;
    }

    @Override
    protected void initData() {
        mTxtTitleName.setText("售后服务");
        mImgTitleBack.setSelected(true);
        // Creates the presenter, the list and the adapter that setListener and readParams use
        // afterwards.
        mOrderExchangePresenter = new OrderExchangePresenter(self, mViewer);
        mBeans = new ArrayList<>();
        mOrderExchangeAdapter = new OrderExchangeAdapter(self);
        mRecyclerviewExchangeList.setLayoutManager(new LinearLayoutManager(self, LinearLayoutManager.VERTICAL, false));
        mRecyclerviewExchangeList.setAdapter(mOrderExchangeAdapter);
    }

    @Override
    protected void setListener() {
        mImgTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Toggling select-all copies its new state onto every entry but leaves the quantities as
        // they are.
        mLayoutExchangeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLayoutExchangeAll.setSelected(!mLayoutExchangeAll.isSelected());
                for (OrderExchangeBean bean : mBeans) {
                    bean.setSelect(mLayoutExchangeAll.isSelected());
                }
                mOrderExchangeAdapter.notify(mBeans);
            }
        });

        mOrderExchangeAdapter.setOnItemCallBack(new OnItemCallBack<OrderExchangeBean>() {
            @Override
            public void onCallBack(int position, int type, OrderExchangeBean orderExchangeBean) {
                // type says which control in the row fired: 0 toggles selection, 1 and 2 step the
                // quantity down and up, and 4 opens the quantity dialog.
                int maxSize = orderExchangeBean.getBuyNum();
                int size = orderExchangeBean.getExchangeNum();
                switch (type) {
                    case 0:
                        // A plain toggle returns early, so it skips the clamp below and leaves the
                        // quantity unchanged; unticking an entry also clears select-all.
                        mBeans.get(position).setSelect(!orderExchangeBean.isSelect());
                        if (mLayoutExchangeAll.isSelected() && !mBeans.get(position).isSelect()) {
                            mLayoutExchangeAll.setSelected(false);
                        }
                        mOrderExchangeAdapter.notify(mBeans);
                        return;
                    case 2:
                        size++;
                        break;
                    case 1:
                        size--;
                        break;
                    case 4:
                        // Let the user type the quantity directly
                        mNumChangeDialog = new NumChangeDialog(orderExchangeBean.getExchangeNum(), 0, orderExchangeBean.getBuyNum());
                        if (!mNumChangeDialog.isAdded())
                            mNumChangeDialog.show(self.getSupportFragmentManager(), NumChangeDialog.class.getSimpleName());
                        mNumChangeDialog.setOnNumChangeLisener(new NumChangeDialog.OnNumChangeListener() {
                            @Override
                            public void numChange(int buyNum) {
                                // Quantities set through the dialog skip the clamp below, so the
                                // dialog's own bounds of 0 to the bought quantity must hold them
                                // in range.
                                mBeans.get(position).setExchangeNum(buyNum);
                                // As with the +/- path, a quantity of 0 unselects the entry and a
                                // positive one selects it.
                                mBeans.get(position).setSelect(buyNum > 0);
                                if (mLayoutExchangeAll.isSelected() && buyNum <= 0) {
                                    mLayoutExchangeAll.setSelected(false);
                                }
                                mOrderExchangeAdapter.notify(mBeans);
                            }
                        });
                        // After the dialog opens, the clamp below still runs with the unchanged
                        // quantity, so the entry's selection is re-derived from its current
                        // quantity at once; the dialog's own result arrives later through
                        // numChange.
                        break;
                }
                // Clamps the stepped quantity to the range 0 through the bought quantity and
                // selects the entry only when it is positive. With 3 bought, pressing + at 3 gives
                // 4, which is held at 3. Pressing - at 1 gives 0, which unselects the entry and
                // clears select-all.
                if (size < 0) size = 0;
                if (size > maxSize) size = maxSize;
                orderExchangeBean.setSelect(size > 0);
                orderExchangeBean.setExchangeNum(size);
                mBeans.set(position, orderExchangeBean);
                mOrderExchangeAdapter.notify(mBeans);
                if (mLayoutExchangeAll.isSelected() && !mBeans.get(position).isSelect()) {
                    mLayoutExchangeAll.setSelected(false);
                }
            }
        });
        // Debounced so a quick double tap does not submit twice; at least one selected entry is
        // required, otherwise a prompt is shown and the presenter is not called.
        mTxtExchangeSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                boolean isCheckOk = false;
                for (OrderExchangeBean bean : mBeans) {
                    if (bean.isSelect()) {
                        isCheckOk = true;
                        break;
                    }
                }
                if (!isCheckOk) {
                    ToastUtils.showLongToast("请选择需要售后的商品");
                    return;
                }
                mOrderExchangePresenter.query();
            }
        });
    }

    @Override
    protected void doMore() {
        readParams();
    }

    /**
     * Holds the most recently opened quantity dialog; each type-4 callback replaces it with a new
     * one for the tapped entry.
     */
    private NumChangeDialog mNumChangeDialog;

    /**
     * Rebuilds mBeans from scratch, so a repeat call replaces the entries rather than appending;
     * it needs the adapter created in initData.
     */
    private void readParams() {
        isReturn = getIntent().getBooleanExtra(PARAMS_TYPE, false);
        mOrderExchangeAdapter.setReturn(isReturn);
        String shopId = getIntent().getStringExtra(PARAMS_SHOP_ID);
        String orderNumber = getIntent().getStringExtra(PARAMS_ORDER_NUMBER);
        String orderId = getIntent().getStringExtra(PARAMS_ORDER_ID);
        // The unchecked cast assumes the extra holds OrderGoodsBean items; if the extra is
        // missing, list is null and the loop below throws NullPointerException.
        List<OrderGoodsBean> list = (List<OrderGoodsBean>) getIntent().getSerializableExtra(PARAMS_DATA);
        mBeans.clear();
        for (OrderGoodsBean bean : list) {
            OrderExchangeBean manageBean = new OrderExchangeBean();
            manageBean.setExchangeType(isReturn ? "0" : "1");
            // Each entry starts selected at its full bought quantity, so submitting without edits
            // requests every unit of every item.
            manageBean.setExchangeNum(bean.getBuyNum());

            // This starting amount uses the source bean's exchange quantity, not the one just set;
            // getParams recomputes it from the entry's own quantity before submission.
            manageBean.setExchangeAccount(bean.getDealPrice() * bean.getExchangeNum());
            // A fixed default reason is filled in for every entry.
            manageBean.setExchangeReason("不想要了");

            manageBean.setOrderGoodsId(bean.getOrderGoodsId());
            manageBean.setShopGoodsId(bean.getShopGoodsId());
            manageBean.setOrderId(orderId);
            manageBean.setOrderNo(orderNumber);
            manageBean.setShopGoodsName(bean.getShopGoodsName());
            manageBean.setSalePrice(bean.getSalePrice());
            manageBean.setDealPrice(bean.getDealPrice());
            manageBean.setBuyNum(bean.getBuyNum());
            manageBean.setCalUnit(bean.getCalUnit());
            manageBean.setMianPictureAddress(bean.getMainPictureAddress());
            manageBean.setShopId(shopId);
            manageBean.setSelect(true);

            mBeans.add(manageBean);
        }
        mOrderExchangeAdapter.notify(mBeans);
    }

    /**
     * Builds the extras this activity expects, where type true means return; the list is stored
     * through a cast to Serializable, so a list class that is not serializable throws
     * ClassCastException here.
     */
    public static Bundle makeParams(List<OrderGoodsBean> list, boolean type, String
            shopId, String orderNumber, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(PARAMS_DATA, (Serializable) list);
        bundle.putBoolean(PARAMS_TYPE, type);
        bundle.putString(PARAMS_SHOP_ID, shopId);
        bundle.putString(PARAMS_ORDER_NUMBER, orderNumber);
        bundle.putString(PARAMS_ORDER_ID, orderId);
        return bundle;
    }
}
