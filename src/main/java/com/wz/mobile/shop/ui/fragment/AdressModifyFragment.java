/*
 * Shows the user's current address and sends the user either to the edit form or to the review
 * screen. initData builds AddressModifyPresenter around the inline Viewer and fills the body from
 * cached user info. doMore then calls check(), and the result returns through the Viewer: an error
 * toasts and finishes, while a NORMAL audit status swaps this screen for
 * AdressModifyAuditingFragment. The edit link adds AdressModifySubmitFragment into the same
 * container. doMore depends on initData having created the presenter.
 */
package com.wz.mobile.shop.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.main.wzpaymobile.R;
import com.mobile.library.utils.ToastUtils;
import com.wz.mobile.shop.bean.AddressModifyBean;
import com.wz.mobile.shop.bean.AreaBean;
import com.wz.mobile.shop.business.address.modify.AddressModifyContract;
import com.wz.mobile.shop.business.address.modify.AddressModifyPresenter;
import com.wz.mobile.shop.enums.AuditStatusType;
import com.wz.mobile.shop.enums.record.ActionType;
import com.wz.mobile.shop.enums.record.ResultType;
import com.wz.mobile.shop.enums.record.ViewType;
import com.wz.mobile.shop.ui.BaseFragment;
import com.wz.mobile.shop.utils.RecordHelper;
import com.wz.mobile.shop.utils.UserInfoHelper;

/**
 * 修改收货地址
 */

public class AdressModifyFragment extends BaseFragment {


    public static AdressModifyFragment newInstance() {
        AdressModifyFragment fragment = new AdressModifyFragment();
        return fragment;
    }

    @BindView(R.id.img_title_back)
    protected ImageView mImgTitleBack;

    @BindView(R.id.txt_title_name)
    protected TextView mTxtTitleName;

    @BindView(R.id.txt_address_modify_body)
    protected TextView mTxtAddressModifyBody;

    @BindView(R.id.txt_address_modify_edit)
    protected TextView mTxtAddressModifyEdit;


    /**
     * Viewer handed to the presenter. Only error, showData, start and end do work here, because
     * this screen runs a status check and supplies no form input. Its getters therefore return
     * null.
     */
    private AddressModifyContract.Viewer mViewer = new AddressModifyContract.Viewer() {
        @Override
        public void setPresenter(AddressModifyContract.Present presenter) {
        }

        @Override
        public void error(String message) {
            // A failed check does not leave the user on this screen: it shows a long toast and
            // then finishes self.
            ToastUtils.showLongToast(message);
            self.finish();
        }

        @Override
        public void showData(AddressModifyBean addressModifyBean) {
            // Only a non-null result whose status equals AuditStatusType.NORMAL switches screens.
            // A null bean or any other status leaves this page showing the current address.
            if (addressModifyBean != null && addressModifyBean.getAuditStatus() == AuditStatusType.NORMAL) {
                // Pops first, then adds the review screen with false as the last argument, whereas
                // the edit link passes true.
                self.popBackStack();
                self.addFragment(AdressModifyAuditingFragment.newInstance(),R.id.adress_fragment,false);
            }

        }

        @Override
        public void hint(String hint) {

        }

        @Override
        public String getName() {
            return null;
        }

        @Override
        public String getAccount() {
            return null;
        }

        @Override
        public String getAddressDetail() {
            return null;
        }

        @Override
        public AreaBean getAreaBean() {
            return null;
        }

        @Override
        public void start() {
            // Shows a loading dialog with the text "please wait"; end() closes it.
            showLoading("请稍等...");
        }

        @Override
        public void end() {
            closeLoading();
        }
    };

    private AddressModifyPresenter addressModifyPresenter;

    @Override
    protected String getPageNameZh() {
        return "用户中心地址修改页面";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_adress_modify_layout;
    }

    @Override
    protected void onCreateView() {

    }

    @Override
    protected void initData() {
        // Created here rather than at the field, and doMore uses it, so initData must come first
        // or check() hits a null presenter.
        addressModifyPresenter  = new AddressModifyPresenter(self, mViewer);
        String mobileAddress = "";
        // The user info is fetched separately for each part, and a missing record leaves that part
        // empty. For example, area "A" and detail "B" display as "A/B"; with no user info the body
        // reads "/".
        if(UserInfoHelper.getInstance().getUserInfo(self) != null ){
            mobileAddress =  UserInfoHelper.getInstance().getUserInfo(self).getCoverAreaName();
        }
        String detailAddress = "";
        if(UserInfoHelper.getInstance().getUserInfo(self) != null ){
            detailAddress =  UserInfoHelper.getInstance().getUserInfo(self).getDetailAddress();
        }
        mTxtTitleName.setText("用户中心地址修改");
        mTxtAddressModifyBody.setText(String.format("%s/%s", mobileAddress, detailAddress));
        mImgTitleBack.setSelected(true);
    }

    @Override
    protected void setListener() {
        mImgTitleBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW,"返回", ActionType.ON_CLICK,null,null,"");
                // Goes back one step with onBackPressed, unlike the review screen, which finishes
                // self.
                AdressModifyFragment.this.self.onBackPressed();
            }
        });

        mTxtAddressModifyEdit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Records the click with result TO_PAGE and the submit screen's class name before
                // opening that screen.
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW,"修改地址", ActionType.ON_CLICK, ResultType.TO_PAGE, AdressModifySubmitFragment.class.getSimpleName(),"");
                self.addFragment(AdressModifySubmitFragment.newInstance(),R.id.adress_fragment,true);
            }
        });
    }

    @Override
    protected void doMore() {
        // Starts the status check as the last setup step; its outcome arrives in mViewer.error or
        // mViewer.showData.
        addressModifyPresenter.check();
    }
}
