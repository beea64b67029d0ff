/*
 * Binds the activity-detail dialog's title text, close icon and web view into
 * GoodsActiveDetailDialog.ViewHolder, then releases them. The constructor resolves each id under
 * source and fails if a view is missing or of the wrong type. unbind nulls the three fields and
 * the target, and throws if called a second time.
 */
package com.wz.mobile.shop.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

public class GoodsActiveDetailDialog$ViewHolder_ViewBinding<T extends GoodsActiveDetailDialog.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GoodsActiveDetailDialog$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup checks the view's class, so a layout that changes the widget type fails here
    // instead of at first use.
    target.mTxtActiveDetailTitle = Utils.findRequiredViewAsType(source, R.id.txt_active_detail_title, "field 'mTxtActiveDetailTitle'", TextView.class);
    target.mImgActiveDetailClose = Utils.findRequiredViewAsType(source, R.id.img_active_detail_close, "field 'mImgActiveDetailClose'", ImageView.class);
    target.mWebviewActiveDetail = Utils.findRequiredViewAsType(source, R.id.webview_active_detail, "field 'mWebviewActiveDetail'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtActiveDetailTitle = null;
    target.mImgActiveDetailClose = null;
    target.mWebviewActiveDetail = null;

    this.target = null;
  }
}
