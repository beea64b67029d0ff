/*
 * Loads the home screen by chaining four sub-presenters and then building a list of typed items
 * from the cache. queryList starts the banner pager request. Each inner view's end callback starts
 * the next request, in the order pager, advert, common advert, goods group. When the group step
 * delivers data, getCacheData reads four cache entries and builds one header item followed by one
 * item per goods group. Errors from any step are forwarded to the main view while it is
 * registered. unRegister nulls that view, so later callbacks stop forwarding to it.
 */
package com.wz.mobile.shop.business.main;

import android.content.Context;
import android.util.SparseArray;

import com.wz.mobile.shop.adapter.MainAdapter;
import com.wz.mobile.shop.bean.AdvertisementBean;
import com.wz.mobile.shop.bean.AdvertisementResultBean;
import com.wz.mobile.shop.bean.GoodsGroupBean;
import com.wz.mobile.shop.bean.ItemTypeBean;
import com.wz.mobile.shop.bean.MainGroupBean;
import com.wz.mobile.shop.bean.MainTopAdvertBean;
import com.wz.mobile.shop.business.advertisement.AdvertContract;
import com.wz.mobile.shop.business.advertisement.AdvertPresenter;
import com.wz.mobile.shop.business.advertisement.common.AdvertCommonContract;
import com.wz.mobile.shop.business.advertisement.common.AdvertCommonPresenter;
import com.wz.mobile.shop.business.advertisement.pager.AdvertPagerContract;
import com.wz.mobile.shop.business.advertisement.pager.AdvertPagerPresenter;
import com.wz.mobile.shop.business.goods.group.GroupContract;
import com.wz.mobile.shop.business.goods.group.GroupPresenter;
import com.wz.mobile.shop.cache.CacheHelper;

import java.util.ArrayList;
import java.util.List;

public class MainPresenter implements MainContract.Present{

    /**
     * Main screen view; unRegister sets it to null, so every use in this class checks it first.
     */
    private MainContract.Viewer mViewer;
    private Context mContext;
    /**
     * Sub-presenters, each bound to one inner view below; the inner views' end callbacks call them
     * one after another.
     */
    private AdvertPresenter mAdvertPresenter;
    private AdvertPagerPresenter mAdvertPagerPresenter;
    private AdvertCommonPresenter mAdvertCommonPresenter;
    private GroupPresenter mGroupPresenter;

    /**
     * First step of the chain: it ignores the pager data itself, and on end it starts the advert
     * request.
     */
    private AdvertPagerContract.Viewer advertPagerView = new AdvertPagerContract.Viewer() {
        @Override
        public void showAdvertPagerData(List<AdvertisementBean> bean) {

        }

        @Override
        public void advertError(String msg) {
            if(mViewer!=null){
                mViewer.error(msg);
            }

        }

        @Override
        public void refresh() {

        }

        @Override
        public void start() {

        }

        @Override
        public void end() {
            mAdvertPresenter.queryAdvertList();
        }

        @Override
        public void hint(String hint) {

        }

        @Override
        public void setPresenter(AdvertPagerContract.Present present) {

        }
    };

    /**
     * Second step: on end it starts the common advert request, and its data callback does nothing
     * here.
     */
    private AdvertContract.Viewer advertView = new AdvertContract.Viewer() {
        @Override
        public void showAdvertData(AdvertisementResultBean advertisementBean) {

        }

        @Override
        public void advertError(String msg) {
            if(mViewer!=null){
                mViewer.error(msg);
            }
        }

        @Override
        public void refresh() {

        }

        @Override
        public void start() {

        }

        @Override
        public void end() {
            mAdvertCommonPresenter.queryAdvertList();
        }

        @Override
        public void hint(String hint) {

        }

        @Override
        public void setPresenter(AdvertContract.Present present) {

        }
    };

    /**
     * Third step: supplies the advert type, caches the returned list as the banner entry, and on
     * end starts the goods group request.
     */
    private AdvertCommonContract.Viewer mCommonViewer = new AdvertCommonContract.Viewer() {
        @Override
        public String getAdvertType() {
            // Fixed type code returned whenever the common advert presenter asks for the advert
            // type.
            return "A0228";
        }

        @Override
        public void showAdvertData(List<AdvertisementBean> beans) {
            // Stores the list at index 0 of the banner entry, which getCacheData reads back with
            // the same key and index.
            CacheHelper.getInstance().cacheDataList(CacheHelper.CACHE_ADVERT_BANNER_DATA, 0,beans);
        }

        @Override
        public void advertError(String msg) {
            if(mViewer!=null){
                mViewer.error(msg);
            }
        }

        @Override
        public void start() {

        }

        @Override
        public void end() {
            // Starts the last request in the chain.
            mGroupPresenter.queryList();
        }

        @Override
        public void hint(String hint) {

        }

        @Override
        public void setPresenter(AdvertCommonContract.Present present) {

        }
    };

    /**
     * Last step of the chain; its end callback forwards end to the main view.
     */
    private GroupContract.Viewer groupView = new GroupContract.Viewer() {
        @Override
        public void showData(List<GoodsGroupBean> beans) {
            // The beans argument is not used; getCacheData reads the groups from their cache entry
            // instead.
            getCacheData();
        }

        @Override
        public void error(String msg) {
            if(mViewer!=null){
                mViewer.error(msg);
            }
        }

        @Override
        public void refresh() {

        }

        @Override
        public void start() {

        }

        @Override
        public void end() {
            if(mViewer!=null){
                mViewer.end();
            }
        }

        @Override
        public void hint(String hint) {

        }

        @Override
        public void setPresenter(GroupContract.Present present) {

        }
    };

    /**
     * Field initializers have already created the four inner views before this body runs, so each
     * sub-presenter gets a non-null callback.
     */
    public MainPresenter(Context context, MainContract.Viewer viewer){
        mViewer=viewer;
        mContext=context;
        mAdvertPresenter=new AdvertPresenter(context,advertView);
        mAdvertPagerPresenter=new AdvertPagerPresenter(context,advertPagerView);
        mAdvertCommonPresenter=new AdvertCommonPresenter(context,mCommonViewer);
        mGroupPresenter=new GroupPresenter(context,groupView);
    }

    @Override
    public void unRegister() {
        // Only the main view is detached; the sub-presenters keep their callbacks, which check
        // mViewer before forwarding.
        mViewer=null;
    }

    @Override
    public void queryList() {
        // Signals start before the first request; end is forwarded later from the goods group
        // step.
        if(mViewer!=null){
            mViewer.start();
        }
        //1.请求轮播广告
        mAdvertPagerPresenter.queryAdvertPagerList();
    }

    @Override
    public void getCacheData() {
        // With no attached view nothing is read or built, so no cache access happens after
        // unRegister.
        if(mViewer!=null){
            mViewer.start();
            // Item list for the view: one header item first, then zero or more group items.
            List<ItemTypeBean> mItemTypeBeans=new ArrayList<>();
            //1.读取缓存的商品组数据
            List<GoodsGroupBean> goodsGroupBeans=(List<GoodsGroupBean>) CacheHelper.getInstance().getCacheDataList(CacheHelper.CACHE_GOODS_GROUP_DATA,0);
            //2.读取缓存的广告数据
            AdvertisementResultBean advertisementBean=(AdvertisementResultBean) CacheHelper.getInstance().getCacheData(CacheHelper.CACHE_ADVERT_DATA);
            //3.读取缓存的轮播广告
            List<AdvertisementBean> advetPagerBeans=(List<AdvertisementBean>) CacheHelper.getInstance().getCacheDataList(CacheHelper.CACHE_ADVERT_PAGER_DATA,0);
            // The banner entry is written by the common advert callback above; the other three
            // entries are read here but not written in this class.
            List<AdvertisementBean> advetBannerPagerBeans=(List<AdvertisementBean>) CacheHelper.getInstance().getCacheDataList(CacheHelper.CACHE_ADVERT_BANNER_DATA,0);
            //4.封装广告
            MainTopAdvertBean mainTopAdvertBean=new MainTopAdvertBean();
            // Each cached part is set only when present, so a missing entry leaves that part of
            // the header unset while the header item is still added.
            if(advertisementBean!=null){
                mainTopAdvertBean.setGridAdvertList(getTopAdverts(advertisementBean));
            }
            if(advetPagerBeans!=null){
                mainTopAdvertBean.setPagerAdvertList(advetPagerBeans);
            }
            if(advertisementBean!=null){
                mainTopAdvertBean.setGridHotAdvertList(getCenterAdverts(advertisementBean));
            }
            if(advetBannerPagerBeans!=null){
                mainTopAdvertBean.setBannerAdvertList(advetBannerPagerBeans);
            }
            mItemTypeBeans.add(mainTopAdvertBean);
            //5.封装热门商组--显示样式一
            if(goodsGroupBeans!=null&&goodsGroupBeans.size()>0){
                // The first group becomes the hot item; an empty or missing list adds no group
                // items at all.
                MainGroupBean hotGroupBean=new MainGroupBean(MainAdapter.VIEW_TYPE_GROUP_HOT);
                hotGroupBean.setGoodsGroupBean(goodsGroupBeans.get(0));
                mItemTypeBeans.add(hotGroupBean);
            }
            //6.封装其他商品组--显示样式二和样式三
            if(goodsGroupBeans!=null&&goodsGroupBeans.size()>0){
                // Remaining groups start at index 1; 4 groups give HOT(0), NOMAL(1), NOMAL(2),
                // LAST(3), and with 1 group the loop never runs.
                for (int i=1;i<goodsGroupBeans.size();i++){
                    // Only the final index gets the last style; with 2 groups, index 1 is both the
                    // first pass of the loop and the last, so it gets VIEW_TYPE_GROUP_LAST.
                    if(i==goodsGroupBeans.size()-1){
                        MainGroupBean mainGroupBean=new MainGroupBean(MainAdapter.VIEW_TYPE_GROUP_LAST);
                        mainGroupBean.setGoodsGroupBean(goodsGroupBeans.get(i));
                        mItemTypeBeans.add(mainGroupBean);
                    }else{
                        MainGroupBean mainGroupBean=new MainGroupBean(MainAdapter.VIEW_TYPE_GROUP_NOMAL);
                        mainGroupBean.setGoodsGroupBean(goodsGroupBeans.get(i));
                        mItemTypeBeans.add(mainGroupBean);
                    }
                }
            }
            //7.返回数据
            mViewer.showData(mItemTypeBeans);
            // Ends the start signalled at the top of this method; when reached through the group
            // view, that view's end then forwards another end.
            mViewer.end();
        }
    }

    /**
     * Copies the top adverts key by key into a new SparseArray with the same keys and bean
     * references; source keys 2 and 5 give result keys 2 and 5.
     */
    private SparseArray<AdvertisementBean> getTopAdverts(AdvertisementResultBean mAdvertisementResultBean){
        SparseArray<AdvertisementBean> list=new SparseArray<>();
        SparseArray<AdvertisementBean> topAdverts=mAdvertisementResultBean.getTopAdverts();
        for (int i = 0; i < topAdverts.size(); i++) {
            int key = topAdverts.keyAt(i);
            list.put(key,topAdverts.get(key));
        }
        return list;
    }

    /**
     * Same key-by-key copy as getTopAdverts, but from the active adverts, used for the hot grid.
     */
    private SparseArray<AdvertisementBean> getCenterAdverts(AdvertisementResultBean mAdvertisementResultBean){
        SparseArray<AdvertisementBean> list=new SparseArray<>();
        SparseArray<AdvertisementBean> activeAdverts=mAdvertisementResultBean.getActiveAdverts();
        for (int i = 0; i < activeAdverts.size(); i++) {
            int key = activeAdverts.keyAt(i);
            list.put(key,activeAdverts.get(key));
        }
        return list;
    }
}
