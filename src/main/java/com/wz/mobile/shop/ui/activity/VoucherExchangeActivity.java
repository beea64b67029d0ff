/*
 * Redeems a typed code for a voucher. The submit button records the click with the trimmed code
 * and calls the presenter's query; the viewer's getRedeemCode returns the same trimmed text. A
 * SUCCESS reply sets RESULT_OK and closes the screen. Any other status keeps the screen open and
 * toasts the server message so the user can try another code.
 */
package com.wz.mobile.shop.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.main.wzpaymobile.R;
import com.mobile.library.utils.ToastUtils;
import com.wz.mobile.shop.bean.VoucherBean;
import com.wz.mobile.shop.business.voucher.exchange.VoucherExchangeContract;
import com.wz.mobile.shop.business.voucher.exchange.VoucherExchangePresenter;
import com.wz.mobile.shop.enums.record.ActionType;
import com.wz.mobile.shop.enums.record.ViewType;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.ui.BaseActivity;
import com.wz.mobile.shop.utils.RecordHelper;

/**
 * 兑券：输入8宝券码兑换代金券，成功后返回 RESULT_OK 让券包刷新
 */
public class VoucherExchangeActivity extends BaseActivity {

    @BindView(R.id.img_title_back)
    protected ImageView mImgTitleBack;
    @BindView(R.id.txt_title_name)
    protected TextView mTxtTitleName;
    @BindView(R.id.edt_voucher_exchange_code)
    protected EditText mEdtVoucherExchangeCode;
    @BindView(R.id.btn_voucher_exchange_submit)
    protected Button mBtnVoucherExchangeSubmit;

    /**
     * Built in initData with mViewer and unregistered in onDestroy.
     */
    private VoucherExchangePresenter mVoucherExchangePresenter;

    @Override
    protected String getPageNameZh() {
        return "兑券";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_voucher_exchange;
    }

    @Override
    protected void initData() {
        mTxtTitleName.setText("兑券");
        mImgTitleBack.setSelected(true);
        // mViewer is initialized together with the instance, so it is ready before this call.
        mVoucherExchangePresenter = new VoucherExchangePresenter(self, mViewer);
    }

    @Override
    protected void setListener() {
        mImgTitleBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "返回", ActionType.ON_CLICK, null, null, null);
                finish();
            }
        });
        mBtnVoucherExchangeSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The recorded code is the same trimmed value the viewer's getRedeemCode returns.
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "兑换", ActionType.ON_CLICK, null, null, getRedeemCode());
                mVoucherExchangePresenter.query();
            }
        });
    }

    @Override
    protected void doMore() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVoucherExchangePresenter.unRegister();
    }

    private String getRedeemCode() {
        // Trims surrounding spaces, e.g. " AB12 " becomes "AB12".
        return mEdtVoucherExchangeCode.getText().toString().trim();
    }

    private VoucherExchangeContract.Viewer mViewer = new VoucherExchangeContract.Viewer() {
        @Override
        public void showData(MessageDataBean<VoucherBean> bean) {
            // bean is dereferenced without a null check, so the presenter must pass a reply
            // object.
            if (bean.getStatus() == MessageStatusType.SUCCESS) {
                ToastUtils.showLongToast("兑换成功");
                // The caller sees RESULT_OK only after a successful exchange; leaving by back
                // keeps the default RESULT_CANCELED.
                setResult(RESULT_OK);
                finish();
            } else {
                // The failure text comes from the server reply, and the page stays open for
                // another attempt.
                ToastUtils.showLongToast(bean.getMsg());
            }
        }

        @Override
        public String getRedeemCode() {
            // Qualified with the outer class because this interface method has the same name and
            // would otherwise call itself.
            return VoucherExchangeActivity.this.getRedeemCode();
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
        public void hint(String reason) {
            ToastUtils.showLongToast(reason);
        }

        @Override
        public void setPresenter(VoucherExchangeContract.Present presenter) {

        }
    };
}
