/*
 * Shows the orders of one status, with pull-to-refresh and endless paging, and runs each row's
 * actions. The list presenter reads the status, page index and page size of 10 through
 * mListViewer, and each page is appended to mBeans, which the adapter always shows in full.
 * Cancel, pay and receive store the tapped order in mActionBean because their viewers return its
 * id. Pay chains an order check, LnPayHelper, an optional server save and then a result or invite
 * page. After cancel, receive or payment, EventSender.updateOrderList is sent.
 */
package com.wz.mobile.shop.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.baoyz.widget.PullRefreshLayout;
import com.main.wzpaymobile.R;
import com.mobile.library.utils.ActivityUtils;
import com.mobile.library.utils.StringUtil;
import com.mobile.library.utils.ToastUtils;
import com.paginate.Paginate;
import com.paginate.recycler.LoadingListItemSpanLookup;
import com.wz.mobile.shop.adapter.OrderListAdapter;
import com.wz.mobile.shop.bean.OrderDetailBean;
import com.wz.mobile.shop.bean.OrderListResultBean;
import com.wz.mobile.shop.bean.OrderPayCheckBean;
import com.wz.mobile.shop.business.order.OrderListContract;
import com.wz.mobile.shop.business.order.OrderListPresenter;
import com.wz.mobile.shop.business.order.cancel.OrderCancelContract;
import com.wz.mobile.shop.business.order.cancel.OrderCancelPresenter;
import com.wz.mobile.shop.business.order.check.OrderCheckContract;
import com.wz.mobile.shop.business.order.check.OrderCheckPresenter;
import com.wz.mobile.shop.business.order.receive.OrderReceiveContract;
import com.wz.mobile.shop.business.order.receive.OrderReceivePresenter;
import com.wz.mobile.shop.business.pay.OtherPaySaveContract;
import com.wz.mobile.shop.business.pay.OtherPaySavePresenter;
import com.wz.mobile.shop.enums.OrderStatusType;
import com.wz.mobile.shop.enums.record.ActionType;
import com.wz.mobile.shop.enums.record.ResultType;
import com.wz.mobile.shop.enums.record.ViewType;
import com.wz.mobile.shop.event.EventSender;
import com.wz.mobile.shop.interfaces.OnItemCallBack;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.ui.BaseFragment;
import com.wz.mobile.shop.ui.activity.CrowdInviteActivity;
import com.wz.mobile.shop.ui.activity.EvaluateActivity;
import com.wz.mobile.shop.ui.activity.OrderDetailActivity;
import com.wz.mobile.shop.ui.activity.OrderExchangeActivity;
import com.wz.mobile.shop.ui.activity.PayResultActivity;
import com.wz.mobile.shop.ui.view.BitmapRefreshDrawable;
import com.wz.mobile.shop.ui.view.CustomLoadingListItemCreator;
import com.wz.mobile.shop.utils.LnPayHelper;
import com.wz.mobile.shop.utils.LnPayUtil;
import com.wz.mobile.shop.utils.RecordHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表：一个订单状态的订单，分页加载、下拉刷新，处理每个订单的取消、支付、收货、邀请、退换货、评价和详情
 */
public class OrderListFragment extends BaseFragment {

    /**
     * Bundle key for the OrderStatusType given to newInstance.
     */
    private static final String PARAM_TYPE = "type";//订单状态

    /**
     * Puts the status into the fragment arguments, which are kept when the system recreates the
     * fragment; initData reads it back.
     */
    public static OrderListFragment newInstance(OrderStatusType type) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putSerializable(PARAM_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.recyclerview_order_list_data)
    protected RecyclerView mRecyclerviewOrderListData;

    @BindView(R.id.layout_order_list_refresh)
    protected PullRefreshLayout mLayoutOrderListRefresh;

    /**
     * ALL when the arguments hold no status.
     */
    private OrderStatusType mType;

    private OrderListAdapter mAdapter;

    /**
     * Every order loaded since the last reset, across pages; updateData empties it.
     */
    private List<OrderDetailBean> mBeans;

    private OrderListPresenter mOrderListPresenter;
    private OrderCancelPresenter mOrderCancelPresenter;
    private OrderReceivePresenter mOrderReceivePresenter;
    private OrderCheckPresenter mOrderCheckPresenter;
    private OtherPaySavePresenter mOtherPaySavePresenter;

    /**
     * The order a cancel, receive or pay action runs on.
     */
    private OrderDetailBean mActionBean;
    /**
     * Team-buy id for the pay flow: taken from the tapped order, then replaced by the first id the
     * pay check returns.
     */
    private String mTeamBuyId;
    /**
     * Code and message from the payment callback, passed to the result page; a code of "1" on a
     * group order leads to the invite page instead.
     */
    private String mPayCode;
    private String mPayMsg;

    /**
     * One-based page to request next; it grows after each page arrives, e.g. after pages 1 and 2
     * it is 3.
     */
    private int nowPageIndex = 1;
    /**
     * True between the list presenter's start and end; Paginate reads it so it does not start a
     * second load.
     */
    private boolean isLoadding;
    /**
     * True once the loaded count reaches the server total; onLoadMore then does nothing and the
     * loading row shows the no-more hint.
     */
    private boolean isNoData;
    /**
     * Set from outside through setNeedUpdate; the next time this hidden fragment is shown, it
     * reloads from page 1.
     */
    private boolean isNeedUpdate;

    private Paginate mPaginate;
    /**
     * Paginate calls onLoadMore when the list nears its end. hasLoadedAllItems returns false, so
     * isNoData here and the custom loading row handle the end of the list.
     */
    private Paginate.Callbacks mPaginateCallbacks = new Paginate.Callbacks() {

        @Override
        public void onLoadMore() {
            // Once every order is loaded, scrolling to the end sends no request.
            if (!isNoData) {
                mOrderListPresenter.query();
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "加载更多", ActionType.ON_CLICK, null, null, null);
            }
        }

        @Override
        public boolean isLoading() {
            return isLoadding;
        }

        @Override
        public boolean hasLoadedAllItems() {
            return false;
        }
    };

    @Override
    protected String getPageNameZh() {
        return "订单列表";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void onCreateView() {

    }

    @Override
    protected void initData() {
        // getArguments() is non-null only when the fragment is made through newInstance or is
        // given arguments some other way.
        mType = (OrderStatusType) getArguments().getSerializable(PARAM_TYPE);
        if (mType == null) {
            mType = OrderStatusType.ALL;
        }
        mBeans = new ArrayList<>();
        mAdapter = new OrderListAdapter(self);
        mRecyclerviewOrderListData.setLayoutManager(new LinearLayoutManager(self, LinearLayoutManager.VERTICAL, false));
        mRecyclerviewOrderListData.setAdapter(mAdapter);
        mLayoutOrderListRefresh.setRefreshDrawable(new BitmapRefreshDrawable(self, mLayoutOrderListRefresh));

        // One presenter per action contract; each gets its own viewer field below and is
        // unregistered in onDestroy.
        mOrderListPresenter = new OrderListPresenter(self, mListViewer);
        mOrderCancelPresenter = new OrderCancelPresenter(self, mCancelViewer);
        mOrderReceivePresenter = new OrderReceivePresenter(self, mReceiveViewer);
        mOrderCheckPresenter = new OrderCheckPresenter(self, mCheckViewer);
        mOtherPaySavePresenter = new OtherPaySavePresenter(self, mOtherPaySaveViewer);
    }

    @Override
    protected void setListener() {
        mLayoutOrderListRefresh.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "下拉刷新", ActionType.ON_CLICK, null, null, null);
                // Restarts at page 1; the list viewer's end() stops the refresh spinner when the
                // request finishes.
                updateData();
            }
        });

        mAdapter.setOnItemCallBack(new OnItemCallBack<OrderDetailBean>() {
            @Override
            public void onCallBack(int position, int type, OrderDetailBean info) {
                // Types not listed here do nothing.
                switch (type) {
                    case OrderListAdapter.TYPE_CLICK_CANCEL:
                        RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "取消订单", ActionType.ON_CLICK, null, null, info.getId());
                        // The cancel viewer's getOrderId returns this bean's id, so it must be set
                        // before query.
                        mActionBean = info;
                        mOrderCancelPresenter.query();
                        break;
                    case OrderListAdapter.TYPE_CLICK_PAY:
                        RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "立即支付", ActionType.ON_CLICK, null, null, info.getId());
                        mActionBean = info;
                        // A fallback only; the pay check reply may overwrite it.
                        mTeamBuyId = info.getTeamBuyId();
                        mOrderCheckPresenter.query();
                        break;
                    case OrderListAdapter.TYPE_CLICK_RECEIVE:
                        RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "确认收货", ActionType.ON_CLICK, null, null, info.getId());
                        mActionBean = info;
                        mOrderReceivePresenter.query();
                        break;
                    case OrderListAdapter.TYPE_CLICK_CROWD:
                        RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "邀请好友拼单", ActionType.ON_CLICK, ResultType.TO_PAGE, CrowdInviteActivity.class.getSimpleName(), info.getId());
                        ActivityUtils.launchActivity(self, CrowdInviteActivity.class, CrowdInviteActivity.makeParams(info.getTeamBuyId(), info.getId(), true));
                        break;
                    case OrderListAdapter.TYPE_CLICK_RETURN:
                    case OrderListAdapter.TYPE_CLICK_CHANGE:
                        // Return and change open the same page and differ only in isReturn, e.g.
                        // TYPE_CLICK_CHANGE gives false and the "换货" record label.
                        boolean isReturn = type == OrderListAdapter.TYPE_CLICK_RETURN;
                        RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, isReturn ? "退货" : "换货", ActionType.ON_CLICK, ResultType.TO_PAGE, OrderExchangeActivity.class.getSimpleName(), info.getId());
                        ActivityUtils.launchActivity(self, OrderExchangeActivity.class, OrderExchangeActivity.makeParams(info.getOrderGoodsList(), isReturn, info.getShopId(), info.getOrderNo(), info.getId()));
                        break;
                    case OrderListAdapter.TYPE_CLICK_EVALUATE:
                        RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "立即评价", ActionType.ON_CLICK, ResultType.TO_PAGE, EvaluateActivity.class.getSimpleName(), info.getId());
                        ActivityUtils.launchActivity(self, EvaluateActivity.class, EvaluateActivity.makeParams(info));
                        break;
                    case OrderListAdapter.TYPE_CLICK_DETAIL:
                        RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "订单详情", ActionType.ON_CLICK, ResultType.TO_PAGE, OrderDetailActivity.class.getSimpleName(), info.getId());
                        ActivityUtils.launchActivity(self, OrderDetailActivity.class, OrderDetailActivity.makeParams(info.getId()));
                        break;
                }
            }
        });
    }

    @Override
    protected void doMore() {
        // First load: the activity's loading view stays up until the list viewer's end() closes
        // it.
        self.showLoading();
        mOrderListPresenter.query();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when an update is pending; otherwise a tab keeps the pages it already
        // loaded.
        if (!hidden && isNeedUpdate) {
            updateData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters each of the five presenters created in initData.
        mOrderListPresenter.unRegister();
        mOrderCancelPresenter.unRegister();
        mOrderReceivePresenter.unRegister();
        mOrderCheckPresenter.unRegister();
        mOtherPaySavePresenter.unRegister();
    }

    /**
     * 从第一页重新加载
     */
    public void updateData() {
        // Clearing the flag here consumes any pending reload request; isNoData keeps its old value
        // until the first page arrives and recomputes it.
        isNeedUpdate = false;
        nowPageIndex = 1;
        // Emptying mBeans first makes the first page replace the list instead of extending it.
        mBeans.clear();
        mOrderListPresenter.query();
    }

    /**
     * 下次显示时重新加载
     */
    public void setNeedUpdate(boolean isNeedUpdate) {
        this.isNeedUpdate = isNeedUpdate;
    }

    private OrderListContract.Viewer mListViewer = new OrderListContract.Viewer() {
        @Override
        public void showData(OrderListResultBean bean) {
            // A null reply or list changes nothing, so the page index does not advance.
            if (bean == null || bean.getDataList() == null) {
                return;
            }
            // Advances only after a page arrives, so a failed request asks for the same page
            // again.
            nowPageIndex++;
            mBeans.addAll(bean.getDataList());
            mAdapter.notify(mBeans);
            // Compares the running count with the server total, e.g. 10 + 10 + 3 = 23 loaded of 23
            // sets it true.
            isNoData = mBeans.size() >= bean.getTotal();
            // Paginate is attached once, after the first page, so it cannot trigger a load before
            // any data exists.
            if (null == mPaginate) {
                CustomLoadingListItemCreator itemCreator = new CustomLoadingListItemCreator();
                itemCreator.setOnLoadingChange(new CustomLoadingListItemCreator.OnLoadingChange() {
                    @Override
                    public boolean isNoData() {
                        return isNoData;
                    }

                    @Override
                    public String noDataHint() {
                        return "—— 没有更多订单 ——";
                    }
                });
                // Calls onLoadMore when the last visible item is within 2 of the end, appends a
                // loading row drawn by itemCreator and gives that row a span of 1.
                mPaginate = Paginate.with(mRecyclerviewOrderListData, mPaginateCallbacks)
                        .setLoadingTriggerThreshold(2)
                        .addLoadingListItem(true)
                        .setLoadingListItemCreator(itemCreator)
                        .setLoadingListItemSpanSizeLookup(new LoadingListItemSpanLookup() {
                            @Override
                            public int getSpanSize() {
                                return 1;
                            }
                        })
                        .build();
            }
        }

        @Override
        public OrderStatusType getOrderStatusType() {
            return mType;
        }

        @Override
        public int getPageIndex() {
            return nowPageIndex;
        }

        @Override
        public int getPageSize() {
            // Fixed page size; with 23 orders, pages 1 to 3 are requested.
            return 10;
        }

        @Override
        public void start() {
            // Marks a load as running so Paginate does not start another.
            isLoadding = true;
        }

        @Override
        public void end() {
            // Clears all three indicators, whichever started the load: the flag, the first-load
            // dialog and the pull-to-refresh spinner.
            isLoadding = false;
            self.closeLoading();
            mLayoutOrderListRefresh.setRefreshing(false);
        }

        @Override
        public void hint(String reason) {
            ToastUtils.showLongToast(reason);
        }

        @Override
        public void setPresenter(OrderListContract.Present presenter) {

        }
    };

    private OrderCancelContract.Viewer mCancelViewer = new OrderCancelContract.Viewer() {
        @Override
        public String getOrderId() {
            // Reads mActionBean, which the row tap sets before the cancel query.
            return mActionBean.getId();
        }

        @Override
        public void showData(MessageDataBean result) {
            ToastUtils.showLongToast("订单已取消");
            // Every tab of the order list reloads, this one at once.
            EventSender.getInstance().updateOrderList();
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
        public void hint(String reason) {
            ToastUtils.showLongToast(reason);
        }

        @Override
        public void setPresenter(OrderCancelContract.Present presenter) {

        }
    };

    private OrderReceiveContract.Viewer mReceiveViewer = new OrderReceiveContract.Viewer() {
        @Override
        public String getOrderId() {
            return mActionBean.getId();
        }

        @Override
        public void showData(MessageDataBean result) {
            ToastUtils.showLongToast("已确认收货");
            // As with cancel, the list is reloaded through the event rather than by editing
            // mBeans.
            EventSender.getInstance().updateOrderList();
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
        public void hint(String reason) {
            ToastUtils.showLongToast(reason);
        }

        @Override
        public void setPresenter(OrderReceiveContract.Present presenter) {

        }
    };

    /**
     * 支付检查，与订单详情的支付相同
     */
    private OrderCheckContract.Viewer mCheckViewer = new OrderCheckContract.Viewer() {
        @Override
        public String getOrderIds() {
            return mActionBean.getId();
        }

        @Override
        public void showData(OrderPayCheckBean bean) {
            // Splits the returned ids on commas and keeps the first, e.g. "A,B" gives "A".
            String[] teamBuyIds = bean.getTeamBuyIds().split(",");
            if (teamBuyIds.length != 0) {
                mTeamBuyId = teamBuyIds[0];
            }
            // Kept as a final local so the payment callback uses this order's id even if it runs
            // later.
            final String orderIds = mActionBean.getId();
            LnPayHelper.toPay(self, bean, new LnPayUtil.ILnPayListener() {
                @Override
                public void onPayResult(int code, String msg, String json) {
                    // Stored in fields because toPayResult may run only after the server save
                    // reply.
                    mPayCode = code + "";
                    mPayMsg = msg;
                    //需要服务器验证的支付
                    if (code == 4) {
                        // The raw json from the payment callback goes to the save presenter, whose
                        // showData then calls toPayResult.
                        mOtherPaySavePresenter.query(json);
                    } else {
                        toPayResult(orderIds);
                    }
                }
            });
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
        public void hint(String reason) {
            ToastUtils.showLongToast(reason);
        }

        @Override
        public void setPresenter(OrderCheckContract.Present presenter) {

        }
    };

    private OtherPaySaveContract.Viewer mOtherPaySaveViewer = new OtherPaySaveContract.Viewer() {
        @Override
        public void showData(MessageDataBean result) {
            // Uses mActionBean's current id, so this expects no other order action to have started
            // since the payment began.
            toPayResult(mActionBean.getId());
        }

        @Override
        public void error(String msg) {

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
        public void hint(String reason) {
            ToastUtils.showLongToast(reason);
        }

        @Override
        public void setPresenter(OtherPaySaveContract.Present presenter) {

        }
    };

    private void toPayResult(String orderIds) {
        // Sends the list-reload event before moving on to the next page.
        EventSender.getInstance().updateOrderList();
        // A paid group order goes on to inviting friends, as after paying from the order detail.
        if (TextUtils.equals(mPayCode, "1") && TextUtils.equals(mActionBean.getIfGroupBuy(), "1") && !StringUtil.isEmpty(mTeamBuyId)) {
            // The invite page needs a payment code of "1", a group-buy order and a non-empty
            // team-buy id; any other case opens the result page with the code, message and order
            // ids.
            ActivityUtils.launchActivity(self, CrowdInviteActivity.class, CrowdInviteActivity.makeParams(mTeamBuyId, orderIds, true));
        } else {
            ActivityUtils.launchActivity(self, PayResultActivity.class, PayResultActivity.makeParams(mPayCode, mPayMsg, orderIds));
        }
    }
}
