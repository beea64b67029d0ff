/*
 * Binds the six views of VoucherSelectActivity's layout to the @BindView fields declared in that
 * activity, and unbinds them. Construction looks each id up under source, casting to ImageView,
 * TextView, RecyclerView or Button where the field needs it, and keeps the activity as target.
 * unbind sets all six fields to null and then target itself, so calling it twice throws
 * IllegalStateException.
 */
package com.wz.mobile.shop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

public class VoucherSelectActivity_ViewBinding<T extends VoucherSelectActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VoucherSelectActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mImgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'mImgTitleBack'", ImageView.class);
    target.mTxtTitleName = Utils.findRequiredViewAsType(source, R.id.txt_title_name, "field 'mTxtTitleName'", TextView.class);
    target.mTxtVoucherSelectTip = Utils.findRequiredViewAsType(source, R.id.txt_voucher_select_tip, "field 'mTxtVoucherSelectTip'", TextView.class);
    target.mRecyclerviewVoucherSelectList = Utils.findRequiredViewAsType(source, R.id.recyclerview_voucher_select_list, "field 'mRecyclerviewVoucherSelectList'", RecyclerView.class);
    target.mBtnVoucherSelectSubmit = Utils.findRequiredViewAsType(source, R.id.btn_voucher_select_submit, "field 'mBtnVoucherSelectSubmit'", Button.class);
    // mViewVoucherSelectBg is declared as a plain View, so no type cast is needed.
    target.mViewVoucherSelectBg = Utils.findRequiredView(source, R.id.view_voucher_select_bg, "field 'mViewVoucherSelectBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgTitleBack = null;
    target.mTxtTitleName = null;
    target.mTxtVoucherSelectTip = null;
    target.mRecyclerviewVoucherSelectList = null;
    target.mBtnVoucherSelectSubmit = null;
    target.mViewVoucherSelectBg = null;

    // Cleared last, after the fields, so the null check at the top of unbind detects a repeated
    // call.
    this.target = null;
  }
}
