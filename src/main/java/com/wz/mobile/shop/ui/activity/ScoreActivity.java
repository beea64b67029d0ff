/*
 * Hosts the user's points pages in one fragment container, starting with ScoreGoodsFragment. A
 * ScoreSwitchEvent received while the activity is started adds ScoreListFragment and retitles the
 * page for spending or earning records. The on-screen back button restores the default title
 * before going back.
 */
package com.wz.mobile.shop.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.event.ScoreSwitchEvent;
import com.wz.mobile.shop.ui.BaseActivity;
import com.wz.mobile.shop.ui.fragment.ScoreGoodsFragment;
import com.wz.mobile.shop.ui.fragment.ScoreListFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户账户积分页面
 */
public class ScoreActivity extends BaseActivity {
    @BindView(R.id.txt_title_name)
    protected TextView mTxtTitleName;
    @BindView(R.id.img_title_back)
    protected ImageView mImgTitleBack;
    @BindView(R.id.layout_score_fragment)
    protected FrameLayout mLayoutScoreFragment;


    @Override
    protected String getPageNameZh() {
        return "积分页面";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_score;
    }

    @Override
    protected void initData() {
        mTxtTitleName.setText("我的积分");
        // 显示返回键
        mImgTitleBack.setSelected(true);
    }

    @Override
    protected void setListener() {
        mImgTitleBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The title is reset here because the list page changed it. The system back key
                // skips this listener, so it leaves the list title in place.
                mTxtTitleName.setText("我的积分");
                onBackPressed();
            }
        });
    }

    @Override
    protected void doMore() {
        replaceFragment(R.id.layout_score_fragment, ScoreGoodsFragment.newInstance());
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The activity is registered only between onStart and onStop, so switch events posted
        // while it is not visible are not handled.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 进入积分列表页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(ScoreSwitchEvent event) {
        // isSell true gives the spending-record title and false the earning-record title, and the
        // same flag is passed to the list fragment.
        mTxtTitleName.setText(event.isSell() ? "积分消费记录" : "积分获取记录");
        addFragment(ScoreListFragment.newInstance(event.isSell()), R.id.layout_score_fragment, true);
    }
}
