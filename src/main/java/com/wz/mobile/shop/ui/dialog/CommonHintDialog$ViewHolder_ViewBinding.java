/*
 * Wires the four text views of the hint dialog's layout into a CommonHintDialog.ViewHolder, then
 * releases them again. The constructor looks up each view by id under source and stores it in the
 * holder's field. unbind clears those fields and the held target, so a second unbind throws.
 */
package com.wz.mobile.shop.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

public class CommonHintDialog$ViewHolder_ViewBinding<T extends CommonHintDialog.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CommonHintDialog$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing under source or the view is not a
    // TextView, so the layout must contain all four ids.
    target.mTxtCommonHintTitle = Utils.findRequiredViewAsType(source, R.id.txt_common_hint_title, "field 'mTxtCommonHintTitle'", TextView.class);
    target.mTxtCommonHintBody = Utils.findRequiredViewAsType(source, R.id.txt_common_hint_body, "field 'mTxtCommonHintBody'", TextView.class);
    target.mTxtCommonHintCancle = Utils.findRequiredViewAsType(source, R.id.txt_common_hint_cancle, "field 'mTxtCommonHintCancle'", TextView.class);
    target.mTxtCommonHintSure = Utils.findRequiredViewAsType(source, R.id.txt_common_hint_sure, "field 'mTxtCommonHintSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtCommonHintTitle = null;
    target.mTxtCommonHintBody = null;
    target.mTxtCommonHintCancle = null;
    target.mTxtCommonHintSure = null;

    this.target = null;
  }
}
