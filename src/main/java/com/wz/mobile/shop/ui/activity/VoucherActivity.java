/*
 * Shows the user's vouchers in three tabs: unused, used and overdue. Each tab is a lazily created
 * VoucherListFragment swapped into one container when the radio group changes, and nowFragment
 * tracks the one on screen. The LN money presenter fills the coupon-amount row. A voucher query,
 * run only when the intent carries an "id" extra, shows a success or error panel through the inner
 * ViewHolder. Tab counts arrive as VoucherSizeEvent while the activity is started. An OK result
 * from the exchange or get screens, or confirming a success, reloads the current fragment's list.
 */
package com.wz.mobile.shop.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.main.wzpaymobile.R;
import com.mobile.library.utils.StringUtil;
import com.mobile.library.utils.ToastUtils;
import com.wz.mobile.shop.bean.VoucherBean;
import com.wz.mobile.shop.business.user.ln.LnMoneyContract;
import com.wz.mobile.shop.business.user.ln.LnMoneyPresenter;
import com.wz.mobile.shop.business.voucher.get.VoucherGetContract;
import com.wz.mobile.shop.business.voucher.get.VoucherGetPresenter;
import com.wz.mobile.shop.enums.VoucherStatusType;
import com.wz.mobile.shop.enums.record.ActionType;
import com.wz.mobile.shop.enums.record.ResultType;
import com.wz.mobile.shop.enums.record.ViewType;
import com.wz.mobile.shop.event.VoucherSizeEvent;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.ui.BaseActivity;
import com.wz.mobile.shop.ui.fragment.VoucherListFragment;
import com.wz.mobile.shop.utils.RecordHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VoucherActivity extends BaseActivity {
    @BindView(R.id.img_title_back)
    protected ImageView mImgTitleBack;
    @BindView(R.id.txt_title_name)
    protected TextView mTxtTitleName;
    @BindView(R.id.view_voucher_bg)
    protected View mViewVoucherBg;
    @BindView(R.id.radio_voucher_unused)
    protected RadioButton mRadioVoucherUnused;
    @BindView(R.id.radio_voucher_used)
    protected RadioButton mRadioVoucherUsed;
    @BindView(R.id.radio_voucher_overdue)
    protected RadioButton mRadioVoucherOverdue;
    @BindView(R.id.radiogroup_voucher_tag)
    protected RadioGroup mRadiogroupVoucherTag;
    @BindView(R.id.txt_voucher_get)
    protected TextView mTxtVoucherGet;
    @BindView(R.id.txt_voucher_exchange)
    protected TextView mTxtVoucherExchange;
    @BindView(R.id.layout_coupon)
    protected View mLayoutVoucherCoupon;
    @BindView(R.id.txt_coupon_amount)
    protected TextView mTxtCouponAmount;
    @BindView(R.id.layout_exchange_result)
    protected View mLayoutExchangeResult;


    /**
     * Cached tab fragments are created on first use by getFragment and reused on every later
     * switch, so each tab keeps one instance.
     */
    private VoucherListFragment unUsedFragment;
    private VoucherListFragment usedFragment;
    private VoucherListFragment overdueFragment;

    /**
     * This is the fragment currently in the container. It is the "from" side of the next
     * switchFragment call and the one refreshed after results. It stays null until doMore adds the
     * first tab.
     */
    private VoucherListFragment nowFragment;

    private VoucherGetPresenter mVoucherGetPresenter;
    private LnMoneyPresenter mLnMoneyPresenter;

    /**
     * Controls mLayoutExchangeResult. It is built in initData, so it exists before any presenter
     * callback can show it.
     */
    private ViewHolder resultViewHolder;


    @Override
    protected String getPageNameZh() {
        return "我的券包";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_voucher;
    }

    @Override
    protected void initData() {
        // The coupon row stays hidden until mLnViewer receives a non-zero amount.
        mLayoutVoucherCoupon.setVisibility(View.GONE);
        resultViewHolder = new ViewHolder(mLayoutExchangeResult);
        resultViewHolder.hide();

        mTxtTitleName.setText("我的券包");
        mImgTitleBack.setSelected(true);

        // Both presenters are created here with the viewer callbacks below. doMore calls them, so
        // it depends on this having run first.
        mVoucherGetPresenter = new VoucherGetPresenter(self, mGetView);
        mLnMoneyPresenter = new LnMoneyPresenter(self, mLnViewer);
        mImgTitleBack.setSelected(true);

    }

    @Override
    protected void setListener() {
        mImgTitleBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "返回", ActionType.ON_CLICK, null, null, "");
                finish();
            }
        });

        mRadiogroupVoucherTag.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Each branch logs the tap, swaps the current fragment for the tab's fragment,
                // then records it. getFragment fills the cache field before the assignment, so
                // nowFragment is never set to null here.
                if (checkedId == mRadioVoucherUnused.getId()) {
                    RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "未使用", ActionType.ON_CLICK, null, null, "");
                    switchFragment(R.id.layout_voucher_fragment, nowFragment, getFragment(VoucherStatusType.UNUSED));
                    nowFragment = unUsedFragment;
                } else if (checkedId == mRadioVoucherUsed.getId()) {
                    RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "已使用", ActionType.ON_CLICK, null, null, "");
                    switchFragment(R.id.layout_voucher_fragment, nowFragment, getFragment(VoucherStatusType.USED));
                    nowFragment = usedFragment;
                } else if (checkedId == mRadioVoucherOverdue.getId()) {
                    RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "已过期", ActionType.ON_CLICK, null, null, "");
                    switchFragment(R.id.layout_voucher_fragment, nowFragment, getFragment(VoucherStatusType.OVERDUE));
                    nowFragment = overdueFragment;
                }
            }
        });
        // Both shortcut buttons start their screens with request code 0. onActivityResult ignores
        // the code and checks only the result.
        mTxtVoucherExchange.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "兑券", ActionType.ON_CLICK, ResultType.TO_PAGE, VoucherExchangeActivity.class.getSimpleName(), "");
                startActivityForResult(new Intent(self, VoucherExchangeActivity.class), 0);
            }
        });
        mTxtVoucherGet.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "领券", ActionType.ON_CLICK, ResultType.TO_PAGE, VoucherGetActivity.class.getSimpleName(), "");
                startActivityForResult(new Intent(self, VoucherGetActivity.class), 0);
            }
        });
    }

    @Override
    protected void doMore() {
        // Fetch the coupon amount first. mLnViewer.start shows a zero text until the data arrives.
        mLnMoneyPresenter.query();

        // The layout checks the unused tab already, so this check fires no change listener and
        // addFragment adds the unused fragment once.
        mRadiogroupVoucherTag.check(mRadioVoucherUnused.getId());
        addFragment(getFragment(VoucherStatusType.UNUSED), R.id.layout_voucher_fragment);
        // nowFragment must be set right after adding, because later tab switches and result
        // refreshes act on it.
        nowFragment = unUsedFragment;


        // Counts start at zero here and are replaced when a VoucherSizeEvent arrives.
        mRadioVoucherUnused.setText(String.format("未使用（%s）", 0));
        mRadioVoucherUsed.setText(String.format("已使用（%s）", 0));
        mRadioVoucherOverdue.setText(String.format("已过期（%s）", 0));

        // A voucher id passed in the intent triggers a query whose outcome appears in the result
        // panel. Without it the panel stays hidden.
        String voucherId = getIntent().getStringExtra("id");
        if (!StringUtil.isEmpty(voucherId))
            mVoucherGetPresenter.query(voucherId);
    }

    private VoucherGetContract.Viewer mGetView = new VoucherGetContract.Viewer() {
        @Override
        public void showData(MessageDataBean<VoucherBean> dataList) {
            // A null response changes nothing. Any status other than SUCCESS shows the error panel
            // with the message taken from the response.
            if (dataList != null) {
                if (dataList.getStatus() == MessageStatusType.SUCCESS) {
                    resultViewHolder.showSeccess();
                } else {
                    resultViewHolder.showError("领取失败", dataList.getMsg());
                }
            }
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
        public void hint(String info) {
            ToastUtils.showLongToast(info);
        }

        @Override
        public void setPresenter(VoucherGetContract.Present present) {

        }
    };
    private LnMoneyContract.Viewer mLnViewer = new LnMoneyContract.Viewer() {
        @Override
        public void showData(Double voucherCouponAmount) {
            // A null amount counts as zero, so the row hides for both null and 0. For example,
            // 12.5 makes the row visible and passes 12.5 to StringUtil.formatDouble for the text.
            if (voucherCouponAmount == null) voucherCouponAmount = 0.00;
            mLayoutVoucherCoupon.setVisibility(voucherCouponAmount == 0 ? View.GONE : View.VISIBLE);
            mTxtCouponAmount.setText(String.format("%s元", StringUtil.formatDouble(voucherCouponAmount)));
        }

        @Override
        public void start() {
            // Resets the text while the query runs; visibility is left to showData.
            mTxtCouponAmount.setText("0.00元");
        }

        @Override
        public void end() {

        }

        @Override
        public void hint(String info) {

        }

        @Override
        public void setPresenter(LnMoneyContract.Present present) {

        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // EventBus rejects registering the same subscriber twice, hence the check. Registering
        // only while started means count events posted while stopped are not received.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted. Only RESULT_OK with a tab on screen reloads that tab's
        // list.
        if (resultCode == Activity.RESULT_OK && nowFragment != null) {
            nowFragment.updateList();
        }
    }

    private void searchList(String search) {
        if (nowFragment != null)
            nowFragment.searchList(search);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(VoucherSizeEvent event) {
        long unUsed = event.getUnUsedSize();
        long used = event.getUsedSize();
        long overdue = event.getOverdueSize();

        // Counts above 99 are capped in the label: 120 shows as 99+, while 99 shows as 99.
        mRadioVoucherUnused.setText(String.format("未使用（%s）", unUsed > 99 ? "99+" : unUsed));
        mRadioVoucherUsed.setText(String.format("已使用（%s）", used > 99 ? "99+" : used));
        mRadioVoucherOverdue.setText(String.format("已过期（%s）", overdue > 99 ? "99+" : overdue));
    }

    /**
     * Lazily creates the fragment for a status and returns the cached one afterwards. The default
     * label falls through to UNUSED, so any other status yields the unused fragment.
     */
    private VoucherListFragment getFragment(VoucherStatusType type) {
        switch (type) {
            default:
            case UNUSED:
                if (unUsedFragment == null)
                    unUsedFragment = VoucherListFragment.newInstance(VoucherStatusType.UNUSED, "");
                return unUsedFragment;
            case USED:
                if (usedFragment == null)
                    usedFragment = VoucherListFragment.newInstance(VoucherStatusType.USED, "");
                return usedFragment;
            case OVERDUE:
                if (overdueFragment == null)
                    overdueFragment = VoucherListFragment.newInstance(VoucherStatusType.OVERDUE, "");
                return overdueFragment;
        }
    }

    //确认操作
    class ViewHolder {
        /**
         * Root of the result panel, toggled by hide and the show methods, while the inner layouts
         * choose which message is visible. As a non-static inner class it reads the activity's
         * nowFragment and logging helpers.
         */
        View mainView;
        @BindView(R.id.btn_exchange_success)
        Button mBtnExchangeSuccess;
        @BindView(R.id.layout_exchange_success)
        ConstraintLayout mLayoutExchangeSuccess;
        @BindView(R.id.txt_exchange_error_title)
        TextView mTxtExchangeErrorTitle;
        @BindView(R.id.txt_exchange_error_body)
        TextView mTxtExchangeErrorBody;
        @BindView(R.id.btn_exchange_error)
        Button mBtnExchangeError;
        @BindView(R.id.layout_exchange_error)
        ConstraintLayout mLayoutExchangeError;

        ViewHolder(View view) {
            this.mainView = view;
            // Binds the annotated fields through the generated ViewHolder binding, so the ids must
            // exist under view.
            ButterKnife.bind(this, view);

            mBtnExchangeSuccess.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "确定", ActionType.ON_CLICK, null, null, null);
                    // A success refreshes the current tab before hiding, since its list may have
                    // changed. The error button below only hides.
                    if (nowFragment != null) {
                        nowFragment.updateList();
                    }
                    hide();
                }
            });

            mBtnExchangeError.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "确定", ActionType.ON_CLICK, null, null, null);
                    hide();
                }
            });
        }

        private void hide() {
            mainView.setVisibility(View.GONE);
        }

        private void showSeccess() {
            // Exactly one of the two inner layouts is visible after either show method.
            mainView.setVisibility(View.VISIBLE);
            mLayoutExchangeSuccess.setVisibility(View.VISIBLE);
            mLayoutExchangeError.setVisibility(View.GONE);
        }

        private void showError(String title, String des) {
            mainView.setVisibility(View.VISIBLE);
            mTxtExchangeErrorTitle.setText(StringUtil.checkNull(title, "领取失败"));
            mTxtExchangeErrorBody.setText(StringUtil.checkNull(des, "您领取的8宝券已过期请选择其他券尝试"));
            mLayoutExchangeSuccess.setVisibility(View.GONE);
            mLayoutExchangeError.setVisibility(View.VISIBLE);
        }
    }
}
