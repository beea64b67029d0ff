/*
 * Wires the view fields of a MeFragment to the views of its inflated layout and later detaches
 * them. The constructor finds each of the 28 views by resource id under the given root view and
 * stores it in the matching target field. unbind sets those same fields back to null and drops the
 * target, so a binding can be cleared only once. The fields are usable only between construction
 * and unbind.
 */
package com.wz.mobile.shop.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.main.wzpaymobile.R;
import com.wz.mobile.shop.ui.view.ObservableScrollView;

/**
 * The type parameter lets a subclass of MeFragment be bound with this same class, because every
 * field written here is declared on MeFragment.
 */
public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
  /**
   * Holds the fragment being bound until unbind runs; null afterwards, which is how a second
   * unbind is detected.
   */
  protected T target;

  /**
   * Each lookup throws if its id is missing from source or the view there is not the requested
   * class, so the layout must contain all 28 ids with matching view types.
   */
  @UiThread
  public MeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text is used only in the failure message, so it should be kept in step with the
    // field name if the field is renamed.
    target.mTxtMeTitleName = Utils.findRequiredViewAsType(source, R.id.txt_me_title_name, "field 'mTxtMeTitleName'", TextView.class);
    target.mRelMeSetting = Utils.findRequiredViewAsType(source, R.id.rel_me_setting, "field 'mRelMeSetting'", RelativeLayout.class);
    // findRequiredView returns a plain View with no cast, so these background and divider fields
    // accept any view class in the layout.
    target.mViewMeBg = Utils.findRequiredView(source, R.id.view_me_bg, "field 'mViewMeBg'");
    target.mImgMeSetting = Utils.findRequiredViewAsType(source, R.id.img_me_setting, "field 'mImgMeSetting'", ImageView.class);
    target.mTxtMeSetting = Utils.findRequiredViewAsType(source, R.id.txt_me_setting, "field 'mTxtMeSetting'", TextView.class);
    target.mRelMeCustomerService = Utils.findRequiredViewAsType(source, R.id.rel_me_customer_service, "field 'mRelMeCustomerService'", RelativeLayout.class);
    target.mImgMeCustometService = Utils.findRequiredViewAsType(source, R.id.img_me_customer_service, "field 'mImgMeCustometService'", ImageView.class);
    target.mTxtMeCustomerService = Utils.findRequiredViewAsType(source, R.id.txt_me_customer_service, "field 'mTxtMeCustomerService'", TextView.class);
    target.mViewMeTitleLine = Utils.findRequiredView(source, R.id.view_me_title_line, "field 'mViewMeTitleLine'");
    // The view at this id must be an ObservableScrollView, not a plain ScrollView, or the typed
    // lookup fails.
    target.mScrollViewMeBody = Utils.findRequiredViewAsType(source, R.id.scrollview_me_body, "field 'mScrollViewMeBody'", ObservableScrollView.class);
    target.mTxtMeUserName = Utils.findRequiredViewAsType(source, R.id.txt_me_user_name, "field 'mTxtMeUserName'", TextView.class);
    target.mImgMeProfile = Utils.findRequiredViewAsType(source, R.id.img_me_profile, "field 'mImgMeProfile'", ImageView.class);
    target.mTxtMeBubbleNumber = Utils.findRequiredViewAsType(source, R.id.txt_me_bubble_number, "field 'mTxtMeBubbleNumber'", TextView.class);
    // This PullRefreshLayout and the three RecyclerView lookups below tie the layout to those
    // exact library classes.
    target.mPullToRefreshViewCenter = Utils.findRequiredViewAsType(source, R.id.pulltorefreshview_center, "field 'mPullToRefreshViewCenter'", PullRefreshLayout.class);
    target.mTxtLookAllOrder = Utils.findRequiredViewAsType(source, R.id.txt_me_look_all_order, "field 'mTxtLookAllOrder'", TextView.class);
    target.mRecycleViewMeOrder = Utils.findRequiredViewAsType(source, R.id.recycleview_me_order, "field 'mRecycleViewMeOrder'", RecyclerView.class);
    target.mTxtMeHasNegotiation = Utils.findRequiredViewAsType(source, R.id.txt_me_has_negotiation, "field 'mTxtMeHasNegotiation'", TextView.class);
    target.mRecycleViewMeService = Utils.findRequiredViewAsType(source, R.id.recycleview_me_service, "field 'mRecycleViewMeService'", RecyclerView.class);
    target.mLayoutMeAddress = Utils.findRequiredViewAsType(source, R.id.layout_me_address, "field 'mLayoutMeAddress'", ConstraintLayout.class);
    target.mTxtMeAddressName = Utils.findRequiredViewAsType(source, R.id.txt_me_address_name, "field 'mTxtMeAddressName'", TextView.class);
    target.mViewMeAddressInfo = Utils.findRequiredView(source, R.id.view_me_address_info, "field 'mViewMeAddressInfo'");
    target.mTxtMeAddressPhone = Utils.findRequiredViewAsType(source, R.id.txt_me_address_phone, "field 'mTxtMeAddressPhone'", TextView.class);
    target.mTxtMeAddressDetail = Utils.findRequiredViewAsType(source, R.id.txt_me_address_detail, "field 'mTxtMeAddressDetail'", TextView.class);
    target.mTxtMeLookMoreAddress = Utils.findRequiredViewAsType(source, R.id.txt_me_look_more_address, "field 'mTxtMeLookMoreAddress'", TextView.class);
    target.mLayoutMeMoreApp = Utils.findRequiredViewAsType(source, R.id.layout_me_more_app, "field 'mLayoutMeMoreApp'", ConstraintLayout.class);
    target.mRecycleViewMeMoreApp = Utils.findRequiredViewAsType(source, R.id.recycleview_me_more_app, "field 'mRecycleViewMeMoreApp'", RecyclerView.class);
    target.mTxtMeLocalVersionName = Utils.findRequiredViewAsType(source, R.id.txt_me_local_version_name, "field 'mTxtMeLocalVersionName'", TextView.class);
    target.mTxtIsNewestVersion = Utils.findRequiredViewAsType(source, R.id.txt_is_newest_version, "field 'mTxtIsNewestVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the fragment's references to the view tree, so the views can be
    // collected once the layout is gone.
    target.mTxtMeTitleName = null;
    target.mRelMeSetting = null;
    target.mViewMeBg = null;
    target.mImgMeSetting = null;
    target.mTxtMeSetting = null;
    target.mRelMeCustomerService = null;
    target.mImgMeCustometService = null;
    target.mTxtMeCustomerService = null;
    target.mViewMeTitleLine = null;
    target.mScrollViewMeBody = null;
    target.mTxtMeUserName = null;
    target.mImgMeProfile = null;
    target.mTxtMeBubbleNumber = null;
    target.mPullToRefreshViewCenter = null;
    target.mTxtLookAllOrder = null;
    target.mRecycleViewMeOrder = null;
    target.mTxtMeHasNegotiation = null;
    target.mRecycleViewMeService = null;
    target.mLayoutMeAddress = null;
    target.mTxtMeAddressName = null;
    target.mViewMeAddressInfo = null;
    target.mTxtMeAddressPhone = null;
    target.mTxtMeAddressDetail = null;
    target.mTxtMeLookMoreAddress = null;
    target.mLayoutMeMoreApp = null;
    target.mRecycleViewMeMoreApp = null;
    target.mTxtMeLocalVersionName = null;
    target.mTxtIsNewestVersion = null;

    // Clearing target last is what makes the check above fail on any later call.
    this.target = null;
  }
}
