/*
 * Shows a screen where a user who arrived with WeChat identifiers types an account code and asks
 * to bind it. newInstance puts the union and open ids into the fragment arguments, and initData
 * reads them back and builds a presenter around the anonymous viewer. The next button checks that
 * the typed code is not blank and then starts the presenter's query. The presenter pulls the ids
 * and the code back through the viewer, which also turns its loading and message callbacks into a
 * spinner and toasts.
 */
package com.wz.mobile.shop.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.main.wzpaymobile.R;
import com.mobile.library.utils.StringUtil;
import com.mobile.library.utils.ToastUtils;
import com.wz.mobile.shop.bean.UserBean;
import com.wz.mobile.shop.business.user.login.wechat.WechatBindAccountContract;
import com.wz.mobile.shop.business.user.login.wechat.WechatBindAccountPresenter;
import com.wz.mobile.shop.enums.record.ActionType;
import com.wz.mobile.shop.enums.record.ViewType;
import com.wz.mobile.shop.ui.BaseFragment;
import com.wz.mobile.shop.utils.RecordHelper;

public class RegisterAccountFragment extends BaseFragment {

    /**
     * Bundle keys shared by newInstance and initData; changing one without the other makes the ids
     * read back as null.
     */
    private static final String PARAMS_UNIONID = "unionId";
    private static final String PARAMS_OPENID = "openId";

    @BindView(R.id.edt_register_code)
    protected EditText mEdtRegisterCode;

    @BindView(R.id.btn_register_next)
    protected Button mBtnRegisterNext;

    @BindView(R.id.txt_title_name)
    protected TextView mTxtTitleName;

    @BindView(R.id.img_title_back)
    protected ImageView mImgTitleBack;

    private WechatBindAccountPresenter mWechatBindAccountPresenter;

    private String unionId;
    private String openId;

    /**
     * Either id may be null; it is stored as given, and the viewer hands it on unchanged.
     */
    public static RegisterAccountFragment newInstance(String unionId, String openId) {

        RegisterAccountFragment fragment = new RegisterAccountFragment();

        Bundle bundle = new Bundle();
        bundle.putString(PARAMS_UNIONID, unionId);
        bundle.putString(PARAMS_OPENID, openId);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected String getPageNameZh() {

        return "绑定8宝号页面";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_register_account;
    }

    @Override
    protected void onCreateView() {

    }

    @Override
    protected void initData() {

        // This and the listener setup both dereference bound views, so they must run after the
        // view fields are bound or they throw NullPointerException.
        mTxtTitleName.setText("");
        mImgTitleBack.setSelected(true);

        // mAccountViewer is an instance field initializer, so it already exists here even though
        // it is declared lower in the class.
        mWechatBindAccountPresenter = new WechatBindAccountPresenter(self, mAccountViewer);

        Bundle bundle = getArguments();

        // Without arguments, for example when the fragment is built without newInstance, unionId
        // and openId stay null.
        if (bundle != null) {

            unionId = bundle.getString(PARAMS_UNIONID);
            openId = bundle.getString(PARAMS_OPENID);
        }
    }

    @Override
    protected void setListener() {

        // The debouncing listener suppresses rapid repeat taps, so one tap records a single back
        // event and triggers one back press.
        mImgTitleBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The click is recorded before navigating back so the event is logged while the
                // fragment is still active.
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "返回", ActionType.ON_CLICK, null, null, null);
                self.onBackPressed();
            }
        });

        mBtnRegisterNext.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {


                // The code is trimmed before the check, so input of only spaces counts as empty
                // and shows the toast instead of querying.
                if (StringUtil.isEmpty(mEdtRegisterCode.getText().toString().trim())) {

                    ToastUtils.showLongToast("请正确输入8宝账号");
                } else {

                    // query takes no arguments; the presenter gets the code through getUserCode,
                    // which applies the same trim as the check above.
                    mWechatBindAccountPresenter.query();
                }
            }
        });
    }

    @Override
    protected void doMore() {

    }

    /**
     * Bridges presenter and screen: getters expose the current ids and typed code, start and end
     * wrap the request in a loading indicator, and error and hint both surface as long toasts.
     */
    private WechatBindAccountContract.Viewer mAccountViewer = new WechatBindAccountContract.Viewer() {

        @Override
        public String getUnionId() {

            return unionId;
        }

        @Override
        public String getOpenId() {

            return openId;
        }

        @Override
        public String getUserCode() {

            // Read at call time, so the presenter sees whatever is in the box when it asks, not a
            // copy taken at click time.
            return mEdtRegisterCode.getText().toString().trim();
        }

        @Override
        public void error(String msg) {

            ToastUtils.showLongToast(msg);
        }

        @Override
        public void setPresenter(WechatBindAccountContract.Present present) {

        }

        @Override
        public void showData(UserBean serverResponse) {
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
        public void hint(String hint) {

            ToastUtils.showLongToast(hint);
        }
    };
}
