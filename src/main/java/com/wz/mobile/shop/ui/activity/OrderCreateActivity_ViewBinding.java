/*
 * Finds the order-creation screen's views inside a given root view and stores them into fields of
 * an OrderCreateActivity, then clears those fields on unbind. The constructor fills every field at
 * once, and unbind empties the same fields. After one unbind, the binding is spent: a second
 * unbind call throws instead of touching the activity again.
 */
package com.wz.mobile.shop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

/**
 * The type parameter lets the same binding fill the fields of any subclass of OrderCreateActivity.
 */
public class OrderCreateActivity_ViewBinding<T extends OrderCreateActivity> implements Unbinder {
  /**
   * Holds the activity whose fields were filled; it becomes null once unbind has run, and that
   * null is what marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public OrderCreateActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires the id to exist under source and the view to match the given class, or
    // it fails with an exception whose message uses the quoted field description. So a layout
    // missing any of these nineteen ids stops construction partway.
    target.mTxtTitleName = Utils.findRequiredViewAsType(source, R.id.txt_title_name, "field 'mTxtTitleName'", TextView.class);
    target.mImgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'mImgTitleBack'", ImageView.class);
    target.mTxtOrderCreateName = Utils.findRequiredViewAsType(source, R.id.txt_order_create_name, "field 'mTxtOrderCreateName'", TextView.class);
    target.mTxtOrderCreatePhone = Utils.findRequiredViewAsType(source, R.id.txt_order_create_phone, "field 'mTxtOrderCreatePhone'", TextView.class);
    target.mTxtOrderCreateDefault = Utils.findRequiredViewAsType(source, R.id.txt_order_create_default, "field 'mTxtOrderCreateDefault'", TextView.class);
    target.mTxtOrderCreateAddress = Utils.findRequiredViewAsType(source, R.id.txt_order_create_address, "field 'mTxtOrderCreateAddress'", TextView.class);
    target.mLayoutOrderCreateAddress = Utils.findRequiredViewAsType(source, R.id.layout_order_create_address, "field 'mLayoutOrderCreateAddress'", ConstraintLayout.class);
    target.mRecyclerviewOrderCreateGoods = Utils.findRequiredViewAsType(source, R.id.recyclerview_order_create_goods, "field 'mRecyclerviewOrderCreateGoods'", RecyclerView.class);
    target.mTxtOrderCreateVoucherMoney = Utils.findRequiredViewAsType(source, R.id.txt_order_create_voucher_money, "field 'mTxtOrderCreateVoucherMoney'", TextView.class);
    target.mLayoutOrderCreateVoucher = Utils.findRequiredViewAsType(source, R.id.layout_order_create_voucher, "field 'mLayoutOrderCreateVoucher'", ConstraintLayout.class);
    target.mTxtOrderCreatePrice = Utils.findRequiredViewAsType(source, R.id.txt_order_create_price, "field 'mTxtOrderCreatePrice'", TextView.class);
    target.mTxtOrderCreateDiscounts = Utils.findRequiredViewAsType(source, R.id.txt_order_create_discounts, "field 'mTxtOrderCreateDiscounts'", TextView.class);
    target.mTxtOrderCreateFreight = Utils.findRequiredViewAsType(source, R.id.txt_order_create_freight, "field 'mTxtOrderCreateFreight'", TextView.class);
    target.mTxtOrderCreateVoucher = Utils.findRequiredViewAsType(source, R.id.txt_order_create_voucher, "field 'mTxtOrderCreateVoucher'", TextView.class);
    target.mTxtOrderCreateScore = Utils.findRequiredViewAsType(source, R.id.txt_order_create_score, "field 'mTxtOrderCreateScore'", TextView.class);
    target.mTxtOrderCreateCoupon = Utils.findRequiredViewAsType(source, R.id.txt_order_create_coupon, "field 'mTxtOrderCreateCoupon'", TextView.class);
    target.mTxtOrderCreateSum = Utils.findRequiredViewAsType(source, R.id.txt_order_create_sum, "field 'mTxtOrderCreateSum'", TextView.class);
    target.mTxtOrderCreateSubmit = Utils.findRequiredViewAsType(source, R.id.txt_order_create_submit, "field 'mTxtOrderCreateSubmit'", TextView.class);
    target.mTxtOrderCreateFullGive = Utils.findRequiredViewAsType(source, R.id.txt_order_create_full_give, "field 'mTxtOrderCreateFullGive'", TextView.class);
  }

  /**
   * CallSuper obliges an overriding subclass to call this method, so these fields still get
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Works on a local copy so the field can be nulled at the end while the views are still being
    // cleared through it.
    T target = this.target;
    // Guards against a repeat call: after the first unbind, target is null and the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each view field releases the activity's references to the views, so the views are
    // not kept alive through the activity after unbinding.
    target.mTxtTitleName = null;
    target.mImgTitleBack = null;
    target.mTxtOrderCreateName = null;
    target.mTxtOrderCreatePhone = null;
    target.mTxtOrderCreateDefault = null;
    target.mTxtOrderCreateAddress = null;
    target.mLayoutOrderCreateAddress = null;
    target.mRecyclerviewOrderCreateGoods = null;
    target.mTxtOrderCreateVoucherMoney = null;
    target.mLayoutOrderCreateVoucher = null;
    target.mTxtOrderCreatePrice = null;
    target.mTxtOrderCreateDiscounts = null;
    target.mTxtOrderCreateFreight = null;
    target.mTxtOrderCreateVoucher = null;
    target.mTxtOrderCreateScore = null;
    target.mTxtOrderCreateCoupon = null;
    target.mTxtOrderCreateSum = null;
    target.mTxtOrderCreateSubmit = null;
    target.mTxtOrderCreateFullGive = null;

    // Clearing target last arms the repeat-call check above.
    this.target = null;
  }
}
