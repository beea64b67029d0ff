/*
 * Connects the edit box, the minus and plus images and the cancel and confirm texts of
 * NumChangeDialog.ViewHolder to the matching views of a given layout, and clears all five on
 * unbind.
 */
package com.wz.mobile.shop.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

public class NumChangeDialog$ViewHolder_ViewBinding<T extends NumChangeDialog.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each of the five lookups must find a view of the requested type under source; the field text
   * names the field in the error when one does not.
   */
  @UiThread
  public NumChangeDialog$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mEditNumChangeBody = Utils.findRequiredViewAsType(source, R.id.edit_num_change_body, "field 'mEditNumChangeBody'", EditText.class);
    target.mImgNumChangeMinus = Utils.findRequiredViewAsType(source, R.id.img_num_change_minus, "field 'mImgNumChangeMinus'", ImageView.class);
    target.mImgNumChangePlus = Utils.findRequiredViewAsType(source, R.id.img_num_change_plus, "field 'mImgNumChangePlus'", ImageView.class);
    target.mTxtNumChangeCancle = Utils.findRequiredViewAsType(source, R.id.txt_num_change_cancle, "field 'mTxtNumChangeCancle'", TextView.class);
    target.mTxtNumChangeSure = Utils.findRequiredViewAsType(source, R.id.txt_num_change_sure, "field 'mTxtNumChangeSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEditNumChangeBody = null;
    target.mImgNumChangeMinus = null;
    target.mImgNumChangePlus = null;
    target.mTxtNumChangeCancle = null;
    target.mTxtNumChangeSure = null;

    // Clearing target last lets the null check above detect a repeated unbind.
    this.target = null;
  }
}
