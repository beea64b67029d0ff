/*
 * Shows the outcome of a payment from three intent extras that callers build with makeParams: a
 * result code, a message and comma-separated order ids. doMore picks the icon state and headline
 * from the code and shows the message underneath. The two buttons then leave the screen. One goes
 * toward the order or orders just paid, and the other goes back home through EventSender.
 */
package com.wz.mobile.shop.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.main.wzpaymobile.R;
import com.mobile.library.utils.ActivityUtils;
import com.wz.mobile.shop.enums.OrderStatusType;
import com.wz.mobile.shop.event.EventSender;
import com.wz.mobile.shop.ui.BaseActivity;

// 支付结果界面
public class PayResultActivity extends BaseActivity {

    /**
     * These keys are shared by makeParams and the getStringExtra reads below, so renaming only one
     * side would leave the extra unread.
     */
    public static final String PARAMS_CODE = "code";
    public static final String PARAMS_MSG = "msg";
    public static final String PARAMS_ORDER_ID = "order_id";
    @BindView(R.id.img_title_back)
    protected ImageView mImgTitleBack;
    @BindView(R.id.txt_title_name)
    protected TextView mTxtTitleName;
    @BindView(R.id.img_pay_result_body)
    protected ImageView mImgPayResultBody;
    @BindView(R.id.txt_pay_result_body)
    protected TextView mTxtPayResultBody;
    @BindView(R.id.txt_pay_result_hint)
    protected TextView mTxtPayResultHint;
    @BindView(R.id.txt_pay_result_ok)
    protected TextView mTxtPayResultOk;
    @BindView(R.id.txt_pay_result_cancle)
    protected TextView mTxtPayResultCancle;

    @Override
    protected String getPageNameZh() {
        return "支付结果";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected void initData() {
        mTxtTitleName.setText("支付结果");
        mImgTitleBack.setSelected(true);
    }

    @Override
    protected void setListener() {
        mImgTitleBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                onBackPressed();
            }
        });

        // 查看订单
        mTxtPayResultOk.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // finish only schedules this activity's removal, so self is still usable as the
                // context for the launch that follows.
                finish();
                // 单个订单进详情，多个订单进列表
                String[] ids = getIntent().getStringExtra(PARAMS_ORDER_ID).split(",");
                if (ids.length == 1) {
                    ActivityUtils.launchActivity(self, OrderDetailActivity.class, OrderDetailActivity.makeParams(ids[0]));
                } else {
                    ActivityUtils.launchActivity(self, OrderListActivity.class, OrderListActivity.makeParams(OrderStatusType.ALL));
                }
            }
        });

        mTxtPayResultCancle.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                finish();
                // Leaving by this button closes the page and hands off to EventSender's returnHome
                // with the value 1, instead of opening any order screen.
                EventSender.getInstance().returnHome(self, 1);
            }
        });
    }

    @Override
    protected void doMore() {
        String code = getIntent().getStringExtra(PARAMS_CODE);
        String msg = getIntent().getStringExtra(PARAMS_MSG);
        // Codes "1" and "4" mark the icon selected, each with its own headline. Any other value,
        // including a missing extra that TextUtils.equals compares as null, lands in the failure
        // branch with the icon unselected. Every branch shows msg on the hint line.
        if (TextUtils.equals(code, "1")) {
            mImgPayResultBody.setSelected(true);
            mTxtPayResultBody.setText("订单支付成功");
            mTxtPayResultHint.setText(msg);
        } else if (TextUtils.equals(code, "4")) {
            mImgPayResultBody.setSelected(true);
            mTxtPayResultBody.setText("已发送代付信息");
            mTxtPayResultHint.setText(msg);
        } else {
            mImgPayResultBody.setSelected(false);
            mTxtPayResultBody.setText("订单支付失败");
            mTxtPayResultHint.setText(msg);
        }
    }

    /**
     * 封装参数
     */
    public static Bundle makeParams(String code, String msg, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAMS_CODE, code);
        bundle.putString(PARAMS_MSG, msg);
        bundle.putString(PARAMS_ORDER_ID, orderId);
        return bundle;
    }
}
