/*
 * Shows the user's point total above a two-column grid of goods that can be bought with points,
 * loaded page by page. Two presenter viewers feed it: the score viewer writes the total, and the
 * goods viewer appends each returned page to mGoodsInfoBeans and pushes the whole list to the
 * adapter. Pull-to-refresh and doMore both go through refresh, which resets the page counter and
 * the list before querying. Later pages come from the Paginate callbacks, which are wired only
 * after the first page arrives. The isLoadding, isNoData and nowPageIndex fields are shared by the
 * viewers and the paging callbacks.
 */
package com.wz.mobile.shop.ui.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.baoyz.widget.PullRefreshLayout;
import com.main.wzpaymobile.R;
import com.mobile.library.utils.ToastUtils;
import com.paginate.Paginate;
import com.paginate.recycler.LoadingListItemSpanLookup;
import com.wz.mobile.shop.adapter.ScoreGoodsAdapter;
import com.wz.mobile.shop.bean.GoodsInfoBean;
import com.wz.mobile.shop.bean.GoodsListResultBean;
import com.wz.mobile.shop.bean.ScoreBean;
import com.wz.mobile.shop.business.score.ScoreContract;
import com.wz.mobile.shop.business.score.ScorePresenter;
import com.wz.mobile.shop.business.score.goods.ScoreGoodsContract;
import com.wz.mobile.shop.business.score.goods.ScoreGoodsPresenter;
import com.wz.mobile.shop.enums.record.ActionType;
import com.wz.mobile.shop.enums.record.ViewType;
import com.wz.mobile.shop.event.EventSender;
import com.wz.mobile.shop.interfaces.OnItemCallBack;
import com.wz.mobile.shop.ui.BaseFragment;
import com.wz.mobile.shop.ui.view.BitmapRefreshDrawable;
import com.wz.mobile.shop.ui.view.CustomLoadingListItemCreator;
import com.wz.mobile.shop.utils.IntentUtil;
import com.wz.mobile.shop.utils.RecordHelper;

import java.util.ArrayList;
import java.util.List;

public class ScoreGoodsFragment extends BaseFragment {

    @BindView(R.id.txt_score_value)
    protected TextView mTxtScoreValue;
    @BindView(R.id.btn_score_get)
    protected Button mBtnScoreGet;
    @BindView(R.id.btn_score_sell)
    protected Button mBtnScoreSell;
    @BindView(R.id.recyclerview_score_goods_list)
    protected RecyclerView mRecyclerviewScoreGoodsList;
    @BindView(R.id.pulltorefreshview_score_refresh)
    protected PullRefreshLayout mScrollList;
    /**
     * Every page returned so far, in arrival order; refresh empties it and showData appends to it.
     */
    private List<GoodsInfoBean> mGoodsInfoBeans;
    private ScoreGoodsAdapter mScoreGoodsAdapter;
    private ScoreGoodsPresenter mScoreGoodsPresenter;
    private ScorePresenter mScorePresenter;
    private Paginate mPaginate;
    /**
     * Becomes true once the loaded count reaches the server's total; it stops onLoadMore from
     * querying and tells the loading row to show the end hint instead of a spinner.
     */
    private boolean isNoData;
    /**
     * Set by both viewers' start and cleared by their end, and reported to Paginate through
     * isLoading so that it does not ask for another page while a query is running.
     */
    private boolean isLoadding;


    public static ScoreGoodsFragment newInstance() {
        ScoreGoodsFragment fragment = new ScoreGoodsFragment();
        return fragment;
    }


    @Override
    protected String getPageNameZh() {
        return "积分商品列表";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_score_goods;
    }

    @Override
    protected void onCreateView() {

    }

    @Override
    protected void initData() {
        // Creates the list and both presenters; each presenter is handed its viewer object,
        // declared as a field below.
        mScoreGoodsAdapter = new ScoreGoodsAdapter(self);
        mGoodsInfoBeans = new ArrayList<>();
        mScorePresenter = new ScorePresenter(self, mScoreViewer);
        mScoreGoodsPresenter = new ScoreGoodsPresenter(self, mScoreGoodsViewer);
        // Two columns; the loading row built in showData spans both of them.
        mRecyclerviewScoreGoodsList.setLayoutManager(new GridLayoutManager(self, 2));
        mRecyclerviewScoreGoodsList.setAdapter(mScoreGoodsAdapter);
        mRecyclerviewScoreGoodsList.setHasFixedSize(true);
        // With nested scrolling off, the list does not pass its scroll events to an enclosing
        // scrolling parent.
        mRecyclerviewScoreGoodsList.setNestedScrollingEnabled(false);
        BitmapRefreshDrawable drawable = new BitmapRefreshDrawable(self, mScrollList);
        mScrollList.setRefreshDrawable(drawable);
    }

    @Override
    protected void setListener() {
        // Both buttons use a debouncing listener so a quick double tap sends one event; the get
        // button passes false and the sell button passes true.
        mBtnScoreGet.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                EventSender.getInstance().switchScoreList(false);
            }
        });
        mBtnScoreSell.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                EventSender.getInstance().switchScoreList(true);
            }
        });
        mScrollList.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarts paging from the first page, then records the pull as a user action.
                ScoreGoodsFragment.this.refresh();
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "下拉刷新", ActionType.ON_CLICK, null, null, null);
            }
        });
        mScoreGoodsAdapter.setOnItemCallBack(new OnItemCallBack<GoodsInfoBean>() {
            @Override
            public void onCallBack(int position, int type, GoodsInfoBean bean) {
                // Records the tap with the goods ID as the extra value, then opens that goods'
                // detail page.
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "兑换商品", ActionType.ON_CLICK, null, null, bean.getId() + "");
                IntentUtil.startGoodsDetail(self, bean.getId(), null);
            }
        });
    }

    @Override
    protected void doMore() {
        // Shows the loading overlay before the first query; the goods viewer's end closes it.
        showLoading();
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-queries the point total every time the fragment resumes, so the figure is current
        // after returning from another screen such as goods detail.
        mScorePresenter.query();
    }

    /**
     * Receives point total results. Its start and end share isLoadding with the goods viewer, so a
     * score query in progress also makes Paginate treat the list as loading.
     */
    private ScoreContract.Viewer mScoreViewer = new ScoreContract.Viewer() {

        @Override
        public void error(String msg) {
            ToastUtils.showLongToast(msg);
        }

        @Override
        public void showData(ScoreBean bean) {
            if (bean != null) {
                mTxtScoreValue.setText(String.format("%s", bean.getTotalScore()));
            }
        }

        @Override
        public void setPresenter(ScoreContract.Present presenter) {

        }

        @Override
        public void start() {
            // Masks the total while the query runs; showData replaces the mask, and a null result
            // leaves it in place.
            mTxtScoreValue.setText("******");
            isLoadding = true;
        }

        @Override
        public void end() {
            isLoadding = false;
        }

        @Override
        public void hint(String msg) {

        }
    };

    /**
     * Receives pages of goods and drives the paging state.
     */
    private ScoreGoodsContract.Viewer mScoreGoodsViewer = new ScoreGoodsContract.Viewer() {

        @Override
        public void error(String msg) {

        }

        @Override
        public void showData(GoodsListResultBean bean) {
            if (bean != null && bean.getGoodsList() != null) {
                // Advances the page only when a non-null list arrived, so after a null response
                // nowPageIndex still points at the same page for the next try.
                nowPageIndex++;
                mGoodsInfoBeans.addAll(bean.getGoodsList());
                // With a total of 45 and a page size of 20, the size is 20 and then 40 (more to
                // load), and 45 after the third page, when isNoData becomes true.
                isNoData = mGoodsInfoBeans.size() >= bean.getTotal();
                mScoreGoodsAdapter.notify(mGoodsInfoBeans);
                isNoData = mGoodsInfoBeans.size() >= bean.getTotal();
                // Paginate is attached once, after the first page, so load-more cannot fire before
                // the initial query has filled the list; later pages reuse the same instance.
                if (mPaginate == null) {
                    CustomLoadingListItemCreator creator = new CustomLoadingListItemCreator();
                    creator.setOnLoadingChange(new CustomLoadingListItemCreator.OnLoadingChange() {
                        @Override
                        public boolean isNoData() {
                            return isNoData;
                        }

                        @Override
                        public String noDataHint() {
                            return "—— 没有更多商品 ——";
                        }
                    });
                    // A threshold of 2 makes Paginate call onLoadMore when the user scrolls to
                    // within two items of the end, skipping it while isLoading reports true.
                    mPaginate = Paginate.with(mRecyclerviewScoreGoodsList, mPaginateCallbacks)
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
        public void setPresenter(ScoreGoodsContract.Present presenter) {

        }

        // Page number for the next request: 1 after refresh, and one more after each page
        // received.
        @Override
        public int getPageIndex() {
            return nowPageIndex;
        }

        @Override
        public int getPageSize() {
            // Page size sent with each query; isNoData compares against the server total, not
            // against this size.
            return 20;
        }

        @Override
        public void start() {
            isLoadding = true;
        }

        // Closes the overlay shown by doMore, clears the loading flag and stops the
        // pull-to-refresh spinner, whichever of those started the query.
        @Override
        public void end() {
            ScoreGoodsFragment.this.closeLoading();
            isLoadding = false;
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
            // The end of the data is enforced here through isNoData, since hasLoadedAllItems
            // returns false to Paginate.
            if (!isNoData) {
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "加载更多", ActionType.ON_CLICK, null, null, "页码：" + ScoreGoodsFragment.this.nowPageIndex);
                mScoreGoodsPresenter.query();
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
     * 1-based index of the next page to request; the viewers read it only when their methods run,
     * after it has been initialized.
     */
    private int nowPageIndex = 1;

    /**
     * Resets to page 1 and empties the grid before querying, so the first page replaces the old
     * rows rather than appending to them. isNoData keeps its old value until that page arrives and
     * showData recomputes it.
     */
    private void refresh() {
        nowPageIndex = 1;
        mGoodsInfoBeans.clear();
        mScoreGoodsAdapter.notify(mGoodsInfoBeans);
        mScoreGoodsPresenter.query();
    }
}
