/*
 * Shows the user's addresses in a vertical RecyclerView through UserAddressListAdapter, which is
 * given the activity's mAddressResultsList. Picking an address clears the flags on every entry,
 * marks the chosen one as default, redraws the list and logs the choice, and doMore passes the
 * list to the adapter again. setTitleBarHidden switches the selected state of the title icons and
 * the status bar look depending on the API level.
 */
package com.wz.mobile.shop.ui.activity;

import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.adapter.UserAddressListAdapter;
import com.wz.mobile.shop.bean.OrderAddressResult;
import com.wz.mobile.shop.enums.record.ActionType;
import com.wz.mobile.shop.enums.record.ResultType;
import com.wz.mobile.shop.enums.record.ViewType;
import com.wz.mobile.shop.ui.BaseActivity;
import com.wz.mobile.shop.utils.RecordHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址页面
 */

public class UserAddressListActivity extends BaseActivity {

    private static final String TAG = "ReceiptAddressFragment";
    @BindView(R.id.view_main_title_bg)
    protected View mViewMainTitleBg;
    @BindView(R.id.img_main_back)
    protected ImageView mImgMainBack;
    @BindView(R.id.edit_main_search_bg)
    protected View mEditMainSearchBg;
    @BindView(R.id.img_main_search)
    protected ImageView mImgMiainSearch;
    @BindView(R.id.img_main_message)
    protected ImageView mImgMainMessage;
    @BindView(R.id.recycleview_my_address)
    protected RecyclerView mListAddress;
    /**
     * Starts empty and is the same object passed to the adapter in initData, so flag changes made
     * here are what notifyDataSetChanged shows.
     */
    private List<OrderAddressResult> mAddressResultsList = new ArrayList<>();
    private UserAddressListAdapter mAdpaterRecerptsAddress;
    /**
     * Not assigned anywhere in this class, so it keeps Java's default 0 when passed to the
     * adapter.
     */
    private int defaultAddressKey;

    @Override
    protected String getPageNameZh() {
        return "用户地址列表页面";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_address;
    }

    @Override
    protected void initData() {
        mAdpaterRecerptsAddress = new UserAddressListAdapter(this, mAddressResultsList, defaultAddressKey);
        LinearLayoutManager managerLeft = new LinearLayoutManager(self);
        managerLeft.setOrientation(LinearLayoutManager.VERTICAL);
        mListAddress.setLayoutManager(managerLeft);
        mListAddress.setAdapter(mAdpaterRecerptsAddress);
        mAdpaterRecerptsAddress.setGoodsGroupListener(new UserAddressListAdapter.GoodsGroupListener() {
            @Override
            public void goodsGroupCallback() {
            }

            @Override
            public void addressSelect(int position) {
                // For example, with three entries and position 2 the ifDefaultAddress flags end as
                // 0, 0, 1, and isSelect is set to "0" on all three, the chosen one included.
                for (int i = 0; i < mAddressResultsList.size(); i++) {
                    mAddressResultsList.get(i).setIsSelect("0");
                    mAddressResultsList.get(i).ifDefaultAddress = 0;
                }
                // position comes from the adapter and must be a valid index into this list, or get
                // throws.
                OrderAddressResult orderAddressResult  = mAddressResultsList.get(position);
                orderAddressResult.ifDefaultAddress = 1;
                // A full refresh is used because any row's flags may have changed.
                mAdpaterRecerptsAddress.notifyDataSetChanged();
                // The chosen entry's receiptorAreaName is logged as the event value.
                RecordHelper.getInstance().addActionEvent(self, getThisClass(),
                        ViewType.VIEW,
                        "选择地址",
                        ActionType.ON_CLICK,
                        ResultType.SELECTED, null, orderAddressResult.receiptorAreaName);

            }
        });
    }

    @Override
    protected void doMore() {
        // Hands the same shared list to the adapter's notify method.
        mAdpaterRecerptsAddress.notify(mAddressResultsList);
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 是否隐藏标题栏
     */
    protected void setTitleBarHidden(Boolean isHidden) {
        // isHidden is unboxed, so passing null throws NullPointerException. True clears the
        // selected state of the four title views and leaves out the light status bar flag on API
        // 23 and up, while false selects them and adds that flag. On API 21 and 22 the status bar
        // color is set directly instead, transparent when hidden and text_gray otherwise; below
        // API 21 only the selected states change.
        if (isHidden) {
            mImgMainBack.setSelected(false);
            mImgMainMessage.setSelected(false);
            mImgMiainSearch.setSelected(false);
            mEditMainSearchBg.setSelected(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                self.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                );
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                Window window = self.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(self.getResources().getColor(android.R.color.transparent));
            }
        } else {
            mImgMainBack.setSelected(true);
            mImgMainMessage.setSelected(true);
            mImgMiainSearch.setSelected(true);
            mEditMainSearchBg.setSelected(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                self.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                Window window = self.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                //设置statusBar的颜色
                window.setStatusBarColor(self.getResources().getColor(R.color.text_gray));
            }
        }
    }
}
