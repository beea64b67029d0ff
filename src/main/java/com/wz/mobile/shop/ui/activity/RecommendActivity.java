/*
 * Lets a user enter a recommendation code and confirm it with one button. The click logs an event
 * and calls the presenter's change, which reads the code through getRecommend and reports back
 * through mViewer. When a user bean comes back, showData copies the code and the returned
 * extension account into the cached user. In every case, showData then runs the deferred deep-link
 * router, opens CenterActivity, calls EventSender's toExitLogin and closes this page.
 */
package com.wz.mobile.shop.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import cn.magicwindow.MLinkAPIFactory;

import com.google.gson.Gson;
import com.main.wzpaymobile.R;
import com.mobile.library.utils.ActivityUtils;
import com.mobile.library.utils.ToastUtils;
import com.wz.mobile.shop.bean.UserBean;
import com.wz.mobile.shop.business.user.recommend.RecommendContract;
import com.wz.mobile.shop.business.user.recommend.RecommendPresenter;
import com.wz.mobile.shop.cache.CacheHelper;
import com.wz.mobile.shop.enums.record.ActionType;
import com.wz.mobile.shop.enums.record.ViewType;
import com.wz.mobile.shop.event.EventSender;
import com.wz.mobile.shop.ui.BaseActivity;
import com.wz.mobile.shop.utils.RecordHelper;
import com.wz.mobile.shop.utils.UserInfoHelper;

/**
 * @Description: 推荐码页面
 */
public class RecommendActivity extends BaseActivity {

    @BindView(R.id.txt_register_code)
    protected TextView mTxtRegisterCode;
    @BindView(R.id.edt_register_code)
    protected EditText mEdtRegisterCode;
    @BindView(R.id.txt_register_tip)
    protected TextView mTxtRegisterTip;
    @BindView(R.id.btn_register_next)
    protected Button mBtnRegisterNext;
    @BindView(R.id.txt_title_name)
    protected TextView mTxtTitleName;
    @BindView(R.id.img_title_back)
    protected ImageView mImgTitleBack;

    private RecommendContract.Viewer mViewer = new RecommendContract.Viewer() {
        @Override
        public String getRecommend() {
            // The code is returned trimmed, so surrounding spaces are never sent, and an empty
            // field gives an empty string.
            return mEdtRegisterCode.getText().toString().trim();
        }

        @Override
        public void error(String msg) {
            ToastUtils.showLongToast(msg);
        }

        @Override
        public void showData(UserBean bean) {
            // A null bean skips only the cache update. The navigation below still runs, so the
            // page closes either way.
            if (bean != null) {
                ToastUtils.showLongToast("设置成功");

                UserBean userBean = UserInfoHelper.getInstance().getUserInfo(self);
                // The code is taken from the field again rather than from bean, while the
                // extension account comes from bean. Both go into the cached record under "user"
                // before updateUserInfo is called.
                userBean.setExtensionCode(mEdtRegisterCode.getText().toString().trim());
                userBean.setExtensionEightAccount(bean.getExtensionEightAccount());

                CacheHelper.getInstance().saveData(self, "user", new Gson().toJson(userBean));
                UserInfoHelper.getInstance().updateUserInfo(self);
            }

            // 检查深度链接
            MLinkAPIFactory.createAPI(self).deferredRouter();

            ActivityUtils.launchActivity(self, CenterActivity.class);
            EventSender.getInstance().toExitLogin();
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

        @Override
        public void setPresenter(RecommendContract.Present presenter) {

        }
    };
    private RecommendPresenter mRecommendPresenter;

    @Override
    protected String getPageNameZh() {
        return "添加推荐码页面";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_register_number;
    }

    @Override
    protected void initData() {
        mRecommendPresenter = new RecommendPresenter(self, mViewer);
        mImgTitleBack.setSelected(true);
        // The title and tip are set to empty text and the button is relabelled, reusing the layout
        // named for the registration flow.
        mTxtTitleName.setText("");
        mTxtRegisterTip.setText("");
        mBtnRegisterNext.setText("确认并登录");
    }

    @Override
    protected void setListener() {
        mBtnRegisterNext.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The click event is recorded before change is called, so it is logged even if the
                // request then fails.
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "添加推荐人", ActionType.ON_CLICK, null, null, "");
                mRecommendPresenter.change();
            }
        });
    }

    @Override
    protected void doMore() {

    }
}
