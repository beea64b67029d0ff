/*
 * Binds the four views of OtherPayActivity's title bar and pull-to-refresh list into the
 * activity's fields when constructed, and sets them back to null on unbind. Construction must
 * follow inflation of the layout that holds these ids into source, and unbind may run only once.
 */
package com.wz.mobile.shop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.main.wzpaymobile.R;

public class OtherPayActivity_ViewBinding<T extends OtherPayActivity> implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public OtherPayActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or its view is not of the
    // given class, and puts the quoted field name into that error message.
    target.mImgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'mImgTitleBack'", ImageView.class);
    target.mTxtTitleName = Utils.findRequiredViewAsType(source, R.id.txt_title_name, "field 'mTxtTitleName'", TextView.class);
    target.mRecyclerviewOtherPayList = Utils.findRequiredViewAsType(source, R.id.recyclerview_other_pay_list, "field 'mRecyclerviewOtherPayList'", RecyclerView.class);
    target.mScrollOtherPayList = Utils.findRequiredViewAsType(source, R.id.scroll_other_pay_list, "field 'mScrollOtherPayList'", PullRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgTitleBack = null;
    target.mTxtTitleName = null;
    target.mRecyclerviewOtherPayList = null;
    target.mScrollOtherPayList = null;

    this.target = null;
  }
}
