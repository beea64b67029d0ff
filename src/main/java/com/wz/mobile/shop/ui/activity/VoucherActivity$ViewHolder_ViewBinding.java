/*
 * Binds the exchange-result panel's views to a VoucherActivity.ViewHolder. The constructor finds
 * the success and error buttons, the two layouts, and the error title and body texts under source.
 * unbind clears those six fields before releasing the target. The ViewHolder reaches this class
 * through ButterKnife.bind(this, view), so every id must exist inside the view passed there.
 */
package com.wz.mobile.shop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

public class VoucherActivity$ViewHolder_ViewBinding<T extends VoucherActivity.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public VoucherActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups are scoped to source, the result panel, rather than the whole activity layout.
    target.mBtnExchangeSuccess = Utils.findRequiredViewAsType(source, R.id.btn_exchange_success, "field 'mBtnExchangeSuccess'", Button.class);
    target.mLayoutExchangeSuccess = Utils.findRequiredViewAsType(source, R.id.layout_exchange_success, "field 'mLayoutExchangeSuccess'", ConstraintLayout.class);
    target.mTxtExchangeErrorTitle = Utils.findRequiredViewAsType(source, R.id.txt_exchange_error_title, "field 'mTxtExchangeErrorTitle'", TextView.class);
    target.mTxtExchangeErrorBody = Utils.findRequiredViewAsType(source, R.id.txt_exchange_error_body, "field 'mTxtExchangeErrorBody'", TextView.class);
    target.mBtnExchangeError = Utils.findRequiredViewAsType(source, R.id.btn_exchange_error, "field 'mBtnExchangeError'", Button.class);
    target.mLayoutExchangeError = Utils.findRequiredViewAsType(source, R.id.layout_exchange_error, "field 'mLayoutExchangeError'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnExchangeSuccess = null;
    target.mLayoutExchangeSuccess = null;
    target.mTxtExchangeErrorTitle = null;
    target.mTxtExchangeErrorBody = null;
    target.mBtnExchangeError = null;
    target.mLayoutExchangeError = null;

    // Clearing target last makes the null check above reject a second unbind.
    this.target = null;
  }
}
