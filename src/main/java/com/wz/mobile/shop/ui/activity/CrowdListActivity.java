/*
 * Shows a paged list of team-buy entries in the TEAMING state for one goods id. A chosen entry
 * opens order creation with that entry's id attached. doMore shows a loading overlay and calls
 * refresh, which asks TeamBuyListPresenter for page 1. The presenter reports back through
 * mTeamViewer: start, then showData, then end. showData appends the rows, advances mPageIndex and
 * attaches Paginate on first use. After that, Paginate's onLoadMore drives later pages until
 * isNoData is set. A Handler tick re-notifies the adapter every second while the activity lives.
 */
package com.wz.mobile.shop.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.baoyz.widget.PullRefreshLayout;
import com.main.wzpaymobile.R;
import com.mobile.library.utils.ActivityUtils;
import com.paginate.Paginate;
import com.paginate.recycler.LoadingListItemSpanLookup;
import com.wz.mobile.shop.adapter.CrowdPeopleAdapter;
import com.wz.mobile.shop.bean.CrowdInfoBean;
import com.wz.mobile.shop.bean.CrowdResultBean;
import com.wz.mobile.shop.bean.OrderCreateBean;
import com.wz.mobile.shop.business.team.TeamBuyListContract;
import com.wz.mobile.shop.business.team.TeamBuyListPresenter;
import com.wz.mobile.shop.enums.TeamBuyStatusType;
import com.wz.mobile.shop.enums.record.ActionType;
import com.wz.mobile.shop.enums.record.ViewType;
import com.wz.mobile.shop.interfaces.OnItemCallBack;
import com.wz.mobile.shop.ui.BaseActivity;
import com.wz.mobile.shop.ui.view.BitmapRefreshDrawable;
import com.wz.mobile.shop.ui.view.CustomLoadingListItemCreator;
import com.wz.mobile.shop.ui.view.DividerItemDecoration;
import com.wz.mobile.shop.utils.RecordHelper;

import java.util.ArrayList;
import java.util.List;

public class CrowdListActivity extends BaseActivity {
    /**
     * Intent extra keys. PARAM_GOODS_ID holds the goods id sent with every query. PARAM_GOODS_DATA
     * holds a serializable list of OrderCreateBean that is used when an entry is tapped.
     */
    public final static String PARAM_GOODS_ID = "GOODS_ID";
    public final static String PARAM_GOODS_DATA = "GOODS_DATA";
    @BindView(R.id.txt_title_name)
    protected TextView mTxtTitleName;
    @BindView(R.id.img_title_back)
    protected ImageView mImgTitleBack;
    @BindView(R.id.recyclerview_crowd_list_list)
    protected RecyclerView mRecyclerviewCrowdListList;
    @BindView(R.id.scroll_crowd_list_list)
    protected PullRefreshLayout mScrollCrowdListList;

    private CrowdPeopleAdapter mCrowdPeopleAdapter;
    private TeamBuyListPresenter mTeamBuyListPresenter;
    /**
     * The next page to request. The presenter reads it through getPageIndex, showData advances it
     * by one after each page with data, and refresh and pull-to-refresh reset it to 1.
     */
    private int mPageIndex = 1;
    private Paginate mPaginate;
    /**
     * Set once the loaded entries reach the server total. It blocks further onLoadMore queries and
     * is handed to the loading item.
     */
    private boolean isNoData;
    /**
     * True between the presenter's start and end callbacks. Paginate reads it through isLoading,
     * so it does not start another request while one is in flight.
     */
    private boolean isLoadding;
    private String goodsId;
    private List<OrderCreateBean> mStoreResultNews;//传递过来的需要创建订单的集合
    private List<CrowdInfoBean> mBeans;
    // Refreshes the list once per second while active
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Pending messages of kind 1 are removed before the next one is scheduled. This keeps
            // at most one tick queued, so repeated restarts from showData do not speed up the
            // rate.
            if (msg.what == 1) {
                mCrowdPeopleAdapter.notifyDataSetChanged();
                mHandler.removeMessages(1);
                mHandler.sendEmptyMessageDelayed(1, 1 * 1000L);
            }
        }
    };

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_crowd_list;
    }

    @Override
    protected void initData() {
        // Placeholder title; showData replaces it with a count built from the server total.
        mTxtTitleName.setText("拼单");
        mImgTitleBack.setSelected(true);
        mTeamBuyListPresenter = new TeamBuyListPresenter(self, mTeamViewer);
        mCrowdPeopleAdapter = new CrowdPeopleAdapter(self);
        mBeans = new ArrayList<>();

        mRecyclerviewCrowdListList.setLayoutManager(new LinearLayoutManager(self, LinearLayoutManager.VERTICAL, false));
        mRecyclerviewCrowdListList.addItemDecoration(new DividerItemDecoration(self, LinearLayoutManager.HORIZONTAL, getResources().getDimensionPixelSize(R.dimen.dp_0), getResources().getColor(R.color.line_light)));
        mRecyclerviewCrowdListList.setAdapter(mCrowdPeopleAdapter);
        // getExtras() is dereferenced directly, so this activity must be launched with an extras
        // bundle. The data list itself may be absent, which only disables item taps.
        mStoreResultNews = (List<OrderCreateBean>) getIntent().getExtras().getSerializable(PARAM_GOODS_DATA);
        goodsId = getIntent().getStringExtra(PARAM_GOODS_ID);
        mImgTitleBack.setSelected(true);
        BitmapRefreshDrawable drawable = new BitmapRefreshDrawable(self, mScrollCrowdListList);
        mScrollCrowdListList.setRefreshDrawable(drawable);
    }

    @Override
    protected void setListener() {
        mCrowdPeopleAdapter.setOnItemCallBack(new OnItemCallBack<CrowdInfoBean>() {
            @Override
            public void onCallBack(int position, int type, CrowdInfoBean crowdInfoBean) {
                // Only the first OrderCreateBean receives the chosen team-buy id before the whole
                // list goes to OrderCreateActivity. With no list, or an empty one, the tap does
                // nothing.
                if (mStoreResultNews != null && mStoreResultNews.size() != 0) {
                    mStoreResultNews.get(0).setTeamBuyId(crowdInfoBean.getId());
                    ActivityUtils.launchActivity(self, OrderCreateActivity.class, OrderCreateActivity.makeParams(mStoreResultNews, false, true));
                }
            }
        });
        mImgTitleBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                onBackPressed();
            }
        });
        mScrollCrowdListList.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Same reset and query as refresh(), plus an action record for the pull gesture.
                mPageIndex = 1;
                mBeans.clear();
                mCrowdPeopleAdapter.notify(mBeans);
                mTeamBuyListPresenter.query(goodsId);
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "下拉刷新", ActionType.ON_CLICK, null, null, null);
            }
        });
    }

    @Override
    protected void doMore() {
        // First load; the overlay shown here is closed by the viewer's end callback.
        showLoading();
        refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the one-second tick, so the handler no longer touches the adapter once the
        // activity is gone.
        mHandler.removeMessages(1);
    }

    /**
     * Restarts paging from page 1 with the list emptied and shown empty before the query, so the
     * next showData appends to nothing.
     */
    private void refresh() {
        mPageIndex = 1;
        mBeans.clear();
        mCrowdPeopleAdapter.notify(mBeans);
        mTeamBuyListPresenter.query(goodsId);
    }

    @Override
    protected String getPageNameZh() {
        return "拼单列表页面";
    }

    private TeamBuyListContract.Viewer mTeamViewer = new TeamBuyListContract.Viewer() {

        @Override
        public void setPresenter(TeamBuyListContract.Present presenter) {

        }

        @Override
        public TeamBuyStatusType getType() {
            return TeamBuyStatusType.TEAMING;
        }

        @Override
        public int getPageIndex() {
            return mPageIndex;
        }

        @Override
        public int getPageSize() {
            // The page size is fixed at 10. With a total of 23, pages 1 to 3 are requested, and
            // isNoData becomes true once the list holds 23 entries.
            return 10;
        }

        @Override
        public void showData(CrowdResultBean bean) {
            if (bean != null) {
                mTxtTitleName.setText(String.format("%s人在拼单", bean.getTotal()));
                if (bean.getDataList() != null) {
                    mHandler.removeMessages(1);
                    // Each response with data restarts the one-second tick immediately.
                    mHandler.sendEmptyMessage(1);

                    mPageIndex += 1;
                    mBeans.addAll(bean.getDataList());
                    mCrowdPeopleAdapter.notify(mBeans);
                }
                // This is computed even when the data list is null. For example, a response with
                // total 0 and an empty list gives 0 >= 0, which ends paging.
                isNoData = mBeans.size() >= bean.getTotal();
                // Paginate is attached only once, on the first response, so scrolling cannot
                // trigger loads before page 1 arrives. Later responses reuse it.
                if (mPaginate == null) {
                    CustomLoadingListItemCreator itemCreator = new CustomLoadingListItemCreator();
                    itemCreator.setOnLoadingChange(new CustomLoadingListItemCreator.OnLoadingChange() {
                        @Override
                        public boolean isNoData() {
                            return isNoData;
                        }

                        @Override
                        public String noDataHint() {
                            return "—— 没有更多拼团了 ——";
                        }
                    });
                    // A threshold of 2 asks for the next page once scrolling comes within two
                    // items of the end of the list.
                    mPaginate = Paginate.with(mRecyclerviewCrowdListList, mPaginateCallbacks)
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

        @Override
        public void hint(String msg) {
        }

        @Override
        public void start() {
            isLoadding = true;
        }

        @Override
        public void end() {
            // end fires after the first load, after pull-to-refresh and after each later page. It
            // closes the overlay and the refresh spinner in every case.
            isLoadding = false;
            self.closeLoading();
            mScrollCrowdListList.setRefreshing(false);
        }
    };

    private Paginate.Callbacks mPaginateCallbacks = new Paginate.Callbacks() {
        @Override
        public void onLoadMore() {
            // This check is what stops paging. hasLoadedAllItems always returns false, so Paginate
            // keeps calling here and keeps its loading item in the list.
            if (!isNoData) {
                mTeamBuyListPresenter.query(goodsId);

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
}
