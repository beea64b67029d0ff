/*
 * Declares the view and presenter interfaces that a common group-buy screen shares: the view
 * reports a group-buy id and can be handed detail, order, order-goods and member-list data or an
 * error message, while the presenter offers a single query call.
 */
package com.wz.mobile.shop.business.team;

import com.wz.mobile.shop.bean.CrowdDetailBean;
import com.wz.mobile.shop.bean.CrowdUserResultBean;
import com.wz.mobile.shop.bean.OrderDetailResultBean;
import com.wz.mobile.shop.bean.OrderGoodsListBean;
import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;

public class TeamBuyCommonContract {
	public interface Viewer extends BaseView<Present> {
		public String getTeamBuyId();
		public void showTeamBuyDetailData(final CrowdDetailBean data);
		public void showOrderData(final OrderDetailResultBean data);
		public void showOrderGoodsData(final OrderGoodsListBean data);
		public void showTeamBuyUserListData(final CrowdUserResultBean data);
		public void error(final String msg);
	}
	public interface Present extends BasePresenter {
		public void query();
	}
}
