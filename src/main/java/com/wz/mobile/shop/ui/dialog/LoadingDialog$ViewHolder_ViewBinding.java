/*
 * Connects the picture and message fields of LoadingDialog.ViewHolder to the matching views of a
 * given layout, and clears them again on unbind.
 */
package com.wz.mobile.shop.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

public class LoadingDialog$ViewHolder_ViewBinding<T extends LoadingDialog.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Both lookups must find a view of the requested type under source; the field text names the
   * field in the error when one does not.
   */
  @UiThread
  public LoadingDialog$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mImgLoadingPic = Utils.findRequiredViewAsType(source, R.id.img_loading_pic, "field 'mImgLoadingPic'", ImageView.class);
    target.mTxtLoadingMessage = Utils.findRequiredViewAsType(source, R.id.txt_loading_message, "field 'mTxtLoadingMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Repeating unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgLoadingPic = null;
    target.mTxtLoadingMessage = null;

    this.target = null;
  }
}
