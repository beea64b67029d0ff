/*
 * Connects the activity's eleven annotated view fields to views found by id in the given source
 * view, each required to exist with the declared type. unbind sets the same eleven fields to null
 * and drops the reference to the activity.
 */
package com.wz.mobile.shop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fynn.fluidlayout.FluidLayout;
import com.main.wzpaymobile.R;
import com.opensource.svgaplayer.SVGAImageView;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mImgSearchBack = Utils.findRequiredViewAsType(source, R.id.img_search_back, "field 'mImgSearchBack'", ImageView.class);
    target.mEditSearchSearchBg = Utils.findRequiredViewAsType(source, R.id.edit_search_search_bg, "field 'mEditSearchSearchBg'", EditText.class);
    target.mTxtSearchHot = Utils.findRequiredViewAsType(source, R.id.txt_search_hot, "field 'mTxtSearchHot'", TextView.class);
    target.mFlowlayoutSearchHots = Utils.findRequiredViewAsType(source, R.id.flowlayout_search_hots, "field 'mFlowlayoutSearchHots'", FluidLayout.class);
    target.mTxtSearchHistory = Utils.findRequiredViewAsType(source, R.id.txt_search_history, "field 'mTxtSearchHistory'", TextView.class);
    target.mFlowlayoutSearchHistorys = Utils.findRequiredViewAsType(source, R.id.flowlayout_search_historys, "field 'mFlowlayoutSearchHistorys'", FluidLayout.class);
    target.mLayoutSearchVoice = Utils.findRequiredViewAsType(source, R.id.layout_search_voice, "field 'mLayoutSearchVoice'", ConstraintLayout.class);
    target.mTxtSearchSearch = Utils.findRequiredViewAsType(source, R.id.txt_search_search, "field 'mTxtSearchSearch'", TextView.class);
    target.mImgSearchAnim = Utils.findRequiredViewAsType(source, R.id.img_search_anim, "field 'mImgSearchAnim'", SVGAImageView.class);
    target.mTxtSearchAnim = Utils.findRequiredViewAsType(source, R.id.txt_search_anim, "field 'mTxtSearchAnim'", TextView.class);
    target.mLayoutSearchAnim = Utils.findRequiredViewAsType(source, R.id.layout_search_anim, "field 'mLayoutSearchAnim'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgSearchBack = null;
    target.mEditSearchSearchBg = null;
    target.mTxtSearchHot = null;
    target.mFlowlayoutSearchHots = null;
    target.mTxtSearchHistory = null;
    target.mFlowlayoutSearchHistorys = null;
    target.mLayoutSearchVoice = null;
    target.mTxtSearchSearch = null;
    target.mImgSearchAnim = null;
    target.mTxtSearchAnim = null;
    target.mLayoutSearchAnim = null;

    // Clearing target marks the binding as finished, so a later unbind call is rejected.
    this.target = null;
  }
}
