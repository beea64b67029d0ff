/*
 * Shows a paged, sortable two-column grid of goods, filtered by whichever values the launching
 * intent carries. The static factory methods build those extras, doMore copies them into fields,
 * and the inner GoodsListViewer exposes them to GoodsListPresenter together with the sort column,
 * sort order, page index and page size. The initial load, each sort tab and pull-to-refresh reset
 * the page to 1 and mark the next result as a refresh, so showData replaces the list. Paginate's
 * load-more marks it as an append instead. The fields nowPagerIndex, isLoadding, isNoData,
 * isAscSort and mOrderColum are shared between the click handlers, the paging callbacks and the
 * viewer.
 */
package com.wz.mobile.shop.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.arjinmc.recyclerviewdecoration.RecyclerViewItemDecoration;
import com.baoyz.widget.PullRefreshLayout;
import com.main.wzpaymobile.R;
import com.mobile.library.utils.StringUtil;
import com.paginate.Paginate;
import com.paginate.recycler.LoadingListItemSpanLookup;
import com.wz.mobile.shop.adapter.GoodsNormalAdapter;
import com.wz.mobile.shop.bean.GoodsInfoBean;
import com.wz.mobile.shop.bean.GoodsListResultBean;
import com.wz.mobile.shop.business.goods.group.GoodsListContract;
import com.wz.mobile.shop.business.goods.group.GoodsListPresenter;
import com.wz.mobile.shop.enums.record.ActionType;
import com.wz.mobile.shop.enums.record.ViewType;
import com.wz.mobile.shop.interfaces.OnItemCallBack;
import com.wz.mobile.shop.ui.BaseActivity;
import com.wz.mobile.shop.ui.view.BitmapRefreshDrawable;
import com.wz.mobile.shop.ui.view.CustomLoadingListItemCreator;
import com.wz.mobile.shop.utils.IntentUtil;
import com.wz.mobile.shop.utils.RecordHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表
 */
public class GoodsGroupActivity extends BaseActivity {

    /**
     * Intent extra keys. Each factory method fills only its own subset, and getIntentData reads
     * all of them, so any key a caller did not set comes back as null.
     */
    public static final String PARAMS_SHOW_TYPE_CODE = "showTypeCode";
    public static final String PARAMS_ATTRIBUTE_TYPE_CODE = "attributeTypeCode";
    public static final String PARAMS_SHOP_ID = "shopId";
    public static final String PARAMS_CLASSIFY_CODE = "goodsClassifyCode";
    public static final String PARAMS_IF_HOT = "ifHot";
    public static final String PARAMS_IF_ADD_NEW = "ifAddNew";    //新品
    public static final String PARAMS_FULL_GIVE_ID = "fullGiveId";    //满赠活动ID
    public static final String PARAMS_ADVERT_ID = "advertId";    //广告ID
    public static final String PARAMS_COUPON_ID = "couponId";   //优惠券ID
    public static final String PARAMS_SEARCH_CONTENT = "searchContent";
    public static final String PARAMS_TITLE_NAME = "titleName";
    /**
     * Page size returned by getPageSize. In the two-column grid, 6 items fill three rows per page.
     */
    private static final int ROWS_SIZE = 6;
    /**
     * Values returned by getOrderColum. The default tab and the new-arrivals tab both send
     * shelves_time; they differ only in whether the order can be toggled.
     */
    private static final String TYPE_SORT_PRICE = "sale_price";
    private static final String TYPE_SORT_SIZE = "sold_num";
    private static final String TYPE_SORT_TIME = "shelves_time";
    /**
     * getOrderRule turns isAscSort into one of these two strings.
     */
    private static final String TYPE_SORT_ASC = "asc";
    private static final String TYPE_SORT_DESC = "desc";
    @BindView(R.id.img_title_back)
    protected ImageView mImgTitleBack;
    @BindView(R.id.txt_title_name)
    protected TextView mTxtTitleName;
    @BindView(R.id.layout_goods_group_nomal)
    protected LinearLayout mLayoutGoodsGroupNomal;
    @BindView(R.id.layout_goods_group_new)
    protected LinearLayout mLayoutGoodsGroupNew;
    @BindView(R.id.layout_goods_group_size)
    protected LinearLayout mLayoutGoodsGroupSize;
    @BindView(R.id.layout_goods_group_price)
    protected LinearLayout mLayoutGoodsGroupPrice;
    @BindView(R.id.img_goods_group_price_arrow)
    protected ImageView mImgGoodsGroupPriceArrow;
    @BindView(R.id.img_goods_group_size_arrow)
    protected ImageView mImgGoodsGroupSizeArrow;
    @BindView(R.id.img_goods_group_new_arrow)
    protected ImageView mImgGoodsGroupNewArrow;
    @BindView(R.id.recyclerview_goods_group_list)
    protected RecyclerView mRecyclerviewGoodsGroupList;
    @BindView(R.id.layout_goods_group_refresh)
    protected PullRefreshLayout mLayoutGoodsGroupRefresh;
    @BindView(R.id.layout_goods_group_null)
    protected FrameLayout mLayoutGoodsGroupNull;
    @BindView(R.id.img_no_data_logo)
    protected ImageView mImgNoDataLogo;
    @BindView(R.id.txt_no_data_body)
    protected TextView mTxtNoDataBody;
    /**
     * Created in initData and handed to the presenter as the view it reads from and reports to.
     */
    private GoodsListViewer mGoodsListViewer;
    private GoodsListPresenter mGoodsListPresenter;
    private GoodsNormalAdapter mGoodsNomalAdapter;
    /**
     * Holds every page loaded so far. The adapter is always given this whole list, not just the
     * latest page.
     */
    private List<GoodsInfoBean> mGoodsInfoBeans;
    private String mSearchContent;
    private String mShowTypeCode;
    private String mAttributeTypeCode;  //属性标签编码
    private String mShopId;
    /**
     * Stays null until a sort tab is clicked, so the first query and any pull-to-refresh before
     * that send no sort column.
     */
    private String mOrderColum; //排序的列
    private String mGoodsClassifyCode;
    private String mIfHot;
    private String mIfAddNew;
    private String mFullGiveId;
    private String mAdvertId;
    private String mCouponId;
    private String mTitleName;
    /**
     * Next page to request. It is reset to 1 before every fresh query and incremented in showData
     * after each non-null page: the initial load asks for page 1, then load-more asks for page 2.
     */
    private int nowPagerIndex;
    /**
     * False means descending. Selecting a different tab always starts it at descending again.
     */
    private boolean isAscSort;  //升序排序
    /**
     * Set by start and cleared by end. While true, sort-tab clicks are ignored and Paginate is
     * told a load is already running.
     */
    private boolean isLoadding; //true 正在加载
    /**
     * Becomes true once the loaded count reaches the server total. It stops onLoadMore from
     * querying and makes the loading footer show the no-more hint.
     */
    private boolean isNoData;   //true为不能加载更多
    /**
     * Built lazily in the first successful showData, so paging cannot trigger before the first
     * page has arrived.
     */
    private Paginate mPaginate;
    private Paginate.Callbacks mPaginateCallbacks = new Paginate.Callbacks() {
        @Override
        public void onLoadMore() {
            // Appends the next page: refresh is set to false so showData adds to the list rather
            // than replacing it, and nowPagerIndex already points at the next page.
            if (!isNoData) {
                //添加浏览事件
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW,
                        "加载更多", ActionType.ON_CLICK,
                        null, null, null);
                mGoodsListViewer.setRefresh(false);
                mGoodsListPresenter.query();
            }
        }

        @Override
        public boolean isLoading() {
            return isLoadding;
        }

        @Override
        public boolean hasLoadedAllItems() {
            // Always reports more items. The end of the list is handled instead by the isNoData
            // check in onLoadMore, which keeps the footer visible so it can show the no-more hint.
            return false;
        }
    };

    /**
     * 分类跳转
     */
    public static Bundle makeClassifyData(String classifyCode, String titileName) {
        // Builds extras for a category listing. Only the category code and the title are set.
        Bundle data = new Bundle();
        data.putString(PARAMS_CLASSIFY_CODE, classifyCode);
        data.putString(PARAMS_TITLE_NAME, titileName);
        return data;
    }

    /**
     * 广告页跳转
     */
    public static Bundle makeAdvertData(String showTypeCode, String attributeTypeCode, String ifHot, String ifAddNew,
                                        String shopId, String fullGiveId, String goodsClassifyCode, String advertId, String titleName) {
        // Builds extras for an advert landing page. Every filter except search content and coupon
        // id is set.
        Bundle data = new Bundle();
        data.putString(PARAMS_SHOW_TYPE_CODE, showTypeCode);
        data.putString(PARAMS_ATTRIBUTE_TYPE_CODE, attributeTypeCode);
        data.putString(PARAMS_IF_HOT, ifHot);
        data.putString(PARAMS_IF_ADD_NEW, ifAddNew);
        data.putString(PARAMS_SHOP_ID, shopId);
        data.putString(PARAMS_FULL_GIVE_ID, fullGiveId);
        data.putString(PARAMS_CLASSIFY_CODE, goodsClassifyCode);
        data.putString(PARAMS_ADVERT_ID, advertId);
        data.putString(PARAMS_TITLE_NAME, titleName);
        return data;
    }

    /**
     * 更多商品跳转
     */
    public static Bundle makeGoodsMoreData(String attributeTypeCode, String showTypeCode, String titileName) {
        // This three-argument overload takes the attribute code first but stores the show-type
        // code first; the two-argument overload below is for search.
        Bundle data = new Bundle();
        data.putString(PARAMS_SHOW_TYPE_CODE, showTypeCode);
        data.putString(PARAMS_ATTRIBUTE_TYPE_CODE, attributeTypeCode);
        data.putString(PARAMS_TITLE_NAME, titileName);
        return data;
    }

    /**
     * 搜索跳转
     */
    public static Bundle makeGoodsMoreData(String searchContnet, String titileName) {
        // Search entry. The search text also serves as the page title when titileName is empty.
        Bundle data = new Bundle();
        data.putString(PARAMS_SEARCH_CONTENT, searchContnet);
        data.putString(PARAMS_TITLE_NAME, titileName);
        return data;
    }

    /**
     * 优惠券跳转
     */
    public static Bundle makeCouponData(String couponId) {
        // Only the coupon id is set, so doMore falls back to the default title unless search
        // content is present.
        Bundle data = new Bundle();
        data.putString(PARAMS_COUPON_ID, couponId);
        return data;
    }

    @Override
    protected String getPageNameZh() {
        return "商品列表";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_goods_group;
    }

    @Override
    protected void initData() {
        mGoodsListViewer = new GoodsListViewer();
        // The presenter receives the viewer here; the viewer's getters read this activity's fields
        // at query time.
        mGoodsListPresenter = new GoodsListPresenter(self, mGoodsListViewer);
        mImgTitleBack.setSelected(true);
        mGoodsInfoBeans = new ArrayList<>();
        mGoodsNomalAdapter = new GoodsNormalAdapter(self);
        // Two columns. The loading footer's span lookup also returns 2, so the footer fills a
        // whole row.
        GridLayoutManager gridManager = new GridLayoutManager(self, 2);
        mRecyclerviewGoodsGroupList.setLayoutManager(gridManager);
        mRecyclerviewGoodsGroupList.addItemDecoration(new RecyclerViewItemDecoration.Builder(self)
                .color("#00ffffff").thickness(2).create());
        mRecyclerviewGoodsGroupList.setAdapter(mGoodsNomalAdapter);
        mRecyclerviewGoodsGroupList.setFocusableInTouchMode(false);
        mRecyclerviewGoodsGroupList.requestFocus();
        BitmapRefreshDrawable refreshDrawable = new BitmapRefreshDrawable(self, mLayoutGoodsGroupRefresh);
        mLayoutGoodsGroupRefresh.setRefreshDrawable(refreshDrawable);
        // The empty-state view is prepared once and stays hidden until showData finds the
        // accumulated list empty.
        mImgNoDataLogo.setImageResource(R.drawable.bg_empty_state_commodity);
        mTxtNoDataBody.setText("暂无商品信息");
        mLayoutGoodsGroupNull.setVisibility(View.GONE);
    }

    @Override
    protected void setListener() {
        // Default tab. It acts only when it is not already selected, so clicking it twice does not
        // reload. It resets all three arrows and sorts by shelves_time descending.
        mLayoutGoodsGroupNomal.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (!isLoadding) {
                    if (!mLayoutGoodsGroupNomal.isSelected()) {
                        mLayoutGoodsGroupNomal.setSelected(true);
                        mLayoutGoodsGroupNew.setSelected(false);
                        mLayoutGoodsGroupSize.setSelected(false);
                        mLayoutGoodsGroupPrice.setSelected(false);

                        mImgGoodsGroupPriceArrow.setImageResource(R.drawable.s_icon_sort_selected);
                        mImgGoodsGroupSizeArrow.setImageResource(R.drawable.s_icon_sort_selected);
                        mImgGoodsGroupNewArrow.setImageResource(R.drawable.s_icon_sort_selected);

                        mOrderColum = TYPE_SORT_TIME;
                        isAscSort = false;
                        nowPagerIndex = 1;
                        // The pull spinner is shown here and cleared in GoodsListViewer.end.
                        mLayoutGoodsGroupRefresh.setRefreshing(true);
                        mRecyclerviewGoodsGroupList.smoothScrollToPosition(0);
                        // setRefresh(true) must come before query so that the result clears the
                        // old list instead of being appended to it.
                        mGoodsListViewer.setRefresh(true);
                        mGoodsListPresenter.query();
                    }
                }
            }
        });

        // Sales tab. The first click selects it with descending order, and each later click while
        // it is selected flips the order: desc, then asc, then desc. The up arrow is shown only
        // when ascending.
        mLayoutGoodsGroupSize.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (!isLoadding) {
                    if (!mLayoutGoodsGroupSize.isSelected())
                        isAscSort = false;
                    else
                        isAscSort = !isAscSort;
                    mLayoutGoodsGroupNomal.setSelected(false);
                    mLayoutGoodsGroupNew.setSelected(false);
                    mLayoutGoodsGroupSize.setSelected(true);
                    mLayoutGoodsGroupPrice.setSelected(false);

                    mImgGoodsGroupNewArrow.setImageResource(R.drawable.s_icon_sort_selected);
                    mImgGoodsGroupPriceArrow.setImageResource(R.drawable.s_icon_sort_selected);
                    mImgGoodsGroupSizeArrow.setImageResource(isAscSort
                            ? R.drawable.icon_sort_white_up : R.drawable.s_icon_sort_selected);

                    mOrderColum = TYPE_SORT_SIZE;
                    nowPagerIndex = 1;
                    mLayoutGoodsGroupRefresh.setRefreshing(true);
                    mRecyclerviewGoodsGroupList.smoothScrollToPosition(0);
                    mGoodsListViewer.setRefresh(true);
                    mGoodsListPresenter.query();
                }
            }
        });

        // Price tab, with the same toggle rule as the sales tab but sorting on sale_price.
        mLayoutGoodsGroupPrice.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (!isLoadding) {
                    if (!mLayoutGoodsGroupPrice.isSelected())
                        isAscSort = false;
                    else
                        isAscSort = !isAscSort;
                    mLayoutGoodsGroupNomal.setSelected(false);
                    mLayoutGoodsGroupNew.setSelected(false);
                    mLayoutGoodsGroupSize.setSelected(false);
                    mLayoutGoodsGroupPrice.setSelected(true);

                    mImgGoodsGroupNewArrow.setImageResource(R.drawable.s_icon_sort_selected);
                    mImgGoodsGroupSizeArrow.setImageResource(R.drawable.s_icon_sort_selected);
                    mImgGoodsGroupPriceArrow.setImageResource(isAscSort
                            ? R.drawable.icon_sort_white_up : R.drawable.s_icon_sort_selected);

                    mOrderColum = TYPE_SORT_PRICE;
                    nowPagerIndex = 1;
                    mLayoutGoodsGroupRefresh.setRefreshing(true);
                    mRecyclerviewGoodsGroupList.smoothScrollToPosition(0);
                    mGoodsListViewer.setRefresh(true);
                    mGoodsListPresenter.query();
                }
            }
        });

        // New-arrivals tab. It uses the same column as the default tab, but unlike the default tab
        // it can be re-clicked to toggle ascending order.
        mLayoutGoodsGroupNew.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (!isLoadding) {
                    if (!mLayoutGoodsGroupNew.isSelected())
                        isAscSort = false;
                    else
                        isAscSort = !isAscSort;
                    mLayoutGoodsGroupNomal.setSelected(false);
                    mLayoutGoodsGroupNew.setSelected(true);
                    mLayoutGoodsGroupSize.setSelected(false);
                    mLayoutGoodsGroupPrice.setSelected(false);

                    mImgGoodsGroupPriceArrow.setImageResource(R.drawable.s_icon_sort_selected);
                    mImgGoodsGroupSizeArrow.setImageResource(R.drawable.s_icon_sort_selected);
                    mImgGoodsGroupNewArrow.setImageResource(isAscSort
                            ? R.drawable.icon_sort_white_up : R.drawable.s_icon_sort_selected);

                    mOrderColum = TYPE_SORT_TIME;
                    nowPagerIndex = 1;
                    mLayoutGoodsGroupRefresh.setRefreshing(true);
                    mRecyclerviewGoodsGroupList.smoothScrollToPosition(0);
                    mGoodsListViewer.setRefresh(true);
                    mGoodsListPresenter.query();
                }
            }
        });

        mImgTitleBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                onBackPressed();
            }
        });

        // Pull-to-refresh reloads from page 1 and keeps whatever sort column and order are
        // currently set. It is not blocked by isLoadding.
        mLayoutGoodsGroupRefresh.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                nowPagerIndex = 1;
                mGoodsListViewer.setRefresh(true);
                mGoodsListPresenter.query();
            }
        });

        mGoodsNomalAdapter.setOnItemCallBack(new OnItemCallBack<GoodsInfoBean>() {
            @Override
            public void onCallBack(int position, int type, GoodsInfoBean goodsInfoBean) {
                // Opens the tapped item's detail page by its id. The other callback arguments are
                // ignored.
                IntentUtil.startGoodsDetail(self, goodsInfoBean.getId(), null);
            }
        });
    }

    @Override
    protected void doMore() {
        // Must run before the first query, because the viewer's getters return these fields.
        getIntentData();
        // Title precedence: the explicit title, then the search text, then the default name.
        if (!StringUtil.isEmpty(mTitleName))
            mTxtTitleName.setText(mTitleName);
        else if (!StringUtil.isEmpty(mSearchContent))
            mTxtTitleName.setText(mSearchContent);
        else
            mTxtTitleName.setText("商品列表");
        // Shows the loading dialog, which end closes once the first query finishes.
        showLoading();
        nowPagerIndex = 1;
        mGoodsListViewer.setRefresh(true);
        mGoodsListPresenter.query();
    }

    private void getIntentData() {
        // Expects the launching intent to carry extras built by one of the factory methods above.
        Bundle data = getIntent().getExtras();
        mSearchContent = data.getString(PARAMS_SEARCH_CONTENT);
        mShowTypeCode = data.getString(PARAMS_SHOW_TYPE_CODE);
        mAttributeTypeCode = data.getString(PARAMS_ATTRIBUTE_TYPE_CODE);
        mShopId = data.getString(PARAMS_SHOP_ID);
        mGoodsClassifyCode = data.getString(PARAMS_CLASSIFY_CODE);
        mIfHot = data.getString(PARAMS_IF_HOT);
        mIfAddNew = data.getString(PARAMS_IF_ADD_NEW);
        mFullGiveId = data.getString(PARAMS_FULL_GIVE_ID);
        mAdvertId = data.getString(PARAMS_ADVERT_ID);
        mCouponId = data.getString(PARAMS_COUPON_ID);
        mTitleName = data.getString(PARAMS_TITLE_NAME);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's layout.
        ButterKnife.bind(this);
    }

    /**
     * The view side of the list contract. It supplies query parameters from the activity's fields
     * and applies results back to the list and paging state.
     */
    private class GoodsListViewer implements GoodsListContract.View {

        /**
         * Decides whether the next successful showData clears the list first. It is set by every
         * caller just before query.
         */
        private boolean isRefresh;

        public void setRefresh(boolean refresh) {
            isRefresh = refresh;
        }

        @Override
        public String getSearchContent() {
            return mSearchContent;
        }

        @Override
        public String getShowTypeCode() {
            return mShowTypeCode;
        }

        @Override
        public String getAttributeTypeCode() {
            return mAttributeTypeCode;
        }

        @Override
        public String getShopId() {
            return mShopId;
        }

        @Override
        public String getGoodsClassifyCode() {
            return mGoodsClassifyCode;
        }

        @Override
        public String getOrderColum() {
            return mOrderColum;
        }

        @Override
        public String getOrderRule() {
            // Example: the price tab clicked twice yields sale_price with asc.
            return isAscSort ? TYPE_SORT_ASC : TYPE_SORT_DESC;
        }

        @Override
        public String getIfHot() {
            return mIfHot;
        }

        @Override
        public String getIfAddNew() {
            return mIfAddNew;
        }

        @Override
        public String getFullGiveId() {
            return mFullGiveId;
        }

        @Override
        public String getAdvertId() {
            return mAdvertId;
        }

        @Override
        public String getCouponId() {
            return mCouponId;
        }

        @Override
        public String getExchangeScore() {
            // Always sends an empty exchange score from this screen.
            return "";
        }

        @Override
        public int getPageIndex() {
            // Read by the presenter for each query, so it must already be reset or advanced before
            // query is called.
            return nowPagerIndex;
        }

        @Override
        public int getPageSize() {
            return ROWS_SIZE;
        }

        @Override
        public void showData(GoodsListResultBean data) {
            // A null result or a null goods list changes nothing, including the page index, so the
            // next attempt requests the same page again.
            if (data != null && data.getGoodsList() != null) {
                nowPagerIndex++;
                if (isRefresh)
                    mGoodsInfoBeans.clear();
                mGoodsInfoBeans.addAll(data.getGoodsList());
                // Example with total 14 and pages of 6: after page 1 the count is 6, after page 2
                // it is 12, after page 3 it is 14, which is at least 14, so paging stops. An empty
                // first page with total 0 also stops paging and shows the empty state.
                isNoData = mGoodsInfoBeans.size() >= data.getTotal();
                mGoodsNomalAdapter.notify(mGoodsInfoBeans);
                // The empty-state view is toggled from the accumulated size, so appending an empty
                // page to a non-empty list keeps it hidden.
                mLayoutGoodsGroupNull.setVisibility(mGoodsInfoBeans.size() == 0 ? View.VISIBLE : View.GONE);
                // Only the first successful result builds Paginate; later refreshes reuse the same
                // instance and callbacks.
                if (mPaginate == null) {
                    CustomLoadingListItemCreator itemCreator = new CustomLoadingListItemCreator();
                    itemCreator.setOnLoadingChange(new CustomLoadingListItemCreator.OnLoadingChange() {
                        @Override
                        public boolean isNoData() {
                            return isNoData;
                        }

                        @Override
                        public String noDataHint() {
                            return "—— 没有更多商品 ——";
                        }
                    });

                    // Load-more fires when the list scrolls within 2 items of the end. A loading
                    // row is appended and spans both columns.
                    mPaginate = Paginate.with(mRecyclerviewGoodsGroupList, mPaginateCallbacks)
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
        public void start() {
            // Marks a query as in flight so that tab clicks and Paginate hold off.
            isLoadding = true;
        }

        @Override
        public void end() {
            // Clears the in-flight flag, closes the loading dialog and stops the pull spinner. It
            // runs after any query, whether or not showData received data.
            isLoadding = false;
            closeLoading();
            mLayoutGoodsGroupRefresh.setRefreshing(false);
        }

        @Override
        public void hint(String msg) {

        }

        @Override
        public void setPresenter(GoodsListContract.Presenter presenter) {

        }
    }
}
