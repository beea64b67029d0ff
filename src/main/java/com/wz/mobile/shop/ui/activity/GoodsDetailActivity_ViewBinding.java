/*
 * Binds the view fields of a GoodsDetailActivity to views found by id under a source view, and
 * clears them again on unbind. The views cover an image pager with its indicator, price and sales
 * texts, hour, minute and second texts, name, spec, score, tags, description, a crowd section with
 * its own list, an active list, a WebView body, the scroll container, the title bar, share
 * controls and the bottom bar with shopping and buy actions. Each lookup is required: a missing id
 * or a view of a different type makes the constructor fail, naming the field. unbind clears the
 * same fields in the same order and then drops the target, so a second call to unbind throws.
 */
package com.wz.mobile.shop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fynn.fluidlayout.FluidLayout;
import com.main.wzpaymobile.R;
import com.wz.mobile.shop.ui.view.ObservableScrollView;

import me.relex.circleindicator.CircleIndicator;

public class GoodsDetailActivity_ViewBinding<T extends GoodsDetailActivity> implements Unbinder {
    /**
     * Activity whose fields are filled. It is null once unbind has run, and the unbind check
     * relies on that null.
     */
    protected T target;

    @UiThread
    public GoodsDetailActivity_ViewBinding(T target, View source) {
        // The target is stored before any lookup, so a failing lookup leaves it set with the
        // earlier fields already assigned.
        this.target = target;

        // The pager and the CircleIndicator below are bound separately; linking them is left to
        // the activity.
        target.mViewpagerGoodsDetailPic = Utils.findRequiredViewAsType(source, R.id.viewpager_goods_detail_pic, "field 'mViewpagerGoodsDetailPic'", ViewPager.class);
        target.mIndicatorGoodsDetailPic = Utils.findRequiredViewAsType(source, R.id.indicator_goods_detail_pic, "field 'mIndicatorGoodsDetailPic'", CircleIndicator.class);
        target.mTxtGoodsDetailPrice = Utils.findRequiredViewAsType(source, R.id.txt_goods_detail_price, "field 'mTxtGoodsDetailPrice'", TextView.class);
        target.mTxtGoodsDetailPriceOld = Utils.findRequiredViewAsType(source, R.id.txt_goods_detail_price_old, "field 'mTxtGoodsDetailPriceOld'", TextView.class);
        // ConstraintLayout group around the price texts, bound so the whole price area can be
        // handled as one view.
        target.mLayoutGoodsDetailPrice = Utils.findRequiredViewAsType(source, R.id.layout_goods_detail_price, "field 'mLayoutGoodsDetailPrice'", ConstraintLayout.class);
        target.mTxtGoodsDetailSales = Utils.findRequiredViewAsType(source, R.id.txt_goods_detail_sales, "field 'mTxtGoodsDetailSales'", TextView.class);
        // Hour, minute and second are three separate TextViews, so whatever drives them updates
        // each one on its own.
        target.mTxtGoodsDetailSeckillHour = Utils.findRequiredViewAsType(source, R.id.txt_goods_detail_seckill_hour, "field 'mTxtGoodsDetailSeckillHour'", TextView.class);
        target.mTxtGoodsDetailSeckillMinute = Utils.findRequiredViewAsType(source, R.id.txt_goods_detail_seckill_minute, "field 'mTxtGoodsDetailSeckillMinute'", TextView.class);
        target.mTxtGoodsDetailSeckillSecond = Utils.findRequiredViewAsType(source, R.id.txt_goods_detail_seckill_second, "field 'mTxtGoodsDetailSeckillSecond'", TextView.class);
        target.mLayoutGoodsDetailSeckill = Utils.findRequiredViewAsType(source, R.id.layout_goods_detail_seckill, "field 'mLayoutGoodsDetailSeckill'", ConstraintLayout.class);
        target.mTxtGoodsDetailName = Utils.findRequiredViewAsType(source, R.id.txt_goods_detail_name, "field 'mTxtGoodsDetailName'", TextView.class);
        target.mTxtGoodsDetailSpec = Utils.findRequiredViewAsType(source, R.id.txt_goods_detail_spec, "field 'mTxtGoodsDetailSpec'", TextView.class);
        // This lookup passes no type, so mLayoutGoodsDetailScore is bound as a plain View with no
        // cast check, unlike the typed lookups around it.
        target.mLayoutGoodsDetailScore = Utils.findRequiredView(source, R.id.layout_goods_detail_score, "field 'mLayoutGoodsDetailScore'");
        target.mTxtGoodsDetailScore = Utils.findRequiredViewAsType(source, R.id.txt_goods_detail_score, "field 'mTxtGoodsDetailScore'", TextView.class);
        // Tags container typed as FluidLayout from an external library; the layout must use that
        // exact class or the lookup fails.
        target.mFlowlayoutGoodsDetailTags = Utils.findRequiredViewAsType(source, R.id.flowlayout_goods_detail_tags, "field 'mFlowlayoutGoodsDetailTags'", FluidLayout.class);
        target.mTxtGoodsDetailDesc = Utils.findRequiredViewAsType(source, R.id.txt_goods_detail_desc, "field 'mTxtGoodsDetailDesc'", TextView.class);
        // The crowd section is bound as a FrameLayout holding the price, a title and "more" text,
        // a RecyclerView and an outer ConstraintLayout, so it can be shown or hidden as a group.
        target.mLayoutGoodsDetailCrowdPrice = Utils.findRequiredViewAsType(source, R.id.layout_goods_detail_crowd_price, "field 'mLayoutGoodsDetailCrowdPrice'", FrameLayout.class);
        target.mTxtGoodsDetailCrowdTitle = Utils.findRequiredViewAsType(source, R.id.txt_goods_detail_crowd_title, "field 'mTxtGoodsDetailCrowdTitle'", TextView.class);
        target.mTxtGoodsDetailCrowdMore = Utils.findRequiredViewAsType(source, R.id.txt_goods_detail_crowd_more, "field 'mTxtGoodsDetailCrowdMore'", TextView.class);
        target.mRecyclerviewGoodsDetailCrowd = Utils.findRequiredViewAsType(source, R.id.recyclerview_goods_detail_crowd, "field 'mRecyclerviewGoodsDetailCrowd'", RecyclerView.class);
        target.mLayoutGoodsDetailCrowd = Utils.findRequiredViewAsType(source, R.id.layout_goods_detail_crowd, "field 'mLayoutGoodsDetailCrowd'", ConstraintLayout.class);
        target.mRecyclerviewGoodsDetailActive = Utils.findRequiredViewAsType(source, R.id.recyclerview_goods_detail_active, "field 'mRecyclerviewGoodsDetailActive'", RecyclerView.class);
        // The goods body is shown in a WebView rather than a TextView.
        target.mWebviewGoodsDetailBody = Utils.findRequiredViewAsType(source, R.id.webview_goods_detail_body, "field 'mWebviewGoodsDetailBody'", WebView.class);
        // Scroll container typed as the app's ObservableScrollView, so the activity can react to
        // scroll position. A plain ScrollView in the layout would fail the type check.
        target.mLayoutGoodsDetailScroll = Utils.findRequiredViewAsType(source, R.id.layout_goods_detail_scroll, "field 'mLayoutGoodsDetailScroll'", ObservableScrollView.class);
        // The title ids are the same ones EvaluateActivity binds, so both layouts share the title
        // bar views.
        target.mTxtTitleName = Utils.findRequiredViewAsType(source, R.id.txt_title_name, "field 'mTxtTitleName'", TextView.class);
        target.mImgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'mImgTitleBack'", ImageView.class);
        target.mTxtGoodsDetailShare = Utils.findRequiredViewAsType(source, R.id.txt_goods_detail_share, "field 'mTxtGoodsDetailShare'", TextView.class);
        target.mImgGoodsDetailShare = Utils.findRequiredViewAsType(source, R.id.img_goods_detail_share, "field 'mImgGoodsDetailShare'", ImageView.class);
        target.mLayoutGoodsDetailService = Utils.findRequiredViewAsType(source, R.id.layout_goods_detail_service, "field 'mLayoutGoodsDetailService'", LinearLayout.class);
        target.mLayoutGoodsDetailShopping = Utils.findRequiredViewAsType(source, R.id.layout_goods_detail_shopping, "field 'mLayoutGoodsDetailShopping'", LinearLayout.class);
        // Add-to-shopping, buy and the shopping count text sit together in the bottom bar under
        // mLayoutGoodsDetailShopping.
        target.mTxtGoodsDetailAddShopping = Utils.findRequiredViewAsType(source, R.id.txt_goods_detail_add_shopping, "field 'mTxtGoodsDetailAddShopping'", TextView.class);
        target.mTxtGoodsDetailBuy = Utils.findRequiredViewAsType(source, R.id.txt_goods_detail_buy, "field 'mTxtGoodsDetailBuy'", TextView.class);
        target.mTxtGoodsDetailShoppingNum = Utils.findRequiredViewAsType(source, R.id.txt_goods_detail_shopping_num, "field 'mTxtGoodsDetailShoppingNum'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Rejects a second unbind, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Each field bound in the constructor is cleared here, so the activity keeps no view
        // references after unbind.
        target.mViewpagerGoodsDetailPic = null;
        target.mIndicatorGoodsDetailPic = null;
        target.mTxtGoodsDetailPrice = null;
        target.mTxtGoodsDetailPriceOld = null;
        target.mLayoutGoodsDetailPrice = null;
        target.mTxtGoodsDetailSales = null;
        target.mTxtGoodsDetailSeckillHour = null;
        target.mTxtGoodsDetailSeckillMinute = null;
        target.mTxtGoodsDetailSeckillSecond = null;
        target.mLayoutGoodsDetailSeckill = null;
        target.mTxtGoodsDetailName = null;
        target.mTxtGoodsDetailSpec = null;
        target.mLayoutGoodsDetailScore = null;
        target.mTxtGoodsDetailScore = null;
        target.mFlowlayoutGoodsDetailTags = null;
        target.mTxtGoodsDetailDesc = null;
        target.mLayoutGoodsDetailCrowdPrice = null;
        target.mTxtGoodsDetailCrowdTitle = null;
        target.mTxtGoodsDetailCrowdMore = null;
        target.mRecyclerviewGoodsDetailCrowd = null;
        target.mLayoutGoodsDetailCrowd = null;
        target.mRecyclerviewGoodsDetailActive = null;
        target.mWebviewGoodsDetailBody = null;
        target.mLayoutGoodsDetailScroll = null;
        target.mTxtTitleName = null;
        target.mImgTitleBack = null;
        target.mTxtGoodsDetailShare = null;
        target.mImgGoodsDetailShare = null;
        target.mLayoutGoodsDetailService = null;
        target.mLayoutGoodsDetailShopping = null;
        target.mTxtGoodsDetailAddShopping = null;
        target.mTxtGoodsDetailBuy = null;
        target.mTxtGoodsDetailShoppingNum = null;

        // Clearing the target last is what makes the null check above reject any later unbind.
        this.target = null;
    }
}
