/*
 * Binds a view holder's body field and its cancel and confirm views, all typed as TextView, from
 * the given source view, and clears them again on unbind. After unbind the binding keeps no
 * reference to the holder, and calling unbind again throws IllegalStateException.
 */
package com.wz.mobile.shop.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

public class ShopHotBoomDialog$ViewHolder_ViewBinding<T extends ShopHotBoomDialog.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShopHotBoomDialog$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id throws at bind time rather than leaving the field
    // null.
    target.mEditTextShopBoomBody = Utils.findRequiredViewAsType(source, R.id.edittext_shop_boom_body, "field 'mEditTextShopBoomBody'", TextView.class);
    target.mTxtShopHotBoomCancle = Utils.findRequiredViewAsType(source, R.id.txt_shop_hot_boom_cancle, "field 'mTxtShopHotBoomCancle'", TextView.class);
    target.mTxtShopHotBoomSure = Utils.findRequiredViewAsType(source, R.id.txt_shop_hot_boom_sure, "field 'mTxtShopHotBoomSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEditTextShopBoomBody = null;
    target.mTxtShopHotBoomCancle = null;
    target.mTxtShopHotBoomSure = null;

    this.target = null;
  }
}
