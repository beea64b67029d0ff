/*
 * Connects the three view fields of AdressModifyAuditingFragment to views found under a given
 * layout root, and clears them again in unbind. The constructor must run on the UI thread before
 * the fragment touches those fields. After unbind, the fields are null and the binding cannot be
 * used again.
 */
package com.wz.mobile.shop.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

public class AdressModifyAuditingFragment_ViewBinding<T extends AdressModifyAuditingFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AdressModifyAuditingFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or the view has a
    // different type.
    target.mImgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'mImgTitleBack'", ImageView.class);
    target.mTxtTitleName = Utils.findRequiredViewAsType(source, R.id.txt_title_name, "field 'mTxtTitleName'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.adress_back_btn, "field 'backBtn'", Button.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // unbind clears target below, so a second call fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgTitleBack = null;
    target.mTxtTitleName = null;
    target.backBtn = null;

    this.target = null;
  }
}
