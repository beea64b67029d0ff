/*
 * Handles a search request from the view: search calls the view's start only when a view is
 * registered, and then runs searchGoods with the key.
 */
package com.wz.mobile.shop.business.search;

import android.content.Context;

import com.wz.mobile.shop.utils.UserInfoHelper;

/**
 * 搜索
 */
public class SearchPresenter implements SearchContract.Presenter {

    private SearchContract.View mView;
    private Context mContext;

    public SearchPresenter(Context context, SearchContract.View view) {
        this.mView = view;
        this.mContext = context;
    }

    @Override
    public void unRegister() {
        mView = null;
    }

    @Override
    public void search(String key) {
        if (mView != null) {
            mView.start();

            searchGoods(key);
        }
    }

    private void searchGoods(String key) {
        // Checks for stored user info before reading the area code, so without stored user info
        // the read is skipped.
        if (UserInfoHelper.getInstance().getUserInfo(mContext) != null) {
            UserInfoHelper.getInstance().getUserInfo(mContext).getCoverAreaCode();
        }
    }
}
