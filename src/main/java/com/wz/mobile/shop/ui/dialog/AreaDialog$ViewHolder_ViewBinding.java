/*
 * Binds the views of the area dialog's layout into an AreaDialog.ViewHolder and later releases
 * them. The constructor looks up each view by id inside the given root and stores it in the
 * matching holder field. unbind sets every one of those fields back to null and forgets the
 * holder, so it can run only once per instance.
 */
package com.wz.mobile.shop.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

/**
 * The type parameter lets this binder fill the holder or any subclass of it; target is kept only
 * so that unbind can reach the fields the constructor set.
 */
public class AreaDialog$ViewHolder_ViewBinding<T extends AreaDialog.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AreaDialog$ViewHolder_ViewBinding(T target, View source) {
    // Each lookup below is a required one: if the id is absent from source, the Butter Knife
    // utility throws instead of leaving the field null, and the quoted text names the field in
    // that error.
    this.target = target;

    target.mHScrollViewDialogArea = Utils.findRequiredViewAsType(source, R.id.hscrollview_dialog_area, "field 'mHScrollViewDialogArea'", HorizontalScrollView.class);
    target.mTxtDialogAreaProvince = Utils.findRequiredViewAsType(source, R.id.txt_dialog_area_province, "field 'mTxtDialogAreaProvince'", TextView.class);
    target.mTxtDialogAreaCity = Utils.findRequiredViewAsType(source, R.id.txt_dialog_area_city, "field 'mTxtDialogAreaCity'", TextView.class);
    target.mTxtDialogAreaCounty = Utils.findRequiredViewAsType(source, R.id.txt_dialog_area_county, "field 'mTxtDialogAreaCounty'", TextView.class);
    target.mTxtDialogAreaTown = Utils.findRequiredViewAsType(source, R.id.txt_dialog_area_town, "field 'mTxtDialogAreaTown'", TextView.class);
    target.mTxtDialogAreaVillage = Utils.findRequiredViewAsType(source, R.id.txt_dialog_area_village, "field 'mTxtDialogAreaVillage'", TextView.class);
    // The five marker views are bound as plain View, so they need no type check, unlike the typed
    // lookups above.
    target.mViewDialogAreaProvince = Utils.findRequiredView(source, R.id.view_dialog_area_province, "field 'mViewDialogAreaProvince'");
    target.mViewDialogAreaCity = Utils.findRequiredView(source, R.id.view_dialog_area_city, "field 'mViewDialogAreaCity'");
    target.mViewDialogAreaCounty = Utils.findRequiredView(source, R.id.view_dialog_area_county, "field 'mViewDialogAreaCounty'");
    target.mViewDialogAreaTown = Utils.findRequiredView(source, R.id.view_dialog_area_town, "field 'mViewDialogAreaTown'");
    target.mViewDialogAreaVillage = Utils.findRequiredView(source, R.id.view_dialog_area_village, "field 'mViewDialogAreaVillage'");
    target.mRecycleViewDialogArea = Utils.findRequiredViewAsType(source, R.id.recycleview_dialog_area, "field 'mRecycleViewDialogArea'", RecyclerView.class);
    target.mProgressBarDialogArea = Utils.findRequiredViewAsType(source, R.id.progressbar_dialog_area, "field 'mProgressBarDialogArea'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call fails with this exception
    // rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHScrollViewDialogArea = null;
    target.mTxtDialogAreaProvince = null;
    target.mTxtDialogAreaCity = null;
    target.mTxtDialogAreaCounty = null;
    target.mTxtDialogAreaTown = null;
    target.mTxtDialogAreaVillage = null;
    target.mViewDialogAreaProvince = null;
    target.mViewDialogAreaCity = null;
    target.mViewDialogAreaCounty = null;
    target.mViewDialogAreaTown = null;
    target.mViewDialogAreaVillage = null;
    target.mRecycleViewDialogArea = null;
    target.mProgressBarDialogArea = null;

    // Clearing the reference is what makes a repeated unbind reach the check above.
    this.target = null;
  }
}
