/*
 * Shows a bottom-anchored, full-width dialog with two share choices and a cancel button, reporting
 * taps through a callback. The constructor inflates and binds the layout, onCreate installs it and
 * sets gravity and size, and showDialog shows the dialog and then attaches the click listeners. A
 * share choice does not dismiss the dialog, so the callback must do so if needed.
 */
package com.wz.mobile.shop.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.main.wzpaymobile.R;

//微信分享弹框
public class WxShareDialog extends Dialog {

    private ViewHolder mViewHolder;

    public interface OnCallBack {
        void onLeftCallBack();

        void onRightCallBack();
    }


    public WxShareDialog(@NonNull Context context) {
        super(context, R.style.dialog_style);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_wx_share, null);
        // Binding in the constructor makes mainView ready before onCreate sets it as the content
        // view.
        mViewHolder = new ViewHolder(view);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mViewHolder.mainView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // Bottom gravity with MATCH_PARENT width and WRAP_CONTENT height spans the screen width at
        // the bottom edge.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * Listeners are reset on every call, so each show uses the latest callback. A null onCallBack
     * makes a share tap throw NullPointerException.
     */
    public void showDialog(final OnCallBack onCallBack) {
        super.show();
        // DebouncingOnClickListener drops repeat clicks arriving in quick succession, so a double
        // tap fires the callback once.
        mViewHolder.mLayoutWxShareCircle.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                onCallBack.onRightCallBack();

            }
        });

        mViewHolder.mLayoutWxShareFriend.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                onCallBack.onLeftCallBack();
            }
        });

        mViewHolder.mTxtWxShareCancle.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // cancel rather than dismiss, so a cancel listener, if set, also runs.
                WxShareDialog.this.cancel();
            }
        });
    }

    static class ViewHolder {
        @BindView(R.id.layout_wx_share_friend)
        FrameLayout mLayoutWxShareFriend;
        @BindView(R.id.layout_wx_share_circle)
        FrameLayout mLayoutWxShareCircle;
        @BindView(R.id.txt_wx_share_cancle)
        TextView mTxtWxShareCancle;
        /**
         * Root of the inflated layout, kept for setContentView.
         */
        View mainView;


        ViewHolder(View view) {
            mainView = view;
            ButterKnife.bind(this, view);
        }
    }
}
