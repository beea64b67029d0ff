/*
 * Declares the view and presenter interfaces for a group-buy member list: query takes the
 * group-buy id and page size, and the view receives the member result.
 */
package com.wz.mobile.shop.business.team;

import com.wz.mobile.shop.bean.CrowdUserResultBean;
import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;

public class TeamBuyUserListContract {
	public interface Viewer extends BaseView<Present> {
		public void showData(final CrowdUserResultBean data);
	}
	public interface Present extends BasePresenter {
		public void query(final String teamBuyId, final int pageSize);
	}
}
