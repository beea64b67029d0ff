/*
 * Shows a fixed screen saying that an address change request is under review. It sets the title,
 * marks the back icon as selected, and wires two click handlers. Both handlers record a click
 * event through RecordHelper and then call finish on self. The review screen is reached from the
 * other two address fragments, which add it into the container R.id.adress_fragment.
 */
package com.wz.mobile.shop.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.enums.record.ActionType;
import com.wz.mobile.shop.enums.record.ViewType;
import com.wz.mobile.shop.ui.BaseFragment;
import com.wz.mobile.shop.utils.RecordHelper;

/**
 * 修改收货地址申请中
 */

public class AdressModifyAuditingFragment extends BaseFragment {


    /**
     * The fragment takes no arguments, so the factory only constructs it.
     */
    public static AdressModifyAuditingFragment newInstance() {
        AdressModifyAuditingFragment fragment = new AdressModifyAuditingFragment();
        return fragment;
    }

    @BindView(R.id.img_title_back)
    protected ImageView mImgTitleBack;

    @BindView(R.id.txt_title_name)
    protected TextView mTxtTitleName;

    @BindView(R.id.adress_back_btn)
    protected Button backBtn;


    @Override
    protected String getPageNameZh() {
        return "地址修改审核页面";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_adress_modify_end_layout;
    }

    @Override
    protected void onCreateView() {

    }

    @Override
    protected void initData() {
        // Uses the same title text as the other address screens.
        mTxtTitleName.setText("用户中心地址修改");
        mImgTitleBack.setSelected(true);
    }

    @Override
    protected void setListener() {
        mImgTitleBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The back icon and the button behave the same way: each records a click labelled
                // with its own text and then finishes self. AdressModifyFragment's back icon
                // differs, because it calls onBackPressed.
                RecordHelper.getInstance().addActionEvent(self,getThisClass(), ViewType.VIEW,"返回", ActionType.ON_CLICK,null,null,null);
                self.finish();
            }
        });

        backBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                RecordHelper.getInstance().addActionEvent(self,  getThisClass(),ViewType.VIEW,"取消",ActionType.ON_CLICK,null,null,null);
                self.finish();
            }
        });
    }

    @Override
    protected void doMore() {

    }

}
