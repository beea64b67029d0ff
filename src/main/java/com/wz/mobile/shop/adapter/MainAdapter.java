/*
 * Feeds the shop's home-screen list by turning one flat list of typed items into advert,
 * goods-group and footer rows, plus one extra footer row after the last item. notify replaces the
 * items, and getItemViewType reads each item's own view type. onCreateViewHolder picks a holder
 * class and layout for that type, and onBindViewHolder casts the item to the bean class that
 * holder expects and passes it on. The holders load pictures and goods into nested pagers and
 * grids, and run a three-second auto-advance timer on each of the two advert pagers. Every tap is
 * reported to the one optional OnMainItemCallBack set on the adapter.
 */
package com.wz.mobile.shop.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arjinmc.recyclerviewdecoration.RecyclerViewItemDecoration;
import com.bumptech.glide.Glide;
import com.main.wzpaymobile.R;
import com.mobile.library.utils.StringUtil;
import com.wz.mobile.shop.bean.AdvertisementBean;
import com.wz.mobile.shop.bean.AdvertisementResultBean;
import com.wz.mobile.shop.bean.GoodsGroupBean;
import com.wz.mobile.shop.bean.GoodsInfoBean;
import com.wz.mobile.shop.bean.ItemTypeBean;
import com.wz.mobile.shop.bean.MainGroupBean;
import com.wz.mobile.shop.bean.MainTopAdvertBean;
import com.wz.mobile.shop.interfaces.OnItemCallBack;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

/**
 * 主adapter适配器
 */
public class MainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter's own copy of the items; notify clears and refills it, so later changes to the
     * caller's list reach the screen only through another notify call.
     */
    private List<ItemTypeBean> mDatas = new ArrayList<>();
    /**
     * These values are compared with each item's getViewType; the value 4 has no name here, and
     * any type without a case falls to the normal-group holder when rows are created.
     */
    public final static int VIEW_TYPE_AD_TOP = 0;//顶部广告
    public final static int VIEW_TYPE_GROUP_HOT = 1;//精品
    public final static int VIEW_TYPE_GROUP_NOMAL = 2;//普通
    public final static int VIEW_TYPE_GROUP_LAST = 3;//底部商品
    public final static int VIEW_TYPE_FOOTER = 5;//底部
    /**
     * Context used to inflate every row layout and to start every Glide request; the inner holder
     * classes reach it through their outer adapter instance.
     */
    private Context mContext;

    public MainAdapter(Context context) {
        mContext = context;
    }

    /**
     * Optional listener; every click handler checks it for null, so taps that happen before
     * setOnItemCallBack is called are dropped.
     */
    private OnMainItemCallBack mMainItemCallBack;

    public void setOnItemCallBack(OnMainItemCallBack mainItemCallBack) {
        mMainItemCallBack = mainItemCallBack;
    }

    /**
     * datas must not be null, because addAll on a null collection throws. A full refresh rebinds
     * every visible row, which also cancels and restarts the advert timers through
     * AdTopHolder.notifData.
     */
    public void notify(List<ItemTypeBean> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The one position equal to the list size is the footer. For example, with 4 items,
        // positions 0 to 3 take the items' own types and position 4 gives VIEW_TYPE_FOOTER.
        return position == mDatas.size() ? VIEW_TYPE_FOOTER : mDatas.get(position).getViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Every branch inflates into parent without attaching, which leaves attaching to
        // RecyclerView; the last-group type reuses GroupHotHolder and its layout, and an unknown
        // type falls to GroupNomalHolder so that creation never fails.
        switch (viewType) {
            case VIEW_TYPE_AD_TOP:
                holder = new AdTopHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_ad_top, parent, false));
                break;
            case VIEW_TYPE_GROUP_HOT:
                holder = new GroupHotHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_group_hot, parent, false));
                break;
            case VIEW_TYPE_GROUP_NOMAL:
                holder = new GroupNomalHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_group_nomal, parent, false));
                break;
            case VIEW_TYPE_GROUP_LAST:
                // RecyclerView keeps recycled holders apart by view type, so a GroupHotHolder made
                // here for last rows is only rebound to last rows, and the visibility changes
                // notifData makes for them never reach hot rows.
                holder = new GroupHotHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_group_hot, parent, false));
                break;
            case VIEW_TYPE_FOOTER:
                holder = new FooterHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_footer, parent, false));
                break;
            default:
                holder = new GroupNomalHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_group_nomal, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer position has no item behind it, so binding is skipped and the footer stays as
        // inflated.
        if (position != mDatas.size()) {
            ItemTypeBean bean = mDatas.get(position);
            // Each case casts the item to the bean class its holder reads, so an item whose view
            // type does not match its class makes the cast throw; types without a case here are
            // created but never bound.
            switch (getItemViewType(position)) {
                case VIEW_TYPE_AD_TOP:
                    AdTopHolder adTopHolder = (AdTopHolder) holder;
                    adTopHolder.notifData((MainTopAdvertBean) bean);
                    break;
                case VIEW_TYPE_GROUP_HOT:
                    GroupHotHolder groupHotHolder = (GroupHotHolder) holder;
                    groupHotHolder.notifData((MainGroupBean) bean);
                    break;
                case VIEW_TYPE_GROUP_NOMAL:
                    GroupNomalHolder groupNomalHolder = (GroupNomalHolder) holder;
                    groupNomalHolder.notifData((MainGroupBean) bean);
                    break;
                case VIEW_TYPE_GROUP_LAST:
                    GroupHotHolder lastHolder = (GroupHotHolder) holder;
                    lastHolder.notifData((MainGroupBean) bean);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // One more than the item count because of the footer, so an empty list still shows a
        // single footer row.
        return mDatas.size() + 1;
    }

    /**
     * 顶部广告
     */
    class AdTopHolder extends RecyclerView.ViewHolder {
        /**
         * Top advert row: a large auto-advancing pager, a second banner pager that appears only
         * when banner adverts exist, six grid image slots, and a three-image sale area that is
         * shown only when hot adverts exist.
         */
        @BindView(R.id.viewpager_main_ad)
        ViewPager mViewpagerMainAd;
        @BindView(R.id.indicator_main_ad)
        CircleIndicator mCircleIndicator;
        @BindView(R.id.viewpager_main_ad_banner)
        ViewPager mViewpagerMainAdBanner;
        @BindView(R.id.indicator_main_ad_banner)
        CircleIndicator mCircleIndicatorBanner;
        @BindView(R.id.img_main_top_left)
        ImageView mImgMainTopLeft;
        @BindView(R.id.img_main_top_center)
        ImageView mImgMainTopCenter;
        @BindView(R.id.img_main_top_right)
        ImageView mImgMainTopRight;
        @BindView(R.id.img_main_bottom_left)
        ImageView mImgMainBottomLeft;
        @BindView(R.id.img_main_bottom_center)
        ImageView mImgMainBottomCenter;
        @BindView(R.id.img_main_bottom_right)
        ImageView mImgMainBottomRight;
        @BindView(R.id.layout_ad_top_sale)
        View mViewMainSale;
        @BindView(R.id.img_main_sale_left)
        ImageView mImgMainSaleLeft;
        @BindView(R.id.img_main_sale_right_top)
        ImageView mImgMainSaleRightTop;
        @BindView(R.id.img_main_sale_right_bottom)
        ImageView mImgMainSaleRightBottom;

        public AdTopHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The banner pager and its indicator start hidden, and only notifData makes them
            // visible, once a bean with banner adverts arrives.
            mViewpagerMainAdBanner.setVisibility(View.GONE);
            mCircleIndicatorBanner.setVisibility(View.GONE);
            // An empty adapter is attached at once so the indicator has a pager with an adapter to
            // follow before any data comes in.
            PictureViewPagerAdapter mAdapter = new PictureViewPagerAdapter(mContext, new ArrayList<>());
            mViewpagerMainAd.setAdapter(mAdapter);
            mViewpagerMainAd.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Any page change, by swipe or by the timer, cancels the pending advance and
                    // waits a fresh three seconds, so a user's swipe is not followed at once by an
                    // automatic one.
                    mViewpagerMainAd.removeCallbacks(changeRunable);
                    mViewpagerMainAd.postDelayed(changeRunable, 3 * 1000);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            mCircleIndicator.setViewPager(mViewpagerMainAd);
            PictureViewPagerAdapter mHotAdapter = new PictureViewPagerAdapter(mContext, new ArrayList<>());
            mViewpagerMainAdBanner.setAdapter(mHotAdapter);
            // The banner pager resets its own timer the same way, using changeBannerRunable, so
            // the two pagers never share a schedule.
            mViewpagerMainAdBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    mViewpagerMainAdBanner.removeCallbacks(changeBannerRunable);
                    mViewpagerMainAdBanner.postDelayed(changeBannerRunable, 3 * 1000);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            mCircleIndicatorBanner.setViewPager(mViewpagerMainAdBanner);
        }

        public void notifData(MainTopAdvertBean bean) {
            // The sale area is hidden on every bind and shown again below only when hot adverts
            // exist, so a recycled holder does not keep an old sale area.
            mViewMainSale.setVisibility(View.GONE);
            // Cancelling both timers before anything is posted again leaves at most one pending
            // advance per pager, however often the same holder is rebound.
            mViewpagerMainAd.removeCallbacks(changeRunable);
            mViewpagerMainAdBanner.removeCallbacks(changeBannerRunable);
            if (bean != null) {
                if (bean.getPagerAdvertList() != null && bean.getPagerAdvertList().size() > 0) {
                    // A new adapter is built on each bind instead of updating the old one, and the
                    // indicator is attached again so its dots follow the new page count.
                    PictureViewPagerAdapter mAdapter = new PictureViewPagerAdapter(mContext, getPagerItems(bean.getPagerAdvertList()));
                    mViewpagerMainAd.setAdapter(mAdapter);
                    // An offscreen limit equal to the number of adverts keeps every page around
                    // once it has been created, so paging back does not inflate or load it again.
                    mViewpagerMainAd.setOffscreenPageLimit(bean.getPagerAdvertList().size());
                    mCircleIndicator.setViewPager(mViewpagerMainAd);
                    // The first automatic advance comes three seconds after binding, and
                    // changeRunable then keeps rescheduling itself.
                    mViewpagerMainAd.postDelayed(changeRunable, 3 * 1000);
                }
                if (bean.getBannerAdvertList() != null && bean.getBannerAdvertList().size() > 0) {
                    // Once shown, the banner pager is not hidden again on a later bind, even if
                    // that bean has no banner adverts.
                    mViewpagerMainAdBanner.setVisibility(View.VISIBLE);
                    mCircleIndicatorBanner.setVisibility(View.VISIBLE);
                    PictureViewPagerAdapter mAdapter = new PictureViewPagerAdapter(mContext, getPagerBannerItems(bean.getBannerAdvertList()));
                    mViewpagerMainAdBanner.setAdapter(mAdapter);
                    mViewpagerMainAdBanner.setOffscreenPageLimit(bean.getBannerAdvertList().size());
                    mCircleIndicatorBanner.setViewPager(mViewpagerMainAdBanner);
                    mViewpagerMainAdBanner.postDelayed(changeBannerRunable, 3 * 1000);
                }
                // The grid list is a SparseArray keyed by slot, 0 to 5. A slot with no advert gives
                // null, which setAdInfo skips.
                if (bean.getGridAdvertList() != null && bean.getGridAdvertList().size() > 0) {
                    setAdInfo(mImgMainTopLeft, bean.getGridAdvertList().get(AdvertisementResultBean.TYPE_TOP_LEFT));
                    setAdInfo(mImgMainTopCenter, bean.getGridAdvertList().get(AdvertisementResultBean.TYPE_TOP_CENTER));
                    setAdInfo(mImgMainTopRight, bean.getGridAdvertList().get(AdvertisementResultBean.TYPE_TOP_RIGHT));
                    setAdInfo(mImgMainBottomLeft, bean.getGridAdvertList().get(AdvertisementResultBean.TYPE_BOTTOM_LEFT));
                    setAdInfo(mImgMainBottomCenter, bean.getGridAdvertList().get(AdvertisementResultBean.TYPE_BOTTOM_CENTER));
                    setAdInfo(mImgMainBottomRight, bean.getGridAdvertList().get(AdvertisementResultBean.TYPE_BOTTOM_RIGHT));
                }
                // The hot adverts sit under keys 6 to 8 of their SparseArray. A missing key gives
                // null, which setAdHotInfo skips.
                if (bean.getGridHotAdvertList() != null && bean.getGridHotAdvertList().size() > 0) {
                    // The sale area appears only when at least one hot advert exists; a missing
                    // slot leaves its image as it was.
                    mViewMainSale.setVisibility(View.VISIBLE);
                    setAdHotInfo(mImgMainSaleLeft, bean.getGridHotAdvertList().get(AdvertisementResultBean.TYPE_ACTIVE_LEFT));
                    setAdHotInfo(mImgMainSaleRightTop, bean.getGridHotAdvertList().get(AdvertisementResultBean.TYPE_ACTIVE_RIGHT_TOP));
                    setAdHotInfo(mImgMainSaleRightBottom, bean.getGridHotAdvertList().get(AdvertisementResultBean.TYPE_ACTIVE_RIGHT_BOTTOM));
                }
            }
        }

        /**
         * Shows one sale image and forwards taps with its fixed label. A non-empty mobile picture
         * address is loaded first, and otherwise the general address is used. Unlike setAdInfo, no
         * placeholder is shown while the image loads, and a null bean leaves the view and its old
         * listener untouched.
         */
        public void setAdHotInfo(ImageView img, final AdvertisementBean bean) {
            if (bean != null) {
                if (!StringUtil.isEmpty(bean.getAdvertMobilePictureAddress())) {
                    Glide.with(mContext).load(bean.getAdvertMobilePictureAddress()).into(img);
                } else {
                    Glide.with(mContext).load(bean.getAdvertPictureAddress()).into(img);
                }
                // The listener closes over this bean, so a tap reports the advert currently shown
                // in the slot.
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mMainItemCallBack != null)
                            mMainItemCallBack.onAdvertCallBack(bean, "活动专场");
                    }
                });
            }
        }

        /**
         * Chooses the address the same way as setAdHotInfo but shows a placeholder drawable while
         * loading; taps report the bean with the grid label.
         */
        public void setAdInfo(ImageView img, final AdvertisementBean bean) {
            if (bean != null) {
                if (!StringUtil.isEmpty(bean.getAdvertMobilePictureAddress())) {
                    Glide.with(mContext).load(bean.getAdvertMobilePictureAddress()).placeholder(R.drawable.home_def_banner_six).into(img);
                } else {
                    Glide.with(mContext).load(bean.getAdvertPictureAddress()).placeholder(R.drawable.home_def_banner_six).into(img);
                }
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mMainItemCallBack != null)
                            mMainItemCallBack.onAdvertCallBack(bean, "商品专场");
                    }
                });
            }
        }

        /**
         * Builds one page per advert, each an inflated item_imageview that loads the mobile
         * address when set and the general one otherwise. Inflating with a null parent leaves
         * sizing to the pager. An empty list would give no pages, but notifData only calls this
         * for non-empty lists.
         */
        public List<View> getPagerItems(List<AdvertisementBean> list) {
            List<View> views = new ArrayList<>();
            // The bean is final so each page's click listener keeps its own advert, and a tap on a
            // page reports that page's advert.
            for (final AdvertisementBean bean : list) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_imageview, null);
                ImageView imageView = (ImageView) view.findViewById(R.id.img_advert);
                if (!StringUtil.isEmpty(bean.getAdvertMobilePictureAddress())) {
                    Glide.with(mContext).load(bean.getAdvertMobilePictureAddress()).placeholder(R.drawable.home_def_banner_big).into(imageView);
                } else {
                    Glide.with(mContext).load(bean.getAdvertPictureAddress()).placeholder(R.drawable.home_def_banner_big).into(imageView);
                }
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mMainItemCallBack != null)
                            mMainItemCallBack.onAdvertCallBack(bean, "顶部广告");
                    }
                });
                views.add(view);
            }
            return views;
        }

        /**
         * Works like getPagerItems but for the banner pager; the only difference is the label sent
         * with taps.
         */
        public List<View> getPagerBannerItems(List<AdvertisementBean> list) {
            List<View> views = new ArrayList<>();
            for (final AdvertisementBean bean : list) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_imageview, null);
                ImageView imageView = (ImageView) view.findViewById(R.id.img_advert);
                if (!StringUtil.isEmpty(bean.getAdvertMobilePictureAddress())) {
                    Glide.with(mContext).load(bean.getAdvertMobilePictureAddress()).placeholder(R.drawable.home_def_banner_big).into(imageView);
                } else {
                    Glide.with(mContext).load(bean.getAdvertPictureAddress()).placeholder(R.drawable.home_def_banner_big).into(imageView);
                }
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mMainItemCallBack != null)
                            mMainItemCallBack.onAdvertCallBack(bean, "横幅广告");
                    }
                });
                views.add(view);
            }
            return views;
        }

        /**
         * Moves the main pager on by one page and wraps around after the last. With 3 pages at
         * index 2, the next index is 3, which is not below 3, so it goes back to 0. With a single
         * page it keeps selecting page 0.
         */
        private Runnable changeRunable = new Runnable() {
            @Override
            public void run() {
                int index = mViewpagerMainAd.getCurrentItem();
                int max = mViewpagerMainAd.getAdapter().getCount();
                index++;
                if (index >= max) {
                    index = 0;
                }
                mViewpagerMainAd.setCurrentItem(index);
                // setCurrentItem may already have posted this runnable again through
                // onPageSelected; removing it first leaves exactly one pending advance.
                mViewpagerMainAd.removeCallbacks(changeRunable);
                mViewpagerMainAd.postDelayed(changeRunable, 3 * 1000);
            }
        };

        /**
         * Runs the same cycle for the banner pager, as a separate runnable so each pager is
         * advanced and cancelled on its own.
         */
        private Runnable changeBannerRunable = new Runnable() {
            @Override
            public void run() {
                int index = mViewpagerMainAdBanner.getCurrentItem();
                int max = mViewpagerMainAdBanner.getAdapter().getCount();
                index++;
                if (index >= max) {
                    index = 0;
                }
                mViewpagerMainAdBanner.setCurrentItem(index);
                mViewpagerMainAdBanner.removeCallbacks(changeBannerRunable);
                mViewpagerMainAdBanner.postDelayed(changeBannerRunable, 3 * 1000);
            }
        };

    }

    /**
     * 商品分组显示
     */
    class GroupHotHolder extends RecyclerView.ViewHolder {
        /**
         * Goods-group row with an icon, a title, a tag, more links and a two-column goods grid. It
         * serves both hot groups and the last group; for the last group a title link replaces the
         * tag and the more area.
         */
        @BindView(R.id.img_group_hot_icon)
        ImageView mImgGroupHotIcon;
        @BindView(R.id.txt_group_hot_title)
        TextView mTxtGroupHotTitle;
        @BindView(R.id.txt_group_hot_title_more)
        View mTxtGroupHotTitleMore;
        @BindView(R.id.txt_group_hot_tap)
        TextView mTxtGroupHotTag;
        @BindView(R.id.txt_group_hot_more)
        View mTxtGroupHotMore;
        /**
         * One GoodsNormalAdapter lives as long as the holder; each bind only swaps its data
         * through notify.
         */
        GoodsNormalAdapter mAdapter;
        @BindView(R.id.recylcerview_group_hot_list)
        RecyclerView mRecyclerViewGroupHotList;
        @BindView(R.id.layout_group_hot_more)
        View mLayoutGroupHotMore;

        public GroupHotHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mAdapter = new GoodsNormalAdapter(mContext);
            GridLayoutManager manager = new GridLayoutManager(mContext, 2);
            mRecyclerViewGroupHotList.setLayoutManager(manager);
            // The decoration adds spacing between grid cells, including a vertical gap equal to
            // the dp_1 dimension in pixels.
            mRecyclerViewGroupHotList.addItemDecoration(new RecyclerViewItemDecoration
                    .Builder(mContext)
                    .color("#00ffffff")
                    .thickness(2)
                    .gridVerticalSpacing(mContext.getResources().getDimensionPixelSize(R.dimen.dp_1))
                    .create());
            mRecyclerViewGroupHotList.setAdapter(mAdapter);
        }

        public void notifData(final MainGroupBean bean) {
            // The title link is hidden on every bind and shown again only for last-group items.
            mTxtGroupHotTitleMore.setVisibility(View.GONE);
            if (bean != null) {
                if (bean.getGoodsGroupBean() != null) {
                    List<GoodsInfoBean> list = bean.getGoodsGroupBean().getGoodsList();
                    // A null goods list becomes an empty one, so the inner adapter drops the
                    // previous group's goods instead of keeping them.
                    if (list == null)
                        list = new ArrayList<>();
                    mAdapter.notify(list);
                    mTxtGroupHotTitle.setText(bean.getGoodsGroupBean().getAttributeTypeName());
                    // Both more links are set again on every bind, so each listener closes over
                    // the current bean and a recycled holder reports the group it now shows.
                    mTxtGroupHotMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mMainItemCallBack != null)
                                mMainItemCallBack.onGoodsGroupMoreCallBack(bean.getGoodsGroupBean());
                        }
                    });
                    mTxtGroupHotTitleMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mMainItemCallBack != null)
                                mMainItemCallBack.onGoodsGroupMoreCallBack(bean.getGoodsGroupBean());
                        }
                    });
                    // Taps in the inner grid are passed on with the goods bean and a fixed label;
                    // the position and type that the inner adapter gives are not used.
                    mAdapter.setOnItemCallBack(new OnItemCallBack<GoodsInfoBean>() {
                        @Override
                        public void onCallBack(int position, int type, GoodsInfoBean gBean) {
                            if (mMainItemCallBack != null)
                                mMainItemCallBack.onGoodsCallBack(gBean, "商品");
                        }
                    });
                }
                // Last-group items show the title link and hide the more layout and the tag. This
                // holder never turns them back on, which works only because holders of this view
                // type are only rebound to last-group items.
                if (bean.getViewType() == MainAdapter.VIEW_TYPE_GROUP_LAST) {
                    mTxtGroupHotTitleMore.setVisibility(View.VISIBLE);
                    mLayoutGroupHotMore.setVisibility(View.GONE);
                    mTxtGroupHotTag.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 商品分组显示
     */
    class GroupNomalHolder extends RecyclerView.ViewHolder {
        /**
         * Normal goods-group row: a title whose background rotates among three drawables, a more
         * link and a two-column goods grid.
         */
        @BindView(R.id.txt_group_nomal_title)
        TextView mTxtGroupNomalTitle;
        @BindView(R.id.txt_group_nomal_more)
        View mTxtGroupNomalMore;

        @BindView(R.id.recylcerview_group_nomal_list)
        RecyclerView mRecylcerviewGroupNomalList;
        GoodsNormalAdapter mAdapter;

        /**
         * Title backgrounds, chosen by the row's adapter position modulo 3.
         */
        int[] titleBgs = {R.drawable.bg_main_2, R.drawable.bg_collage_3, R.drawable.bg_new_1};

        public GroupNomalHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mAdapter = new GoodsNormalAdapter(mContext);
            GridLayoutManager manager = new GridLayoutManager(mContext, 2);
            mRecylcerviewGroupNomalList.setLayoutManager(manager);
            mRecylcerviewGroupNomalList.addItemDecoration(new RecyclerViewItemDecoration
                    .Builder(mContext)
                    .color("#00ffffff")
                    .thickness(2)
                    .gridVerticalSpacing(mContext.getResources().getDimensionPixelSize(R.dimen.dp_1))
                    .create());
            mRecylcerviewGroupNomalList.setAdapter(mAdapter);
        }

        public void notifData(final MainGroupBean bean) {
            // Nothing is updated when the bean or its group is null, so the row keeps whatever it
            // showed before.
            if (bean != null && bean.getGoodsGroupBean() != null) {
                List<GoodsInfoBean> list = bean.getGoodsGroupBean().getGoodsList();
                if (list == null)
                    list = new ArrayList<>();
                // The background follows the row's position. Position 4 gives 4 % 3 = 1, the
                // second drawable, so consecutive rows never share a background.
                mTxtGroupNomalTitle.setBackgroundResource(titleBgs[getAdapterPosition() % 3]);
                mAdapter.notify(list);
                mTxtGroupNomalTitle.setText(bean.getGoodsGroupBean().getAttributeTypeName());
                // Set again on each bind so the listener reports the group this row shows now, not
                // one it showed before it was recycled.
                mTxtGroupNomalMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mMainItemCallBack != null)
                            mMainItemCallBack.onGoodsGroupMoreCallBack(bean.getGoodsGroupBean());
                    }
                });
                mAdapter.setOnItemCallBack(new OnItemCallBack<GoodsInfoBean>() {
                    @Override
                    public void onCallBack(int position, int type, GoodsInfoBean gBean) {
                        if (mMainItemCallBack != null)
                            mMainItemCallBack.onGoodsCallBack(gBean, "商品");
                    }
                });
            }
        }
    }

    /**
     * Footer row: it inflates the footer layout and has no fields or data to bind.
     */
    class FooterHolder extends RecyclerView.ViewHolder {

        public FooterHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receiver for taps from all rows; the String argument is a fixed label that tells which part
     * of the screen was tapped.
     */
    public interface OnMainItemCallBack {
        /**
         * type:商品
         *
         * @param bean
         */
        void onGoodsCallBack(GoodsInfoBean bean, String type);

        /**
         * 商品分组更多
         *
         * @param group
         */
        void onGoodsGroupMoreCallBack(GoodsGroupBean group);

        /**
         * 广告
         *
         * @param bean
         * @param type 顶部广告 横幅广告 商品专场 活动专场
         */
        void onAdvertCallBack(AdvertisementBean bean, String type);
    }
}
