/*
 * Presents an activity's HTML description in a full-width dialog anchored to the bottom of the
 * screen. The constructor inflates and binds the layout, configures the web view and wires the
 * close icon to dismiss. onCreate installs that view and sizes the window. show(bean) loads the
 * HTML and only then makes the dialog visible, so the content is already requested when it
 * appears.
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.GoodsActiveDetailBean;
import com.wz.mobile.shop.interfaces.OnItemCallBack;

/**
 * Description :  活动详情对话框
 */
public class GoodsActiveDetailDialog extends Dialog {

    private ViewHolder mViewHolder;

    private OnItemCallBack<String> mOnItemCallBack;

    public GoodsActiveDetailDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_active_detail, null);
        mViewHolder = new ViewHolder(view);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mViewHolder.mainView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        // Bottom gravity with match-parent width makes the dialog a panel across the screen's
        // lower edge, while its height wraps the web content.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.width = WindowManager.LayoutParams.MATCH_PARENT;
        attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attr);
    }


    public void show(GoodsActiveDetailBean description) {
        // The description string is rendered as UTF-8 text/html. With a null base URL, relative
        // paths inside it have no site to resolve against.
        mViewHolder.mWebviewActiveDetail.loadDataWithBaseURL(null, description.getDescription(), "text/html", "UTF-8", null);
        super.show();
    }

    /**
     * Kept as an inner (non-static) class so the close listener can call the enclosing dialog's
     * dismiss.
     */
    class ViewHolder {
        @BindView(R.id.webview_active_detail)
        WebView mWebviewActiveDetail;
        @BindView(R.id.txt_active_detail_title)
        TextView mTxtActiveDetailTitle;
        @BindView(R.id.img_active_detail_close)
        ImageView mImgActiveDetailClose;
        View mainView;

        ViewHolder(View view) {
            mainView = view;
            ButterKnife.bind(this, view);
            WebSettings webSettings = mWebviewActiveDetail.getSettings();
            // SINGLE_COLUMN fits content to the view's width, so the description reads without
            // sideways scrolling.
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setJavaScriptEnabled(true);
            mImgActiveDetailClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resolves to the outer dialog's dismiss, closing it like a back press or
                    // outside touch would.
                    dismiss();
                }
            });
        }
    }
}
