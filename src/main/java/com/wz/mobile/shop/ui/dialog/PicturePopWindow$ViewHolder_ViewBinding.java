/*
 * Binds the picture pop-up's ViewHolder fields to views in the given root by id. The constructor
 * looks up the pager and the index text, and throws if either id is absent or the view has another
 * type. unbind() clears both fields and drops the target.
 */
package com.wz.mobile.shop.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

public class PicturePopWindow$ViewHolder_ViewBinding<T extends PicturePopWindow.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PicturePopWindow$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mViewPagerPictureBody = Utils.findRequiredViewAsType(source, R.id.viewpager_picture_body, "field 'mViewPagerPictureBody'", ViewPager.class);
    target.mTxtPictureIndex = Utils.findRequiredViewAsType(source, R.id.txt_picture_index, "field 'mTxtPictureIndex'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPagerPictureBody = null;
    target.mTxtPictureIndex = null;

    this.target = null;
  }
}
