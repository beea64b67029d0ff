/*
 * Shows an advertisement picture in a frameless DialogFragment. Tapping the picture passes the
 * advertisement to IntentUtil.showAdvertIntent, and tapping the close image dismisses the dialog.
 * The advertisement arrives through the constructor. onCreate sets the style, onCreateView builds
 * the view through init, and onStart then sizes and dims the window. show adds the fragment with a
 * state-loss-tolerant commit, so it does not throw after the host activity has saved its state.
 */
package com.wz.mobile.shop.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bumptech.glide.Glide;
import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.AdvertisementBean;
import com.wz.mobile.shop.utils.IntentUtil;

/**
 * 首页广告弹窗
 */
public class HomeAdvertDialog extends DialogFragment {

    /**
     * Set only by the one-argument constructor; while it is null, init loads no picture and gives
     * the picture no click handler.
     */
    private AdvertisementBean mAdvertisementBean;
    private HomeAdvertDialog self;
    private ViewHolder mViewHolder;

    public HomeAdvertDialog() {
    }

    @SuppressLint("ValidFragment")
    public HomeAdvertDialog(AdvertisementBean advertisementBean) {
        this.mAdvertisementBean = advertisementBean;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.dialog_style);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requested before the view is returned so the dialog window gets no title bar above the
        // content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return init();
    }

    /**
     * Replaces the default show so the add is committed with commitAllowingStateLoss instead of a
     * plain commit.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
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
            // Darkens the screen behind the dialog at 0.7 on the 0 to 1 dim scale.
            lp.dimAmount = 0.7f;
            dialog.getWindow().setAttributes(lp);
            // Width is 77% of the screen width, so a 1080-pixel-wide display gives (int)(1080 *
            // 0.77) = 831 pixels; the height follows the content.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.77), ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
        }
    }

    private View init() {
        // self lets the anonymous listeners below reach the fragment for dismiss and for Glide.
        self = this;
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_home_advert, null);
        mViewHolder = new ViewHolder(view);

        // The debouncing listener drops further clicks until the main thread re-enables it, so a
        // quick double tap dismisses only once.
        mViewHolder.mImgHomeAdvertClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                self.dismiss();
            }
        });

        /** 加载广告*/
        if (mAdvertisementBean != null) {
            // Glide ties the request to this fragment's lifecycle and shows icon_default if the
            // picture fails to load.
            Glide.with(self)
                    .load(mAdvertisementBean.getAdvertMobilePictureAddress())
                    .error(R.drawable.icon_default)
                    .into(mViewHolder.mImgHomeAdvertBg);

            mViewHolder.mImgHomeAdvertBg.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    IntentUtil.showAdvertIntent(getActivity(), mAdvertisementBean);
                }
            });
        }

        return view;
    }

    /**
     * ButterKnife.bind fills both image fields from the inflated layout through the matching
     * binding class.
     */
    static class ViewHolder {
        @BindView(R.id.img_home_advert_bg)
        ImageView mImgHomeAdvertBg;
        @BindView(R.id.img_home_advert_close)
        ImageView mImgHomeAdvertClose;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
