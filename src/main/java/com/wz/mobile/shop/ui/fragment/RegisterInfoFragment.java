/*
 * Collects the second registration step (name, password twice, member-card choice and number, an
 * area picked in a dialog, and a street address) and submits it through RegisterPresenter. The
 * phone, code, unionId and openId arrive as fragment arguments and are read in onCreateView. The
 * anonymous mViewer is the presenter's only view of the form: its getters read widget text at the
 * moment the presenter asks, and its callbacks show toasts, toggle the loading indicator, or
 * finish registration. On success, showData caches the returned user, opens CenterActivity and
 * closes the host activity. mAreaBean is shared between the area dialog's save callback and
 * getAreaBean.
 */
package com.wz.mobile.shop.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import cn.magicwindow.MLinkAPIFactory;

import com.google.gson.Gson;
import com.main.wzpaymobile.R;
import com.mobile.library.utils.ActivityUtils;
import com.mobile.library.utils.ToastUtils;
import com.wz.mobile.shop.bean.AreaBean;
import com.wz.mobile.shop.bean.DialogAreaBean;
import com.wz.mobile.shop.bean.UserBean;
import com.wz.mobile.shop.business.user.register.RegisterContract;
import com.wz.mobile.shop.business.user.register.RegisterPresenter;
import com.wz.mobile.shop.cache.CacheHelper;
import com.wz.mobile.shop.enums.record.ActionType;
import com.wz.mobile.shop.enums.record.ResultType;
import com.wz.mobile.shop.enums.record.ViewType;
import com.wz.mobile.shop.event.EventSender;
import com.wz.mobile.shop.ui.BaseFragment;
import com.wz.mobile.shop.ui.activity.CenterActivity;
import com.wz.mobile.shop.ui.dialog.AreaDialog;
import com.wz.mobile.shop.utils.RecordHelper;
import com.wz.mobile.shop.utils.UserInfoHelper;

/**
 * 完善注册信息
 */
public class RegisterInfoFragment extends BaseFragment {

    /**
     * Argument keys shared by both newInstance overloads and onCreateView; the two-argument
     * overload never sets the last two, so unionId and openId read back as null.
     */
    private static final String PARAM_PHONE_NUMBER = "PHONE_NUMBER";
    private static final String PARAM_CODE = "CODE";
    private static final String PARAMS_UNIONID = "unionId";
    private static final String PARAMS_OPENID = "openId";

    @BindView(R.id.radiogroup_register_info_vip)
    protected RadioGroup mRadiogroupRegisterInfoVip;
    @BindView(R.id.edt_register_lncode)
    protected EditText mEdtRegisterLnCode;
    @BindView(R.id.txt_register_lncode)
    protected TextView mTxtRegisterLncode;
    @BindView(R.id.view_register_lncode)
    protected View mViewRegisterLncode;
    @BindView(R.id.edt_register_name)
    protected EditText mEdtRegisterName;
    @BindView(R.id.txt_register_address_select)
    protected TextView mTxtRegisterAddressSelect;
    @BindView(R.id.edt_register_address_detail)
    protected EditText mEdtRegisterAddressDetail;
    @BindView(R.id.btn_register_submit)
    protected Button mBtnRegisterSubmit;
    @BindView(R.id.edt_register_password)
    protected EditText mEdtRegisterPassword;
    @BindView(R.id.edt_register_password_re)
    protected EditText mEdtRegisterPasswordRe;
    @BindView(R.id.txt_title_name)
    protected TextView mTxtTitleName;
    @BindView(R.id.img_title_back)
    protected ImageView mImgTitleBack;

    private String phoneNumber;
    private String code;
    private String unionId;
    private String openId;
    private RegisterPresenter mRegisterPresenter;
    private AreaBean mAreaBean;//省市区bean
    private AreaDialog mAreaDialog;
    private String path;

    /**
     * Each getter returns trimmed text from its widget at call time, so the presenter sees
     * whatever is on screen when register() runs.
     */
    private RegisterContract.Viewer mViewer = new RegisterContract.Viewer() {

        @Override
        public void setPresenter(RegisterContract.Present presenter) {

        }

        @Override
        public String getName() {
            return mEdtRegisterName.getText().toString().trim();
        }

        @Override
        public String getPassword() {
            return mEdtRegisterPassword.getText().toString().trim();
        }

        @Override
        public String getPrePassword() {
            return mEdtRegisterPasswordRe.getText().toString().trim();
        }

        @Override
        public String getPhone() {
            // Comes from the arguments, not from a widget; it is null if the fragment was created
            // without arguments.
            return phoneNumber;
        }

        @Override
        public String[] getLnCardNum() {
            // Returns a pair of flag and card number. The flag is "0" when the member-card radio
            // is checked and "1" otherwise. The number is given only for members and is ""
            // otherwise. For example, member selected with " 123 " typed gives {"0","123"}, and
            // the plain option gives {"1",""}. Both initial "0" values are always overwritten.
            String[] lnCode = {"0", "0"};
            lnCode[0] = mRadiogroupRegisterInfoVip.getCheckedRadioButtonId() == R.id.radio_register_info_vip ? "0" : "1";
            lnCode[1] = mRadiogroupRegisterInfoVip.getCheckedRadioButtonId() == R.id.radio_register_info_vip ? mEdtRegisterLnCode.getText().toString().trim() : "";
            return lnCode;
        }

        @Override
        public String getAddressDetail() {
            return mEdtRegisterAddressDetail.getText().toString().trim();
        }

        @Override
        public AreaBean getAreaBean() {
            // Returns the live instance that the dialog's save callback fills in, not a copy.
            return mAreaBean;
        }

        @Override
        public String getPicturePath() {
            return path;
        }

        @Override
        public String getExtensionCode() {
            return code;
        }

        @Override
        public String getUnionId() {
            return unionId;
        }

        @Override
        public String getOpenId() {
            return openId;
        }

        @Override
        public void error(String msg) {
            ToastUtils.showLongToast(msg);
        }

        @Override
        public void showData(UserBean bean) {
            // Order on success: resume any deferred deep link, cache the coupon list JSON, the
            // phone as user name and the whole user JSON, then refresh and add the user in
            // UserInfoHelper before leaving the page.
            MLinkAPIFactory.createAPI(self).deferredRouter();
            CacheHelper.getInstance().saveData(self, "vouvher_list", new Gson().toJson(bean.getAutoBindCouponList()));
            CacheHelper.getInstance().saveData(self, "user_name", getPhone());
            CacheHelper.getInstance().saveData(self, "user", new Gson().toJson(bean));
            UserInfoHelper.getInstance().updateUserInfo(self);
            UserInfoHelper.getInstance().addUser(self, bean.asUserInfo());
            // The host activity is finished after CenterActivity is launched, and the exit-login
            // event is posted last.
            ActivityUtils.launchActivity(self, CenterActivity.class);
            self.finish();
            EventSender.getInstance().toExitLogin();
        }

        @Override
        public void start() {
            // start and end bracket each presenter request with the loading indicator.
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
    };

    /**
     * Used for plain phone registration; no third-party ids are stored.
     */
    public static RegisterInfoFragment newInstance(String phone, String code) {
        RegisterInfoFragment fragment = new RegisterInfoFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_PHONE_NUMBER, phone);
        args.putString(PARAM_CODE, code);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Also stores unionId and openId, which getUnionId and getOpenId pass on to the presenter.
     */
    public static RegisterInfoFragment newInstance(String phone, String code, String unionId, String openId) {
        RegisterInfoFragment fragment = new RegisterInfoFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_PHONE_NUMBER, phone);
        args.putString(PARAM_CODE, code);
        args.putString(PARAMS_UNIONID, unionId);
        args.putString(PARAMS_OPENID, openId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getPageNameZh() {
        return "注册信息页面";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_register_info;
    }

    @Override
    protected void onCreateView() {
        // If there are no arguments, all four values stay null rather than failing.
        Bundle args = getArguments();
        if (null != args) {
            phoneNumber = args.getString(PARAM_PHONE_NUMBER);
            code = args.getString(PARAM_CODE);
            unionId = args.getString(PARAMS_UNIONID);
            openId = args.getString(PARAMS_OPENID);
        }
    }

    @Override
    protected void initData() {
        mTxtTitleName.setText("");
        // Blanks the shared title bar and makes its background transparent; the back icon is put
        // in its selected state.
        mTxtTitleName.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mImgTitleBack.setSelected(true);
        // The presenter must exist before the submit button is clicked and before onDestroyView
        // calls unRegister on it.
        mRegisterPresenter = new RegisterPresenter(self, mViewer);
        // Starts with an empty area; showAreaDialog copies from it, so it must be non-null before
        // the address row is clicked.
        mAreaBean = new AreaBean();
    }

    @Override
    protected void setListener() {
        // Shows the card-number label, field and divider only for the member option. Switching to
        // the plain option also clears the typed number, so switching back starts empty.
        mRadiogroupRegisterInfoVip.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_register_info_vip://会员卡
                        mTxtRegisterLncode.setVisibility(View.VISIBLE);
                        mEdtRegisterLnCode.setVisibility(View.VISIBLE);
                        mViewRegisterLncode.setVisibility(View.VISIBLE);
                        //记录热力数据
                        RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "是否有会员卡", ActionType.ON_CLICK, ResultType.SELECTED, null, "有会员卡");
                        break;
                    case R.id.radio_register_info_nomal://普通卡
                        mTxtRegisterLncode.setVisibility(View.GONE);
                        mEdtRegisterLnCode.setVisibility(View.GONE);
                        mViewRegisterLncode.setVisibility(View.GONE);
                        mEdtRegisterLnCode.setText("");
                        //记录热力数据
                        RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "是否有会员卡", ActionType.ON_CLICK, ResultType.SELECTED, null, "没有会员卡");
                        break;
                    default:
                        break;
                }
            }

        });

        // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
        // runs doClick once.
        mImgTitleBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                //记录热力数据
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "返回", ActionType.ON_CLICK, null, null, null);
                self.onBackPressed();
            }
        });

        mBtnRegisterSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                //记录热力数据
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "注册", ActionType.ON_CLICK, null, null, null);
                // Validation and the network request happen in the presenter; results come back
                // through the mViewer callbacks.
                mRegisterPresenter.register();
            }
        });

        mTxtRegisterAddressSelect.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                showAreaDialog();
            }
        });
    }

    @Override
    protected void doMore() {
        // Makes the member option the default. If setListener has already run, this also fires the
        // listener, which shows the number field and records a selection.
        mRadiogroupRegisterInfoVip.check(R.id.radio_register_info_vip);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the presenter release its work once the views are gone, so callbacks no longer
        // reach destroyed widgets.
        mRegisterPresenter.unRegister();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 选择地址弹框显示
     */
    private void showAreaDialog() {
        // The dialog gets a copy of the current area, so mAreaBean changes only when save is
        // called.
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
        if (!mAreaDialog.isAdded()) {
            mAreaDialog.show(self.getSupportFragmentManager(), AreaDialog.class.getSimpleName());
            // The save callback is attached after show; it writes every level back into mAreaBean.
            mAreaDialog.setOnShopDialogLisener(new AreaDialog.OnAreaDialogLisener() {
                @Override
                public void save(DialogAreaBean dialogAreaBean) {
                    //记录热力数据
                    RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "地址选择结果", ActionType.ON_CLICK, null, null, null == mAreaBean ? "" : mAreaBean.getCoverAreaName());
                    mTxtRegisterAddressSelect.setText(dialogAreaBean.getReceiptorAreaName());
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
                    // The dialog's receiptor area code and name become the cover area values, and
                    // the address label shows that same name.
                    mAreaBean.setCoverAreaCode(dialogAreaBean.getReceiptorAreaCode());
                    mAreaBean.setCoverAreaName(dialogAreaBean.getReceiptorAreaName());
                }
            });
        }
    }
}
