/*
 * Shows a two-pane product category browser: a left list of first-level categories and a center
 * list of the selected category's second-level entries, where an advert entry can be placed first.
 * doMore starts the load by checking the network and asking the classify presenter for the list.
 * That callback stores the categories, selects index 0 and only then asks the advert presenter for
 * adverts, which are spliced into the stored categories by position. nowClassIndex and
 * mGoodsClassifyBeans are shared by both viewer callbacks and the left-list click handler, and the
 * center list is redrawn only through notifyGoodsClasifyCenterAdapter.
 */
package com.wz.mobile.shop.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.arjinmc.recyclerviewdecoration.RecyclerViewItemDecoration;
import com.main.wzpaymobile.R;
import com.mobile.library.utils.ActivityUtils;
import com.mobile.library.utils.ToastUtils;
import com.wz.mobile.shop.utils.UtilTools;
import com.wz.mobile.shop.adapter.GoodsClassifyAdapter;
import com.wz.mobile.shop.adapter.GoodsClassifyCenterAdapter;
import com.wz.mobile.shop.bean.AdvertisementBean;
import com.wz.mobile.shop.bean.GoodsClassifyBean;
import com.wz.mobile.shop.bean.GoodsClassifyTwoLevelBean;
import com.wz.mobile.shop.business.advertisement.common.AdvertCommonContract;
import com.wz.mobile.shop.business.advertisement.common.AdvertCommonPresenter;
import com.wz.mobile.shop.business.goods.classify.GoodsClassifyContract;
import com.wz.mobile.shop.business.goods.classify.GoodsClassifyPresenter;
import com.wz.mobile.shop.enums.record.ActionType;
import com.wz.mobile.shop.enums.record.ResultType;
import com.wz.mobile.shop.enums.record.ViewType;
import com.wz.mobile.shop.interfaces.OnItemCallBack;
import com.wz.mobile.shop.ui.BaseFragment;
import com.wz.mobile.shop.ui.activity.GoodsGroupActivity;
import com.wz.mobile.shop.ui.activity.SearchActivity;
import com.wz.mobile.shop.utils.IntentUtil;
import com.wz.mobile.shop.utils.RecordHelper;

import java.util.ArrayList;
import java.util.List;

public class GoodsTypesFragment extends BaseFragment {
    @BindView(R.id.edit_main_search)
    protected TextView mTxtSearch;
    @BindView(R.id.recycleview_goods_classify)
    protected RecyclerView mRecycleViewGoodsClassify;

    @BindView(R.id.recycleview_classify_center)
    protected RecyclerView mRecycleViewClassifyCenter;

    private GoodsClassifyPresenter mGoodsClassifyPresenter;
    private AdvertCommonPresenter mAdvertCommonPresenter;

    private GoodsClassifyAdapter mGoodsClassifyAdapter;
    private GoodsClassifyCenterAdapter mGoodsClassifyCenterAdapter;

    /**
     * The fragment's own copy of the first-level categories; left-list clicks read it, and the
     * advert callback changes the child lists of these beans in place.
     */
    private List<GoodsClassifyBean> mGoodsClassifyBeans;

    /**
     * Position of the selected first-level category in mGoodsClassifyBeans; it is set by left-list
     * clicks, reset to 0 when a new list arrives, and read by the advert callback to redraw the
     * current selection.
     */
    private int nowClassIndex;

    public GoodsTypesFragment() {
    }

    public static GoodsTypesFragment newInstance() {
        GoodsTypesFragment fragment = new GoodsTypesFragment();
        return fragment;
    }

    @Override
    protected String getPageNameZh() {
        return "商品分类页面";
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_goods_type;
    }

    @Override
    protected void onCreateView() {
    }

    @Override
    protected void initData() {
        mGoodsClassifyBeans = new ArrayList<>();
        // Both presenters report through the anonymous viewer fields declared below; field
        // initializers run at construction, before initData, so those viewers already exist here.
        mGoodsClassifyPresenter = new GoodsClassifyPresenter(self, mGoodsClassifyViewer);
        mAdvertCommonPresenter = new AdvertCommonPresenter(self, mAdvertViewer);

        mGoodsClassifyAdapter = new GoodsClassifyAdapter(self);
        LinearLayoutManager managerLeft = new LinearLayoutManager(self);
        managerLeft.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleViewGoodsClassify.setAdapter(mGoodsClassifyAdapter);
        mRecycleViewGoodsClassify.setLayoutManager(managerLeft);
        // The divider colour has alpha 00, so it is invisible; the decoration only adds dp_12 of
        // vertical spacing between center items.
        mRecycleViewClassifyCenter.addItemDecoration(
                new RecyclerViewItemDecoration.Builder(self)
                        .color("#00ffffff")
                        .thickness(1)
                        .gridVerticalSpacing(getResources().getDimensionPixelSize(R.dimen.dp_12))
                        .create()
        );
        mGoodsClassifyCenterAdapter = new GoodsClassifyCenterAdapter(self);
        LinearLayoutManager managerCenter = new LinearLayoutManager(self);
        managerCenter.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleViewClassifyCenter.setAdapter(mGoodsClassifyCenterAdapter);
        mRecycleViewClassifyCenter.setLayoutManager(managerCenter);

    }

    @Override
    protected void setListener() {
        mTxtSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "搜索", ActionType.ON_CLICK,
                        ResultType.TO_PAGE, SearchActivity.class.getSimpleName(), null);
                ActivityUtils.launchActivity(self, SearchActivity.class);
            }
        });
        mGoodsClassifyAdapter.setOnItemClickListener(new OnItemCallBack<GoodsClassifyBean>() {
            @Override
            public void onCallBack(int position, int type, GoodsClassifyBean goodsClassifyBean) {
                // Logs the click with the category's item code, then moves the selection and
                // refills the center list with that category's children, which may already hold an
                // advert entry at index 0.
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "一级分类", ActionType.ON_CLICK,
                        ResultType.SHOW_VIEW, null, goodsClassifyBean.getItemCode());
                nowClassIndex = position;
                mGoodsClassifyAdapter.notify(mGoodsClassifyBeans, nowClassIndex);
                notifyGoodsClasifyCenterAdapter(goodsClassifyBean.getChildrens());
            }
        });
        mGoodsClassifyCenterAdapter.setOnItemCallBack(new OnItemCallBack<GoodsClassifyTwoLevelBean>() {
            @Override
            public void onCallBack(int position, int type, GoodsClassifyTwoLevelBean goodsClassifyTwoLevelBean) {
                // A center entry is either an advert wrapper built in showAdvertData or a plain
                // second-level category; adverts open through the advert intent, and categories
                // open the goods group screen with their code and name.
                if (goodsClassifyTwoLevelBean.getAdvertisementBean() != null) {
                   IntentUtil.showAdvertIntent(self, goodsClassifyTwoLevelBean.getAdvertisementBean());
                } else {
                    IntentUtil.startGoodsGroup(self,
                            GoodsGroupActivity.makeClassifyData(
                                    goodsClassifyTwoLevelBean.getItemCode(),
                                    goodsClassifyTwoLevelBean.getItemName()
                            ));
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mGoodsClassifyPresenter.unRegister();
        mAdvertCommonPresenter.unRegister();
    }

    private GoodsClassifyContract.Viewer mGoodsClassifyViewer = new GoodsClassifyContract.Viewer() {
        @Override
        public void start() {

        }

        @Override
        public void end() {
            // Closes the loader that getGoodsClassifyListData opened before the query.
            self.closeLoading();
        }

        @Override
        public void error(String error) {
            ToastUtils.showShortToast(error);
        }

        @Override
        public void hint(String message) {
            ToastUtils.showShortToast(message);
        }

        @Override
        public void setPresenter(GoodsClassifyContract.Present presenter) {

        }

        @Override
        public void showGoodsClassifyList(List<GoodsClassifyBean> result) {
            // A null result is treated as an empty list; the categories are then cleared, and the
            // center list is not redrawn because the size check below fails.
            if (result == null) {
                result = new ArrayList<>();
            }
            nowClassIndex = 0;
            mGoodsClassifyBeans.clear();
            mGoodsClassifyBeans.addAll(result);
            mGoodsClassifyAdapter.notify(result, nowClassIndex);
            if(mGoodsClassifyBeans.size() > 0){
                notifyGoodsClasifyCenterAdapter(mGoodsClassifyBeans.get(nowClassIndex).getChildrens());
            }

            // Adverts are requested only after the categories are stored, because showAdvertData
            // attaches each advert to the category at the same index.
            mAdvertCommonPresenter.queryAdvertList();
        }

    };

    private AdvertCommonContract.Viewer mAdvertViewer = new AdvertCommonContract.Viewer() {
        @Override
        public void start() {

        }

        @Override
        public void end() {

        }

        @Override
        public void advertError(String message) {

        }

        @Override
        public void hint(String message) {

        }

        @Override
        public void setPresenter(AdvertCommonContract.Present presenter) {

        }

        @Override
        public String getAdvertType() {
            return "A0229";
        }

        @Override
        public void showAdvertData(List<AdvertisementBean> advertisementBeanList) {
            // Pairs adverts with categories by position: with adverts [a0, a1, a2] and two
            // categories, a0 becomes the first child of category 0, a1 the first child of category
            // 1, and a2 is dropped because size 2 is not greater than 2.
            for (int i = 0; i < advertisementBeanList.size(); i++) {
                AdvertisementBean advertisementBean = advertisementBeanList.get(i);
                GoodsClassifyTwoLevelBean goodsClassifyTwoLevelBean = new GoodsClassifyTwoLevelBean();
                goodsClassifyTwoLevelBean.setAdvertisementBean(advertisementBean);
                if (mGoodsClassifyBeans.size() > i) {
                    List<GoodsClassifyTwoLevelBean> childrens = mGoodsClassifyBeans.get(i).getChildrens();
                    // A category with no children gets a fresh list so the advert can still be
                    // inserted; setChildrens attaches that new list to the bean.
                    if (childrens == null) {
                        childrens = new ArrayList<>();
                    }
                    childrens.add(0, goodsClassifyTwoLevelBean);
                    mGoodsClassifyBeans.get(i).setChildrens(childrens);
                }
            }

            // Both lists are redrawn for the index kept in nowClassIndex, so a category tapped
            // before the adverts arrived stays selected.
            mGoodsClassifyAdapter.notify(mGoodsClassifyBeans, nowClassIndex);
            if(mGoodsClassifyBeans.size() > 0){
                notifyGoodsClasifyCenterAdapter(mGoodsClassifyBeans.get(nowClassIndex).getChildrens());
            }
        }
    };

    /**
     * The loader is shown before the connectivity check; with no network the query is skipped and
     * the loader is closed at once with an error toast, otherwise the classify viewer's end closes
     * it.
     */
    private void getGoodsClassifyListData(boolean requestHttp){
        self.showLoading("数据加载中...");
        if (UtilTools.isNetworkAvailable(self)) {
            mGoodsClassifyPresenter.queryGoodsClassifyList();
        }else {
            self.closeLoading();
            ToastUtils.showLongToast(self.getString(R.string.str_net_error));
        }


    }

    @Override
    protected void doMore() {
        getGoodsClassifyListData(true);
    }

    // 刷新adapter
    private void notifyGoodsClasifyCenterAdapter(List<GoodsClassifyTwoLevelBean> mClassifyTwoLevelBeanList){
        // A null child list becomes empty so the center adapter always receives a list; the scroll
        // to position 0 makes the new content start at its first entry.
        if(mClassifyTwoLevelBeanList == null){
            mClassifyTwoLevelBeanList = new ArrayList<>();
        }
        mRecycleViewClassifyCenter.smoothScrollToPosition(0);
        mGoodsClassifyCenterAdapter.notify(mClassifyTwoLevelBeanList);
    }
}
