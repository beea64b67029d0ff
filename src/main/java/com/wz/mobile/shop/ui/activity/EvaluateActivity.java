/*
 * Shows one rating entry for each goods item of an order passed in the launching intent, plus an
 * overall star rating in a list footer, and submits them all through an EvaluatePresenter.
 * initData builds the list, adapter, footer and presenter, with the overall bar defaulting to 3 of
 * 5 stars. doMore relies on mEvaluateBeans and mEvaluateAdapter from initData: it rebuilds the
 * rows from the OrderDetailBean extra, each starting at level 3. Row edits and the "all" toggle
 * change the same mEvaluateBeans list that the Viewer hands to the presenter, so submit sends the
 * current levels. After a successful submit the Viewer signals an order-list refresh and closes
 * the screen.
 */
package com.wz.mobile.shop.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.example.xlhratingbar_lib.XLHRatingBar;
import com.main.wzpaymobile.R;
import com.mobile.library.utils.ToastUtils;
import com.wz.mobile.shop.adapter.EvaluateAdapter;
import com.wz.mobile.shop.adapter.HeaderAndFooterWrapper;
import com.wz.mobile.shop.bean.EvaluateBean;
import com.wz.mobile.shop.bean.OrderDetailBean;
import com.wz.mobile.shop.bean.OrderGoodsBean;
import com.wz.mobile.shop.business.order.evaluate.EvaluateContract;
import com.wz.mobile.shop.business.order.evaluate.EvaluatePresenter;
import com.wz.mobile.shop.event.EventSender;
import com.wz.mobile.shop.interfaces.OnItemCallBack;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.ui.BaseActivity;
import com.wz.mobile.shop.ui.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class EvaluateActivity extends BaseActivity {

    /**
     * Extras key under which makeParams stores the order and doMore reads it back.
     */
    public static final String PARAMS_ORDER_DATA = "data";

    @BindView(R.id.txt_title_name)
    protected TextView mTxtTitleName;

    @BindView(R.id.img_title_back)
    protected ImageView mImgTitleBack;

    @BindView(R.id.recyclerview_evaluate_list)
    protected RecyclerView mRecyclerviewEvaluateList;

    @BindView(R.id.img_evaluate_all)
    protected ImageView mImgEvaluateAll;

    @BindView(R.id.txt_evaluate_all)
    protected TextView mTxtEvaluateAll;

    @BindView(R.id.txt_evaluate_submit)
    protected TextView mTxtEvaluateSubmit;

    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    private EvaluateAdapter mEvaluateAdapter;
    /**
     * One entry per goods item of the order. Entries are replaced or edited in place and never
     * copied, so getEvaluateList returns what is on screen.
     */
    private List<EvaluateBean> mEvaluateBeans;
    private EvaluatePresenter mEvaluatePresenter;
    private OrderDetailBean mOrderDetailBean;


    /**
     * Overall rating bar; it lives in the inflated footer rather than the activity layout, so it
     * is looked up in initData instead of being bound.
     */
    private XLHRatingBar mXLHRatingBar;

    /**
     * Callback object the presenter talks to; it reads the activity fields, so it gives useful
     * answers only after initData and doMore have filled them.
     */
    private EvaluateContract.Viewer mEvaluateViewer = new EvaluateContract.Viewer() {
        @Override
        public String getOrderId() {
            // Set by doMore from the intent extra; it stays null if the intent carried no order.
            return mOrderDetailBean.getId();
        }

        @Override
        public int getLevel() {
            // Overall score taken from the footer bar: 3 by default, or 5 once the "all" toggle is
            // turned on.
            return mXLHRatingBar.getCountSelected();
        }

        @Override
        public List<EvaluateBean> getEvaluateList() {
            return mEvaluateBeans;
        }

        @Override
        public void setPresenter(EvaluateContract.Present presenter) {

        }

        @Override
        public void showData(MessageDataBean bean) {
            // Runs after a successful submit: asks for an order-list refresh, then leaves the
            // screen.
            EventSender.getInstance().updateOrderList();
            finish();
        }

        @Override
        public void start() {
            showLoading();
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
     * Packs the order as a Serializable under PARAMS_ORDER_DATA, which is the key doMore reads
     * with getSerializableExtra.
     */
    public static Bundle makeParams(OrderDetailBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(PARAMS_ORDER_DATA, bean);
        return bundle;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_evaluate;
    }

    @Override
    protected void initData() {
        mTxtTitleName.setText("评价");
        mImgTitleBack.setSelected(true);

        mEvaluateBeans = new ArrayList<>();
        mEvaluatePresenter = new EvaluatePresenter(self, mEvaluateViewer);
        mEvaluateAdapter = new EvaluateAdapter(self);
        mRecyclerviewEvaluateList.setLayoutManager(new LinearLayoutManager(self,
                LinearLayoutManager.VERTICAL, false));
        // Spaces the rows 10dp apart with a transparent divider, so it adds a gap and no visible
        // line.
        mRecyclerviewEvaluateList.addItemDecoration(new DividerItemDecoration(self,
                0, getResources().getDimensionPixelSize(R.dimen.dp_10),
                getResources().getColor(android.R.color.transparent)));
        // The RecyclerView gets the wrapper, not mEvaluateAdapter, so the footer follows the item
        // rows.
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(mEvaluateAdapter);

        View view = LayoutInflater.from(self).inflate(R.layout.item_evaluate_footer, null);
        mHeaderAndFooterWrapper.addFootView(view);
        mRecyclerviewEvaluateList.setAdapter(mHeaderAndFooterWrapper);
        mXLHRatingBar = (XLHRatingBar) view.findViewById(R.id.ratingbar_evaluate_star);

        // Five stars in all, three preselected, matching the default level doMore gives each item.
        mXLHRatingBar.setCountNum(5);
        mXLHRatingBar.setCountSelected(3);
    }

    @Override
    protected void setListener() {
        mImgTitleBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                EventSender.getInstance().updateOrderList();
                onBackPressed();
            }
        });
        mTxtEvaluateSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mEvaluatePresenter.query();
            }
        });
        // position is used directly as an index into mEvaluateBeans, so the adapter must report
        // the item index. The edited bean replaces the old one, and the list is pushed back to the
        // adapter.
        mEvaluateAdapter.setOnItemCallBack(new OnItemCallBack<EvaluateBean>() {
            @Override
            public void onCallBack(int position, int type, EvaluateBean evaluateBean) {
                mEvaluateBeans.set(position, evaluateBean);
                mEvaluateAdapter.notify(mEvaluateBeans);
            }
        });
        mImgEvaluateAll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Forwards to the text's handler so the icon and the label toggle the same way.
                mTxtEvaluateAll.callOnClick();
            }
        });
        mTxtEvaluateAll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Only switching the toggle on changes anything. Switching it off leaves every
                // level at 5 and the overall bar unchanged.
                mImgEvaluateAll.setSelected(!mImgEvaluateAll.isSelected());
                if (mImgEvaluateAll.isSelected()) {
                    for (EvaluateBean bean : mEvaluateBeans) {
                        bean.setEvaluateLevel(5);
                    }
                    mEvaluateAdapter.notify(mEvaluateBeans);
                    // Refreshes the wrapper too, because it is the adapter the RecyclerView
                    // observes.
                    mHeaderAndFooterWrapper.notifyDataSetChanged();
                    mXLHRatingBar.setCountSelected(5);
                }
            }
        });
    }

    @Override
    protected String getPageNameZh() {
        return "商品评价";
    }

    @Override
    protected void doMore() {
        // Clears first so repeated calls rebuild the rows instead of appending duplicates.
        mEvaluateBeans.clear();
        // With no order extra the list stays empty, and the adapter below is notified with no
        // rows.
        mOrderDetailBean = (OrderDetailBean) getIntent().getSerializableExtra(PARAMS_ORDER_DATA);
        if (mOrderDetailBean != null) {
            for (OrderGoodsBean goodsBean : mOrderDetailBean.getOrderGoodsList()) {
                EvaluateBean evaluateBean = new EvaluateBean();
                // Default per-item level, the same as the overall bar's default of 3.
                evaluateBean.setEvaluateLevel(3);
                evaluateBean.setGoodsName(goodsBean.getShopGoodsName());
                evaluateBean.setGoodsPictureAddress(goodsBean.getMainPictureAddress());
                // Concatenating with "" turns the goods id into the String that setSpGoodsId
                // takes.
                evaluateBean.setSpGoodsId(goodsBean.getId() + "");
                mEvaluateBeans.add(evaluateBean);
            }
        }
        mEvaluateAdapter.notify(mEvaluateBeans);
    }
}
