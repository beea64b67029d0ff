/*
 * Runs a QR-code login from the camera. The back camera previews into a surface, ZXing decodes
 * each preview frame, and the first text it finds goes to the presenter, which replies through the
 * viewer field. The camera opens only when three things hold: the surface exists, the camera
 * permission is granted and no camera is held. So onResume, surfaceCreated and a granted
 * permission result can each call openCamera in any order, and only the call that finds all three
 * true opens it. isDecoded stops decoding after a hit and is cleared on a failed login so scanning
 * goes on.
 */
package com.wz.mobile.shop.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.main.wzpaymobile.R;
import com.mobile.library.utils.ActivityUtils;
import com.mobile.library.utils.ToastUtils;
import com.wz.mobile.shop.bean.UserBean;
import com.wz.mobile.shop.business.user.login.scancode.ScanContract;
import com.wz.mobile.shop.business.user.login.scancode.ScanPresenter;
import com.wz.mobile.shop.enums.LoginStatusType;
import com.wz.mobile.shop.enums.record.ActionType;
import com.wz.mobile.shop.enums.record.ViewType;
import com.wz.mobile.shop.event.EventSender;
import com.wz.mobile.shop.ui.BaseActivity;
import com.wz.mobile.shop.utils.RecordHelper;
import com.wz.mobile.shop.utils.UserInfoHelper;

import java.io.IOException;

/**
 * 二维码扫码登录：相机预览中识别二维码，以码登录
 */
public class ScanActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Request code matched in onRequestPermissionsResult; results for any other code only reach
     * the superclass.
     */
    private static final int REQUEST_CAMERA = 1;

    protected SurfaceView scanPreview;
    protected RelativeLayout scanContainer;
    protected RelativeLayout scanCropView;
    protected ImageView scanLine;
    protected TextView mTxtTitleName;
    protected ImageView mImgTitleBack;

    protected Camera mCamera;
    /**
     * True between surfaceCreated and surfaceDestroyed; openCamera does nothing while it is false,
     * so the preview is only attached to a live holder.
     */
    private boolean isSurfaceReady;
    /**
     * Set once a code is read, so later frames are not decoded while the login runs.
     */
    private boolean isDecoded;

    /**
     * Created in initData and unregistered in onDestroy; its callbacks arrive through mScanViewer.
     */
    private ScanPresenter mScanPresenter;

    @Override
    protected String getPageNameZh() {
        return "二维码扫描页面";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void initData() {
        mTxtTitleName.setText("扫码登录");
        mImgTitleBack.setSelected(true);
        // mScanViewer is a field initializer, so it already exists when initData runs.
        mScanPresenter = new ScanPresenter(self, mScanViewer);

        // Slides the scan line from the top of its parent down by 90% of the parent's height over
        // 3000 ms, then jumps back to the top and repeats forever.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0.9f);
        animation.setDuration(3000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        scanLine.startAnimation(animation);
    }

    @Override
    protected void setListener() {
        mImgTitleBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "返回", ActionType.ON_CLICK, null, null, null);
                onBackPressed();
            }
        });
        // From here on surfaceCreated and surfaceDestroyed drive opening and closing the camera.
        scanPreview.getHolder().addCallback(this);
    }

    @Override
    protected void doMore() {
        // Asks only when the permission is not granted yet; when it already is, onResume or
        // surfaceCreated opens the camera instead.
        if (ContextCompat.checkSelfPermission(self, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(self, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA) {
            // An empty result array, as on a cancelled request, counts as a denial and closes the
            // screen.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // openCamera still checks the surface, so nothing opens until the surface is
                // ready.
                openCamera();
            } else {
                ToastUtils.showLongToast("请允许使用相机后扫码");
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopens the camera that onPause released; on the first resume it does nothing if the
        // surface has not been created yet.
        openCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing here frees the camera while the screen is in the background; onResume opens it
        // again.
        closeCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mScanPresenter.unRegister();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Set before openCamera so that its surface check passes.
        isSurfaceReady = true;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared first so no later open attempt attaches the camera to a destroyed surface.
        isSurfaceReady = false;
        closeCamera();
    }

    /**
     * Opens the back camera once the preview surface exists and the camera may be used.
     */
    private void openCamera() {
        // The mCamera != null check means repeated calls do nothing, since a second Camera.open
        // while one is held would throw.
        if (mCamera != null || !isSurfaceReady
                || ContextCompat.checkSelfPermission(self, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            // Camera.open() takes the first back-facing camera and throws RuntimeException when it
            // is in use. A null on a device without one turns into a NullPointerException on the
            // next line, which the catch below also handles.
            mCamera = Camera.open();
            // Rotates only the on-screen preview by 90 degrees for portrait; the bytes passed to
            // onPreviewFrame keep the sensor's orientation.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(scanPreview.getHolder());
            // With no callback buffer added, every preview frame is delivered to onPreviewFrame.
            mCamera.setPreviewCallback(this);
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            // Releases whatever opened before the failure, e.g. a camera that opened but whose
            // setPreviewDisplay threw IOException.
            closeCamera();
            ToastUtils.showLongToast("无法打开相机");
        }
    }

    private void closeCamera() {
        if (mCamera != null) {
            // The callback is removed before stopping so no frame arrives for a released camera;
            // setting mCamera to null lets openCamera run again.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Drops frames while a login request is outstanding.
        if (isDecoded || data == null) {
            return;
        }
        // Frame size comes from the current preview size. In the default NV21 format the luminance
        // plane comes first, e.g. 640x480 gives 307200 Y bytes, and decode reads only that plane.
        Camera.Size size = camera.getParameters().getPreviewSize();
        String code = decode(data, size.width, size.height);
        if (code != null) {
            // Set before the request so the next frame cannot send a second login.
            isDecoded = true;
            RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "扫码登录", ActionType.ON_CLICK, null, null, null);
            mScanPresenter.scanLogin(code);
        }
    }

    /**
     * Reads a QR code from the luminance plane of a preview frame; null when none is found.
     */
    static String decode(byte[] data, int width, int height) {
        try {
            // Crops nothing: left and top are 0, the full width and height are used, and there is
            // no mirroring. HybridBinarizer turns the luminance into black and white for
            // QRCodeReader.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Receives ScanPresenter's replies to scanLogin.
     */
    private ScanContract.Viewer mScanViewer = new ScanContract.Viewer() {
        @Override
        public void showData(UserBean bean) {
            // The presenter has cached the user; as after a password login, the user goes home.
            if (bean != null && bean.getLoginStatus() != LoginStatusType.ERROR) {
                // A login counts only when the bean exists and its status is not ERROR. The stored
                // user info is refreshed, the bean's asUserInfo result is added, CenterActivity is
                // launched and the exit-login event is sent, all before this screen finishes.
                UserInfoHelper.getInstance().updateUserInfo(self);
                UserInfoHelper.getInstance().addUser(self, bean.asUserInfo());
                ActivityUtils.launchActivity(self, CenterActivity.class);
                EventSender.getInstance().toExitLogin();
                finish();
            } else {
                // Re-enables decoding so the next preview frame can retry.
                isDecoded = false;
                ToastUtils.showLongToast("登录失败，请重新扫码");
            }
        }

        @Override
        public void error(String msg) {
            // Same reset as a rejected login: scanning continues after the toast.
            isDecoded = false;
            ToastUtils.showLongToast(msg);
        }

        @Override
        public void start() {
            showLoading("请稍等...");
        }

        @Override
        public void end() {
            closeLoading();
        }

        @Override
        public void hint(String reason) {
            ToastUtils.showLongToast(reason);
        }

        @Override
        public void setPresenter(ScanContract.Present presenter) {

        }
    };
}
