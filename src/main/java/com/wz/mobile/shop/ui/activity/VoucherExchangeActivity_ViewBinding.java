/*
 * Wires VoucherExchangeActivity's four view fields from a root view and clears them again. The
 * constructor looks up each id with findRequiredViewAsType, which throws when a view is absent or
 * of another type. unbind nulls the same fields and drops the target.
 */
package com.wz.mobile.shop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

/**
 * Binds the redeem screen's title bar, code field and submit button; every id is required.
 */
public class VoucherExchangeActivity_ViewBinding<T extends VoucherExchangeActivity> implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public VoucherExchangeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mImgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'mImgTitleBack'", ImageView.class);
    target.mTxtTitleName = Utils.findRequiredViewAsType(source, R.id.txt_title_name, "field 'mTxtTitleName'", TextView.class);
    target.mEdtVoucherExchangeCode = Utils.findRequiredViewAsType(source, R.id.edt_voucher_exchange_code, "field 'mEdtVoucherExchangeCode'", EditText.class);
    target.mBtnVoucherExchangeSubmit = Utils.findRequiredViewAsType(source, R.id.btn_voucher_exchange_submit, "field 'mBtnVoucherExchangeSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgTitleBack = null;
    target.mTxtTitleName = null;
    target.mEdtVoucherExchangeCode = null;
    target.mBtnVoucherExchangeSubmit = null;

    // With the target gone, a second unbind fails at the IllegalStateException check above.
    this.target = null;
  }
}
