/*
 * Connects the two image fields of HomeAdvertDialog.ViewHolder to the matching views of a given
 * layout, and clears them again on unbind.
 */
package com.wz.mobile.shop.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

public class HomeAdvertDialog$ViewHolder_ViewBinding<T extends HomeAdvertDialog.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup must find a view of the requested type under source; the field text is the name
   * used in the error when it does not.
   */
  @UiThread
  public HomeAdvertDialog$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mImgHomeAdvertBg = Utils.findRequiredViewAsType(source, R.id.img_home_advert_bg, "field 'mImgHomeAdvertBg'", ImageView.class);
    target.mImgHomeAdvertClose = Utils.findRequiredViewAsType(source, R.id.img_home_advert_close, "field 'mImgHomeAdvertClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgHomeAdvertBg = null;
    target.mImgHomeAdvertClose = null;

    this.target = null;
  }
}
