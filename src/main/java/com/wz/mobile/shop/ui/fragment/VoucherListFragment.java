/*
 * Shows a paged, pull-to-refresh list of vouchers of one status, keeps every fetched page in
 * memory and filters that memory by a search key. The presenter asks the inner viewer for the page
 * index, a page size of 20 and the status, and returns each result through showData. showData
 * appends the page, pushes the status counts to EventSender, reapplies any search and attaches
 * Paginate once the first page with a data list arrives. Pull-to-refresh and updateList reset the
 * page index and both lists before querying again.
 */
package com.wz.mobile.shop.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.baoyz.widget.PullRefreshLayout;
import com.main.wzpaymobile.R;
import com.mobile.library.utils.StringUtil;
import com.mobile.library.utils.ToastUtils;
import com.paginate.Paginate;
import com.paginate.recycler.LoadingListItemSpanLookup;
import com.wz.mobile.shop.adapter.VoucherAdapter;
import com.wz.mobile.shop.bean.VoucherBean;
import com.wz.mobile.shop.bean.VoucherResultBean;
import com.wz.mobile.shop.business.voucher.VoucherListContract;
import com.wz.mobile.shop.business.voucher.VoucherListPresenter;
import com.wz.mobile.shop.enums.VoucherStatusType;
import com.wz.mobile.shop.enums.record.ActionType;
import com.wz.mobile.shop.enums.record.ViewType;
import com.wz.mobile.shop.event.EventSender;
import com.wz.mobile.shop.interfaces.OnItemCallBack;
import com.wz.mobile.shop.ui.BaseFragment;
import com.wz.mobile.shop.ui.activity.GoodsGroupActivity;
import com.wz.mobile.shop.ui.view.BitmapRefreshDrawable;
import com.wz.mobile.shop.ui.view.CustomLoadingListItemCreator;
import com.wz.mobile.shop.utils.IntentUtil;
import com.wz.mobile.shop.utils.RecordHelper;

import java.util.ArrayList;
import java.util.List;

public class VoucherListFragment extends BaseFragment {


    private static final String PARAM_TYPE = "type";//优惠券类型
    private static final String PARAM_SEARCH = "searchKey";//关键字

    /**
     * type must not be null because getId is called on it; initData reads both arguments back and
     * falls back to UNUSED when no type id was stored.
     */
    public static VoucherListFragment newInstance(VoucherStatusType type, String searchKey) {
        VoucherListFragment fragment = new VoucherListFragment();
        Bundle args = new Bundle();
        args.putInt(PARAM_TYPE, type.getId());
        args.putString(PARAM_SEARCH, searchKey);
        fragment.setArguments(args);
        return fragment;
    }

    private VoucherListPresenter mVoucherListPresenter;

    /**
     * Every voucher loaded since the last reset, in page order; searches always filter from here.
     */
    private List<VoucherBean> mBeans;

    /**
     * The list handed to the adapter: either a copy of mBeans or the subset matching searchKey.
     */
    private List<VoucherBean> mShowBeans;


    private VoucherAdapter mAdapter;

    /**
     * Set by the viewer's start and end around each query and reported to Paginate, so Paginate
     * does not call onLoadMore while a query is still running.
     */
    private boolean isLoadding;
    /**
     * Becomes true once the loaded count reaches the server total; it stops further loads and
     * makes the footer show the no-more hint.
     */
    private boolean isNoData;

    private VoucherStatusType mType;
    private String searchKey;

    /**
     * 1-based page the next query asks for; it only advances when a page with a non-null data list
     * arrives.
     */
    private int nowPageIndex = 1;

    @BindView(R.id.recyclerview_voucher_list)
    protected RecyclerView mRecyclerviewVoucherList;


    @BindView(R.id.scroll_voucher_list)
    protected PullRefreshLayout mScrollVoucherList;

    private Paginate mPaginate;
    private Paginate.Callbacks mPaginateCallbacks = new Paginate.Callbacks() {

        @Override
        public void onLoadMore() {
            // With nothing left, a scroll to the end neither queries nor logs.
            if (!isNoData) {
                mVoucherListPresenter.query();
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "加载更多", ActionType.ON_CLICK, null, null, null);
            }
        }

        @Override
        public boolean isLoading() {
            return isLoadding;
        }

        @Override
        public boolean hasLoadedAllItems() {
            // Always false, so the end of the list is handled through isNoData and the custom
            // footer instead.
            return false;
        }
    };


    @Override
    protected String getPageNameZh() {
        return "分享页面";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_voucher_list;
    }

    @Override
    protected void onCreateView() {

    }

    @Override
    protected void initData() {
        mVoucherListPresenter = new VoucherListPresenter(self, new VoucherListViewer());
        // Assumes arguments were set, as newInstance does; without them getArguments returns null
        // and this line throws.
        mType = VoucherStatusType.getType(getArguments().getInt(PARAM_TYPE, VoucherStatusType.UNUSED.getId()));
        searchKey = getArguments().getString(PARAM_SEARCH);
        mBeans = new ArrayList<VoucherBean>();
        mShowBeans = new ArrayList<VoucherBean>();
        mAdapter = new VoucherAdapter(self, mType);
        mRecyclerviewVoucherList.setLayoutManager(new LinearLayoutManager(self, LinearLayoutManager.VERTICAL, false));
        mRecyclerviewVoucherList.setAdapter(mAdapter);
        mRecyclerviewVoucherList.setFocusable(false);

        BitmapRefreshDrawable drawable = new BitmapRefreshDrawable(self, mScrollVoucherList);
        mScrollVoucherList.setRefreshDrawable(drawable);
    }

    @Override
    protected void setListener() {
        mAdapter.setOnItemCallBack(new OnItemCallBack<VoucherBean>() {
            @Override
            public void onCallBack(final int position, int type, VoucherBean voucherBean) {
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "使用卡券", ActionType.ON_CLICK, null, null, voucherBean.getId() + "");

                //有商品ID则跳转商品详情，否则跳转券对应的商品分组
                if (voucherBean.getEffectClient() == 1) {
                    // An effectClient of 1 marks a voucher that cannot be used here, so a toast is
                    // shown and nothing is opened.
                    ToastUtils.showLongToast("该券仅限于灵机端使用");
                } else {
                    if (0 != voucherBean.getShopGoodsId()) {
                        IntentUtil.startGoodsDetail(self, voucherBean.getShopGoodsId() + "", null);
                    } else {
                        IntentUtil.startGoodsGroup(self, GoodsGroupActivity.makeCouponData(voucherBean.getCouponId() + ""));
                    }

                }
            }
        });

        mScrollVoucherList.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the index and clearing both lists before the query makes the next
                // showData start from page 1 on an empty list instead of appending duplicate
                // pages.
                nowPageIndex = 1;
                mBeans.clear();
                mShowBeans.clear();
                mAdapter.notify(mShowBeans);
                mVoucherListPresenter.query();
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "下拉刷新", ActionType.ON_CLICK, null, null, null);
            }
        });
    }

    @Override
    protected void doMore() {
        // The loading dialog shown here is closed by the viewer's end together with the refresh
        // spinner.
        self.showLoading();
        mVoucherListPresenter.query();
    }

    /**
     * Same reset as pull-to-refresh, for callers outside the fragment, without logging or the
     * spinner.
     */
    public void updateList() {
        nowPageIndex = 1;
        mBeans.clear();
        mShowBeans.clear();

        mAdapter.notify(mShowBeans);
        mVoucherListPresenter.query();
    }

    /**
     * Case-sensitive substring match on title or coupon code; continue stops a bean that matches
     * both from being added twice. With key "10", a bean titled "Free" with code "X10" is kept. An
     * empty key restores the full list. The key is stored, so later pages are filtered as well.
     */
    public void searchList(String key) {
        searchKey = key;
        if (StringUtil.isEmpty(key)) {
            mShowBeans.clear();
            mShowBeans.addAll(mBeans);
            mAdapter.notify(mShowBeans);
        } else {
            List<VoucherBean> beans = new ArrayList<VoucherBean>();
            for (VoucherBean bean : mBeans) {
                if (bean.getTitle().contains(key)) {
                    beans.add(bean);
                    continue;
                }
                if (bean.getUserCouponCode().contains(key)) {
                    beans.add(bean);
                }
            }
            mShowBeans.clear();
            mShowBeans.addAll(beans);
            mAdapter.notify(mShowBeans);
        }
    }

    private class VoucherListViewer implements VoucherListContract.Viewer {
        @Override
        public void start() {
            isLoadding = true;
        }

        @Override
        public void end() {
            isLoadding = false;
            self.closeLoading();
            mScrollVoucherList.setRefreshing(false);
        }

        @Override
        public void hint(String msg) {

        }

        @Override
        public void setPresenter(VoucherListContract.Present presenter) {

        }

        @Override
        public int getPageIndex() {
            return nowPageIndex;
        }

        @Override
        public int getPageSize() {
            return 20;
        }

        @Override
        public VoucherStatusType getType() {
            return mType;
        }

        @Override
        public void showData(VoucherResultBean bean) {
            if (null != bean) {
                // The counts are sent whenever a result arrives, even one without a data list.
                EventSender.getInstance().updateVoucherSize(bean.getUseableTotal(), bean.getUsedTotal(), bean.getExpireTotal());
                if (null != bean.getDataList()) {
                    nowPageIndex++;
                    mBeans.addAll(bean.getDataList());
                    // The shown list is first rebuilt from all loaded beans, then narrowed again
                    // by searchList if a key is set.
                    mShowBeans.clear();
                    mShowBeans.addAll(mBeans);
                    mAdapter.notify(mShowBeans);
                    if (!StringUtil.isEmpty(searchKey)) {
                        searchList(searchKey);
                    }
                    // With a total of 45, pages of 20, 20 and 5 give 20, 40 and then 45 loaded, so
                    // only the third page sets isNoData.
                    isNoData = mBeans.size() >= bean.getTotal();
                    // Paginate is built only once, after the first page with data, and reuses the
                    // same callbacks for every later page.
                    if (null == mPaginate) {
                        CustomLoadingListItemCreator itemCreator = new CustomLoadingListItemCreator();
                        itemCreator.setOnLoadingChange(new CustomLoadingListItemCreator.OnLoadingChange() {
                            @Override
                            public boolean isNoData() {
                                return isNoData;
                            }

                            @Override
                            public String noDataHint() {
                                return "—— 没有更多代金券 ——";
                            }
                        });
                        // Loading starts when the list is within 2 items of its end; the footer
                        // row created by itemCreator asks for a span size of 2.
                        mPaginate = Paginate.with(mRecyclerviewVoucherList, mPaginateCallbacks)
                                .setLoadingTriggerThreshold(2)
                                .addLoadingListItem(true)
                                .setLoadingListItemCreator(itemCreator)
                                .setLoadingListItemSpanSizeLookup(new LoadingListItemSpanLookup() {
                                    @Override
                                    public int getSpanSize() {
                                        return 2;
                                    }
                                })
                                .build();
                    }
                }
            }
        }
    }
}
