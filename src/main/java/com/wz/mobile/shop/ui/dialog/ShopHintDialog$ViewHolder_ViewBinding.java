/*
 * Binds the four text views of a hint dialog's view holder, looking each one up by required id in
 * the source view as a TextView, and releases them on unbind. The constructor fills the holder's
 * fields once. unbind clears them and then drops the holder, so it works only once per binding.
 */
package com.wz.mobile.shop.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

public class ShopHintDialog$ViewHolder_ViewBinding<T extends ShopHintDialog.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShopHintDialog$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source, so a layout missing any of
    // these views fails here instead of leaving a field null.
    target.mTxtShopHintTitle = Utils.findRequiredViewAsType(source, R.id.txt_shop_hint_title, "field 'mTxtShopHintTitle'", TextView.class);
    target.mTxtShopHintBody = Utils.findRequiredViewAsType(source, R.id.txt_shop_hint_body, "field 'mTxtShopHintBody'", TextView.class);
    target.mTxtShopHintCancle = Utils.findRequiredViewAsType(source, R.id.txt_shop_hint_cancle, "field 'mTxtShopHintCancle'", TextView.class);
    target.mTxtShopHintSure = Utils.findRequiredViewAsType(source, R.id.txt_shop_hint_sure, "field 'mTxtShopHintSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtShopHintTitle = null;
    target.mTxtShopHintBody = null;
    target.mTxtShopHintCancle = null;
    target.mTxtShopHintSure = null;

    this.target = null;
  }
}
