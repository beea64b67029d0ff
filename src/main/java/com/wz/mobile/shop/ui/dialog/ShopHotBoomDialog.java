/*
 * Shows a dialog fragment with a text entry plus cancel and confirm buttons, sized to a share of
 * the screen. onCreate sets a frameless style, onCreateView inflates the layout through init,
 * which binds the views and wires the buttons, and onStart dims and sizes the window. Confirm
 * passes non-empty entered text to the listener and then dismisses, while empty text shows a toast
 * instead. The listener must be set before confirm is tapped.
 */
package com.wz.mobile.shop.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.main.wzpaymobile.R;
import com.mobile.library.utils.ToastUtils;

public class ShopHotBoomDialog extends DialogFragment {
    private ShopHotBoomDialog self;
    private ViewHolder mViewHolder;

    public OnShopHotBommDialogLisener mOnShopHotBommDialogLisener;

    public ShopHotBoomDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built, for it to take effect.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog_style);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Drops the title bar so the inflated layout fills the whole window.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return init();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Adds itself by tag in its own transaction and commits allowing state loss, so showing
        // after the host has saved its state does not throw, though the dialog may then be lost on
        // restore.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.dimAmount = 0.7f;
            dialog.getWindow().setAttributes(lp);
            // Width is 75% and height 52% of the screen in pixels, truncated to int. On a
            // 1080x1920 screen that gives 810x998.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.75), (int) (dm.heightPixels * 0.52));
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
        }
    }

    private View init() {
        // self lets the anonymous click listeners reach this fragment to dismiss it.
        self = this;
        // Inflated with a null parent, so the root's layout parameters are not applied; onStart
        // sets the window size instead.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_hot_boom, null);
        mViewHolder = new ViewHolder(view);
        mViewHolder.mTxtShopHotBoomCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                self.dismiss();
            }
        });
        mViewHolder.mTxtShopHotBoomSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is not trimmed, so input of only spaces counts as non-empty and is
                // passed on.
                String userId = mViewHolder.mEditTextShopBoomBody.getText().toString();
                if (!TextUtils.isEmpty(userId)) {
                    // With no listener set, the tap neither reports nor dismisses, leaving the
                    // dialog open.
                    if (mOnShopHotBommDialogLisener != null) {
                        mOnShopHotBommDialogLisener.sure(userId);
                        self.dismiss();
                    }
                } else {
                    ToastUtils.showShortToast("8宝帐号或手机号不能为空");
                }
            }
        });

        return view;
    }

    /**
     * The field is also public, so it can be assigned directly as well.
     */
    public void setOnShopHotBommDialogLisener(OnShopHotBommDialogLisener onShopDialogLisener) {
        this.mOnShopHotBommDialogLisener = onShopDialogLisener;
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Only delegates to the base class.
        return super.onContextItemSelected(item);
    }

    public interface OnShopHotBommDialogLisener {
        void sure(String userId);
    }

    /**
     * The Unbinder returned by bind is discarded, so these fields are never cleared and stay set
     * for the fragment's lifetime.
     */
    static class ViewHolder {
        @BindView(R.id.edittext_shop_boom_body)
        protected TextView mEditTextShopBoomBody;
        @BindView(R.id.txt_shop_hot_boom_cancle)
        protected TextView mTxtShopHotBoomCancle;
        @BindView(R.id.txt_shop_hot_boom_sure)
        protected TextView mTxtShopHotBoomSure;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
