/*
 * Shows one product's detail page. It loads the product by the id in the launching intent, then
 * asks for that product's open team-buy groups and promotions, and fills the pictures, prices,
 * score, tags, HTML body and buy buttons. Six presenters report back through anonymous Viewer
 * fields. The product, team-buy and promotion results sit in shared fields that the buy dialog
 * reads each time it is updated. initData must run before setListener and doMore, since both use
 * the presenters and the dialog it creates; onDestroy stops the redraw loop and unregisters every
 * presenter.
 */
package com.wz.mobile.shop.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bumptech.glide.Glide;
import com.fynn.fluidlayout.FluidLayout;
import com.main.wzpaymobile.R;
import com.mobile.library.utils.ActivityUtils;
import com.mobile.library.utils.ClipboardUtils;
import com.mobile.library.utils.SpannableStringUtils;
import com.mobile.library.utils.StringUtil;
import com.mobile.library.utils.ToastUtils;
import com.wz.mobile.shop.adapter.CrowdPeopleAdapter;
import com.wz.mobile.shop.adapter.CrowdPriceAdapter;
import com.wz.mobile.shop.adapter.GoodsActiveAdapter;
import com.wz.mobile.shop.adapter.PictureViewPagerAdapter;
import com.wz.mobile.shop.bean.CrowdInfoBean;
import com.wz.mobile.shop.bean.CrowdPriceBean;
import com.wz.mobile.shop.bean.CrowdResultBean;
import com.wz.mobile.shop.bean.GoodsActiveBean;
import com.wz.mobile.shop.bean.GoodsActiveDetailBean;
import com.wz.mobile.shop.bean.GoodsInfoBean;
import com.wz.mobile.shop.bean.OrderCreateBean;
import com.wz.mobile.shop.bean.OrderCreateGoodsBean;
import com.wz.mobile.shop.bean.TagBean;
import com.wz.mobile.shop.bean.UserShowDataBean;
import com.wz.mobile.shop.business.goods.active.GoodsActiveContract;
import com.wz.mobile.shop.business.goods.active.GoodsActivePresenter;
import com.wz.mobile.shop.business.goods.active.detail.GoodsActiveDetailContract;
import com.wz.mobile.shop.business.goods.active.detail.GoodsActiveDetailPresenter;
import com.wz.mobile.shop.business.goods.info.GoodsInfoContract;
import com.wz.mobile.shop.business.goods.info.GoodsInfoPresenter;
import com.wz.mobile.shop.business.goods.shop.JoinShopContract;
import com.wz.mobile.shop.business.goods.shop.JoinShopPresenter;
import com.wz.mobile.shop.business.team.TeamBuyListContract;
import com.wz.mobile.shop.business.team.TeamBuyListPresenter;
import com.wz.mobile.shop.business.user.data.UserShowDataContract;
import com.wz.mobile.shop.business.user.data.UserShowDataPresent;
import com.wz.mobile.shop.enums.TeamBuyStatusType;
import com.wz.mobile.shop.enums.record.ActionType;
import com.wz.mobile.shop.enums.record.ViewType;
import com.wz.mobile.shop.event.EventSender;
import com.wz.mobile.shop.interfaces.OnCallBack;
import com.wz.mobile.shop.interfaces.OnItemCallBack;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.ui.BaseActivity;
import com.wz.mobile.shop.ui.dialog.CommonHintDialog;
import com.wz.mobile.shop.ui.dialog.GoodsActiveDetailDialog;
import com.wz.mobile.shop.ui.dialog.GoodsBuyDialog;
import com.wz.mobile.shop.ui.dialog.PicturePopWindow;
import com.wz.mobile.shop.ui.view.DividerItemDecoration;
import com.wz.mobile.shop.ui.view.ObservableScrollView;
import com.wz.mobile.shop.utils.RecordHelper;
import com.wz.mobile.shop.utils.TagsUtil;
import com.wz.mobile.shop.utils.UserInfoHelper;
import com.wz.mobile.shop.utils.WXShareHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class GoodsDetailActivity extends BaseActivity {

    @BindView(R.id.txt_title_name)
    protected TextView mTxtTitleName;
    @BindView(R.id.layout_goods_detail_scroll)
    protected ObservableScrollView mLayoutGoodsDetailScroll;
    @BindView(R.id.img_title_back)
    protected ImageView mImgTitleBack;
    @BindView(R.id.txt_goods_detail_share)
    protected TextView mTxtGoodsDetailShare;
    @BindView(R.id.img_goods_detail_share)
    protected ImageView mImgGoodsDetailShare;
    @BindView(R.id.viewpager_goods_detail_pic)
    protected ViewPager mViewpagerGoodsDetailPic;
    @BindView(R.id.indicator_goods_detail_pic)
    protected CircleIndicator mIndicatorGoodsDetailPic;
    @BindView(R.id.flowlayout_goods_detail_tags)
    protected FluidLayout mFlowlayoutGoodsDetailTags;
    @BindView(R.id.txt_goods_detail_name)
    protected TextView mTxtGoodsDetailName;
    @BindView(R.id.txt_goods_detail_desc)
    protected TextView mTxtGoodsDetailDesc;
    @BindView(R.id.txt_goods_detail_price)
    protected TextView mTxtGoodsDetailPrice;
    @BindView(R.id.txt_goods_detail_price_old)
    protected TextView mTxtGoodsDetailPriceOld;
    @BindView(R.id.txt_goods_detail_sales)
    protected TextView mTxtGoodsDetailSales;
    @BindView(R.id.txt_goods_detail_spec)
    protected TextView mTxtGoodsDetailSpec;

    @BindView(R.id.layout_goods_detail_score)
    protected View mLayoutGoodsDetailScore;

    @BindView(R.id.txt_goods_detail_score)
    protected TextView mTxtGoodsDetailScore;


    @BindView(R.id.txt_goods_detail_seckill_hour)
    protected TextView mTxtGoodsDetailSeckillHour;
    @BindView(R.id.txt_goods_detail_seckill_minute)
    protected TextView mTxtGoodsDetailSeckillMinute;
    @BindView(R.id.txt_goods_detail_seckill_second)
    protected TextView mTxtGoodsDetailSeckillSecond;
    @BindView(R.id.layout_goods_detail_seckill)
    protected ConstraintLayout mLayoutGoodsDetailSeckill;
    @BindView(R.id.layout_goods_detail_crowd_price)
    protected FrameLayout mLayoutGoodsDetailCrowdPrice;
    @BindView(R.id.layout_goods_detail_price)
    protected ConstraintLayout mLayoutGoodsDetailPrice;
    @BindView(R.id.txt_goods_detail_crowd_more)
    protected TextView mTxtGoodsDetailCrowdMore;
    @BindView(R.id.txt_goods_detail_crowd_title)
    protected TextView mTxtGoodsDetailCrowdTitle;
    @BindView(R.id.recyclerview_goods_detail_crowd)
    protected RecyclerView mRecyclerviewGoodsDetailCrowd;
    @BindView(R.id.layout_goods_detail_crowd)
    protected ConstraintLayout mLayoutGoodsDetailCrowd;
    @BindView(R.id.recyclerview_goods_detail_active)
    protected RecyclerView mRecyclerviewGoodsDetailActive;
    @BindView(R.id.webview_goods_detail_body)
    protected WebView mWebviewGoodsDetailBody;

    @BindView(R.id.layout_goods_detail_service)
    protected LinearLayout mLayoutGoodsDetailService;
    @BindView(R.id.layout_goods_detail_shopping)
    protected LinearLayout mLayoutGoodsDetailShopping;
    @BindView(R.id.txt_goods_detail_add_shopping)
    protected TextView mTxtGoodsDetailAddShopping;
    @BindView(R.id.txt_goods_detail_buy)
    protected TextView mTxtGoodsDetailBuy;
    @BindView(R.id.txt_goods_detail_shopping_num)
    protected TextView mTxtGoodsDetailShoppingNum;

    /**
     * Created in initData; the share button uses it to check that the chat app is installed and to
     * open the share dialog.
     */
    private WXShareHelper mWXShareHelper;

    /**
     * Serves both as the intent extra key for the product id and as the parameter name in the
     * share query string.
     */
    public static final String DATA_GOODS_ID = "goods_id";
    /**
     * Intent extra key for a team-buy group passed in by the caller; when present, the page acts
     * as joining that group.
     */
    public static final String DATA_TEAM_BUY_BEAN = "team_buy";

    private GoodsActivePresenter mGoodsActivePresenter;
    private GoodsActiveDetailPresenter mGoodsActiveDetailPresenter;
    private GoodsInfoPresenter mGoodsInfoPresenter;
    private TeamBuyListPresenter mTeamBuyListPresenter;
    private JoinShopPresenter mJoinShopPresenter;
    private UserShowDataPresent mUserShowDataPresent;
 
    private GoodsBuyDialog mGoodsBuyDialog;

    private CrowdPeopleAdapter mCrowdPeopleAdapter;
    private GoodsActiveAdapter mGoodsActiveAdapter;

    /**
     * The product currently shown. showGoodsInfo replaces it on every call, so it is null before
     * the first load and after a null result.
     */
    private GoodsInfoBean mGoodsInfoBean;
    /**
     * Read from the intent in doMore and may stay null. It decides the "join" label on the buy
     * button and the team-buy id on direct orders.
     */
    private CrowdInfoBean mCrowdInfoBean;
    /**
     * Created in initData. The same list instance is cleared and refilled by the promotion viewer
     * and handed to the adapter and the buy dialog.
     */
    private List<GoodsActiveBean> mGoodsActiveBeans;

    private PicturePopWindow mPicturePopWindow;

    private CrowdHolder mCrowdHolder;
    /**
     * Message id for the periodic redraw of the team-buy rows.
     */
    private static final int ACTION_TYPE_UPDATE = 1;
    /**
     * Delay between redraws, in milliseconds.
     */
    private static final long ACTION_TYPE_UPDATE_OFFSET = 1000;
    // Refreshes the team-buy list once a second while the page is open
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ACTION_TYPE_UPDATE:
                    // Only re-binds the rows the adapter already holds; no new request is sent to
                    // the server.
                    mCrowdPeopleAdapter.notifyDataSetChanged();
                    // Clearing any pending copy before posting keeps exactly one message in the
                    // queue. Without it, a second team-buy result calling sendEmptyMessage would
                    // start a second, parallel loop.
                    mHandler.removeMessages(ACTION_TYPE_UPDATE);
                    mHandler.sendEmptyMessageDelayed(ACTION_TYPE_UPDATE, ACTION_TYPE_UPDATE_OFFSET);
                    break;
            }
        }
    };

    /**
     * Receives product info both for the first load and after a spec is picked in the buy dialog,
     * which queries by the spec's id.
     */
    private GoodsInfoContract.Viewer mGoodsInfoViewer = new GoodsInfoContract.Viewer() {


        @Override
        public void showData(GoodsInfoBean bean) {
            // Runs even for a null bean, which clears the page and leaves mGoodsInfoBean null.
            showGoodsInfo(bean);
            if (bean != null) {

                // A product with no stock left gets a modal notice. It cannot be dismissed by back
                // or outside taps, so its confirm button, which leaves the page, is the only way
                // out. The queries below still run.
                if(bean.getAvailableSaleNum() == 0){
                    CommonHintDialog commonHintDialog = new CommonHintDialog(self);
                    commonHintDialog.showDialog("该商品已售罄，请选择其它商品", "", "", "确定", new CommonHintDialog.OnCallBack() {
                        @Override
                        public void onLeftCallBack() {

                        }

                        @Override
                        public void onRightCallBack() {
                            commonHintDialog.cancel();
                            GoodsDetailActivity.this.onBackPressed();
                        }
                    });
                    commonHintDialog.setCancelable(false);
                    commonHintDialog.setCanceledOnTouchOutside(false);

                }
                // Both follow-up queries use the loaded product's id, which after a spec switch
                // differs from the id in the intent.
                mTeamBuyListPresenter.query(bean.getId());
                mGoodsActivePresenter.query(bean.getId());
                // At this point mGoodsActiveBeans may still hold the previous product's
                // promotions. The promotion viewer refreshes the dialog again once its own result
                // arrives.
                mGoodsBuyDialog.updateData(mGoodsInfoBean, mCrowdInfoBean, mGoodsActiveBeans);
            }
        }

        @Override
        public void start() {
            showLoading();
        }

        @Override
        public void setPresenter(GoodsInfoContract.Present present) {

        }

        @Override
        public void end() {
            closeLoading();
        }

        @Override
        public void hint(String msg) {
            ToastUtils.showLongToast(msg);
        }
    };

    /**
     * Asks for page 1 with a page size of 2, limited to groups in TEAMING status. Errors and the
     * end of loading are ignored.
     */
    private TeamBuyListContract.Viewer mTeamViewer = new TeamBuyListContract.Viewer() {

        @Override
        public int getPageIndex() {
            return 1;
        }

        @Override
        public int getPageSize() {
            return 2;
        }

        @Override
        public TeamBuyStatusType getType() {
            return TeamBuyStatusType.TEAMING;
        }

        @Override
        public void showData(CrowdResultBean bean) {
            // An empty or null result leaves both team-buy sections hidden, because start already
            // hid them.
            if (bean != null) {
                if (bean.getDataList() != null && bean.getDataList().size() > 0) {
                    // Starts the once-a-second redraw only when there is at least one group to
                    // show.
                    mHandler.sendEmptyMessage(ACTION_TYPE_UPDATE);
                    showCrowdPeopleData(bean.getDataList(), bean.getTotal());
                }

                // The price ladder is shown independently of the group list, so either section can
                // appear without the other.
                if (bean.getLadderList() != null && bean.getLadderList().size() > 0) {
                    showCrowdPriceData(bean.getLadderList());
                }
            }
        }

        @Override
        public void start() {
            // Hiding both sections before each request keeps stale team-buy data off screen if the
            // new result is empty.
            mLayoutGoodsDetailCrowd.setVisibility(View.GONE);
            mLayoutGoodsDetailCrowdPrice.setVisibility(View.GONE);
        }

        @Override
        public void setPresenter(TeamBuyListContract.Present present) {

        }

        @Override
        public void end() {
        }

        @Override
        public void hint(String msg) {
        }
    };


    private GoodsActiveContract.Viewer mGoodsActiveViewer = new GoodsActiveContract.Viewer() {
        @Override
        public void showData(List<GoodsActiveBean> beans) {
            // Cleared first so promotions from a previous product or spec never remain. With no
            // promotions the adapter and dialog receive an empty list.
            mGoodsActiveBeans.clear();
            if (beans != null && beans.size() > 0) {
                // The first promotion's price overwrites the sale price in the shared product
                // bean. The price text and any order built later then use the promotion price.
                mGoodsInfoBean.setSalePrice(beans.get(0).getGoodsPrice());
                // showGoodsInfo hides the team-buy sections, which the team-buy viewer may already
                // have shown. Their visibility is saved here and restored after the redraw.
                int crowdVisibility = mLayoutGoodsDetailCrowd.getVisibility();
                int crowdPriceVisibility = mLayoutGoodsDetailCrowdPrice.getVisibility();
                showGoodsInfo(mGoodsInfoBean);
                mLayoutGoodsDetailCrowd.setVisibility(crowdVisibility);
                mLayoutGoodsDetailCrowdPrice.setVisibility(crowdPriceVisibility);
                mGoodsActiveBeans.addAll(beans);
                // Shown only after showGoodsInfo, which hides this list as part of its reset.
                mRecyclerviewGoodsDetailActive.setVisibility(View.VISIBLE);
            }
            mGoodsActiveAdapter.notify(mGoodsActiveBeans);

            mGoodsBuyDialog.updateData(mGoodsInfoBean, mCrowdInfoBean, mGoodsActiveBeans);
        }

        @Override
        public void start() {
            mRecyclerviewGoodsDetailActive.setVisibility(View.GONE);
        }

        @Override
        public void setPresenter(GoodsActiveContract.Present present) {

        }

        @Override
        public void end() {
        }

        @Override
        public void hint(String msg) {
        }
    };

    /**
     * Each result builds a new dialog; the field keeps only the latest one.
     */
    private GoodsActiveDetailContract.Viewer mGoodsActiveDetailViewer = new GoodsActiveDetailContract.Viewer() {
        private GoodsActiveDetailDialog mActivePopWindow;

        @Override
        public void showData(GoodsActiveDetailBean bean) {
            mActivePopWindow = new GoodsActiveDetailDialog(self);
            mActivePopWindow.show(bean);
        }

        @Override
        public void start() {
            showLoading();
        }

        @Override
        public void setPresenter(GoodsActiveDetailContract.Present present) {

        }

        @Override
        public void end() {
            closeLoading();
        }

        @Override
        public void hint(String msg) {
            ToastUtils.showLongToast(msg);
        }
    };

    private JoinShopContract.Viewer mJoinShopViewer = new JoinShopContract.Viewer() {
        @Override
        public void showData(MessageDataBean bean) {
            // On success the buy dialog is closed, a toast is shown and the cart count is queried
            // again so the badge updates.
            if (mGoodsBuyDialog.isShowing())
                mGoodsBuyDialog.dismiss();
            ToastUtils.showLongToast("商品已加入购物车,进入购物车查看");
            mUserShowDataPresent.queryUserShowData();
        }

        @Override
        public void start() {
            showLoading();
        }

        @Override
        public void setPresenter(JoinShopContract.Present present) {

        }

        @Override
        public void end() {
            closeLoading();
        }

        @Override
        public void hint(String msg) {
            ToastUtils.showLongToast(msg);
        }
    };


    private UserShowDataContract.Viewer mUserShowDataContractViewer = new UserShowDataContract.Viewer() {


        @Override
        public void showUserShowData(UserShowDataBean userShowDataBean) {
            if (userShowDataBean != null) {
                // Example: a count of 5 shows "5", a count of 150 shows "...", and 0 or less hides
                // the badge. A null result leaves the badge as it was.
                int shippingCartCount = userShowDataBean.shippingCartCount;
                if (shippingCartCount > 0) {
                    mTxtGoodsDetailShoppingNum.setVisibility(View.VISIBLE);
                    if (shippingCartCount > 99) {
                        mTxtGoodsDetailShoppingNum.setText("...");
                    } else {
                        mTxtGoodsDetailShoppingNum.setText(String.format("%s", shippingCartCount));
                    }
                } else {
                    mTxtGoodsDetailShoppingNum.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void start() {

        }

        @Override
        public void setPresenter(UserShowDataContract.Present present) {

        }

        @Override
        public void end() {

        }

        @Override
        public void hint(String msg) {

        }
    };


    @Override
    protected String getPageNameZh() {
        return "商品详情";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initData() {
        mWXShareHelper = new WXShareHelper(self);
        // Stays hidden until the cart count query returns a positive number.
        mTxtGoodsDetailShoppingNum.setVisibility(View.GONE);

        mTxtTitleName.setText("商品详情");
        // The title starts fully transparent and fades in with scrolling. With alpha 0,
        // checkTitleChange below unselects the header icons.
        mTxtTitleName.setAlpha(0);

        checkTitleChange();

        // Each presenter is paired with its viewer here. setListener and doMore rely on these
        // fields being set.
        mGoodsActivePresenter = new GoodsActivePresenter(self, mGoodsActiveViewer);
        mGoodsActiveDetailPresenter = new GoodsActiveDetailPresenter(self, mGoodsActiveDetailViewer);
        mGoodsInfoPresenter = new GoodsInfoPresenter(self, mGoodsInfoViewer);
        mTeamBuyListPresenter = new TeamBuyListPresenter(self, mTeamViewer);

        mJoinShopPresenter = new JoinShopPresenter(self, mJoinShopViewer);
        mUserShowDataPresent = new UserShowDataPresent(self, mUserShowDataContractViewer);


        mPicturePopWindow = new PicturePopWindow(self);
        mTxtGoodsDetailPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Must exist before setListener, which registers its commit and spec callbacks.
        mGoodsBuyDialog = new GoodsBuyDialog(self);

        // Must exist before any promotion result arrives, since that viewer clears this list.
        mGoodsActiveBeans = new ArrayList<>();

        WebSettings webSettings = mWebviewGoodsDetailBody.getSettings();
        //单列布局
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 支持javascript
        webSettings.setJavaScriptEnabled(true);
        // 设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);
        // 设置可以支持缩放
        webSettings.setSupportZoom(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(self);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerviewGoodsDetailCrowd.setLayoutManager(layoutManager);
        mRecyclerviewGoodsDetailCrowd.addItemDecoration(new DividerItemDecoration(self, 0,
                getResources().getDimensionPixelSize(R.dimen.dp_0),
                getResources().getColor(R.color.bg_gray_dark_new)));

        // The holder binds the ladder pager and indicator inside the crowd price frame and gives
        // the pager an empty adapter.
        mCrowdHolder = new CrowdHolder(mLayoutGoodsDetailCrowdPrice);

        mCrowdPeopleAdapter = new CrowdPeopleAdapter(self);
        mRecyclerviewGoodsDetailCrowd.setAdapter(mCrowdPeopleAdapter);

        mGoodsActiveAdapter = new GoodsActiveAdapter(self);
        mRecyclerviewGoodsDetailActive.setLayoutManager(new LinearLayoutManager(self, LinearLayoutManager.VERTICAL, false));
        mRecyclerviewGoodsDetailActive.setAdapter(mGoodsActiveAdapter);
    }

    @Override
    protected void setListener() {
        //分享
        mTxtGoodsDetailShare.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The installed-app check comes before the product check, so the toast shows even
                // before product data has loaded.
                if (!mWXShareHelper.isWXAppInstalled()) {
                    ToastUtils.showLongToast("未检测到微信应用，请安装后重试");
                    return;
                }
                if (mGoodsInfoBean == null) {
                    return;
                }
                // The share description is copied to the clipboard before the share dialog opens.
                ClipboardUtils.copyText(mGoodsInfoBean.getShareDesctiption());
                // Example: a product id of 42 gives "goods_id=42&type=2".
                String shareUrl = DATA_GOODS_ID + "=" + mGoodsInfoBean.getId() + "&type=2";
                mWXShareHelper.showShareDialog(mGoodsInfoBean.getId(),
                        mGoodsInfoBean.getGoodsName(),
                        mGoodsInfoBean.getShareDesctiption(),
                        mGoodsInfoBean.getMainPictureAddress(), shareUrl);
            }
        });

        //购物车
        mLayoutGoodsDetailShopping.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                finish();
                EventSender.getInstance().returnHome(self, 5);
            }
        });

        // 联系客服
        mLayoutGoodsDetailService.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The click is recorded with the service number before the dialer opens.
                RecordHelper.getInstance().addActionEvent(self, getThisClass(),
                        ViewType.VIEW, "联系客服", ActionType.ON_CLICK,
                        null, null, getResources().getString(R.string.service_phone));
                // ACTION_DIAL only fills in the number in the dialer; the user still places the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getResources().getString(R.string.service_phone)));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        //购买或者加入购物车
        mGoodsBuyDialog.setOnCommitCallBack(new GoodsBuyDialog.OnCommitCallBack() {
            @Override
            public void onCommitCallBack(boolean isAddShopping, final GoodsInfoBean goodsInfoBean, final GoodsActiveBean goodsActiveBean, final int number) {
                // The dialog reports which button opened it. Add-to-cart goes to the server, while
                // buying builds a local order list and opens the order page.
                if (isAddShopping) {
                    mJoinShopPresenter.query(goodsInfoBean, goodsActiveBean, number);
                } else {
                    List<OrderCreateBean> list = getCreateOrderData(
                            goodsInfoBean,
                            goodsActiveBean, number, mCrowdInfoBean == null ? null : mCrowdInfoBean.getId());
                    ActivityUtils.launchActivity(self, OrderCreateActivity.class,
                            OrderCreateActivity.makeParams(list, false, goodsInfoBean.getGroupBuyPrice() > 0));
                }
            }
        });

        mGoodsBuyDialog.setSpecsBeanOnCallBack(new OnCallBack<GoodsInfoBean.GoodsSpecsBean>() {
            @Override
            public void onCallBack(int i, GoodsInfoBean.GoodsSpecsBean goodsSpecsBean) {
                // Picking a spec reloads the whole page by the spec's id. This runs the team-buy
                // and promotion queries again through the product viewer.
                mGoodsInfoPresenter.query(goodsSpecsBean.getId());
            }
        });

        //加入购物车
        mTxtGoodsDetailAddShopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog gets the latest product, group and promotion data before it opens,
                // since any of them may have changed since the last show.
                mGoodsBuyDialog.setShoppoing(true);
                mGoodsBuyDialog.updateData(mGoodsInfoBean, mCrowdInfoBean, mGoodsActiveBeans);
                mGoodsBuyDialog.show();
            }
        });

        //发起拼团-立即购买
        mTxtGoodsDetailBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as add-to-cart; only the mode flag differs.
                mGoodsBuyDialog.setShoppoing(false);
                mGoodsBuyDialog.updateData(mGoodsInfoBean, mCrowdInfoBean, mGoodsActiveBeans);
                mGoodsBuyDialog.show();
            }
        });

        //活动信息
        mGoodsActiveAdapter.setOnItemCallBack(new OnItemCallBack<GoodsActiveBean>() {
            @Override
            public void onCallBack(int position, int type, GoodsActiveBean goodsActiveBean) {
                // Loads one promotion's details; the result opens GoodsActiveDetailDialog.
                mGoodsActiveDetailPresenter.query(goodsActiveBean);
            }
        });

        //查询更多拼团人
        mTxtGoodsDetailCrowdMore.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                // Builds an order for quantity 1 with no promotion and no group. This needs
                // mGoodsInfoBean to be loaded.
                List<OrderCreateBean> list = getCreateOrderData(
                        mGoodsInfoBean,
                        null, 1, null);
                Bundle bundle = new Bundle();
                bundle.putString("GOODS_ID", mGoodsInfoBean.getId());
                bundle.putSerializable("GOODS_DATA", (Serializable) list);
                ActivityUtils.launchActivity(self, CrowdListActivity.class, bundle);
            }
        });

        //立即参团
        mCrowdPeopleAdapter.setOnItemCallBack(new OnItemCallBack<CrowdInfoBean>() {
            @Override
            public void onCallBack(int position, int state, CrowdInfoBean crowdInfoBean) {
                // Joining a listed group builds an order for quantity 1 with that group's id and
                // no promotion.
                List<OrderCreateBean> list = getCreateOrderData(
                        mGoodsInfoBean,
                        null, 1, crowdInfoBean.getId());
                ActivityUtils.launchActivity(self, OrderCreateActivity.class,
                        OrderCreateActivity.makeParams(list, false, true));
            }
        });

        //返回
        mImgTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //监听滑动
        mLayoutGoodsDetailScroll.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {

            // Last vertical scroll offset, kept between callbacks.
            int nowY = 0;

            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                nowY = y;
                int height = mTxtTitleName.getHeight();
                float alpha;
                // The title fades in over its own height. Example: height 100 and y 40 give alpha
                // 0.4, and y 150 gives alpha 1.
                if (nowY > height)
                    alpha = 1;
                else {
                    // A height of 0 can reach the division only when y is 0 or less. Returning
                    // here avoids a NaN or infinite alpha before layout.
                    if (height == 0) {
                        return;
                    }
                    alpha = nowY / (float) mTxtTitleName.getHeight();
                }
                mTxtTitleName.setAlpha(alpha);
                // Icon selection is re-evaluated after every alpha change.
                checkTitleChange();
            }
        });

    }

    @Override
    protected void doMore() {
        // Resets the page before any data arrives.
        showGoodsInfo(null);
        String goodsId = getIntent().getStringExtra(DATA_GOODS_ID);
        // Read before the query so that showGoodsInfo already sees the group and labels the buy
        // button as joining it.
        mCrowdInfoBean = (CrowdInfoBean) getIntent().getSerializableExtra(DATA_TEAM_BUY_BEAN);
        mGoodsInfoPresenter.query(goodsId);
        mUserShowDataPresent.queryUserShowData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending redraws are dropped so the loop cannot touch the adapter after the page is gone.
        mHandler.removeCallbacksAndMessages(null);
        mGoodsActivePresenter.unRegister();
        mGoodsActiveDetailPresenter.unRegister();
        mGoodsInfoPresenter.unRegister();
        mTeamBuyListPresenter.unRegister();

        mJoinShopPresenter.unRegister();
        mUserShowDataPresent.unRegister();

    }

    /**
     * Builds a one-shop, one-product order list for OrderCreateActivity, using the current product
     * fields and the logged-in user's account and name.
     */
    private List<OrderCreateBean> getCreateOrderData(GoodsInfoBean goodsInfoBean, GoodsActiveBean goodsActiveBean, int number, Long teamBuyId) {
        List<OrderCreateBean> list = new ArrayList<>();
        OrderCreateBean orderCreateBean = new OrderCreateBean();
        orderCreateBean.setTeamBuyId(teamBuyId);
        orderCreateBean.setShopId(goodsInfoBean.getShopId());
        orderCreateBean.setShopName(goodsInfoBean.getShopName());
        orderCreateBean.setBuyerCode(UserInfoHelper.getInstance().getUserInfo(self).getUserEightAccount());
        orderCreateBean.setBuyerName(UserInfoHelper.getInstance().getUserInfo(self).getPhoneUserName());
        orderCreateBean.setTeamBuyType(goodsInfoBean.getTeamBuyType());
        orderCreateBean.setGroupBuyPrice(goodsInfoBean.getGroupBuyPrice());


        List<OrderCreateGoodsBean> goodsBeans = new ArrayList<>();
        OrderCreateGoodsBean goodsBean = new OrderCreateGoodsBean();
        goodsBean.setShopGoodsId(goodsInfoBean.getId());
        goodsBean.setSsmGoodsId(goodsInfoBean.getSsmGoodsId());
        goodsBean.setShopGoodsName(goodsInfoBean.getGoodsName());
        goodsBean.setSpecifications(goodsInfoBean.getSpecifications());
        // Both prices come from getSalePrice, which may already hold the promotion price written
        // by the promotion viewer.
        goodsBean.setDealPrice(goodsInfoBean.getSalePrice());
        goodsBean.setSalePrice(goodsInfoBean.getSalePrice());
        goodsBean.setMainPictureAddress(goodsInfoBean.getMainPictureAddress());
        goodsBean.setMinPurchaseNum(goodsInfoBean.getMinPurchaseNum());
        goodsBean.setBuyNum(number);
        goodsBean.setCalUnit(goodsInfoBean.getMeterageUnit());
        // A preferential id of 0 means none, so it is sent as null.
        if (goodsInfoBean.getPreferentialId() == 0) {
            goodsBean.setPreferentialId(null);
        } else {
            goodsBean.setPreferentialId(goodsInfoBean.getPreferentialId());
        }
        goodsBean.setPreferentialRemark(goodsInfoBean.getPreferentialRemark());
        goodsBean.setPreferentialAmount(goodsInfoBean.getPreferentialAmount());
        goodsBean.setPreferentialType(goodsInfoBean.getPreferentialType());
        // Promotion ids are turned into strings by concatenation. Without a promotion these four
        // fields stay unset.
        if (goodsActiveBean != null) {
            goodsBean.setAcMainId(goodsActiveBean.getAcMainId() + "");
            goodsBean.setAcSubId(goodsActiveBean.getAcSubId() + "");
            goodsBean.setActiveTypeName(goodsActiveBean.getActiveTypeName());
            goodsBean.setActiveTypeCode(goodsActiveBean.getActiveTypeCode());
        }
        goodsBeans.add(goodsBean);
        orderCreateBean.setOrderGoodsList(goodsBeans);

        list.add(orderCreateBean);
        return list;
    }


    private void checkTitleChange() {
        float alpha = mTxtTitleName.getAlpha();
        // Example: alpha 0.6 selects the back and share icons, while 0.5 or less unselects them.
        if (alpha > 0.5) {
            mImgTitleBack.setSelected(true);
            mTxtGoodsDetailShare.setSelected(true);
            mImgGoodsDetailShare.setSelected(true);
        } else {
            mImgTitleBack.setSelected(false);
            mTxtGoodsDetailShare.setSelected(false);
            mImgGoodsDetailShare.setSelected(false);


        }
    }

    /**
     * 显示商品信息
     */
    private void showGoodsInfo(GoodsInfoBean bean) {

        // Every optional section is reset first, so a new bean never inherits score, tags,
        // description or team-buy sections from the last one. Pictures, prices and the web body
        // are replaced only when bean is not null.
        mLayoutGoodsDetailScore.setVisibility(View.GONE);
        mLayoutGoodsDetailSeckill.setVisibility(View.INVISIBLE);
        mFlowlayoutGoodsDetailTags.setVisibility(View.GONE);
        mFlowlayoutGoodsDetailTags.removeAllViews();
        mTxtGoodsDetailDesc.setVisibility(View.GONE);
        mLayoutGoodsDetailCrowdPrice.setVisibility(View.GONE);
        mLayoutGoodsDetailCrowd.setVisibility(View.GONE);
        mRecyclerviewGoodsDetailActive.setVisibility(View.GONE);
        mTxtGoodsDetailName.setText("");
        mTxtGoodsDetailSpec.setText("");

        mGoodsInfoBean = bean;
        if (bean != null) {

            // A new picture adapter is built each call, and the indicator is re-attached so its
            // dots match the new picture count.
            PictureViewPagerAdapter mPagerAdapter = new PictureViewPagerAdapter(self, getPagerItems(bean.getAllPictureAddress()));
            mViewpagerGoodsDetailPic.setAdapter(mPagerAdapter);
            mIndicatorGoodsDetailPic.setViewPager(mViewpagerGoodsDetailPic);

            mTxtGoodsDetailPrice.setText(String.format("￥%s", StringUtil.formatDouble(bean.getSalePrice())));
            mTxtGoodsDetailPriceOld.setText(String.format("￥%s", StringUtil.formatDouble(bean.getBasePrice())));
            mTxtGoodsDetailSales.setText(String.format("销量：%s", bean.getSoldNum()));
            mTxtGoodsDetailSpec.setText(String.format("规格：%s", bean.getSpecifications()));
            mTxtGoodsDetailName.setText(bean.getGoodsName());

            // An exchangeScore of "1" marks an exchange product, which shows its spend score.
            // Otherwise the obtainable score is shown with the number in red. Example: obtainScore
            // 20 gives the earn-points text with "20" in red. A score of 0 keeps the row hidden.
            if (TextUtils.equals(bean.getExchangeScore(), "1")) {
                if (bean.getSpendScore() > 0) {
                    mLayoutGoodsDetailScore.setVisibility(View.VISIBLE);
                    mTxtGoodsDetailScore.setText(String.format("消费积分%s", bean.getSpendScore()));
                }
            } else {
                if (bean.getObtainScore() > 0) {
                    mLayoutGoodsDetailScore.setVisibility(View.VISIBLE);
                    mTxtGoodsDetailScore.setText("可获得");
                    mTxtGoodsDetailScore.append(SpannableStringUtils.getBuilder(bean.getObtainScore() + "")
                            .setForegroundColor(getResources().getColor(R.color.txt_red)).create());
                    mTxtGoodsDetailScore.append("积分");
                }
            }

            // Tags come only from getA1904 and are copied into a new list before the tag layout is
            // rebuilt.
            if (bean.getPromotionIcon() != null && bean.getPromotionIcon().getA1904() != null && bean.getPromotionIcon().getA1904().size() > 0) {
                mFlowlayoutGoodsDetailTags.setVisibility(View.VISIBLE);
                List<TagBean.TagItemBean> list = new ArrayList<>();
                list.addAll(bean.getPromotionIcon().getA1904());
                notifFluidData(list);
            } else
                mFlowlayoutGoodsDetailTags.removeAllViews();


            if (!StringUtil.isEmpty(bean.getShareDesctiption())) {
                mTxtGoodsDetailDesc.setVisibility(View.VISIBLE);
                mTxtGoodsDetailDesc.setText(bean.getShareDesctiption());
            }

            // Images in the HTML are resized by getUrlContent first. The null base URL gives
            // relative links no base to resolve against.
            String body = getUrlContent(bean.getGoodsDsc());
            mWebviewGoodsDetailBody.loadDataWithBaseURL(null, body, "text/html", "UTF-8", null);

            // With a group price, the cart button shows the normal sale price and the buy button
            // shows the group price. Team-buy types get a smaller prefix scaled to 0.8. A group
            // passed in the intent overrides the label with that group's team price. Without a
            // group price, the labels are plain, and exchange products get the redeem label.
            if (bean.getGroupBuyPrice() > 0) {
                mTxtGoodsDetailAddShopping.setText(String.format("￥%s\n加入购物车", StringUtil.formatDouble(bean.getSalePrice())));
                if (bean.isTeamBuyType()) {
                    mTxtGoodsDetailBuy.setText(SpannableStringUtils.getBuilder("最低").setProportion(0.8f).create().append(String.format("￥%s\n发起拼团", StringUtil.formatDouble(bean.getGroupBuyPrice()))));
                } else {
                    mTxtGoodsDetailBuy.setText(String.format("￥%s\n发起拼团", StringUtil.formatDouble(bean.getGroupBuyPrice())));
                }
                if (mCrowdInfoBean != null) {
                    mTxtGoodsDetailBuy.setText(String.format("￥%s\n参与拼团", StringUtil.formatDouble(mCrowdInfoBean.getTeamPrice())));
                }
            } else {
                mTxtGoodsDetailAddShopping.setText("加入购物车");
                mTxtGoodsDetailBuy.setText(TextUtils.equals(bean.getExchangeScore(), "1") ? "立即兑换" : "立即购买");
            }

        }


    }


    /**
     * Sets every img to width 100% and height auto and drops its style so pictures fit the
     * single-column web view. The result is the whole parsed document, with html, head and body
     * added by Jsoup when the input lacks them. If parsing throws, the input is returned
     * unchanged.
     */
    private String getUrlContent(String htmltext) {
        try {
            Document doc = Jsoup.parse(htmltext);
            Elements elements = doc.getElementsByTag("img");
            for (Element element : elements) {
                element.attr("width", "100%").attr("height", "auto").removeAttr("style");
            }
            return doc.toString();
        } catch (Exception e) {
        }
        return htmltext;
    }


    /**
     * Rebuilds the tag layout from scratch, one inflated view per tag, in list order.
     */
    public void notifFluidData(List<TagBean.TagItemBean> list) {
        mFlowlayoutGoodsDetailTags.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            mFlowlayoutGoodsDetailTags.addView(getTagView(list.get(i)));
        }
    }

    private View getTagView(TagBean.TagItemBean tag) {
        // Inflated with no parent, so the root's layout params from the XML are not applied.
        View view = LayoutInflater.from(self).inflate(R.layout.item_textview, null);
        TextView textView = view.findViewById(R.id.txt_tag);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(self.getResources().getDimensionPixelSize(R.dimen.dp_3));
        // The background colour is chosen by TagsUtil from the tag title, on a shape with rounded
        // corners.
        drawable.setColor(self.getResources().getColor(TagsUtil.getTagsColor(tag.getTitle())));
        textView.setBackgroundDrawable(drawable);
        textView.setText(tag.getTitle());
        return view;
    }


    /*
     *   viewpager
     */
    public List<View> getPagerItems(List<GoodsInfoBean.PictureBean> list) {
        List<View> views = new ArrayList<>();
        // Every click listener shares this list and captures its own index. The list is complete
        // by the time any click happens, so the pop window opens on the tapped picture with all
        // pictures available.
        final List<String> imgs = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {

            GoodsInfoBean.PictureBean bean = list.get(i);
            imgs.add(bean.getPictureAddress());
            View view = LayoutInflater.from(self).inflate(R.layout.item_picture, null);
            ImageView imageView = view.findViewById(R.id.img_picture_body);
            Glide.with(self).load(bean.getPictureAddress()).placeholder(R.drawable.icon_default).into(imageView);
            final int position = i;
            imageView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    mPicturePopWindow.show(v, position, imgs);
                }
            });
            views.add(view);
        }

        return views;
    }


    private void showCrowdPeopleData(List<CrowdInfoBean> list, int total) {
        mLayoutGoodsDetailCrowd.setVisibility(View.VISIBLE);
        // The title uses the server's total, not the number of rows. Example: a total of 8 with 2
        // rows shown still reads as 8 people.
        mTxtGoodsDetailCrowdTitle.setText(String.format("%s人在拼团", total));
        mCrowdPeopleAdapter.notify(list);
    }

    private void showCrowdPriceData(List<CrowdPriceBean> list) {
        mLayoutGoodsDetailCrowdPrice.setVisibility(View.VISIBLE);
        mCrowdHolder.notifData(list);
    }


    /**
     * Holds the ladder ViewPager and its indicator inside the crowd price frame.
     */
    class CrowdHolder {
        @BindView(R.id.viewpager_crowd_price_list)
        ViewPager mViewpagerCrowdPriceList;
        @BindView(R.id.indicator_crowd_price_point)
        CircleIndicator mIndicatorCrowdPricePoint;

        CrowdHolder(View view) {
            ButterKnife.bind(this, view);
            // An empty adapter is set first so the indicator is attached to a pager before any
            // ladder data arrives.
            PictureViewPagerAdapter mAdapter = new PictureViewPagerAdapter(self, new ArrayList<View>());
            mViewpagerCrowdPriceList.setAdapter(mAdapter);
            mIndicatorCrowdPricePoint.setViewPager(mViewpagerCrowdPriceList);
        }

        // Splits the price ladder into pages of three entries
        private void notifData(List<CrowdPriceBean> list) {
            int size = 3;
            int page;
            // Ceiling division. Example: 7 entries give 7 / 3 + 1 = 3 pages, 6 entries give 2
            // pages, and an empty list gives 0 pages.
            if (list.size() % size == 0) {
                page = list.size() / size;
            } else {
                page = list.size() / size + 1;
            }
            List<View> views = new ArrayList<>();
            for (int i = 0; i < page; i++) {
                int start = i * size;
                int end = i * size + size;
                // The last page is cut to the list end. Example: with 7 entries, page 2 starts at
                // 6 and end 9 is clamped to 7, giving a single entry.
                if (end > list.size())
                    end = list.size();
                List<CrowdPriceBean> cList = list.subList(start, end);
                views.add(getView(cList));
            }
            // A new adapter replaces the old pages, and the indicator is re-attached so its dot
            // count follows the new page count.
            PictureViewPagerAdapter mAdapter = new PictureViewPagerAdapter(self, views);
            mViewpagerCrowdPriceList.setAdapter(mAdapter);
            mIndicatorCrowdPricePoint.setViewPager(mViewpagerCrowdPriceList);
        }

        private View getView(List<CrowdPriceBean> list) {
            // Each page gets its own inflated layout and holder, which owns that page's adapter.
            View view = LayoutInflater.from(self).inflate(R.layout.item_crowd_price, null);
            CrowdPriceHolder crowdPriceHolder = new CrowdPriceHolder(view);
            crowdPriceHolder.notifData(list);
            return view;
        }

        class CrowdPriceHolder {
            @BindView(R.id.txt_crowd_price_price)
            TextView mTxtCrowdPricePrice;
            @BindView(R.id.txt_crowd_price_size)
            TextView mTxtCrowdPriceSize;
            @BindView(R.id.recyclerview_crowd_price_list)
            RecyclerView mRecyclerviewCrowdPriceList;
            private CrowdPriceAdapter mCrowdPriceAdapter;

            CrowdPriceHolder(View view) {
                ButterKnife.bind(this, view);
                mCrowdPriceAdapter = new CrowdPriceAdapter(self);
                // A three-column grid lays out one page's up to three entries in a single row.
                mRecyclerviewCrowdPriceList.setLayoutManager(new GridLayoutManager(self, 3));
                mRecyclerviewCrowdPriceList.setAdapter(mCrowdPriceAdapter);
            }


            private void notifData(List<CrowdPriceBean> list) {
                mCrowdPriceAdapter.notify(list);
            }


        }
    }


}
