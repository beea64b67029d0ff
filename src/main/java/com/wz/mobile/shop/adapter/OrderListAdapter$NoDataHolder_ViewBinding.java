/*
 * Connects the empty-list row's logo image and body text to an OrderListAdapter.NoDataHolder and
 * clears both on unbind; as with the order row, a missing or mistyped view fails at construction.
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

public class OrderListAdapter$NoDataHolder_ViewBinding<T extends OrderListAdapter.NoDataHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderListAdapter$NoDataHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTxtNoDataBody = Utils.findRequiredViewAsType(source, R.id.txt_no_data_body, "field 'mTxtNoDataBody'", TextView.class);
    target.mImgNoDatalogo = Utils.findRequiredViewAsType(source, R.id.img_no_data_logo, "field 'mImgNoDatalogo'", ImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a repeated call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtNoDataBody = null;
    target.mImgNoDatalogo = null;

    this.target = null;
  }
}
