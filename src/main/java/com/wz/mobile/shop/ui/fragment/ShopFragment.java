/*
 * Shows the shopping cart as a pull-to-refresh list of shops and their goods, with a select-all
 * toggle, a delete button, a running total and a checkout button. Three presenters load the list,
 * delete goods and update quantities, and each reports back through its own Viewer field. Each
 * successful load marks every good selected, then recomputes the title count and the footer.
 * Adapter callbacks and the select-all click change selection or quantity directly on the shared
 * mShopBeans list and then call initAmounts so the footer matches. Checkout copies the selected
 * goods, grouped per shop, into order beans and opens the order screen.
 */
package com.wz.mobile.shop.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.baoyz.widget.PullRefreshLayout;
import com.main.wzpaymobile.R;
import com.mobile.library.utils.ActivityUtils;
import com.mobile.library.utils.ToastUtils;
import com.wz.mobile.shop.adapter.ShopAdapter;
import com.wz.mobile.shop.adapter.ShopChildAdapter;
import com.wz.mobile.shop.bean.OrderCreateBean;
import com.wz.mobile.shop.bean.OrderCreateGoodsBean;
import com.wz.mobile.shop.bean.ShopBean;
import com.wz.mobile.shop.bean.ShopDeleteBean;
import com.wz.mobile.shop.bean.ShopGoodsBean;
import com.wz.mobile.shop.business.goods.shop.ShopDeleteContract;
import com.wz.mobile.shop.business.goods.shop.ShopDeletePresenter;
import com.wz.mobile.shop.business.goods.shop.ShopListContract;
import com.wz.mobile.shop.business.goods.shop.ShopListPresenter;
import com.wz.mobile.shop.business.goods.shop.ShopNumUpdateContract;
import com.wz.mobile.shop.business.goods.shop.ShopNumUpdatePresenter;
import com.wz.mobile.shop.enums.record.ActionType;
import com.wz.mobile.shop.enums.record.ViewType;
import com.wz.mobile.shop.event.EventSender;
import com.wz.mobile.shop.ui.BaseFragment;
import com.wz.mobile.shop.ui.activity.OrderCreateActivity;
import com.wz.mobile.shop.ui.dialog.NumChangeDialog;
import com.wz.mobile.shop.ui.dialog.ShopHintDialog;
import com.wz.mobile.shop.ui.dialog.ShopHotBoomDialog;
import com.wz.mobile.shop.ui.view.BitmapRefreshDrawable;
import com.wz.mobile.shop.utils.IntentUtil;
import com.wz.mobile.shop.utils.RecordHelper;
import com.wz.mobile.shop.utils.UserInfoHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */
public class ShopFragment extends BaseFragment {

    @BindView(R.id.txt_shop_title)
    protected TextView mTxtShopTitle;
    @BindView(R.id.img_shop_check_all)
    protected ImageView mImgShopCheckAll;
    @BindView(R.id.txt_shop_delete)
    protected TextView mTxtShopDelete;
    @BindView(R.id.recyclerview_shop_body)
    protected RecyclerView mRecyclerViewShopBody;
    @BindView(R.id.layout_shop_refresh)
    protected PullRefreshLayout mPullToRreshViewShop;
    @BindView(R.id.txt_shop_amount)
    protected TextView mTxtShopAmount;
    @BindView(R.id.txt_shop_buy)
    protected TextView mTxtShopBuy;

    /**
     * Cart data shared by the adapter, the totals and checkout; showShopList clears and refills
     * this same instance rather than replacing it.
     */
    private List<ShopBean> mShopBeans;
    private ShopAdapter mShopAdapter;
    private ShopListPresenter mShopPresenter;
    private ShopDeletePresenter mShopDeletePresenter;
    private ShopNumUpdatePresenter mShopNumUpdatePresenter;//修改商品数量
    /**
     * Each of these dialog fields is replaced by a new instance every time its show method runs,
     * and listeners are attached to the latest instance afterwards.
     */
    private NumChangeDialog mNumChangeDialog;
    private ShopHintDialog mShopHintDialog;
    private ShopHotBoomDialog mShopHotBoomDialog;
    private static final String TAG = "ShopFragment";

    public ShopFragment() {

    }

    @Override
    protected String getPageNameZh() {
        return "购物车页面";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void onCreateView() {

    }

    @Override
    protected void initData() {
        // Must exist before the adapter callbacks and presenter viewers can fire, since all of
        // them read it.
        mShopBeans = new ArrayList<>();
        mShopPresenter = new ShopListPresenter(self, mShopViewer);
        mShopDeletePresenter = new ShopDeletePresenter(self, mDeleteViewer);
        mShopNumUpdatePresenter = new ShopNumUpdatePresenter(self, mNumUpdateViewer);
        mShopAdapter = new ShopAdapter(self);

        BitmapRefreshDrawable drawable = new BitmapRefreshDrawable(self, mPullToRreshViewShop);

        mPullToRreshViewShop.setRefreshDrawable(drawable);

        mShopAdapter.setmOnShopChildListener(new ShopChildAdapter.OnShopChildListener() {
            @Override
            public void shopChildNumChange(int buyNum, int childPosition, int parentPosition) {
                // The local count is changed first so the totals update at once, then the new
                // count is sent; if the server rejects it, mNumUpdateViewer reloads the list and
                // the server's values replace this local change.
                mShopBeans.get(parentPosition).getGoodsList().get(childPosition).setBuyNum(buyNum);
                initAmounts();
                self.showLoading();
                // Appending an empty string turns the numeric id into the text form the update
                // request takes.
                String id = mShopBeans.get(parentPosition).getGoodsList().get(childPosition).getId() + "";
                mShopNumUpdatePresenter.queryUpdateShopNum(id, buyNum);
            }

            @Override
            public void shopChildNumBodyClick(int buyNum, int childPosition, int parentPosition) {
                final int minpurchase = mShopBeans.get(parentPosition).getGoodsList().get(childPosition).getMinPurchaseNum();
                showNumChangeDialog(buyNum, minpurchase);
                // This must come after showNumChangeDialog, which replaces mNumChangeDialog; the
                // listener is therefore attached to the dialog that was just shown.
                mNumChangeDialog.setOnNumChangeLisener(new NumChangeDialog.OnNumChangeListener() {
                    @Override
                    public void numChange(int buyNum) {
                        // Reuses the inline step path so a typed count is stored, totalled and
                        // sent in the same way, then the adapter is notified so the row shows the
                        // new value.
                        shopChildNumChange(buyNum, childPosition, parentPosition);
                        mShopAdapter.notify(mShopBeans);
                    }

                });
            }

            @Override
            public void shopChildCheckChange(boolean isSelected, int childPosition, int parentPosition) {
                RecordHelper.getInstance().addActionEvent(ShopFragment.this.getActivity(), ShopFragment.this.getThisClass(), ViewType.VIEW, mShopBeans.get(parentPosition).getGoodsList().get(childPosition).getShopGoodsName() + "选择按钮", ActionType.ON_CLICK, null, null, null);

                // Selection lives on the bean itself; initAmounts then recomputes the totals and
                // may switch the select-all image on or off.
                mShopBeans.get(parentPosition).getGoodsList().get(childPosition).setSelected(isSelected);
                initAmounts();
            }

            @Override
            public void shopChildImgMainClick(String ShopGoodsId) {
                IntentUtil.startGoodsDetail(getActivity(), ShopGoodsId, null);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(self);
        mRecyclerViewShopBody.setLayoutManager(layoutManager);
        mRecyclerViewShopBody.setAdapter(mShopAdapter);
        // Starts the footer at a two-decimal zero, "合计：¥0.00 ", until the first load arrives.
        mTxtShopAmount.setText("合计：" + String.format("¥%.2f ", 0.00));

        mTxtShopBuy.setText("去结算");
    }

    @Override
    protected void setListener() {
        mPullToRreshViewShop.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                RecordHelper.getInstance().addActionEvent(self, ShopFragment.this.getThisClass(), ViewType.VIEW, "下拉刷新", ActionType.ON_CLICK, null, null, null);

                // No loading dialog here because the pull layout shows its own spinner;
                // mShopViewer.end stops both.
                queryShopDatas(false);
            }
        });
        mTxtShopBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecordHelper.getInstance().addActionEvent(ShopFragment.this.getActivity(), ShopFragment.this.getThisClass(), ViewType.VIEW, "去结算", ActionType.ON_CLICK, null, null, null);

                List<OrderCreateBean> list = getCreatOrderData();
                // Null means the cart has no shops at all; an empty list means there are goods but
                // none is selected.
                if (list == null) {
                    ToastUtils.showShortToast("购物车内暂无商品");
                } else if (list.size() <= 0) {
                    ToastUtils.showShortToast("请选择商品");
                } else {
                    ActivityUtils.launchActivity(self, OrderCreateActivity.class, OrderCreateActivity.makeParams(list, true, false));
                }

            }
        });
        mTxtShopDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecordHelper.getInstance().addActionEvent(ShopFragment.this.getActivity(), ShopFragment.this.getThisClass(), ViewType.VIEW, "删除", ActionType.ON_CLICK, null, null, null);

                deleteShopGoods();
            }
        });
        mImgShopCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecordHelper.getInstance().addActionEvent(ShopFragment.this.getActivity(), ShopFragment.this.getThisClass(), ViewType.VIEW, "全选", ActionType.ON_CLICK, null, null, null);

                // The new state is the inverse of the image's current state, and it is applied to
                // every good in every shop before the adapter and totals refresh.
                boolean isSelected = !mImgShopCheckAll.isSelected();
                mImgShopCheckAll.setSelected(isSelected);
                for (ShopBean shopBean : mShopBeans) {
                    for (ShopGoodsBean shopGoodsBean : shopBean.getGoodsList()) {
                        shopGoodsBean.setSelected(isSelected);
                    }
                }
                mShopAdapter.notify(mShopBeans);
                initAmounts();
            }
        });
    }

    @Override
    protected void doMore() {
        // The first load shows the loading dialog with a message.
        queryShopDatas(true);
    }

    public static ShopFragment newInstance() {
        ShopFragment fragment = new ShopFragment();

        return fragment;
    }

    /**
     * Pass true to show the loading dialog; pull-to-refresh and the reloads after a delete or a
     * failed count update pass false.
     */
    public void queryShopDatas(boolean ifLoading) {
        if (ifLoading) {
            self.showLoading("数据申请中...");
        }
        mShopPresenter.queryShopList();
    }

    private ShopListContract.Viewer mShopViewer = new ShopListContract.Viewer() {

        @Override
        public void end() {
            // Closes the loading dialog and the refresh spinner together, whichever of the two
            // started the load.
            self.closeLoading();
            mPullToRreshViewShop.setRefreshing(false);
        }

        @Override
        public void error(String msg) {

        }

        @Override
        public void hint(String msg) {

        }

        @Override
        public void setPresenter(ShopListContract.Present presenter) {

        }

        @Override
        public void start() {
            self.showLoading("数据申请中...");
        }

        @Override
        public void showShopList(List<ShopBean> shopBeans) {
            // A null result leaves the current list as it is, but the selection reset and the
            // redraw below still run.
            if (shopBeans != null) {
                mShopBeans.clear();
                mShopBeans.addAll(shopBeans);
            }
            if (mShopBeans.size() > 0) {
                // Every good is selected after each load, so any unselections made before a reload
                // are lost.
                for (ShopBean shopBean : mShopBeans) {
                    for (ShopGoodsBean bean : shopBean.getGoodsList()) {
                        bean.setSelected(true);
                    }
                }
            }
            mShopAdapter.notify(mShopBeans);
            initShopDatas();
        }


    };

    private ShopDeleteContract.Viewer mDeleteViewer = new ShopDeleteContract.Viewer() {
        @Override
        public void end() {

        }

        @Override
        public void error(String msg) {
            // The delete viewer's end does nothing, so the failure path itself closes the loading
            // dialog shown by the delete confirmation.
            self.closeLoading();
            mPullToRreshViewShop.setRefreshing(false);
            ToastUtils.showShortToast(msg);
        }

        @Override
        public void hint(String msg) {

        }

        @Override
        public void setPresenter(ShopDeleteContract.Present presenter) {

        }

        @Override
        public void start() {

        }

        @Override
        public void showDeleteResult(List<ShopDeleteBean> result) {
            ToastUtils.showShortToast("删除商品成功");
            // Tells other screens that the cart changed, then reloads the list without a dialog so
            // the deleted goods disappear.
            EventSender.getInstance().notifyCenterActiviyQueryUserShowData();
            queryShopDatas(false);
        }
    };

    private ShopNumUpdateContract.Viewer mNumUpdateViewer = new ShopNumUpdateContract.Viewer() {
        @Override
        public void end() {
            self.closeLoading();
        }

        @Override
        public void error(String msg) {
            ToastUtils.showShortToast(msg);
            // Reloads so that the count set locally before the request is replaced by the server's
            // value.
            queryShopDatas(false);
        }

        @Override
        public void hint(String msg) {

        }

        @Override
        public void setPresenter(ShopNumUpdateContract.Present presenter) {

        }

        @Override
        public void start() {

        }

        @Override
        public void showNumUpdateResult(String result) {
            // On success only a log line is written; the local count and totals were already
            // updated before the request.
            Log.i("showNumUpdateResult", "showNumUpdateResult" + result);
        }
    };


    /**
     * Builds a new confirmation dialog and shows it; callers attach their listener to
     * mShopHintDialog after this returns.
     */
    private void showShopHintDialog(String title, String hint) {
        mShopHintDialog = new ShopHintDialog(title, hint);
        if (!mShopHintDialog.isAdded()) {
            mShopHintDialog.show(self.getSupportFragmentManager(), ShopHintDialog.class.getSimpleName());
        }
    }

    private void showNumChangeDialog(int buyNum, int minPurchaseNum) {
        mNumChangeDialog = new NumChangeDialog(buyNum, minPurchaseNum);
        if (!mNumChangeDialog.isAdded()) {
            mNumChangeDialog.show(self.getSupportFragmentManager(), NumChangeDialog.class.getSimpleName());
        }
    }

    /**
     * Shows the ShopHotBoomDialog with a confirm listener that does nothing.
     */
    private void showHotBoomBuyDialog() {
        mShopHotBoomDialog = new ShopHotBoomDialog();
        if (!mShopHotBoomDialog.isAdded()) {
            mShopHotBoomDialog.setOnShopHotBommDialogLisener(new ShopHotBoomDialog.OnShopHotBommDialogLisener() {
                @Override
                public void sure(String userId) {

                }
            });
            mShopHotBoomDialog.show(self.getSupportFragmentManager(), ShopHintDialog.class.getSimpleName());
        }
    }

    /**
     * 删除选中的商品
     */
    private void deleteShopGoods() {
        // Ids are joined with a trailing comma: if goods 5 and 9 are selected, ids becomes "5,9,"
        // and is sent in that form.
        String ids = "";
        for (ShopBean shopBean : mShopBeans) {
            for (ShopGoodsBean shopGoodsBean : shopBean.getGoodsList()) {
                if (shopGoodsBean.isSelected()) {
                    ids = ids + shopGoodsBean.getId() + ",";
                }
            }
        }
        // With nothing selected, no dialog is shown and no request is made.
        if (!TextUtils.isEmpty(ids)) {
            showShopHintDialog("确认要删除选中商品吗？", "删除后商品不可恢复");
            // A final copy is needed so the anonymous listener can capture the id string.
            final String checkIds = ids;
            mShopHintDialog.setOnShopDialogLisener(new ShopHintDialog.OnShopDialogLisener() {
                @Override
                public void sure() {
                    self.showLoading("正在删除商品...");
                    mShopDeletePresenter.deleteShopGoods(checkIds);
                }
            });
        }
    }

    private void initShopDatas() {
        initShopNums();
        initAmounts();

    }

    /**
     * Counts goods rows, not quantities: shops holding 3 and 2 goods give "购物车 (5)", a count of 0
     * gives the plain title, and more than 99 gives "购物车 (99+)".
     */
    private void initShopNums() {
        int shopNums = 0;
        for (ShopBean shopBean : mShopBeans) {
            shopNums += shopBean.getGoodsList().size();
        }
        if (shopNums >= 1) {
            if (shopNums > 99) {
                mTxtShopTitle.setText("购物车 (99+)");
            } else {
                mTxtShopTitle.setText("购物车 (" + shopNums + ")");
            }
        } else {
            mTxtShopTitle.setText("购物车");
        }
    }


    /**
     * Sums quantity and buyNum × dealPrice over the selected goods; for example, 2 × 3.50 and 1 ×
     * 10.00 selected give "去结算 (3)" and "合计：¥17.00 ". Select-all stays true only if the list is
     * not empty and no good is unselected.
     */
    private void initAmounts() {
        boolean isSelectedAll = true;
        int buyNums = 0;
        double buyAmounts = 0.00;
        if (mShopBeans.size() <= 0) {
            // An empty cart always turns select-all off, even though there is nothing unselected.
            isSelectedAll = false;
        } else {
            for (ShopBean shopBean : mShopBeans) {
                for (ShopGoodsBean shopGoodsBean : shopBean.getGoodsList()) {
                    if (shopGoodsBean.isSelected()) {
                        buyNums = buyNums + shopGoodsBean.getBuyNum();
                        buyAmounts += (shopGoodsBean.getBuyNum() * shopGoodsBean.getDealPrice());
                    } else {
                        isSelectedAll = false;
                    }

                }
            }
        }
        // The image is only updated when its state actually differs.
        if (isSelectedAll != mImgShopCheckAll.isSelected()) {
            mImgShopCheckAll.setSelected(isSelectedAll);
        }

        if (buyNums != 0) {
            // The checkout label caps at 999 items; a total of 0 shows the label without a count.
            if (buyNums > 999) {
                mTxtShopBuy.setText("去结算 (999+)");
            } else {
                mTxtShopBuy.setText("去结算 (" + buyNums + ")");
            }
        } else
            mTxtShopBuy.setText("去结算");
        mTxtShopAmount.setText("合计：" + String.format("¥%.2f ", buyAmounts));


    }

    /**
     * Returns null when there are no shops, an empty list when no good is selected, and otherwise
     * one OrderCreateBean for each shop that has at least one selected good. The checkout click
     * relies on this difference.
     */
    private List<OrderCreateBean> getCreatOrderData() {
        List<OrderCreateBean> list = null;
        if (mShopBeans.size() <= 0) {

        } else {
            list = new ArrayList<>();
            for (ShopBean shopBean : mShopBeans) {
                List<OrderCreateGoodsBean> orderCreateGoodsBeans = new ArrayList<>();
                for (ShopGoodsBean shopGoodsBean : shopBean.getGoodsList()) {
                    if (shopGoodsBean.isSelected()) {
                        OrderCreateGoodsBean orderCreateGoodsBean = new OrderCreateGoodsBean();

                        orderCreateGoodsBean.setId(shopGoodsBean.getId() + "");
                        orderCreateGoodsBean.setSsmGoodsId(shopGoodsBean.getSsmGoodsId());
                        orderCreateGoodsBean.setSsmGoodsId(shopGoodsBean.getSsmGoodsId());
                        orderCreateGoodsBean.setAcSubId(shopGoodsBean.getAcSubId());
                        orderCreateGoodsBean.setAcMainId(shopGoodsBean.getAcMainId());
                        orderCreateGoodsBean.setActiveTypeCode(shopGoodsBean.getActiveTypeCode());
                        orderCreateGoodsBean.setActiveTypeName(shopGoodsBean.getActiveTypeName());
                        orderCreateGoodsBean.setMainPictureAddress(shopGoodsBean.getMianPictureAddress());
                        orderCreateGoodsBean.setDealPrice(shopGoodsBean.getDealPrice());
                        orderCreateGoodsBean.setSalePrice(shopGoodsBean.getSalePrice());
                        orderCreateGoodsBean.setBuyNum(shopGoodsBean.getBuyNum());
                        orderCreateGoodsBean.setCalUnit(shopGoodsBean.getCalUnit());
                        orderCreateGoodsBean.setSpecifications(shopGoodsBean.getGoodsDetail());
                        orderCreateGoodsBean.setMinPurchaseNum(shopGoodsBean.getMinPurchaseNum());
                        orderCreateGoodsBean.setShopGoodsId(shopGoodsBean.getShopGoodsId());
                        orderCreateGoodsBean.setShopGoodsName(shopGoodsBean.getShopGoodsName());
                        // A preferential id of 0 is sent as null, marking the good as having no
                        // discount.
                        if (shopGoodsBean.getPreferentialId() == 0) {
                            orderCreateGoodsBean.setPreferentialId(null);
                        } else
                            orderCreateGoodsBean.setPreferentialId(shopGoodsBean.getPreferentialId());
                        orderCreateGoodsBean.setPreferentialRemark(shopGoodsBean.getPreferentialRemark());
                        orderCreateGoodsBean.setPreferentialAmount(shopGoodsBean.getPreferentialAmount());
                        orderCreateGoodsBean.setPreferentialType(shopGoodsBean.getPreferentialType());
                        orderCreateGoodsBeans.add(orderCreateGoodsBean);
                    }
                }
                // Shops with no selected goods are left out of the order entirely.
                if (orderCreateGoodsBeans.size() > 0) {
                    OrderCreateBean orderCreateBean = new OrderCreateBean();
                    orderCreateBean.setShopId(shopBean.getShopId());
                    orderCreateBean.setShopName(shopBean.getShopName());
                    // Buyer code and name come from the stored user info and are read again for
                    // each shop in the order.
                    orderCreateBean.setBuyerCode(UserInfoHelper.getInstance().getUserInfo(self).getUserEightAccount());
                    orderCreateBean.setBuyerName(UserInfoHelper.getInstance().getUserInfo(self).getPhoneUserName());
                    orderCreateBean.setOrderGoodsList(orderCreateGoodsBeans);
                    list.add(orderCreateBean);
                }
            }
        }
        return list;
    }
}
