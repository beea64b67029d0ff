/*
 * Shows a centred, cancellable hint dialog with a title, an optional body and up to two buttons,
 * and reports button taps through OnCallBack. The constructor inflates the layout once and binds
 * it through ViewHolder. onCreate installs that view and sizes the window. Each showDialog call
 * shows the dialog and then refills the same views, so one instance can be reused with new text.
 */
package com.wz.mobile.shop.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.main.wzpaymobile.R;
import com.mobile.library.utils.StringUtil;

/**
 * 狀态提示弹窗
 */
public class CommonHintDialog extends Dialog {

    private ViewHolder mViewHolder;

    public CommonHintDialog(Context context) {
        super(context, R.style.dialog_style);
        // Inflated with no parent, so the root's own XML layout params are not applied and the
        // window size set in onCreate decides the dialog's size.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common_hint, null);
        mViewHolder = new ViewHolder(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mViewHolder.mainView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attr = window.getAttributes();
        // Wrap-content on both axes lets the dialog size itself to its text rather than fill the
        // screen.
        attr.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attr);
    }

    /**
     * Empty body and button labels hide the body and both buttons, so the user can close this form
     * only by back or an outside touch.
     */
    public void showDialog(String title, OnCallBack onCallBack) {
        showDialog(title, "", "", "", onCallBack);
    }

    /**
     * For example ("Saved", "Order 12", cb) shows both texts and hides both buttons, because their
     * labels are empty.
     */
    public void showDialog(String title, String name, OnCallBack onCallBack) {
        showDialog(title, name, "", "", onCallBack);
    }

    public void showDialog(String title, String name, String left, String right, OnCallBack onCallBack) {
        super.show();
        // Listeners are replaced on every call, so only the latest onCallBack receives taps.
        mViewHolder.notif(title, name, left, right, onCallBack);
    }

    static class ViewHolder {
        @BindView(R.id.txt_common_hint_title)
        TextView mTxtCommonHintTitle;
        @BindView(R.id.txt_common_hint_body)
        TextView mTxtCommonHintBody;
        @BindView(R.id.txt_common_hint_cancle)
        TextView mTxtCommonHintCancle;
        @BindView(R.id.txt_common_hint_sure)
        TextView mTxtCommonHintSure;
        View mainView;

        ViewHolder(View view) {
            mainView = view;
            ButterKnife.bind(this, view);
        }

        public void notif(String title, String name, String left, String right, OnCallBack onCallBack) {
            // The body is hidden first and shown again only for a non-empty name, so text from an
            // earlier call does not stay visible when the new name is empty.
            mTxtCommonHintBody.setVisibility(View.GONE);
            mTxtCommonHintTitle.setText(title);
            if (!StringUtil.isEmpty(name)) {
                mTxtCommonHintBody.setVisibility(View.VISIBLE);
                mTxtCommonHintBody.setText(name);
            }
            if (StringUtil.isEmpty(left)) {
                mTxtCommonHintCancle.setVisibility(View.GONE);
            } else {
                mTxtCommonHintCancle.setVisibility(View.VISIBLE);
            }
            if (StringUtil.isEmpty(right)) {
                mTxtCommonHintSure.setVisibility(View.GONE);
            } else {
                mTxtCommonHintSure.setVisibility(View.VISIBLE);
            }
            // Text is set even on a hidden button; an empty label keeps that button GONE.
            mTxtCommonHintCancle.setText(left);
            mTxtCommonHintSure.setText(right);
            // DebouncingOnClickListener drops taps that arrive in quick succession, so a double
            // tap fires the callback once. The listener does not dismiss the dialog.
            mTxtCommonHintCancle.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    onCallBack.onLeftCallBack();
                }
            });
            mTxtCommonHintSure.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    onCallBack.onRightCallBack();
                }
            });
        }
    }

    /**
     * Receives the tap on the left (cancel) or right (sure) button. Any dismissal must happen in
     * the implementation.
     */
    public interface OnCallBack {
        public void onLeftCallBack();
        public void onRightCallBack();
    }
}
