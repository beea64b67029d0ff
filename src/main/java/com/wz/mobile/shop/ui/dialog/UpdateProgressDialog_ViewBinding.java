/*
 * Binds an update progress dialog's title text, progress bar and update text from the source view
 * into the dialog's fields, each by required id and type. unbind sets all three fields to null and
 * drops the dialog reference, so later calls throw IllegalStateException.
 */
package com.wz.mobile.shop.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

public class UpdateProgressDialog_ViewBinding<T extends UpdateProgressDialog> implements Unbinder {
  protected T target;

  @UiThread
  public UpdateProgressDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.mTxtHintTitle = Utils.findRequiredViewAsType(source, R.id.txt_hint_title, "field 'mTxtHintTitle'", TextView.class);
    // Looked up as ProgressBar, so a view of another type under this id fails the lookup instead
    // of being assigned.
    target.mPrgrssUpdate = Utils.findRequiredViewAsType(source, R.id.prgrss_update, "field 'mPrgrssUpdate'", ProgressBar.class);
    target.mTxtUpdate = Utils.findRequiredViewAsType(source, R.id.txt_update, "field 'mTxtUpdate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtHintTitle = null;
    target.mPrgrssUpdate = null;
    target.mTxtUpdate = null;

    this.target = null;
  }
}
