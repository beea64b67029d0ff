/*
 * Shows a centred, non-cancellable loading dialog with an animated picture from the app assets and
 * a message line. The constructor inflates the layout and starts the picture load before the
 * dialog is shown. onCreate then installs that same view and sets up the window. showDialog shows
 * the dialog if it is hidden, then reloads the picture and replaces the message, so it can be
 * called again while the dialog is open.
 */
package com.wz.mobile.shop.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.main.wzpaymobile.R;

/**
 * 加载 弹出框
 */
public class LoadingDialog extends Dialog {

    private ViewHolder mViewHolder;
    private boolean isReday = false;//是否准备完毕

    /**
     * The view is inflated here rather than in onCreate, so the ViewHolder fields exist before the
     * dialog has ever been shown.
     */
    public LoadingDialog(Context context) {
        super(context, R.style.dialog_style);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loadding, null);
        mViewHolder = new ViewHolder(view);
        initAnim();
        Glide.with(context)
                .load("file:///android_asset/loading.gif")
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(mViewHolder.mImgLoadingPic);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the root view kept by the ViewHolder, which is the one inflated in the constructor.
        setContentView(mViewHolder.mainView);
        // Back presses and outside touches cannot close the dialog; it must be closed from code.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        // Wrap-content on both axes makes the window only as large as the picture and message.
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.6f;
        window.setAttributes(params);
    }

    /**
     * 展示 弹窗
     *
     * @param message 加载提示信息
     */
    public void showDialog(String message) {
        // The isShowing check keeps a repeated call from showing the dialog twice; on a repeat
        // call only the picture and text are refreshed.
        if (!isShowing()) {
            super.show();
        }
        if (!isReday) {
            initAnim();
        }
        Glide.with(getContext())
                .load("file:///android_asset/loading.gif")
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(mViewHolder.mImgLoadingPic);
        // The text is set after show, so it replaces any message from an earlier call.
        mViewHolder.mTxtLoadingMessage.setText(message);
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    private void initAnim() {
    }

    static class ViewHolder {
        /**
         * Keeps the inflated root so onCreate can pass it to setContentView.
         */
        View mainView;
        @BindView(R.id.img_loading_pic)
        protected ImageView mImgLoadingPic;
        @BindView(R.id.txt_loading_message)
        protected TextView mTxtLoadingMessage;

        ViewHolder(View view) {
            mainView = view;
            ButterKnife.bind(this, view);
        }
    }
}
