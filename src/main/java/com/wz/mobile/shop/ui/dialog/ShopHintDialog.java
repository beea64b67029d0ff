/*
 * Shows a hint dialog with a title, a body text and cancel and confirm buttons, and reports the
 * confirm tap to an optional listener. The title and hint are stored both in fields and in the
 * arguments bundle, and onCreate reloads them from the arguments before onCreateView calls init to
 * inflate the layout and fill it. onStart then sizes and dims the window on every start. Cancel
 * only dismisses, while confirm calls the listener first and then dismisses.
 */
package com.wz.mobile.shop.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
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

public class ShopHintDialog extends DialogFragment {
    /**
     * Set to this fragment in init so that the anonymous click listeners can dismiss it.
     */
    private ShopHintDialog self;
    private ViewHolder mViewHolder;
    private String mHint;
    private String mTitle;

    /**
     * May stay null, in which case confirm only dismisses; it is not kept in the arguments, so a
     * recreated dialog starts without it.
     */
    public OnShopDialogLisener mOnShopDialogLisener;

    /**
     * Used when the fragment is recreated, in which case title and hint come only from the
     * arguments read in onCreate.
     */
    public ShopHintDialog() {

    }

    public ShopHintDialog(String title, String hint) {
        this.mTitle = title;
        this.mHint = hint;
        // Kept as arguments too, so a dialog rebuilt with the empty constructor shows them again.
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("hint", hint);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their constructor values, or null, which the TextViews
        // show as empty text.
        if (getArguments() != null) {
            mTitle = getArguments().getString("title");
            mHint = getArguments().getString("hint");
        }
        // Runs in onCreate because the style has to be set before the dialog itself is built.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog_style);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Called here because the window feature has to be requested before the dialog's content
        // is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return init();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Commits allowing state loss, so calling show after the activity saved its state does not
        // throw, though the dialog may then not be restored.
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
            // Size is a fraction of the display, e.g. 1080x1920 pixels gives 810 wide by 537 high
            // (1920 × 0.28 = 537.6, truncated).
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.75), (int) (dm.heightPixels * 0.28));
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
        }
    }

    private View init() {
        self = this;
        // Inflated without a parent, so the window size comes only from setLayout in onStart.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_shop_hint, null);
        mViewHolder = new ViewHolder(view);

        mViewHolder.mTxtShopHintTitle.setText(mTitle);
        mViewHolder.mTxtShopHintBody.setText(mHint);
        mViewHolder.mTxtShopHintCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                self.dismiss();
            }
        });
        mViewHolder.mTxtShopHintSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before the dismissal, while the fragment is still attached.
                if (mOnShopDialogLisener != null) {
                    mOnShopDialogLisener.sure();
                }
                self.dismiss();
            }
        });

        return view;
    }

    public void setOnShopDialogLisener(OnShopDialogLisener onShopDialogLisener) {
        this.mOnShopDialogLisener = onShopDialogLisener;
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        return super.onContextItemSelected(item);
    }

    public interface OnShopDialogLisener {
        void sure();
    }

    /**
     * ButterKnife fills the four TextViews by id from the view passed to the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.txt_shop_hint_title)
        protected TextView mTxtShopHintTitle;
        @BindView(R.id.txt_shop_hint_body)
        protected TextView mTxtShopHintBody;
        @BindView(R.id.txt_shop_hint_cancle)
        protected TextView mTxtShopHintCancle;
        @BindView(R.id.txt_shop_hint_sure)
        protected TextView mTxtShopHintSure;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
