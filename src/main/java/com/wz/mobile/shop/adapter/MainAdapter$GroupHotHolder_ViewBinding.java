/*
 * Binds the seven views of a goods-group row to a MainAdapter.GroupHotHolder, which the adapter
 * uses for both its hot and its last group rows. The constructor fills the holder's fields from
 * the row view by id, and each lookup fails if the id is absent. unbind nulls the fields again and
 * throws if it is called a second time.
 */
package com.wz.mobile.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

public class MainAdapter$GroupHotHolder_ViewBinding<T extends MainAdapter.GroupHotHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MainAdapter$GroupHotHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mImgGroupHotIcon = Utils.findRequiredViewAsType(source, R.id.img_group_hot_icon, "field 'mImgGroupHotIcon'", ImageView.class);
    target.mTxtGroupHotTitle = Utils.findRequiredViewAsType(source, R.id.txt_group_hot_title, "field 'mTxtGroupHotTitle'", TextView.class);
    target.mRecyclerViewGroupHotList = Utils.findRequiredViewAsType(source, R.id.recylcerview_group_hot_list, "field 'mRecyclerViewGroupHotList'", RecyclerView.class);
    // The title link, the more text and the more layout are only shown, hidden or clicked, so they
    // are taken as plain Views without a class check.
    target.mTxtGroupHotTitleMore = Utils.findRequiredView(source, R.id.txt_group_hot_title_more, "field 'mTxtGroupHotTitleMore'");
    // The id spelled txt_group_hot_tap feeds the field mTxtGroupHotTag; both names must match the
    // layout and the holder exactly as they are written there.
    target.mTxtGroupHotTag = Utils.findRequiredViewAsType(source, R.id.txt_group_hot_tap, "field 'mTxtGroupHotTag'", TextView.class);
    target.mTxtGroupHotMore = Utils.findRequiredView(source, R.id.txt_group_hot_more, "field 'mTxtGroupHotMore'");
    target.mLayoutGroupHotMore = Utils.findRequiredView(source, R.id.layout_group_hot_more, "field 'mLayoutGroupHotMore'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so it throws rather than clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.mImgGroupHotIcon = null;
    target.mTxtGroupHotTitle = null;
    target.mRecyclerViewGroupHotList = null;
    target.mTxtGroupHotTitleMore = null;
    target.mTxtGroupHotTag = null;
    target.mTxtGroupHotMore = null;
    target.mLayoutGroupHotMore = null;

    this.target = null;
  }
}
