/*
 * Fills the six view fields of a payment row holder from its inflated layout and later clears
 * them. The constructor finds each view by id under the row root, checking that it is the TextView
 * or Button the field declares. unbind sets all six fields and the stored target to null, so the
 * holder's views are reachable only between these two calls.
 */
package com.wz.mobile.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

public class OtherPayAdapter$Holder_ViewBinding<T extends OtherPayAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public OtherPayAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTxtOtherPayUser = Utils.findRequiredViewAsType(source, R.id.txt_other_pay_user, "field 'mTxtOtherPayUser'", TextView.class);
    target.mTxtOtherPayCode = Utils.findRequiredViewAsType(source, R.id.txt_other_pay_code, "field 'mTxtOtherPayCode'", TextView.class);
    target.mTxtOtherPayMoney = Utils.findRequiredViewAsType(source, R.id.txt_other_pay_money, "field 'mTxtOtherPayMoney'", TextView.class);
    target.mTxtOtherPayStatus = Utils.findRequiredViewAsType(source, R.id.txt_other_pay_status, "field 'mTxtOtherPayStatus'", TextView.class);
    target.mBtnOtherPaySubmit = Utils.findRequiredViewAsType(source, R.id.btn_other_pay_submit, "field 'mBtnOtherPaySubmit'", Button.class);
    target.mBtnOtherPayCancel = Utils.findRequiredViewAsType(source, R.id.btn_other_pay_cancel, "field 'mBtnOtherPayCancel'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtOtherPayUser = null;
    target.mTxtOtherPayCode = null;
    target.mTxtOtherPayMoney = null;
    target.mTxtOtherPayStatus = null;
    target.mBtnOtherPaySubmit = null;
    target.mBtnOtherPayCancel = null;

    this.target = null;
  }
}
