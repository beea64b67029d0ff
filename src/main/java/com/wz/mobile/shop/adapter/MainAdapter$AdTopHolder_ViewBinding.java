/*
 * Connects the views of the top-advert row to the fields of a MainAdapter.AdTopHolder, and later
 * disconnects them. The constructor looks up each view by id inside the row's root view. It writes
 * each one straight into the holder's package-visible fields, so those fields are filled as soon
 * as ButterKnife.bind returns in the holder's constructor. unbind reverses this by nulling every
 * field and then the kept target. It must come after the constructor and may run only once.
 */
package com.wz.mobile.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

import me.relex.circleindicator.CircleIndicator;

public class MainAdapter$AdTopHolder_ViewBinding<T extends MainAdapter.AdTopHolder> implements Unbinder {
  /**
   * Holder being bound; it is set back to null by unbind, and that null is how a second unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public MainAdapter$AdTopHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires the id to exist under source and the view to be of the given class, and
    // fails otherwise; the quoted text names the field in that failure message.
    target.mViewpagerMainAd = Utils.findRequiredViewAsType(source, R.id.viewpager_main_ad, "field 'mViewpagerMainAd'", ViewPager.class);
    target.mCircleIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_main_ad, "field 'mCircleIndicator'", CircleIndicator.class);
    target.mViewpagerMainAdBanner = Utils.findRequiredViewAsType(source, R.id.viewpager_main_ad_banner, "field 'mViewpagerMainAdBanner'", ViewPager.class);
    target.mCircleIndicatorBanner = Utils.findRequiredViewAsType(source, R.id.indicator_main_ad_banner, "field 'mCircleIndicatorBanner'", CircleIndicator.class);
    target.mImgMainTopLeft = Utils.findRequiredViewAsType(source, R.id.img_main_top_left, "field 'mImgMainTopLeft'", ImageView.class);
    target.mImgMainTopCenter = Utils.findRequiredViewAsType(source, R.id.img_main_top_center, "field 'mImgMainTopCenter'", ImageView.class);
    target.mImgMainTopRight = Utils.findRequiredViewAsType(source, R.id.img_main_top_right, "field 'mImgMainTopRight'", ImageView.class);
    target.mImgMainBottomLeft = Utils.findRequiredViewAsType(source, R.id.img_main_bottom_left, "field 'mImgMainBottomLeft'", ImageView.class);
    target.mImgMainBottomCenter = Utils.findRequiredViewAsType(source, R.id.img_main_bottom_center, "field 'mImgMainBottomCenter'", ImageView.class);
    target.mImgMainBottomRight = Utils.findRequiredViewAsType(source, R.id.img_main_bottom_right, "field 'mImgMainBottomRight'", ImageView.class);
    // The sale area is taken as a plain View, so only its presence is checked, not its class.
    target.mViewMainSale = Utils.findRequiredView(source, R.id.layout_ad_top_sale, "field 'mViewMainSale'");
    target.mImgMainSaleLeft = Utils.findRequiredViewAsType(source, R.id.img_main_sale_left, "field 'mImgMainSaleLeft'", ImageView.class);
    target.mImgMainSaleRightTop = Utils.findRequiredViewAsType(source, R.id.img_main_sale_right_top, "field 'mImgMainSaleRightTop'", ImageView.class);
    target.mImgMainSaleRightBottom = Utils.findRequiredViewAsType(source, R.id.img_main_sale_right_bottom, "field 'mImgMainSaleRightBottom'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of quietly repeating the
    // clearing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.mViewpagerMainAd = null;
    target.mCircleIndicator = null;
    target.mViewpagerMainAdBanner = null;
    target.mCircleIndicatorBanner = null;
    target.mImgMainTopLeft = null;
    target.mImgMainTopCenter = null;
    target.mImgMainTopRight = null;
    target.mImgMainBottomLeft = null;
    target.mImgMainBottomCenter = null;
    target.mImgMainBottomRight = null;
    target.mViewMainSale = null;
    target.mImgMainSaleLeft = null;
    target.mImgMainSaleRightTop = null;
    target.mImgMainSaleRightBottom = null;

    // Clearing the reference last lets the holder and its views be released, and marks this
    // binding as spent.
    this.target = null;
  }
}
