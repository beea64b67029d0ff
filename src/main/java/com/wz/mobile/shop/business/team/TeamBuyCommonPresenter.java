/*
 * Keeps the view it was built with. query signals start on that view and then runs a private
 * loading step, while unRegister drops the view so that later queries do nothing.
 */
package com.wz.mobile.shop.business.team;

import android.content.Context;

public class TeamBuyCommonPresenter implements TeamBuyCommonContract.Present {
	private TeamBuyCommonContract.Viewer mViewer;
	private Context mContext;
	public TeamBuyCommonPresenter(final Context context, final TeamBuyCommonContract.Viewer viewer) {
		mViewer = viewer;
		mContext = context;
	}

	@Override
	public void unRegister() {
		mViewer = null;
	}

	@Override
	public void query() {
		if(null != mViewer) {
			mViewer.start();
			getData();
		}
	}
	private void getData() {
	}
}
