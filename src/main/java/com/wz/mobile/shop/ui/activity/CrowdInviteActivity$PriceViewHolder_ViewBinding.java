/*
 * Binds the ViewPager of price ladder pages and its CircleIndicator from the given root onto the
 * holder, and clears both on unbind. The indicator comes from the me.relex.circleindicator
 * library, so the view in the layout must be that class or the typed lookup fails. unbind works
 * once; a second call throws IllegalStateException.
 */
package com.wz.mobile.shop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

import me.relex.circleindicator.CircleIndicator;

/**
 * Binds the price ladder pager and its indicator inside layout_crowd_invite_price.
 */
public class CrowdInviteActivity$PriceViewHolder_ViewBinding<T extends CrowdInviteActivity.PriceViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CrowdInviteActivity$PriceViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mViewpagerCrowdPriceList = Utils.findRequiredViewAsType(source, R.id.viewpager_crowd_price_list, "field 'mViewpagerCrowdPriceList'", ViewPager.class);
    target.mIndicatorCrowdPricePoint = Utils.findRequiredViewAsType(source, R.id.indicator_crowd_price_point, "field 'mIndicatorCrowdPricePoint'", CircleIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so the call fails here before
    // touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewpagerCrowdPriceList = null;
    target.mIndicatorCrowdPricePoint = null;

    this.target = null;
  }
}
