/*
 * Wires the address-list screen's views into a UserAddressListActivity and clears them again. The
 * constructor looks up six views by resource id under source and stores them in the target's
 * fields. unbind nulls the same fields and then drops the target reference, so a second unbind
 * throws.
 */
package com.wz.mobile.shop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

public class UserAddressListActivity_ViewBinding<T extends UserAddressListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UserAddressListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent under source. The typed variant
    // also casts the view to the given class.
    target.mViewMainTitleBg = Utils.findRequiredView(source, R.id.view_main_title_bg, "field 'mViewMainTitleBg'");
    target.mImgMainBack = Utils.findRequiredViewAsType(source, R.id.img_main_back, "field 'mImgMainBack'", ImageView.class);
    target.mImgMainMessage = Utils.findRequiredViewAsType(source, R.id.img_main_message, "field 'mImgMainMessage'", ImageView.class);
    target.mEditMainSearchBg = Utils.findRequiredView(source, R.id.edit_main_search_bg, "field 'mEditMainSearchBg'");
    target.mImgMiainSearch = Utils.findRequiredViewAsType(source, R.id.img_main_search, "field 'mImgMiainSearch'", ImageView.class);
    target.mListAddress = Utils.findRequiredViewAsType(source, R.id.recycleview_my_address, "field 'mListAddress'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewMainTitleBg = null;
    target.mImgMainBack = null;
    target.mImgMainMessage = null;
    target.mEditMainSearchBg = null;
    target.mImgMiainSearch = null;
    target.mListAddress = null;

    this.target = null;
  }
}
