/*
 * Drives the home screen: a pull-to-refresh list of modules whose taps open adverts, goods details
 * or goods groups, plus header controls for the group tab, customer-service dialing and search.
 * doMore shows the loader, asks the presenter for cached data and then for a fresh list. Results
 * arrive in showData, which replaces mItemTypeBeans and redraws the adapter, and end clears both
 * the loader and the pull spinner. Pull-to-refresh repeats only the fresh query, and the fragment
 * is registered with EventBus from onStart until onDestroy.
 */
package com.wz.mobile.shop.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.baoyz.widget.PullRefreshLayout;
import com.main.wzpaymobile.R;
import com.mobile.library.utils.ActivityUtils;
import com.mobile.library.utils.MLog;
import com.wz.mobile.shop.adapter.MainAdapter;
import com.wz.mobile.shop.bean.AdvertisementBean;
import com.wz.mobile.shop.bean.GoodsGroupBean;
import com.wz.mobile.shop.bean.GoodsInfoBean;
import com.wz.mobile.shop.bean.ItemTypeBean;
import com.wz.mobile.shop.business.main.MainContract;
import com.wz.mobile.shop.business.main.MainPresenter;
import com.wz.mobile.shop.enums.record.ActionType;
import com.wz.mobile.shop.enums.record.ResultType;
import com.wz.mobile.shop.enums.record.ViewType;
import com.wz.mobile.shop.event.EventSender;
import com.wz.mobile.shop.event.ReturnHomeEvent;
import com.wz.mobile.shop.event.ShopUpdateCountEvent;
import com.wz.mobile.shop.ui.BaseFragment;
import com.wz.mobile.shop.ui.activity.GoodsGroupActivity;
import com.wz.mobile.shop.ui.activity.SearchActivity;
import com.wz.mobile.shop.ui.view.BitmapRefreshDrawable;
import com.wz.mobile.shop.ui.view.DividerItemDecoration;
import com.wz.mobile.shop.utils.IntentUtil;
import com.wz.mobile.shop.utils.RecordHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页.
 */

public class MainFragment extends BaseFragment {

    @BindView(R.id.layout_main_nav)
    protected LinearLayout mLayoutMainNav;

    @BindView(R.id.layout_main_service)
    protected LinearLayout mLayoutMainService;

    @BindView(R.id.layout_main_refresh)
    protected PullRefreshLayout mRecyclerRefreshLayout;

    @BindView(R.id.edit_main_search)
    protected TextView mEditMainSearch;

    @BindView(R.id.recyclerview_main_body)
    protected RecyclerView mRecyclerviewMainBody;

    private MainPresenter mMainPresenter;

    private MainAdapter mMainAdapter;

    /**
     * showData clears and refills this list, so the adapter keeps receiving the same list object.
     */
    private List<ItemTypeBean> mItemTypeBeans;


    public MainFragment() {}

    public static MainFragment newInstance() {
        MainFragment fragment = new MainFragment();
        return fragment;
    }

    @Override
    protected String getPageNameZh() {
        return "首页";
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void onCreateView() {}

    @Override
    protected void initData() {
        mMainPresenter = new MainPresenter(self, mViewer);
        mMainAdapter = new MainAdapter(self);
        mItemTypeBeans = new ArrayList<>();

        LinearLayoutManager manager = new LinearLayoutManager(self);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerviewMainBody.setLayoutManager(manager);
        // A transparent divider dp_10 thick, so it only spaces the modules apart.
        mRecyclerviewMainBody.addItemDecoration(
                new DividerItemDecoration(self, LinearLayoutManager.HORIZONTAL,
                        getResources().getDimensionPixelSize(R.dimen.dp_10),
                        getResources().getColor(android.R.color.transparent))
        );
        mRecyclerviewMainBody.setAdapter(mMainAdapter);

        BitmapRefreshDrawable drawable = new BitmapRefreshDrawable(self, mRecyclerRefreshLayout);
        mRecyclerRefreshLayout.setRefreshDrawable(drawable);
    }

    @Override
    protected void setListener() {

        mLayoutMainNav.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls EventSender.returnHome with the group tab.
                EventSender.getInstance().returnHome(self, ReturnHomeEvent.TYPE_GROUP);
            }
        });

        mLayoutMainService.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "联系客服", ActionType.ON_CLICK, null, null, getResources().getString(R.string.service_phone));
                //用intent启动拨打电话
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" +getResources().getString(R.string.service_phone)));
                // ACTION_DIAL only opens the dialer with the service number filled in and does not
                // place the call; the new-task flag starts the dialer in its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        mRecyclerRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "下拉刷新", ActionType.ON_CLICK, null, null, null);
                // This resolves to the fragment's private refresh, not the viewer's empty refresh,
                // because this listener class declares no refresh method.
                refresh();
            }
        });

        mEditMainSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "搜索", ActionType.ON_CLICK, ResultType.TO_PAGE, SearchActivity.class.getSimpleName(), null);
                ActivityUtils.launchActivity(self, SearchActivity.class);
            }
        });

        mMainAdapter.setOnItemCallBack(new MainAdapter.OnMainItemCallBack() {
            @Override
            public void onAdvertCallBack(AdvertisementBean advertisementBean, String title) {
                // The advert id is turned into a string for the record; goods taps below open the
                // detail screen without a record.
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, title, ActionType.ON_CLICK, ResultType.TO_PAGE, null, advertisementBean.getId()+"");
                IntentUtil.showAdvertIntent(self, advertisementBean);
            }

            @Override
            public void onGoodsCallBack(GoodsInfoBean goodsInfoBean, String title) {
                IntentUtil.startGoodsDetail(self, goodsInfoBean.getId(), null);
            }

            @Override
            public void onGoodsGroupMoreCallBack(GoodsGroupBean goodsGroupBean) {
                // The group's attribute type code, show type code and attribute type name are
                // passed to makeGoodsMoreData to build the data for the goods group screen.
                IntentUtil.startGoodsGroup(self,
                        GoodsGroupActivity.makeGoodsMoreData(
                                goodsGroupBean.getAttributeTypeCode(),
                                goodsGroupBean.getShowTypeCode(),
                                goodsGroupBean.getAttributeTypeName()
                        ));
            }
        });
    }

    @Override
    protected void doMore() {
        showLoading();
        // The cache read comes before the fresh query in refresh; the loader shown here is closed
        // by the viewer's end.
        mMainPresenter.getCacheData();
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times in the fragment's life, so the isRegistered check avoids a
        // second registration, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMainPresenter.unRegister();

        // Unregistration waits until onDestroy, so events still arrive while the fragment is
        // stopped but not destroyed.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    private MainContract.Viewer mViewer = new MainContract.Viewer() {
        @Override
        public void start() {

        }

        @Override
        public void end() {
            // Called when a query finishes; it closes the loader from doMore and stops the pull
            // spinner, which covers both ways a query starts.
            closeLoading();
            mRecyclerRefreshLayout.setRefreshing(false);
        }

        @Override
        public void error(String error) {
            // Errors are only logged; no message is shown on screen.
            MLog.v(getClass(), error);
        }

        @Override
        public void hint(String message) {

        }

        @Override
        public void setPresenter(MainContract.Present presenter) {

        }

        @Override
        public void showData(List<ItemTypeBean> result) {
            // Replaces the whole module list with the latest result instead of appending to it.
            mItemTypeBeans.clear();
            mItemTypeBeans.addAll(result);
            mMainAdapter.notify(mItemTypeBeans);
        }

        @Override
        public void refresh() {

        }
    };

    public void updateCartCount(int count){

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(ShopUpdateCountEvent event) {

    }

    /**
     * Only the fresh query; pull-to-refresh calls this directly, while doMore adds the cache read
     * and the loader.
     */
    private void refresh(){
        // 获取首页列表信息,模块区分
        mMainPresenter.queryList();
    }
}
