/*
 * Shows a tutorial screen for QR-code login with a back button and a scan image. Tapping the image
 * records a click that leads to ScanActivity, opens ScanActivity and finishes this screen. Tapping
 * back records a click and goes back.
 */
package com.wz.mobile.shop.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.main.wzpaymobile.R;
import com.mobile.library.utils.ActivityUtils;
import com.wz.mobile.shop.enums.record.ActionType;
import com.wz.mobile.shop.enums.record.ResultType;
import com.wz.mobile.shop.enums.record.ViewType;
import com.wz.mobile.shop.ui.BaseActivity;
import com.wz.mobile.shop.utils.RecordHelper;

/*
 * 二维码扫码登录教程
 */
public final class ScanTransitionActivity extends BaseActivity {

    @BindView(R.id.img_transition_scan)
    protected ImageView mImgTransitionScan;
    @BindView(R.id.txt_title_name)
    protected TextView mTxtTitleName;
    @BindView(R.id.img_title_back)
    protected ImageView mImgTitleBack;

    @Override
    protected String getPageNameZh() {
        return "二维码登录教程页面";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_transition_scan;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        // DebouncingOnClickListener ignores further taps until the current one has been handled,
        // so a double tap records and navigates only once.
        mImgTitleBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "返回", ActionType.ON_CLICK, null, null, null);
                onBackPressed();
            }
        });
        mImgTransitionScan.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW,
                        "二维码扫描", ActionType.ON_CLICK, ResultType.TO_PAGE, ScanActivity.class.getSimpleName(), null);
                ActivityUtils.launchActivity(self, ScanActivity.class);
                // Finishing removes the tutorial from the back stack, so going back from
                // ScanActivity skips it.
                finish();


            }
        });
    }

    @Override
    protected void doMore() {

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the three @BindView fields through ScanTransitionActivity_ViewBinding, and every
        // bound id must be present in the inflated layout.
        ButterKnife.bind(this);
    }

}
