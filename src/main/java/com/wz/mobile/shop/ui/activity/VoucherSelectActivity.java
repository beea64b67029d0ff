/*
 * Shows the vouchers that can be applied to an order, lets the user pick a combination and returns
 * the chosen ids. The coupon data arrives as a serialized extra, and showDatas flattens its three
 * lists into mBeans. The adapter's select callback toggles entries, while isCanUse and
 * mBeanHashMap keep the picks from conflicting, and each change recomputes the summary line. On
 * submit the selected ids are joined into one comma-terminated string, posted through EventSender
 * and returned as the activity result.
 */
package com.wz.mobile.shop.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.main.wzpaymobile.R;
import com.mobile.library.utils.StringUtil;
import com.wz.mobile.shop.adapter.VoucherSelectAdapter;
import com.wz.mobile.shop.bean.VoucherBean;
import com.wz.mobile.shop.bean.VoucherResultDataBean;
import com.wz.mobile.shop.enums.record.ActionType;
import com.wz.mobile.shop.enums.record.ResultType;
import com.wz.mobile.shop.enums.record.ViewType;
import com.wz.mobile.shop.event.EventSender;
import com.wz.mobile.shop.ui.BaseActivity;
import com.wz.mobile.shop.utils.RecordHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VoucherSelectActivity extends BaseActivity {

    /**
     * Extra key used both for the incoming coupon data and for the outgoing id string in the
     * result intent.
     */
    public static final String PARAM_DATA = "data";

    @BindView(R.id.img_title_back)
    protected ImageView mImgTitleBack;
    @BindView(R.id.txt_title_name)
    protected TextView mTxtTitleName;
    @BindView(R.id.txt_voucher_select_tip)
    protected TextView mTxtVoucherSelectTip;
    @BindView(R.id.recyclerview_voucher_select_list)
    protected RecyclerView mRecyclerviewVoucherSelectList;
    @BindView(R.id.btn_voucher_select_submit)
    protected Button mBtnVoucherSelectSubmit;
    @BindView(R.id.view_voucher_select_bg)
    protected View mViewVoucherSelectBg;

    private VoucherSelectAdapter mAdapter;

    /**
     * Flat list in display order; the positions passed to the adapter callback index into it.
     */
    private List<VoucherBean> mBeans;
    /**
     * Maps each goods id to the selected voucher of a type other than "0" that covers it; isCanUse
     * rejects a voucher whose goods ids appear here.
     */
    private HashMap<String, VoucherBean> mBeanHashMap;
    private VoucherResultDataBean.CouponListBean mCouponListBean;

    public static void start(Activity mActivity, VoucherResultDataBean.CouponListBean bean) {
        Intent intent = new Intent(mActivity, VoucherSelectActivity.class);
        intent.putExtra(PARAM_DATA, bean);
        mActivity.startActivity(intent);
    }

    /**
     * Puts the bean under the same key that initData reads, for callers that build their own
     * intent.
     */
    public static Bundle makeParams(VoucherResultDataBean.CouponListBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(PARAM_DATA, bean);
        return bundle;
    }

    @Override
    protected String getPageNameZh() {
        return "\u9009\u62e9\u5361\u5238\u9875\u9762";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_voucher_select;
    }

    @Override
    protected void initData() {

        mTxtTitleName.setText("\u53ef\u7528\u4f18\u60e0\u5238");
        mImgTitleBack.setSelected(true);

        // If no extra is supplied, mCouponListBean stays null and showDatas shows an empty list.
        if (getIntent() != null) {
            mCouponListBean = (VoucherResultDataBean.CouponListBean) getIntent().getSerializableExtra(PARAM_DATA);
        }

        // These must exist before setListener and showDatas run, since both dereference mBeans,
        // mBeanHashMap or mAdapter.
        mBeans = new ArrayList<>();
        mBeanHashMap = new HashMap<>();

        mAdapter = new VoucherSelectAdapter(self);
        mRecyclerviewVoucherSelectList.setLayoutManager(new LinearLayoutManager(self, LinearLayoutManager.VERTICAL, false));
        mRecyclerviewVoucherSelectList.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {

        mImgTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Logs the back tap through RecordHelper before closing without setting a result.
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "\u8fd4\u56de", ActionType.ON_CLICK, null, null, null);

                finish();
            }
        });

        // DebouncingOnClickListener ignores taps that arrive in quick succession.
        mBtnVoucherSelectSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                // Example: selected ids 7 and 9 give "7,9," with a trailing comma; no selection
                // gives an empty string.
                StringBuilder ids = new StringBuilder();
                for (VoucherBean bean : mBeans) {
                    if (bean.isSelected()) {
                        ids.append(bean.getId()).append(",");
                    }
                }

                // The same id string goes both to EventSender and into the result intent.
                EventSender.getInstance().updateAddOrderVoucher(ids.toString());

                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "\u786e\u5b9a", ActionType.ON_CLICK, null, null, null);

                Intent intent = new Intent();
                intent.putExtra(PARAM_DATA, ids.toString());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // Both methods read mBeans by position, so positions must match the list last passed to
        // mAdapter.notify.
        mAdapter.setOnVoucherSelectCallBack(new VoucherSelectAdapter.OnVoucherSelectCallBack() {
            @Override
            public void onSelect(int position) {

                VoucherBean bean = mBeans.get(position);

                // Taps on vouchers that conflict with the current selection are ignored entirely.
                if (isCanUse(position)) {

                    // Type "0" vouchers are toggled here without touching mBeanHashMap, so they
                    // never block other vouchers by goods id.
                    if (TextUtils.equals("0", bean.getCouponType())) {

                        if (bean.isSelected()) {
                            bean.setSelected(false);
                            RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "\u5361\u5238", ActionType.ON_CLICK, ResultType.UNSELECTED, null, bean.getId() + "");
                        } else {

                            // only one voucher of type "0" may be selected at a time
                            for (int i = 0; i < mBeans.size(); i++) {
                                VoucherBean voucherBean = mBeans.get(i);
                                if (TextUtils.equals("0", voucherBean.getCouponType())) {
                                    if (voucherBean.isSelected()) {
                                        voucherBean.setSelected(false);
                                        RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "\u5361\u5238", ActionType.ON_CLICK, ResultType.UNSELECTED, null, voucherBean.getId() + "");
                                    }
                                }
                                mBeans.set(i, voucherBean);
                            }

                            bean.setSelected(true);

                            RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "\u5361\u5238", ActionType.ON_CLICK, ResultType.SELECTED, null, bean.getId() + "");
                        }

                        mBeans.set(position, bean);

                        // Each toggle refreshes the list, scrolls the tapped item into view and
                        // recomputes the count and total.
                        mAdapter.notify(mBeans);
                        mRecyclerviewVoucherSelectList.smoothScrollToPosition(position);
                        changeSelectVoucher();

                    } else {

                        // Other types claim their goods ids when selected and release them when
                        // deselected. The check reads isSelected before it is flipped below, so
                        // for example selecting a voucher with "12,15" maps both ids to it.
                        String ids = bean.getShopGoodsIdCombo();
                        if (!StringUtil.isEmpty(ids)) {
                            String[] idList = ids.split(",");
                            for (String s : idList) {
                                if (bean.isSelected()) {
                                    // Empty segments are skipped only when adding; removing one
                                    // finds nothing, since empty keys are never stored.
                                    mBeanHashMap.remove(s);
                                } else {
                                    if (!StringUtil.isEmpty(s)) {
                                        mBeanHashMap.put(s, bean);
                                    }
                                }
                            }
                        }

                        bean.setSelected(!bean.isSelected());
                        RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "\u5361\u5238", ActionType.ON_CLICK, bean.isSelected() ? ResultType.SELECTED : ResultType.UNSELECTED, null, bean.getId() + "");

                        mBeans.set(position, bean);
                        mAdapter.notify(mBeans);
                        mRecyclerviewVoucherSelectList.smoothScrollToPosition(position);
                        changeSelectVoucher();

                    }
                }
            }

            @Override
            public boolean isCanUse(int position) {

                VoucherBean bean = mBeans.get(position);

                // A selected voucher always passes, so it can still be tapped to deselect it.
                if (bean.isSelected()) {
                    return true;
                }

                // Types "0" and "2" skip the goods-id conflict check.
                if (TextUtils.equals("0", bean.getCouponType()) || TextUtils.equals("2", bean.getCouponType())) {
                    return true;
                }

                // usable only if none of its goods is already covered by a selected voucher
                String ids = bean.getShopGoodsIdCombo();
                // Example: with "15" already mapped, a voucher with "12,15" returns false, while
                // "12,20" returns true.
                if (!StringUtil.isEmpty(ids)) {
                    String[] idList = ids.split(",");
                    for (String s : idList) {
                        if (mBeanHashMap.get(s) != null) {
                            return false;
                        }
                    }
                    return true;
                }

                // A voucher of another type with no goods ids is never usable unless already
                // selected.
                return false;
            }
        });
    }

    @Override
    protected void doMore() {
        showDatas();
    }

    private void showDatas() {
        // The order of concatenation fixes the positions: usable list, then cut list, then earnest
        // list. Null lists are skipped.
        mBeans.clear();
        if (mCouponListBean != null) {
            if (mCouponListBean.getCouponUseAbleList() != null) {
                mBeans.addAll(mCouponListBean.getCouponUseAbleList());
            }
            if (mCouponListBean.getCouponUseAbleCutList() != null) {
                mBeans.addAll(mCouponListBean.getCouponUseAbleCutList());
            }
            if (mCouponListBean.getCouponEarnestAbleList() != null) {
                mBeans.addAll(mCouponListBean.getCouponEarnestAbleList());
            }
        }

        // Seeds mBeanHashMap from vouchers already marked selected in the incoming data, so
        // conflicts are enforced from the first tap; only type "1" is seeded here.
        for (int i = 0; i < mBeans.size(); i++) {
            VoucherBean bean = mBeans.get(i);
            if (TextUtils.equals("1", bean.getCouponType())) {
                if (bean.isSelected()) {
                    String ids = bean.getShopGoodsIdCombo();
                    if (!StringUtil.isEmpty(ids)) {
                        String[] idList = ids.split(",");
                        for (String s : idList) {
                            if (!StringUtil.isEmpty(s)) {
                                mBeanHashMap.put(s, bean);
                            }
                        }
                    }
                }
            }
        }

        mAdapter.notify(mBeans);
        // The title shows the total count across all three lists.
        mTxtTitleName.setText(String.format("\u53ef\u7528\u4f18\u60e0\u5238\uff08%s\uff09", mBeans.size()));
        changeSelectVoucher();
    }

    /**
     * Counts selected vouchers and sums their discount amounts, then renders both into the tip
     * with the amount inside a coloured font tag via Html.fromHtml. For example, two selected
     * vouchers of 5.0 and 3.5 give 2 and 8.5.
     */
    private void changeSelectVoucher() {
        int size = 0;
        double offMoney = 0;
        for (VoucherBean vBean : mBeans) {
            if (vBean.isSelected()) {
                size++;
                offMoney += vBean.getDiscountAmount();
            }
        }

        mTxtVoucherSelectTip.setText(Html.fromHtml(String.format("\u60a8\u5df2\u9009\u4e2d\u4f18\u60e0\u5238%s\u5f20\uff0c\u5171\u53ef\u62b5\u7528<font color='#EB141C'>\uffe5%s</font>", size, StringUtil.formatDouble(offMoney))));
    }
}
