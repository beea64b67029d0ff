/*
 * Declares the view and presenter interfaces for a single group-buy detail screen: the view
 * supplies the id to look up and receives one detail bean.
 */
package com.wz.mobile.shop.business.team;

import com.wz.mobile.shop.bean.CrowdDetailBean;
import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;

public class TeamBuyDetailContract {
	public interface Viewer extends BaseView<Present> {
		public String getTeamBuyId();
		public void showData(final CrowdDetailBean data);
	}
	public interface Present extends BasePresenter {
		public void query();
	}
}
