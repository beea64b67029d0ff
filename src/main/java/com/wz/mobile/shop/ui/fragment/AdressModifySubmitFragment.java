/*
 * Collects a new area and detail address and submits them as a change request. initData creates an
 * empty AreaBean and the presenter, whose Viewer supplies cached name and account, the trimmed
 * detail text and mAreaBean. The area link opens AreaDialog seeded from mAreaBean, and the
 * dialog's save callback writes every level back into that bean. Submit logs the combined address
 * and calls submit(); success swaps in the review screen, while errors and hints only toast and
 * leave the form in place.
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
import com.wz.mobile.shop.utils.UtilTools;
import com.wz.ln.utils.ToastUtils;
import com.wz.mobile.shop.bean.AddressModifyBean;
import com.wz.mobile.shop.bean.AreaBean;
import com.wz.mobile.shop.bean.DialogAreaBean;
import com.wz.mobile.shop.business.address.modify.AddressModifyContract;
import com.wz.mobile.shop.business.address.modify.AddressModifyPresenter;
import com.wz.mobile.shop.enums.record.ActionType;
import com.wz.mobile.shop.enums.record.ResultType;
import com.wz.mobile.shop.enums.record.ViewType;
import com.wz.mobile.shop.ui.BaseFragment;
import com.wz.mobile.shop.ui.dialog.AreaDialog;
import com.wz.mobile.shop.utils.RecordHelper;
import com.wz.mobile.shop.utils.UserInfoHelper;

/**
 * 提交修改收货地址
 */

public class AdressModifySubmitFragment extends BaseFragment {


    public static AdressModifySubmitFragment newInstance() {
        AdressModifySubmitFragment fragment = new AdressModifySubmitFragment();
        return fragment;
    }

    @BindView(R.id.img_title_back)
    protected ImageView mImgTitleBack;

    @BindView(R.id.txt_title_name)
    protected TextView mTxtTitleName;

    @BindView(R.id.txt_address_select)
    protected TextView mAdressSelect;

    @BindView(R.id.txt_address_detail)
    protected EditText mAdressDetail;

    @BindView(R.id.cancel_submit_btn)
    protected Button cancelBtn;

    @BindView(R.id.adress_submit_btn)
    protected Button submitBtn;

    /**
     * Unlike AdressModifyFragment's viewer, error only toasts and keeps this form open, so the
     * user can edit and submit again.
     */
    private AddressModifyContract.Viewer mViewer = new AddressModifyContract.Viewer() {
        @Override
        public void setPresenter(AddressModifyContract.Present presenter) {

        }

        @Override
        public void error(String message) {
            ToastUtils.showShort(message);
        }

        @Override
        public void showData(AddressModifyBean addressModifyBean) {
            // The argument is ignored: any successful submit pops this screen and adds the review
            // screen with true as the last argument.
            self.popBackStack();
            self.addFragment(AdressModifyAuditingFragment.newInstance(),R.id.adress_fragment,true);
        }

        @Override
        public void hint(String hint) {
            ToastUtils.showShort(hint);
        }

        @Override
        public String getName() {
            // Name and account fall back to an empty string when no cached user info exists.
            return UserInfoHelper.getInstance().getUserInfo(self) == null ? "" :  UserInfoHelper.getInstance().getUserInfo(self).getPhoneUserName();
        }

        @Override
        public String getAccount() {
            return UserInfoHelper.getInstance().getUserInfo(self) == null ? "" :  UserInfoHelper.getInstance().getUserInfo(self).getUserEightAccount();
        }

        @Override
        public String getAddressDetail() {
            // Whitespace is trimmed, so "  Room 3 " is sent as "Room 3".
            return mAdressDetail.getText().toString().trim();
        }

        @Override
        public AreaBean getAreaBean() {
            // Returns the live field, so the presenter sees whatever the last dialog save wrote
            // into it.
            return mAreaBean;
        }

        @Override
        public void start() {
            showLoading("请稍等...");
        }

        @Override
        public void end() {
            closeLoading();
        }
    };

    private AddressModifyPresenter addressModifyPresenter;

    private AreaDialog mAreaDialog;

    /**
     * Starts as the empty bean created in initData. The dialog callback updates this same object
     * in place and never replaces it.
     */
    private AreaBean mAreaBean;

    @Override
    protected String getPageNameZh() {
        return "提交用户中心地址修改页面";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_adress_modifysubmit_layout;
    }

    @Override
    protected void onCreateView() {

    }

    @Override
    protected void initData() {
        mTxtTitleName.setText("用户中心地址修改");
        // Must exist before the area link is tapped, because showAreaDialog reads it without a
        // null check.
        mAreaBean = new AreaBean();
        addressModifyPresenter  = new AddressModifyPresenter(self, mViewer);
        mImgTitleBack.setSelected(true);
    }

    @Override
    protected void setListener() {
        mImgTitleBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                UtilTools.operateInputSoft(self, mAdressDetail);
                // Goes back one step here, while cancel finishes self; the click is recorded after
                // the back call.
                self.onBackPressed();
                RecordHelper.getInstance().addActionEvent(self,getThisClass(), ViewType.VIEW,"返回", ActionType.ON_CLICK,null,null,"");
            }
        });

        mAdressSelect.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                RecordHelper.getInstance().addActionEvent(self,  getThisClass(),ViewType.VIEW, "地址选择", ActionType.ON_CLICK, ResultType.SHOW_DIALOG,AreaDialog.class.getSimpleName(),"");
                showAreaDialog();
            }
        });

        cancelBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "取消", ActionType.ON_CLICK,null,null,null);
                self.finish();
            }
        });

        submitBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Area name and detail are joined with no separator. For example, "X" and "Room 3"
                // log as "XRoom 3". A null bean contributes an empty prefix.
                String address =  (mAreaBean == null ? "" : mAreaBean.getCoverAreaName()) + mViewer.getAddressDetail();
                RecordHelper.getInstance().addActionEvent(self,  getThisClass(), ViewType.VIEW,"提交", ActionType.ON_CLICK,null,null,address);
                // Takes no arguments because the presenter pulls its input through the mViewer
                // getters.
                addressModifyPresenter.submit();
            }
        });
    }

    @Override
    protected void doMore() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    private void showAreaDialog(){
        // Copies the code and name of each of the five levels, from province to village, into a
        // new DialogAreaBean, so the dialog opens on the current choice. A new dialog is built on
        // every tap.
        DialogAreaBean dialogAreaBean = new DialogAreaBean();
        dialogAreaBean.setProvinceCode(mAreaBean.getProvinceCode());
        dialogAreaBean.setProvinceName(mAreaBean.getProvinceName());

        dialogAreaBean.setCityCode(mAreaBean.getCityCode());
        dialogAreaBean.setCityName(mAreaBean.getCityName());

        dialogAreaBean.setCountyCode(mAreaBean.getCountyCode());
        dialogAreaBean.setCountyName(mAreaBean.getCountyName());

        dialogAreaBean.setTownCode(mAreaBean.getTownCode());
        dialogAreaBean.setTownName(mAreaBean.getTownName());

        dialogAreaBean.setVillageCode(mAreaBean.getVillageCode());
        dialogAreaBean.setVillageName(mAreaBean.getVillageName());

        mAreaDialog = new AreaDialog(dialogAreaBean);
        if (!mAreaDialog.isAdded()){
            mAreaDialog.show(self.getSupportFragmentManager(),AreaDialog.class.getSimpleName());
            // The save listener is attached right after show.
            mAreaDialog.setOnShopDialogLisener(new AreaDialog.OnAreaDialogLisener() {
                @Override
                public void save(DialogAreaBean dialogAreaBean) {
                    // The logged value is read before mAreaBean is updated below, so it records
                    // the previous cover area name, not the one just picked.
                    RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "地址选择结果", ActionType.ON_CLICK,null,null,mAreaBean == null ? "" : mAreaBean.getCoverAreaName());
                    // The label shows the receiptor area name, which is also stored below as the
                    // cover area name that submit logs.
                    mAdressSelect.setText(dialogAreaBean.getReceiptorAreaName());

                    mAreaBean.setProvinceCode(dialogAreaBean.getProvinceCode());
                    mAreaBean.setProvinceName(dialogAreaBean.getProvinceName());

                    mAreaBean.setCityCode(dialogAreaBean.getCityCode());
                    mAreaBean.setCityName(dialogAreaBean.getCityName());

                    mAreaBean.setCountyCode(dialogAreaBean.getCountyCode());
                    mAreaBean.setCountyName(dialogAreaBean.getCountyName());

                    mAreaBean.setTownCode(dialogAreaBean.getTownCode());
                    mAreaBean.setTownName(dialogAreaBean.getTownName());

                    mAreaBean.setVillageCode(dialogAreaBean.getVillageCode());
                    mAreaBean.setVillageName(dialogAreaBean.getVillageName());

                    // The receiptor area code and name become the cover area; the other levels are
                    // copied one by one above.
                    mAreaBean.setCoverAreaCode(dialogAreaBean.getReceiptorAreaCode());
                    mAreaBean.setCoverAreaName(dialogAreaBean.getReceiptorAreaName());
                }
            });

        }
    }
}
