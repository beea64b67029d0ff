/*
 * Declares the view and presenter interfaces for a paged group-buy list: the view supplies page
 * index, page size and a status filter and receives the result, while query takes a goods id.
 */
package com.wz.mobile.shop.business.team;

import com.wz.mobile.shop.bean.CrowdResultBean;
import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;
import com.wz.mobile.shop.enums.TeamBuyStatusType;

public class TeamBuyListContract {
	public interface Viewer extends BaseView<Present> {
		public int getPageIndex();
		public int getPageSize();
		public TeamBuyStatusType getType();
		public void showData(final CrowdResultBean data);
	}
	public interface Present extends BasePresenter {
		public void query(final String goodsId);
	}
}
