/*
 * Shows the signed-in user's activation code from UserInfoHelper, with 暂无 passed as the fallback
 * text when there is none. A long press copies the code to the clipboard, shows a toast and logs
 * the action. The back arrow logs a click and finishes the activity.
 */
package com.wz.mobile.shop.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.main.wzpaymobile.R;
import com.mobile.library.utils.ClipboardUtils;
import com.mobile.library.utils.StringUtil;
import com.mobile.library.utils.ToastUtils;
import com.wz.mobile.shop.enums.record.ActionType;
import com.wz.mobile.shop.enums.record.ViewType;
import com.wz.mobile.shop.ui.BaseActivity;
import com.wz.mobile.shop.utils.RecordHelper;
import com.wz.mobile.shop.utils.UserInfoHelper;

/**
 * 激活码页面
 */
public class ActiveCodeActivity extends BaseActivity {

    @BindView(R.id.img_title_back)
    protected ImageView mImgTitleBack;
    @BindView(R.id.txt_title_name)
    protected TextView mTxtTitleName;
    @BindView(R.id.txt_active_code_body)
    protected TextView mTxtActiveCodeBody;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_active_code;
    }

    @Override
    protected void initData() {

        // If there is no user info, the code becomes "", and checkNull is given 暂无 as the
        // fallback.
        String activeCode = UserInfoHelper.getInstance().getUserInfo(self) == null ?
                "" : UserInfoHelper.getInstance().getUserInfo(self).getActivationCode();
        mTxtActiveCodeBody.setText(String.format("激活码：%s",StringUtil.checkNull(activeCode,"暂无")));
        mImgTitleBack.setSelected(true);
    }

    @Override
    protected void setListener() {
        mTxtTitleName.setText("激活码");
        // ButterKnife's debouncing listener drops rapid repeat taps, so finish and the record run
        // once per tap.
        mImgTitleBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                RecordHelper.getInstance().addActionEvent(self,getThisClass(),ViewType.VIEW,"回退",
                        ActionType.ON_CLICK,null,"","");
                finish();
            }
        });

        mTxtActiveCodeBody.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The code is read again at press time, so the current user's value is copied.
                String activeCode = UserInfoHelper.getInstance().getUserInfo(self) == null ?
                        "" : UserInfoHelper.getInstance().getUserInfo(self).getActivationCode();
                // Returning false leaves the long press unconsumed, and nothing is copied or
                // recorded.
                if(StringUtil.isEmpty(activeCode)){
                    return false;
                }
                else{
                    // The copied code itself goes into the event record as its last argument.
                    RecordHelper.getInstance().addActionEvent(self,getThisClass(),ViewType.VIEW,"激活码",
                            ActionType.ON_LONG_CLICK,null,"",activeCode);
                    ClipboardUtils.copyText(activeCode);
                    ToastUtils.showLongToast("已经复制到剪切板");
                }
                return true;
            }
        });
    }

    @Override
    protected void doMore() {
    }

    @Override
    protected String getPageNameZh() {
        return "激活码页面";
    }
}
