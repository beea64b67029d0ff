/*
 * Binds ScoreActivity's back button, title text and fragment container by id, and clears them on
 * unbind. The type parameter lets a binding for a subclass of ScoreActivity extend this one.
 */
package com.wz.mobile.shop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

public class ScoreActivity_ViewBinding<T extends ScoreActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ScoreActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mImgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'mImgTitleBack'", ImageView.class);
    target.mTxtTitleName = Utils.findRequiredViewAsType(source, R.id.txt_title_name, "field 'mTxtTitleName'", TextView.class);
    target.mLayoutScoreFragment = Utils.findRequiredViewAsType(source, R.id.layout_score_fragment, "field 'mLayoutScoreFragment'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgTitleBack = null;
    target.mTxtTitleName = null;
    target.mLayoutScoreFragment = null;

    this.target = null;
  }
}
