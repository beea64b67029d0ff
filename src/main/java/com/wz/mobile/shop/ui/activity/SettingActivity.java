/*
 * Settings screen for the signed-in account: initData sets up the upload presenter, loads the
 * round avatar and shows the app version, and setListener attaches tap handlers that log each tap
 * through RecordHelper and then open a page, a confirm dialog or a pick-source pop-up. Changing
 * the avatar runs as a chain: storage permission check, the pop-up's choice, GalleryPick for
 * camera or gallery, iHandlerCallBack with the chosen path, UploadPresenter, and finally
 * mUploadViewer, which writes the new picture fields into the stored user and redraws the avatar.
 * setListener uses the pop-up built in initData, so initData must run first.
 */
package com.wz.mobile.shop.ui.activity;

import android.Manifest;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.main.wzdatabase.UserInfoManager;
import com.main.wzpaymobile.R;
import com.mobile.library.utils.ActivityUtils;
import com.mobile.library.utils.MLog;
import com.mobile.library.utils.StringUtil;
import com.mobile.library.utils.ToastUtils;
import com.wz.mobile.shop.bean.PictureBean;
import com.wz.mobile.shop.bean.UserBean;
import com.wz.mobile.shop.business.upload.UploadContract;
import com.wz.mobile.shop.business.upload.UploadPresenter;
import com.wz.mobile.shop.cache.CacheHelper;
import com.wz.mobile.shop.enums.record.ActionType;
import com.wz.mobile.shop.enums.record.ResultType;
import com.wz.mobile.shop.enums.record.ViewType;
import com.wz.mobile.shop.event.EventSender;
import com.wz.mobile.shop.interfaces.OnItemCallBack;
import com.wz.mobile.shop.ui.BaseActivity;
import com.wz.mobile.shop.ui.dialog.CommonHintDialog;
import com.wz.mobile.shop.ui.dialog.LoginOutDialog;
import com.wz.mobile.shop.ui.dialog.SelectListPopWindow;
import com.wz.mobile.shop.utils.GlideCircleTransform;
import com.wz.mobile.shop.utils.RecordHelper;
import com.wz.mobile.shop.utils.UserInfoHelper;
import com.wz.mobile.shop.utils.cmd.GlideImageLoader;
import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.config.GalleryPick;
import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.util.Arrays;
import java.util.List;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.img_title_back)
    protected ImageView mImgTitleBack;
    @BindView(R.id.txt_title_name)
    protected TextView mTxtTitleName;
    @BindView(R.id.txt_setting_header)
    protected TextView mTxtSettingHeader;
    @BindView(R.id.img_setting_header_icon)
    protected ImageView mImgRegisterIcon;
    @BindView(R.id.txt_setting_name)
    protected TextView mTxtSettingName;
    @BindView(R.id.txt_setting_password)
    protected TextView mTxtSettingPassword;
    @BindView(R.id.txt_setting_address)
    protected TextView mTxtSettingAddress;
    @BindView(R.id.txt_setting_feedback)
    protected TextView mTxtSettingFeedback;
    @BindView(R.id.txt_setting_version)
    protected TextView mTxtSettingVersion;
    @BindView(R.id.txt_setting_version_name)
    protected TextView mTxtSettingVersionName;
    @BindView(R.id.btn_setting_login_out)
    protected Button mBtnSettingLoginOut;
    @BindView(R.id.txt_setting_code)
    protected TextView mTxtSettingCode;
    /**
     * Built in initData with mUploadViewer as its view; the avatar pick callback passes the chosen
     * file path to its upload method.
     */
    private UploadPresenter mUploadPresenter;
    /**
     * Created once in initData and reused; its item callback, set in setListener, receives the
     * text of the tapped entry.
     */
    private SelectListPopWindow mSelectListPopWindow;
    /*图库选择*/
    private GalleryConfig galleryConfig;

    @Override
    protected String getPageNameZh() {
        return "设置页面";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {
        // mUploadViewer is an instance field initializer, so it already holds its object when
        // initData runs and the presenter gets a live view.
        mUploadPresenter = new UploadPresenter(self, mUploadViewer);
        mTxtTitleName.setText("帐号设置");
        // getUserInfo is called twice, once for the null test and once for the URL; with no stored
        // user the URL falls back to an empty string, and the default portrait placeholder and
        // circle transform are passed to Glide either way.
        String headIconUrl = UserInfoHelper.getInstance().getUserInfo(self) == null ? "" : UserInfoHelper.getInstance().getUserInfo(self).getHeadIconUrl();
        Glide.with(self)
                .load(headIconUrl)
                .placeholder(R.drawable.my_def_portrait)
                .transform(new GlideCircleTransform(self))
                .into(mImgRegisterIcon);
        String versionName = "";
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The version starts as an empty string, so versionName 2.1.0 shows as V2.1.0, while a
        // NameNotFoundException leaves the label as just V.
        mTxtSettingVersionName.setText(String.format("V%s", versionName));
        // setListener calls setOnItemCallBack on this pop-up, so it has to exist before
        // setListener runs.
        mSelectListPopWindow = new SelectListPopWindow(self);
        mImgTitleBack.setSelected(true);
    }

    /**
     * Each handler first logs the tap through RecordHelper with a label, result type and target
     * name, then acts; the code, back, logout and real-name listeners extend
     * DebouncingOnClickListener and work in doClick, while password, header and address use plain
     * View.OnClickListener.
     */
    @Override
    protected void setListener() {
        //获取激活码
        mTxtSettingCode.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                RecordHelper.getInstance().
                        addActionEvent(self,
                                getThisClass(),
                                ViewType.VIEW,
                                "获取激活码",
                                ActionType.ON_CLICK,
                                ResultType.TO_PAGE,
                                ActiveCodeActivity.class.getSimpleName(), "");
                ActivityUtils.launchActivity(self, ActiveCodeActivity.class);
            }
        });
        //创建头像
        mSelectListPopWindow.setOnItemCallBack(new OnItemCallBack<String>() {
            // s is the text of the entry tapped in the list shown by the header tap, and it alone
            // decides between the camera and the gallery picker.
            @Override
            public void onCallBack(int position, int type, String s) {
                RecordHelper.getInstance().
                        addActionEvent(self,
                                getThisClass(),
                                ViewType.VIEW,
                                "创建头像",
                                ActionType.ON_CLICK,
                                ResultType.SHOW_VIEW,
                                GalleryPick.class.getSimpleName(),
                                s);
                // A fresh single-pick config with cropping and the camera entry is built on every
                // choice; its results go to iHandlerCallBack.
                galleryConfig = new GalleryConfig.Builder()
                        .imageLoader(new GlideImageLoader())
                        .iHandlerCallBack(iHandlerCallBack)
                        .provider("com.yancy.gallerypickdemo.fileprovider")
                        .multiSelect(false)
                        .crop(true)
                        .isShowCamera(true)
                        .filePath("/Gallery/Pictures")
                        .build();
                // Only an exact match with the first entry of the list passed to show opens the
                // camera; any other text, including the second entry, opens the gallery, so these
                // strings must stay in step.
                if (s.equals("拍照上传")) {
                    GalleryPick.getInstance()
                            .setGalleryConfig(galleryConfig)
                            .openCamera(self);
                } else {
                    GalleryPick.getInstance()
                            .setGalleryConfig(galleryConfig)
                            .open(self);
                }
                mSelectListPopWindow.dismiss();
            }
        });
        mImgTitleBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                RecordHelper.getInstance().
                        addActionEvent(self,
                                getThisClass(),
                                ViewType.VIEW,
                                "返回",
                                ActionType.ON_CLICK, null,
                                null, "");
                finish();
            }
        });
        mBtnSettingLoginOut.setOnClickListener(new DebouncingOnClickListener() {
            // The dialog is a field of this listener object, built on the first tap only and
            // reused on later taps.
            CommonHintDialog mCommonHintDialog;

            @Override
            public void doClick(View v) {
                RecordHelper.getInstance().
                        addActionEvent(self,
                                getThisClass(),
                                ViewType.VIEW,
                                "退出登录",
                                ActionType.ON_CLICK,
                                ResultType.SHOW_DIALOG,
                                LoginOutDialog.class.getSimpleName(), "");

                if (mCommonHintDialog == null) {
                    mCommonHintDialog = new CommonHintDialog(self);
                }
                // The left button only closes the dialog; the right button confirms the logout.
                mCommonHintDialog.showDialog("确定要退出此账号吗？",
                        "", "取消", "确定",
                        new CommonHintDialog.OnCallBack() {
                            @Override
                            public void onLeftCallBack() {
                                mCommonHintDialog.cancel();
                            }

                            @Override
                            public void onRightCallBack() {
                                // Logout closes the dialog, deletes the user record through
                                // UserInfoManager, calls cancel on UserInfoHelper, opens
                                // EnterActivity, finishes this page and lastly posts centerToExit
                                // through EventSender.
                                mCommonHintDialog.cancel();
                                UserInfoManager.getInstance(self).deleteUserInfo();
                                UserInfoHelper.getInstance().cancel(self);
                                ActivityUtils.launchActivity(self, EnterActivity.class);
                                finish();
                                EventSender.getInstance().centerToExit();
                            }
                        });
            }
        });
        mTxtSettingName.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                RecordHelper.getInstance().
                        addActionEvent(self,
                                getThisClass(),
                                ViewType.VIEW,
                                "实名认证",
                                ActionType.ON_CLICK,
                                ResultType.TO_PAGE,
                                RealNameActivity.class.getSimpleName(), "");
                // Three outcomes: no stored user gives an expired-session toast, a non-empty ID
                // number means verification is done and only a toast is shown, otherwise
                // RealNameActivity opens.
                UserBean userBean = UserInfoHelper.getInstance().getUserInfo(self);
                if (userBean == null){
                    ToastUtils.showLongToast("您的用户信息已过期，请重新登录");
                }else {
                    if (!StringUtil.isEmpty(userBean.getUserIdNumber())){
                        ToastUtils.showLongToast("您已实名认证，无需再次认证");
                    }else {
                        ActivityUtils.launchActivity(self,RealNameActivity.class);
                    }
                }
            }
        });
        mTxtSettingPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecordHelper.getInstance().
                        addActionEvent(self,
                                getThisClass(),
                                ViewType.VIEW,
                                "修改密码",
                                ActionType.ON_CLICK,
                                ResultType.TO_PAGE,
                                AlterPassWordActivity.class.getSimpleName(),
                                "");
                ActivityUtils.launchActivity(self, AlterPassWordActivity.class);
            }
        });
        mTxtSettingHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecordHelper.getInstance().
                        addActionEvent(self,
                                getThisClass(),
                                ViewType.VIEW,
                                "修改头像",
                                ActionType.ON_CLICK,
                                ResultType.SHOW_DIALOG,
                                SelectListPopWindow.class.getSimpleName(),
                                "");
                // Checks run in order: no stored user, then a user whose id is 0, who gets a
                // refusal toast, then storage permission; the pop-up opens only when all of them
                // pass.
                UserBean userBean = UserInfoHelper.getInstance().getUserInfo(self);
                if (userBean == null){
                    ToastUtils.showLongToast("您的用户信息已过期，请重新登录");
                }else if (userBean.getId() == 0){
                    ToastUtils.showLongToast("灵机用户无法设置头像");
                } else if (checkPermission()) {
                    // While the pop-up is already open a further tap shows nothing new.
                    if (!mSelectListPopWindow.isShowing()) {
                        // Index 0 is the camera option the item callback compares against; index 1
                        // falls through to the gallery.
                        List<String> list = Arrays.asList("拍照上传", "本地上传");
                        mSelectListPopWindow.show(v, list);
                    }
                }
            }
        });
        mTxtSettingAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecordHelper.getInstance().
                        addActionEvent(self,
                                getThisClass(),
                                ViewType.VIEW,
                                "修改地址",
                                ActionType.ON_CLICK, ResultType.TO_PAGE,
                                AdressModifyActivity.class.getSimpleName(), "");
                ActivityUtils.launchActivity(self, AdressModifyActivity.class);
            }
        });
    }


    @Override
    protected void doMore() {

    }

    //头像修改
    private IHandlerCallBack iHandlerCallBack = new IHandlerCallBack() {
        // Of the picker callbacks only onSuccess and onError act; start, cancel and finish do
        // nothing, so a cancelled pick leaves the avatar unchanged.
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(List<String> photoList) {
            // With multiSelect off a single path is expected, so only the first entry is uploaded;
            // a null or empty list does nothing.
            if (photoList != null && photoList.size() > 0) {
                String path = photoList.get(0);
                mUploadPresenter.upload(path);
            }
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onFinish() {

        }

        @Override
        public void onError() {
            ToastUtils.showLongToast("选择头像失败");
        }
    };
    /*头像修改 M层回调*/
    private UploadContract.Viewer mUploadViewer = new UploadContract.Viewer() {
        // start and end wrap the upload in the loading overlay; error does nothing while hint
        // shows its message as a toast.
        @Override
        public void start() {
            showLoading("正在上传");
        }

        @Override
        public void end() {
            closeLoading();
        }

        @Override
        public void error(String msg) {
        }

        @Override
        public void hint(String msg) {
            ToastUtils.showLongToast(msg);
        }

        @Override
        public void showData(PictureBean bean) {
            // A null bean is ignored; otherwise the four picture fields are copied into the stored
            // user, the user is saved as JSON under the key user through CacheHelper,
            // UserInfoHelper is told to update, and the avatar is reloaded from the new URL.
            if (bean != null) {
                UserBean userBean = UserInfoHelper.getInstance().getUserInfo(self);
                userBean.setPictureId(bean.getPictureId());
                userBean.setPictureName(bean.getPictureName());
                userBean.setPicturePath(bean.getPicturePath());
                userBean.setHeadIconUrl(bean.getHeadIconUrl());
                CacheHelper.getInstance().saveData(self, "user", new Gson().toJson(userBean));
                UserInfoHelper.getInstance().updateUserInfo(self);

                // The same circle transform as in initData keeps the new avatar's shape matching
                // the first one.
                Glide.with(self)
                        .load(bean.getHeadIconUrl())
                        .transform(new GlideCircleTransform(self))
                        .into(mImgRegisterIcon);
            }
        }

        @Override
        public void setPresenter(UploadContract.Present presenter) {

        }
    };

    /**
     * Returns true only when WRITE_EXTERNAL_STORAGE is already granted; otherwise it returns false
     * after either a toast pointing to the system settings, when
     * shouldShowRequestPermissionRationale is true, or a runtime permission request, so the header
     * tap shows nothing and the user must tap again once access is given.
     */
    private boolean checkPermission() {
        if (ContextCompat.checkSelfPermission(self, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            MLog.i(getClass(), "需要授权 ");

            if (ActivityCompat.shouldShowRequestPermissionRationale(self, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                MLog.i(getClass(), "拒绝过了");
                ToastUtils.showLongToast("请在 设置-应用管理 中开启此应用的储存授权。", 0);

            } else {
                MLog.i(getClass(), "进行授权");
                ActivityCompat.requestPermissions(self,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        8
                );
            }
            return false;
        } else {
            MLog.i(getClass(), "不需要授权 ");
            return true;
        }
    }
}
