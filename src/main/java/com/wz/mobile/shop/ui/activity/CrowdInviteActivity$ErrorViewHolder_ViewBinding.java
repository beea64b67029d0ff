/*
 * Binds the five views of the error message panel onto the holder's fields from the given root
 * view: a picture, the body text, the close and retry buttons and the main layout. Every lookup is
 * required and typed, so a missing id or a different view class fails during binding rather than
 * later. unbind clears the fields and works once; calling it again throws IllegalStateException
 * because target is already null.
 */
package com.wz.mobile.shop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

/**
 * Binds the error message panel inside layout_crowd_invite_message.
 */
public class CrowdInviteActivity$ErrorViewHolder_ViewBinding<T extends CrowdInviteActivity.ErrorViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CrowdInviteActivity$ErrorViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mImgErrorMessagePic = Utils.findRequiredViewAsType(source, R.id.img_error_message_pic, "field 'mImgErrorMessagePic'", ImageView.class);
    target.mTxtErrorMessageBody = Utils.findRequiredViewAsType(source, R.id.txt_error_message_body, "field 'mTxtErrorMessageBody'", TextView.class);
    target.mBtnErrorMessageClose = Utils.findRequiredViewAsType(source, R.id.btn_error_message_close, "field 'mBtnErrorMessageClose'", Button.class);
    target.mBtnErrorMessageRetry = Utils.findRequiredViewAsType(source, R.id.btn_error_message_retry, "field 'mBtnErrorMessageRetry'", Button.class);
    // The main layout is looked up as a ConstraintLayout, so the view with that id in the layout
    // must be of that class or the typed lookup fails.
    target.mLayoutErrorMessageMain = Utils.findRequiredViewAsType(source, R.id.layout_error_message_main, "field 'mLayoutErrorMessageMain'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgErrorMessagePic = null;
    target.mTxtErrorMessageBody = null;
    target.mBtnErrorMessageClose = null;
    target.mBtnErrorMessageRetry = null;
    target.mLayoutErrorMessageMain = null;

    // Setting target to null makes any later unbind throw at the check above.
    this.target = null;
  }
}
