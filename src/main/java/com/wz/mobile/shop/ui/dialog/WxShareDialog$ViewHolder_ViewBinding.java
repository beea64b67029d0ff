/*
 * Binds a share dialog's view holder: two frame layouts for the friend and circle choices and a
 * cancel text view, each looked up by required id from the source view. unbind nulls all three
 * fields and then the holder reference, so it works once per binding and throws on repeat.
 */
package com.wz.mobile.shop.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

public class WxShareDialog$ViewHolder_ViewBinding<T extends WxShareDialog.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WxShareDialog$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view that is not a FrameLayout makes the lookup throw here.
    target.mLayoutWxShareFriend = Utils.findRequiredViewAsType(source, R.id.layout_wx_share_friend, "field 'mLayoutWxShareFriend'", FrameLayout.class);
    target.mLayoutWxShareCircle = Utils.findRequiredViewAsType(source, R.id.layout_wx_share_circle, "field 'mLayoutWxShareCircle'", FrameLayout.class);
    target.mTxtWxShareCancle = Utils.findRequiredViewAsType(source, R.id.txt_wx_share_cancle, "field 'mTxtWxShareCancle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutWxShareFriend = null;
    target.mLayoutWxShareCircle = null;
    target.mTxtWxShareCancle = null;

    this.target = null;
  }
}
