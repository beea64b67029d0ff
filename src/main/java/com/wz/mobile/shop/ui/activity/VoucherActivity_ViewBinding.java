/*
 * Connects the twelve views of the voucher screen to a VoucherActivity. The constructor resolves
 * each id within source and assigns it to the matching field. unbind resets them to null and
 * forgets the target. The activity's initData and listeners use these fields, so they are valid
 * only between construction and unbind.
 */
package com.wz.mobile.shop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

public class VoucherActivity_ViewBinding<T extends VoucherActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VoucherActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mImgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'mImgTitleBack'", ImageView.class);
    target.mTxtTitleName = Utils.findRequiredViewAsType(source, R.id.txt_title_name, "field 'mTxtTitleName'", TextView.class);
    // Plain View fields, such as the background, the coupon row and the result panel, use the
    // untyped lookup since no cast is needed.
    target.mViewVoucherBg = Utils.findRequiredView(source, R.id.view_voucher_bg, "field 'mViewVoucherBg'");
    target.mRadioVoucherUnused = Utils.findRequiredViewAsType(source, R.id.radio_voucher_unused, "field 'mRadioVoucherUnused'", RadioButton.class);
    target.mRadioVoucherUsed = Utils.findRequiredViewAsType(source, R.id.radio_voucher_used, "field 'mRadioVoucherUsed'", RadioButton.class);
    target.mRadioVoucherOverdue = Utils.findRequiredViewAsType(source, R.id.radio_voucher_overdue, "field 'mRadioVoucherOverdue'", RadioButton.class);
    target.mRadiogroupVoucherTag = Utils.findRequiredViewAsType(source, R.id.radiogroup_voucher_tag, "field 'mRadiogroupVoucherTag'", RadioGroup.class);
    target.mTxtVoucherGet = Utils.findRequiredViewAsType(source, R.id.txt_voucher_get, "field 'mTxtVoucherGet'", TextView.class);
    target.mTxtVoucherExchange = Utils.findRequiredViewAsType(source, R.id.txt_voucher_exchange, "field 'mTxtVoucherExchange'", TextView.class);
    target.mLayoutVoucherCoupon = Utils.findRequiredView(source, R.id.layout_coupon, "field 'mLayoutVoucherCoupon'");
    target.mTxtCouponAmount = Utils.findRequiredViewAsType(source, R.id.txt_coupon_amount, "field 'mTxtCouponAmount'", TextView.class);
    // This panel is the root later handed to VoucherActivity.ViewHolder, which binds its own
    // children separately.
    target.mLayoutExchangeResult = Utils.findRequiredView(source, R.id.layout_exchange_result, "field 'mLayoutExchangeResult'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target becomes null only at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgTitleBack = null;
    target.mTxtTitleName = null;
    target.mViewVoucherBg = null;
    target.mRadioVoucherUnused = null;
    target.mRadioVoucherUsed = null;
    target.mRadioVoucherOverdue = null;
    target.mRadiogroupVoucherTag = null;
    target.mTxtVoucherGet = null;
    target.mTxtVoucherExchange = null;
    target.mLayoutVoucherCoupon = null;
    target.mTxtCouponAmount = null;
    target.mLayoutExchangeResult = null;

    this.target = null;
  }
}
