/*
 * Asks for an optional recommender phone number as the first registration step. The back button
 * pops the page. The next button accepts either an empty field or input that passes
 * UtilTools.isMobileNum, and hands the trimmed text to EventSender.registerToInfo. Any other input
 * only shows a toast.
 */
package com.wz.mobile.shop.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.main.wzpaymobile.R;
import com.mobile.library.utils.StringUtil;
import com.wz.mobile.shop.utils.UtilTools;
import com.mobile.library.utils.ToastUtils;
import com.wz.mobile.shop.enums.record.ActionType;
import com.wz.mobile.shop.enums.record.ViewType;
import com.wz.mobile.shop.event.EventSender;
import com.wz.mobile.shop.ui.BaseFragment;
import com.wz.mobile.shop.utils.RecordHelper;

/**
 * 输入推荐码
 */
public class RegisterNumberFragment extends BaseFragment {

    @BindView(R.id.btn_register_next)
    protected Button mBtnRegisterNext;
    @BindView(R.id.edt_register_code)
    protected EditText mEdtRegisterCode;
    @BindView(R.id.txt_title_name)
    protected TextView mTxtTitleName;
    @BindView(R.id.img_title_back)
    protected ImageView mImgTitleBack;

    /**
     * Takes no arguments, because this step reads nothing from a Bundle.
     */
    public static RegisterNumberFragment newInstance() {
        RegisterNumberFragment fragment = new RegisterNumberFragment();
        return fragment;
    }

    @Override
    protected String getPageNameZh() {
        return "设置推荐人页面";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_register_number;
    }

    @Override
    protected void onCreateView() {

    }

    @Override
    protected void initData() {
        // Blanks the shared title text and puts the back icon in its selected state.
        mTxtTitleName.setText("");
        mImgTitleBack.setSelected(true);
    }

    @Override
    protected void setListener() {
        mImgTitleBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                //记录热力数据
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "返回", ActionType.ON_CLICK, null, null, null);
                self.onBackPressed();
            }
        });

        mBtnRegisterNext.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // An empty code is accepted, so the recommender is optional. Otherwise the trimmed
                // input must pass UtilTools.isMobileNum.
                if (StringUtil.isEmpty(mEdtRegisterCode.getText().toString().trim())
                        || UtilTools.isMobileNum(mEdtRegisterCode.getText().toString().trim())) {

                    // The value goes out first and the click is recorded afterwards. For example,
                    // "" and a number accepted by isMobileNum are both sent, while "12ab" shows
                    // the toast and sends nothing.
                    EventSender.getInstance().registerToInfo(mEdtRegisterCode.getText().toString().trim());
                    //记录热力数据
                    RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "添加推荐人", ActionType.ON_CLICK, null, null, mEdtRegisterCode.getText().toString().trim());
                } else {
                    ToastUtils.showLongToast("请正确输入推荐人手机号");
                }
            }
        });
    }

    @Override
    protected void doMore() {

    }

}
