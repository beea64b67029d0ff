/*
 * Runs a single screen that either adds a new delivery address or edits an existing one. initData
 * picks the mode by whether the launching intent carried an address bean, then fills the form from
 * that bean. The region label opens an area dialog whose result is copied back into the same bean.
 * On save, the form text is checked in a fixed order, written into that bean and passed to the add
 * presenter or the edit presenter. Each presenter reports back through its own anonymous view,
 * which shows or closes loading, toasts failures, and on success posts an event and finishes.
 */
package com.wz.mobile.shop.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.main.wzpaymobile.R;
import com.mobile.library.utils.StringUtil;
import com.mobile.library.utils.ToastUtils;
import com.wz.mobile.shop.bean.DialogAreaBean;
import com.wz.mobile.shop.bean.UserAddressBean;
import com.wz.mobile.shop.business.address.add.AddressAddContract;
import com.wz.mobile.shop.business.address.add.AddressAddPresenter;
import com.wz.mobile.shop.business.address.edit.AddressEditContract;
import com.wz.mobile.shop.business.address.edit.AddressEditPresenter;
import com.wz.mobile.shop.event.EventSender;
import com.wz.mobile.shop.ui.BaseActivity;
import com.wz.mobile.shop.ui.dialog.AreaDialog;
import com.wz.mobile.shop.utils.UserInfoHelper;

/**
 * @description: 地址编辑UI
 */
public class AddressEditActivity extends BaseActivity {
    @BindView(R.id.img_title_back)
    protected ImageView mImgTitleBack;
    @BindView(R.id.txt_title_name)
    protected TextView mTxtTitleName;
    @BindView(R.id.edittext_address_edit_sonsignee)
    protected EditText mEditTextAddressEditSonsignee;
    @BindView(R.id.edittext_address_edit_phone)
    protected EditText mEditTextAddressEditPhone;
    @BindView(R.id.edittext_address_edit_detail)
    protected EditText mEditTextAddressEditDetail;
    @BindView(R.id.txt_address_edit_region)
    protected TextView mTxtAddressEditRegion;
    @BindView(R.id.txt_address_edit_save)
    protected TextView mTxtAddressEditSave;
    /**
     * Intent and bundle keys: makeParams writes the bean under ADDRESSBEAN_PARAM, and initData
     * reads both keys back.
     */
    public static String ADDRESSBEAN_PARAM = "ADDRESSBEAN_PARAM";
    public static  String ISFROMME="ISFROMME";

    /**
     * The one address object that the area dialog callback, the save handler and the edit success
     * callback all read or mutate in place; initData replaces a missing one with a blank bean, so
     * it is non-null from then on.
     */
    private UserAddressBean mUserAddressBean;
    /**
     * Shown in the region label when the bean has no area name; the save handler treats a label
     * equal to this text as no area chosen.
     */
    private final static String SELECT_AREA_TITLE = "请选择所在区域";
    private AddressEditPresenter mAddressEditPresenter;
    private AddressAddPresenter mAddressAddPresenter;
    /**
     * False when the extra is absent; only the edit success callback reads it, to choose which
     * event to post.
     */
    private boolean mIsFromMe;
    /**
     * 是否为新增地址
     */
    private boolean isAddAddress;

    @Override
    protected String getPageNameZh() {
        return "编辑收货人页面";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_address_edit;
    }

    private AreaDialog mAreaDialog;//当前对话框

    @Override
    protected void initData() {
        // The viewer fields are assigned by field initializers when the activity object is
        // constructed, so they are already non-null here.
        mAddressEditPresenter = new AddressEditPresenter(self, mAddressEditViewer);
        mAddressAddPresenter = new AddressAddPresenter(self, mAddressAddViewer);

        mEditTextAddressEditPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        Intent intent = getIntent();
        if (intent != null) {
            mUserAddressBean = (UserAddressBean) intent.getSerializableExtra(ADDRESSBEAN_PARAM);//编辑地址的bean
            mIsFromMe = intent.getBooleanExtra(ISFROMME, false);
        }
        // Both a missing intent and an intent without the bean end up here, putting the screen in
        // add mode with an empty bean.
        if (mUserAddressBean == null) {
            mUserAddressBean = new UserAddressBean();//新增地址初始化该bean
            isAddAddress = true;
            mTxtTitleName.setText("新增收货人");
        } else {
            isAddAddress = false;
            mTxtTitleName.setText("编辑收货人");
        }
        // Needs mUserAddressBean to be non-null, which is why it runs only after the null check
        // above.
        setAddressDatas();//设置数据,没有数据时就跳过
        mImgTitleBack.setSelected(true);
    }

    @Override
    protected void setListener() {
        mImgTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //所在区域点击，跳出区域对话框
        mTxtAddressEditRegion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showAreaDialog builds a new AreaDialog on every click and stores it in
                // mAreaDialog, so the listener has to be attached afterwards to reach the dialog
                // just shown.
                showAreaDialog();
                mAreaDialog.setOnShopDialogLisener(new AreaDialog.OnAreaDialogLisener() {
                    @Override
                    public void save(DialogAreaBean dialogAreaBean) {
                        // Copies every level, from province down to village plus the combined
                        // area, as code and name pairs, so the bean holds exactly the dialog's
                        // latest selection.
                        mUserAddressBean.setProvinceCode(dialogAreaBean.getProvinceCode());
                        mUserAddressBean.setProvinceName(dialogAreaBean.getProvinceName());

                        mUserAddressBean.setCityCode(dialogAreaBean.getCityCode());
                        mUserAddressBean.setCityName(dialogAreaBean.getCityName());

                        mUserAddressBean.setCountyCode(dialogAreaBean.getCountyCode());
                        mUserAddressBean.setCountyName(dialogAreaBean.getCountyName());

                        mUserAddressBean.setTownCode(dialogAreaBean.getTownCode());
                        mUserAddressBean.setTownName(dialogAreaBean.getTownName());

                        mUserAddressBean.setVillageCode(dialogAreaBean.getVillageCode());
                        mUserAddressBean.setVillageName(dialogAreaBean.getVillageName());

                        mUserAddressBean.setReceiptorAreaCode(dialogAreaBean.getReceiptorAreaCode());
                        mUserAddressBean.setReceiptorAreaName(dialogAreaBean.getReceiptorAreaName());
                        // Only the region label is redrawn with the new area name, so unsaved
                        // edits in the other fields are kept.
                        mTxtAddressEditRegion.setText(TextUtils.isEmpty(mUserAddressBean.getReceiptorAreaName()) ? SELECT_AREA_TITLE : mUserAddressBean.getReceiptorAreaName());
                    }
                });
            }
        });
        mTxtAddressEditSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The values are read from the widgets at click time, so the bean's name, phone
                // and detail fields change only when validation passes.
                String receipterName = mEditTextAddressEditSonsignee.getText().toString();//收货人
                String receipterPhone = mEditTextAddressEditPhone.getText().toString();//收货人电话
                String receipterArea = mTxtAddressEditRegion.getText().toString();//收货人地址地区
                String receipterDetailAddress = mEditTextAddressEditDetail.getText().toString();//详细地址
                // The checks run in order and stop at the first failure, which shows one toast and
                // sends nothing; for example, an empty name is reported even when the phone is
                // also empty.
                if (TextUtils.isEmpty(receipterName)) {
                    ToastUtils.showShortToast("请填写收货人");
                } else if (TextUtils.isEmpty(receipterPhone)) {
                    ToastUtils.showShortToast("请填写手机号码");
                } else if (!isMobile(receipterPhone)) {
                    ToastUtils.showShortToast("请填写正确手机号");
                } else if (TextUtils.isEmpty(receipterArea) || SELECT_AREA_TITLE.equals(receipterArea)) {
                    ToastUtils.showShortToast("请选择所在区域");
                } else if (TextUtils.isEmpty(receipterDetailAddress)) {
                    ToastUtils.showShortToast("请填写详细地址");
                } else {
                    mUserAddressBean.setReceiptorName(receipterName);
                    mUserAddressBean.setReceiptorPhone(receipterPhone);
                    mUserAddressBean.setReceiptorAddres(receipterDetailAddress);
                    // Only new addresses get buyer fields. Each one falls back to an empty string
                    // when getUserInfo returns null, which is called once for the check and once
                    // more for the value.
                    if (isAddAddress) {

                        mUserAddressBean.setBuyerCode(UserInfoHelper.getInstance().getUserInfo(self) == null ? "" : UserInfoHelper.getInstance().getUserInfo(self).getUserEightAccount());
                        mUserAddressBean.setBuyerName(UserInfoHelper.getInstance().getUserInfo(self) == null ? "" : UserInfoHelper.getInstance().getUserInfo(self).getPhoneUserName());
                        mUserAddressBean.setIfDefaultAddress(0);//默认地址默认为 0
                        mUserAddressBean.setIfSystemAddress(0);//默认是否为系统预设好的地址默认为 0
                        mAddressAddPresenter.addAddress(mUserAddressBean);
                    } else {
                        //编辑地址
                        mAddressEditPresenter.editAddress(mUserAddressBean);
                    }
                }
            }
        });
    }

    /**
     * The add success path posts editOrAddShopSuccess whatever mIsFromMe holds.
     */
    private AddressAddContract.View mAddressAddViewer = new AddressAddContract.View() {

        @Override
        public void error(String message) {
            ToastUtils.showShortToast("新增地址失败:" + message);
        }

        @Override
        public void showSuccess() {
            EventSender.getInstance().editOrAddShopSuccess();
            finish();
        }

        @Override
        public void start() {
            self.showLoading();
        }

        @Override
        public void end() {
            self.closeLoading();
        }

        @Override
        public void setPresenter(Object presenter) {

        }

        @Override
        public void hint(String msg) {

        }
    };


    private AddressEditContract.View mAddressEditViewer = new AddressEditContract.View() {

        @Override
        public void error(String message) {
            ToastUtils.showShortToast("地址保存失败:" + message);
        }


        @Override
        public void showSuccess() {
            // When mIsFromMe is set, the edited bean itself is posted with updateDefaultAddress,
            // and the generic success event is not sent.
            if (mIsFromMe) {
                EventSender.getInstance().updateDefaultAddress(mUserAddressBean);
            } else {
                EventSender.getInstance().editOrAddShopSuccess();
            }
            finish();
        }

        @Override
        public void start() {
            self.showLoading();
        }

        @Override
        public void end() {
            self.closeLoading();
        }

        @Override
        public void setPresenter(Object presenter) {

        }

        @Override
        public void hint(String reason) {

        }
    };


    @Override
    protected void doMore() {

    }


    /**
     * 设置地址的信息
     */
    private void setAddressDatas() {
        // Each text field is filled only when its bean value is non-empty, so in add mode the
        // inputs stay blank. The cursor is moved to the end of the prefilled name.
        if (!TextUtils.isEmpty(mUserAddressBean.getReceiptorName())) {
            mEditTextAddressEditSonsignee.setText(StringUtil.checkNull(mUserAddressBean.getReceiptorName()));//收货人姓名
            mEditTextAddressEditSonsignee.setSelection(mUserAddressBean.getReceiptorName().length());
        }
        if (!TextUtils.isEmpty(mUserAddressBean.getReceiptorPhone())) {
            mEditTextAddressEditPhone.setText(StringUtil.checkNull(mUserAddressBean.getReceiptorPhone()));//收货人电话号码
        }
        // The region label is the one field that is always set, falling back to the placeholder
        // that the save check looks for.
        if (!TextUtils.isEmpty(mUserAddressBean.getReceiptorAreaName())) {
            mTxtAddressEditRegion.setText(StringUtil.checkNull(mUserAddressBean.getReceiptorAreaName()));//收货人地址
        } else {
            mTxtAddressEditRegion.setText(SELECT_AREA_TITLE);//收货人地址
        }
        if (!TextUtils.isEmpty(mUserAddressBean.getReceiptorAddres())) {
            mEditTextAddressEditDetail.setText(StringUtil.checkNull(StringUtil.checkNull(mUserAddressBean.getReceiptorAddres())));//收货人详细地址
        }
    }

    /**
     * 显示地址选择控件
     */
    private void showAreaDialog() {
        // Copies the bean's current area levels into a fresh DialogAreaBean for the dialog's
        // constructor. The bean itself changes only through the save callback set in setListener.
        DialogAreaBean dialogAreaBean = new DialogAreaBean();
        dialogAreaBean.setProvinceCode(mUserAddressBean.getProvinceCode());
        dialogAreaBean.setProvinceName(mUserAddressBean.getProvinceName());

        dialogAreaBean.setCityCode(mUserAddressBean.getCityCode());
        dialogAreaBean.setCityName(mUserAddressBean.getCityName());

        dialogAreaBean.setCountyCode(mUserAddressBean.getCountyCode());
        dialogAreaBean.setCountyName(mUserAddressBean.getCountyName());

        dialogAreaBean.setTownCode(mUserAddressBean.getTownCode());
        dialogAreaBean.setTownName(mUserAddressBean.getTownName());

        dialogAreaBean.setVillageCode(mUserAddressBean.getVillageCode());
        dialogAreaBean.setVillageName(mUserAddressBean.getVillageName());

        dialogAreaBean.setReceiptorAreaCode(mUserAddressBean.getReceiptorAreaCode());
        dialogAreaBean.setReceiptorAreaName(mUserAddressBean.getReceiptorAreaName());
        mAreaDialog = new AreaDialog(dialogAreaBean);
        if (!mAreaDialog.isAdded()) {
            mAreaDialog.show(self.getSupportFragmentManager(),
                    AreaDialog.class.getSimpleName());
        }
    }

    /**
     * 手机号码验证
     */
    public static boolean isMobile(String mobiles) {
        // matches() must cover the whole string, so this accepts exactly 11 digits that start with
        // 1. For example, "13800000000" passes, while the 10-digit "1380000000" and
        // "+8613800000000" fail. A null argument throws NullPointerException.
        String telRegex = "[1][1234567890]\\d{9}";// "[1]"代表第1位为数字1，"[1234567890]"代表第二位可以为0-9的任意数字,"\\d{9}"代表后面是可以是是0..9的数字,有9位.
        return mobiles.matches(telRegex);
    }

    /**
     * Only the bean is put in the bundle; ISFROMME is not, so a caller that relies only on this
     * bundle gets the default of false.
     */
    public static Bundle makeParams(UserAddressBean addressBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ADDRESSBEAN_PARAM, addressBean);
        return bundle;
    }

}
