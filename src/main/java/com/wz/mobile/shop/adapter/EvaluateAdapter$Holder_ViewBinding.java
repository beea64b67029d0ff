/*
 * Attaches an EvaluateAdapter.Holder's picture, name text and star rating bar to views found in
 * the item layout, and later detaches them. The constructor keeps the holder and fills the three
 * fields; unbind clears them and drops the holder, so a second unbind throws.
 */
package com.wz.mobile.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.xlhratingbar_lib.XLHRatingBar;
import com.main.wzpaymobile.R;

public class EvaluateAdapter$Holder_ViewBinding<T extends EvaluateAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public EvaluateAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has another type, so
    // construction fails instead of leaving a field null.
    target.mImgEvaluatePic = Utils.findRequiredViewAsType(source, R.id.img_evaluate_pic, "field 'mImgEvaluatePic'", ImageView.class);
    target.mTxtEvaluateName = Utils.findRequiredViewAsType(source, R.id.txt_evaluate_name, "field 'mTxtEvaluateName'", TextView.class);
    target.mRatingbarEvaluateStar = Utils.findRequiredViewAsType(source, R.id.ratingbar_evaluate_star, "field 'mRatingbarEvaluateStar'", XLHRatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgEvaluatePic = null;
    target.mTxtEvaluateName = null;
    target.mRatingbarEvaluateStar = null;

    this.target = null;
  }
}
