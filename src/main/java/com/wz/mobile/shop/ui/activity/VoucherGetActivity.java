/*
 * Lists claimable vouchers and claims one per tap. doMore loads the list for the stored user's
 * account and area directly through TaskFactory. On success it fills the adapter; on failure it
 * shows an empty list and a toast. Tapping a row sends its coupon id to the presenter, and the
 * reply appears in an overlay panel with a success half and an error half, whose buttons both hide
 * it. A successful claim sets RESULT_OK, and later failed claims leave that result in place.
 */
package com.wz.mobile.shop.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.main.wzpaymobile.R;
import com.mobile.library.utils.StringUtil;
import com.mobile.library.utils.ToastUtils;
import com.wz.mobile.shop.adapter.VoucherAdapter;
import com.wz.mobile.shop.bean.UserBean;
import com.wz.mobile.shop.bean.VoucherBean;
import com.wz.mobile.shop.business.voucher.get.VoucherGetContract;
import com.wz.mobile.shop.business.voucher.get.VoucherGetPresenter;
import com.wz.mobile.shop.enums.VoucherStatusType;
import com.wz.mobile.shop.enums.record.ActionType;
import com.wz.mobile.shop.enums.record.ViewType;
import com.wz.mobile.shop.interfaces.OnItemCallBack;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;
import com.wz.mobile.shop.ui.BaseActivity;
import com.wz.mobile.shop.utils.RecordHelper;
import com.wz.mobile.shop.utils.UserInfoHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 领券中心：领取列表中的券，结果在领取结果面板中显示，领取成功后返回 RESULT_OK
 */
public class VoucherGetActivity extends BaseActivity {

    protected ImageView mImgTitleBack;
    protected TextView mTxtTitleName;
    protected View mViewVoucherGetBg;
    protected RecyclerView mRecyclerviewVoucherGetList;
    /**
     * Result overlay: hidden at start and after each dismiss, and shown by showResult.
     */
    protected View mLayoutExchangeResult;

    private VoucherAdapter mAdapter;
    private VoucherGetPresenter mVoucherGetPresenter;

    @Override
    protected String getPageNameZh() {
        return "领券中心";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_voucher_get;
    }

    @Override
    protected void initData() {
        mTxtTitleName.setText("领券中心");
        mImgTitleBack.setSelected(true);
        mLayoutExchangeResult.setVisibility(View.GONE);
        // Uses the UNUSED adapter and then changes each bound row into a claim row. INVISIBLE
        // keeps the hidden code text's space in the layout, unlike GONE.
        mAdapter = new VoucherAdapter(self, VoucherStatusType.UNUSED) {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // 领券中心的每张券都可领取，且尚无券码
                TextView submit = (TextView) holder.itemView.findViewById(R.id.btn_voucher_submit);
                // Rows whose layout has no such button stay as the base adapter drew them.
                if (submit != null) {
                    submit.setVisibility(View.VISIBLE);
                    submit.setText("领取");
                    holder.itemView.findViewById(R.id.txt_voucher_code).setVisibility(View.INVISIBLE);
                }
            }
        };
        mRecyclerviewVoucherGetList.setLayoutManager(new LinearLayoutManager(self, LinearLayoutManager.VERTICAL, false));
        mRecyclerviewVoucherGetList.setAdapter(mAdapter);
        // mGetViewer is a field initializer, so it already exists here.
        mVoucherGetPresenter = new VoucherGetPresenter(self, mGetViewer);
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
        // Needs the mAdapter that initData creates; if it is still null this call fails.
        mAdapter.setOnItemCallBack(new OnItemCallBack<VoucherBean>() {
            @Override
            public void onCallBack(int position, int type, VoucherBean voucherBean) {
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "领取", ActionType.ON_CLICK, null, null, voucherBean.getCouponId() + "");
                // The coupon id is converted to text by string concatenation, and the same text is
                // recorded just above.
                mVoucherGetPresenter.query(voucherBean.getCouponId() + "");
            }
        });
        // A single listener serves both result buttons because each one only closes the panel.
        DebouncingOnClickListener hide = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mLayoutExchangeResult.setVisibility(View.GONE);
            }
        };
        mLayoutExchangeResult.findViewById(R.id.btn_exchange_success).setOnClickListener(hide);
        mLayoutExchangeResult.findViewById(R.id.btn_exchange_error).setOnClickListener(hide);
    }

    @Override
    protected void doMore() {
        // With no stored user, the request still goes out with empty account and area strings
        // instead of being skipped.
        UserBean user = UserInfoHelper.getInstance().getUserInfo(self);
        TaskFactory.getInstance().getCouponList(self, user == null ? "" : user.getUserEightAccount(), user == null ? "" : user.getCoverAreaCode(),
                new TaskListener<MessageDataBean<List<VoucherBean>>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish(MessageDataBean<List<VoucherBean>> result) {
                        // Success needs a reply, a SUCCESS status and a non-null list; an empty
                        // list still counts as success.
                        if (result != null && result.getStatus() == MessageStatusType.SUCCESS && result.getResult() != null) {
                            mAdapter.notify(result.getResult());
                        } else {
                            // On any failure the list is cleared. The toast shows the generic
                            // network error text when there is no reply at all, and the server
                            // message otherwise.
                            mAdapter.notify(new ArrayList<VoucherBean>());
                            ToastUtils.showLongToast(result == null ? getString(R.string.str_http_error) : result.getMsg());
                        }
                    }
                }).execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter created in initData.
        mVoucherGetPresenter.unRegister();
    }

    /**
     * Shows the success or the error half of the claim result panel.
     */
    private void showResult(boolean isSuccess, String msg) {
        // The error title and body are written on every call, even on success, when that half is
        // hidden; the body text passes through StringUtil.checkNull with a built-in fallback.
        mLayoutExchangeResult.setVisibility(View.VISIBLE);
        mLayoutExchangeResult.findViewById(R.id.layout_exchange_success).setVisibility(isSuccess ? View.VISIBLE : View.GONE);
        mLayoutExchangeResult.findViewById(R.id.layout_exchange_error).setVisibility(isSuccess ? View.GONE : View.VISIBLE);
        ((TextView) mLayoutExchangeResult.findViewById(R.id.txt_exchange_error_title)).setText("领取失败");
        ((TextView) mLayoutExchangeResult.findViewById(R.id.txt_exchange_error_body)).setText(StringUtil.checkNull(msg, "您领取的8宝券已过期请选择其他券尝试"));
    }

    private VoucherGetContract.Viewer mGetViewer = new VoucherGetContract.Viewer() {
        @Override
        public void showData(MessageDataBean<VoucherBean> bean) {
            // bean is used without a null check, so the presenter must deliver a reply object.
            if (bean.getStatus() == MessageStatusType.SUCCESS) {
                // The result is set but the screen stays open, so more vouchers can be claimed
                // before leaving.
                setResult(RESULT_OK);
                showResult(true, null);
            } else {
                showResult(false, bean.getMsg());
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
        public void hint(String reason) {
            ToastUtils.showLongToast(reason);
        }

        @Override
        public void setPresenter(VoucherGetContract.Present presenter) {

        }
    };
}
