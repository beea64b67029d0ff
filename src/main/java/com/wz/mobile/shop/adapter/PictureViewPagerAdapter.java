/*
 * Serves a fixed list of views made by the caller to a ViewPager. Each view is added to the
 * container when the pager asks for its position and removed when the pager drops it.
 */
package com.wz.mobile.shop.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages made beforehand by the caller, one view each.
 */
public class PictureViewPagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<View> mViews;

    public PictureViewPagerAdapter(Context context, List<View> views) {
        this.mContext = context;
        this.mViews = views;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is only detached. It stays in the list and is added again when the page comes
        // back.
        container.removeView((View) object);
    }
}
