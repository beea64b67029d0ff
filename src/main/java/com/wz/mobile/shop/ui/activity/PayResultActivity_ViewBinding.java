/*
 * Fills PayResultActivity's seven view fields from source by id when constructed, and sets each
 * back to null on unbind so the activity holds no view references afterwards. Construction must
 * follow inflation of the layout that contains these ids.
 */
package com.wz.mobile.shop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

public class PayResultActivity_ViewBinding<T extends PayResultActivity> implements Unbinder {
  /**
   * Kept until unbind. A null value means the bindings were already cleared, so a second unbind
   * throws IllegalStateException.
   */
  protected T target;

  @UiThread
  public PayResultActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or its view has another type, and the
    // quoted field name is used in that error message.
    target.mTxtTitleName = Utils.findRequiredViewAsType(source, R.id.txt_title_name, "field 'mTxtTitleName'", TextView.class);
    target.mImgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'mImgTitleBack'", ImageView.class);
    target.mImgPayResultBody = Utils.findRequiredViewAsType(source, R.id.img_pay_result_body, "field 'mImgPayResultBody'", ImageView.class);
    target.mTxtPayResultBody = Utils.findRequiredViewAsType(source, R.id.txt_pay_result_body, "field 'mTxtPayResultBody'", TextView.class);
    target.mTxtPayResultHint = Utils.findRequiredViewAsType(source, R.id.txt_pay_result_hint, "field 'mTxtPayResultHint'", TextView.class);
    target.mTxtPayResultOk = Utils.findRequiredViewAsType(source, R.id.txt_pay_result_ok, "field 'mTxtPayResultOk'", TextView.class);
    target.mTxtPayResultCancle = Utils.findRequiredViewAsType(source, R.id.txt_pay_result_cancle, "field 'mTxtPayResultCancle'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtTitleName = null;
    target.mImgTitleBack = null;
    target.mImgPayResultBody = null;
    target.mTxtPayResultBody = null;
    target.mTxtPayResultHint = null;
    target.mTxtPayResultOk = null;
    target.mTxtPayResultCancle = null;

    this.target = null;
  }
}
