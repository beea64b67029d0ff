/*
 * Shows one of two point record lists, chosen by isSell, as a vertical list loaded page by page.
 * newInstance stores the flag as a fragment argument. initData reads it back and uses it to pick
 * the header color and labels and to configure the adapter, and the viewer passes it on to the
 * presenter through isSell. Pull-to-refresh and doMore go through refresh, which resets the page
 * and the list. The viewer appends each page and builds Paginate after the first one; its
 * callbacks then request further pages until isNoData is set.
 */
package com.wz.mobile.shop.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baoyz.widget.PullRefreshLayout;
import com.main.wzpaymobile.R;
import com.mobile.library.utils.ToastUtils;
import com.paginate.Paginate;
import com.paginate.recycler.LoadingListItemSpanLookup;
import com.wz.mobile.shop.adapter.ScoreListAdapter;
import com.wz.mobile.shop.bean.ScoreListResultBean;
import com.wz.mobile.shop.bean.ScoreRecordBean;
import com.wz.mobile.shop.business.score.list.ScoreListContract;
import com.wz.mobile.shop.business.score.list.ScoreListPresenter;
import com.wz.mobile.shop.enums.record.ActionType;
import com.wz.mobile.shop.enums.record.ViewType;
import com.wz.mobile.shop.ui.BaseFragment;
import com.wz.mobile.shop.ui.view.CustomLoadingListItemCreator;
import com.wz.mobile.shop.ui.view.DividerItemDecoration;
import com.wz.mobile.shop.utils.RecordHelper;

import java.util.ArrayList;
import java.util.List;

public class ScoreListFragment extends BaseFragment {

    @BindView(R.id.layout_score_title)
    protected LinearLayout mLayoutScoreTitle;
    @BindView(R.id.recyclerview_score_list)
    protected RecyclerView mRecyclerviewScoreList;
    @BindView(R.id.txt_score_date)
    protected TextView mTxtScoreDate;
    @BindView(R.id.txt_score_money)
    protected TextView mTxtScoreMoney;
    @BindView(R.id.txt_score_code)
    protected TextView mTxtScoreCode;
    @BindView(R.id.pulltorefreshview_score_refresh)
    protected PullRefreshLayout mScrollList;
    /**
     * All records loaded so far; refresh clears it and showData appends each page.
     */
    private List<ScoreRecordBean> mRecordBeans;
    private ScoreListAdapter mScoreListAdapter;
    private ScoreListPresenter mScoreListPresenter;
    private boolean isSell;
    private Paginate mPaginate;
    private boolean isNoData;
    private boolean isLoadding;

    /**
     * Bundle key under which newInstance stores isSell; initData reads it back.
     */
    private static final String ARG_TYPE = "type";

    public static ScoreListFragment newInstance(boolean isSell) {
        ScoreListFragment fragment = new ScoreListFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_TYPE, isSell);
        // Passing the flag through the arguments lets the fragment recover it when the system
        // recreates the fragment with the no-argument constructor.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getPageNameZh() {
        return "积分列表页面";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_score_list;
    }

    @Override
    protected void onCreateView() {

    }

    @Override
    protected void initData() {
        // Without arguments, isSell stays false, so the list falls back to the non-sell colors,
        // labels and query.
        if (getArguments() != null) {
            isSell = getArguments().getBoolean(ARG_TYPE);
        }
        // Each of these ternaries switches on isSell, so the header color and the three column
        // titles match the adapter mode set below.
        mLayoutScoreTitle.setBackgroundColor(getResources().getColor(isSell ? R.color.bg_tag_red_new : R.color.bg_tag_yellow_new));
        mTxtScoreDate.setText(isSell ? "消费时间" : "获取时间");
        mTxtScoreMoney.setText(isSell ? "消分记录" : "积分来源");
        mTxtScoreCode.setText(isSell ? "消掉积分" : "获得积分");
        mRecordBeans = new ArrayList<>();
        mScoreListAdapter = new ScoreListAdapter(self, isSell);
        LinearLayoutManager layoutManager = new LinearLayoutManager(self, LinearLayoutManager.VERTICAL, false);
        mRecyclerviewScoreList.setLayoutManager(layoutManager);
        // Adds a row separator decoration sized dp_1, drawn in a transparent color.
        mRecyclerviewScoreList.addItemDecoration(new DividerItemDecoration(self, LinearLayoutManager.HORIZONTAL, getResources().getDimensionPixelSize(R.dimen.dp_1), getResources().getColor(android.R.color.transparent)));
        mRecyclerviewScoreList.setAdapter(mScoreListAdapter);
        // The presenter gets the viewer declared below, whose getters expose the page, the page
        // size and isSell, and which receives the results.
        mScoreListPresenter = new ScoreListPresenter(self, mScoreListViewer);
    }

    @Override
    protected void setListener() {
        mScrollList.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ScoreListFragment.this.refresh();
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "下拉刷新", ActionType.ON_CLICK, null, null, null);
            }
        });
    }

    @Override
    protected void doMore() {
        // Shows the loading overlay, which the viewer's end closes again.
        showLoading();
        refresh();
    }

    private ScoreListContract.Viewer mScoreListViewer = new ScoreListContract.Viewer() {

        @Override
        public void error(String msg) {

        }

        @Override
        public void showData(ScoreListResultBean bean) {
            if (bean != null && bean.getDataList() != null) {
                // Counts a page only when a non-null list arrived, so nowPageIndex then names the
                // next page to fetch; a null response leaves it unchanged.
                nowPageIndex++;
                mRecordBeans.addAll(bean.getDataList());
                mScoreListAdapter.notify(mRecordBeans);
                // With a total of 30 and a page size of 20, the first page leaves 20 of 30 loaded
                // and more to fetch. The second page brings the count to 30 and sets isNoData, so
                // onLoadMore stops and the loading row shows the end hint.
                isNoData = mRecordBeans.size() >= bean.getTotal();
                // Paginate is built once, after the first page, so scrolling cannot request page 2
                // before page 1 is shown.
                if (mPaginate == null) {
                    CustomLoadingListItemCreator creator = new CustomLoadingListItemCreator();
                    creator.setOnLoadingChange(new CustomLoadingListItemCreator.OnLoadingChange() {
                        @Override
                        public boolean isNoData() {
                            return isNoData;
                        }

                        @Override
                        public String noDataHint() {
                            return "—— 没有更多记录 ——";
                        }
                    });
                    // Paginate calls onLoadMore once the user scrolls to within two items of the
                    // end, and skips it while isLoading reports true.
                    mPaginate = Paginate.with(mRecyclerviewScoreList, mPaginateCallbacks)
                            .setLoadingTriggerThreshold(2)
                            .addLoadingListItem(true)
                            .setLoadingListItemCreator(creator)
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
        public void setPresenter(ScoreListContract.Present presenter) {

        }

        @Override
        public int getPageIndex() {
            return nowPageIndex;
        }

        @Override
        public int getPageSize() {
            return 20;
        }

        // Tells the presenter which record list to request, using the flag read in initData.
        @Override
        public boolean isSell() {
            return isSell;
        }

        @Override
        public void start() {
            isLoadding = true;
        }

        // Clears the loading flag, closes the overlay shown by doMore and stops the
        // pull-to-refresh spinner, whichever of those started the query.
        @Override
        public void end() {
            isLoadding = false;
            ScoreListFragment.this.closeLoading();
            mScrollList.setRefreshing(false);
        }

        @Override
        public void hint(String msg) {
            ToastUtils.showLongToast(msg);
        }
    };

    private Paginate.Callbacks mPaginateCallbacks = new Paginate.Callbacks() {

        @Override
        public void onLoadMore() {
            // hasLoadedAllItems returns false, so the end of the list is enforced only by this
            // isNoData check.
            if (!isNoData) {
                mScoreListPresenter.query();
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

    /**
     * 1-based index of the next page to request.
     */
    private int nowPageIndex = 1;

    /**
     * Starts over from page 1 with an empty list, so the next page replaces the old rows; isNoData
     * keeps its value until that page arrives.
     */
    private void refresh() {
        nowPageIndex = 1;
        mRecordBeans.clear();
        mScoreListAdapter.notify(mRecordBeans);
        mScoreListPresenter.query();
    }
}
