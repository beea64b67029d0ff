/*
 * Connects the empty-cart holder's text and image fields to their views inside an item view, and
 * detaches them again on unbind.
 */
package com.wz.mobile.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

public class ShopAdapter$NoDataHolder_ViewBinding<T extends ShopAdapter.NoDataHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShopAdapter$NoDataHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires the id to exist under source with the stated class; the quoted field
    // name identifies the field in the error otherwise.
    target.mTxtNoDataBody = Utils.findRequiredViewAsType(source, R.id.txt_no_data_body, "field 'mTxtNoDataBody'", TextView.class);
    target.mImgNoDatalogo = Utils.findRequiredViewAsType(source, R.id.img_no_data_logo, "field 'mImgNoDatalogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A binding can be undone only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtNoDataBody = null;
    target.mImgNoDatalogo = null;

    this.target = null;
  }
}
