/*
 * Looks up each view of one voucher-select row in the row's root view by id, stores it in the
 * matching field of the Holder, and later clears those fields again. The constructor fills all
 * fourteen fields at once, and unbind sets the same fourteen to null. After unbind, the target
 * reference is dropped too, so each binding object can be unbound only once.
 */
package com.wz.mobile.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

public class VoucherSelectAdapter$Holder_ViewBinding<T extends VoucherSelectAdapter.Holder> implements Unbinder {
  /**
   * Holds the bound Holder from construction until unbind, then becomes null; unbind uses that
   * null to spot a second call.
   */
  protected T target;

  /**
   * Each lookup is required, so a missing id or a view of the wrong class fails here with an
   * exception naming the quoted field, rather than later as a null field.
   */
  @UiThread
  public VoucherSelectAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTxtVoucherUnit = Utils.findRequiredViewAsType(source, R.id.txt_voucher_select_unit, "field 'mTxtVoucherUnit'", TextView.class);
    target.mTxtVoucherSize = Utils.findRequiredViewAsType(source, R.id.txt_voucher_select_size, "field 'mTxtVoucherSize'", TextView.class);
    target.mTxtVoucherCode = Utils.findRequiredViewAsType(source, R.id.txt_voucher_select_code, "field 'mTxtVoucherCode'", TextView.class);
    target.mTxtVoucherMessage = Utils.findRequiredViewAsType(source, R.id.txt_voucher_select_message, "field 'mTxtVoucherMessage'", TextView.class);
    target.mTxtVoucherTitle = Utils.findRequiredViewAsType(source, R.id.txt_voucher_select_title, "field 'mTxtVoucherTitle'", TextView.class);
    target.mTxtVoucherName = Utils.findRequiredViewAsType(source, R.id.txt_voucher_select_name, "field 'mTxtVoucherName'", TextView.class);
    target.mTxtVoucherDate = Utils.findRequiredViewAsType(source, R.id.txt_voucher_select_date, "field 'mTxtVoucherDate'", TextView.class);
    // This field and the type line field are plain View fields, so they use the untyped lookup and
    // need no class check.
    target.mViewVoucherSelectTypeBottomLine = Utils.findRequiredView(source, R.id.view_voucher_select_type_bottom_line, "field 'mViewVoucherSelectTypeBottomLine'");
    target.mTxtVoucherSelectTip = Utils.findRequiredViewAsType(source, R.id.txt_voucher_select_tip, "field 'mTxtVoucherSelectTip'", TextView.class);
    target.mImgVoucherSelectTip = Utils.findRequiredViewAsType(source, R.id.img_voucher_select_tip, "field 'mImgVoucherSelectTip'", ImageView.class);
    target.mImgVoucherSelectSwitch = Utils.findRequiredViewAsType(source, R.id.img_voucher_select_switch, "field 'mImgVoucherSelectSwitch'", ImageView.class);
    target.mLayoutVoucherSelectMain = Utils.findRequiredViewAsType(source, R.id.layout_voucher_select_main, "field 'mLayoutVoucherSelectMain'", ConstraintLayout.class);
    target.mTxtVoucherSelectType = Utils.findRequiredViewAsType(source, R.id.txt_voucher_select_type, "field 'mTxtVoucherSelectType'", TextView.class);
    target.mViewVoucherSelectTypeLine = Utils.findRequiredView(source, R.id.view_voucher_select_type_line, "field 'mViewVoucherSelectTypeLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind; without it a second call would go on to dereference the
    // null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every view field lets the row's views be released even if the Holder object itself
    // is kept.
    target.mTxtVoucherUnit = null;
    target.mTxtVoucherSize = null;
    target.mTxtVoucherCode = null;
    target.mTxtVoucherMessage = null;
    target.mTxtVoucherTitle = null;
    target.mTxtVoucherName = null;
    target.mTxtVoucherDate = null;
    target.mViewVoucherSelectTypeBottomLine = null;
    target.mTxtVoucherSelectTip = null;
    target.mImgVoucherSelectTip = null;
    target.mImgVoucherSelectSwitch = null;
    target.mLayoutVoucherSelectMain = null;
    target.mTxtVoucherSelectType = null;
    target.mViewVoucherSelectTypeLine = null;

    // Cleared last, so a later unbind reaches the guard above and throws instead of touching the
    // Holder again.
    this.target = null;
  }
}
