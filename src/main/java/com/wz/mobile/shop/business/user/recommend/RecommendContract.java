/*
 * Pairs the view and presenter interfaces for setting a referrer; the presenter reads the entered
 * number from getRecommend and gets back an updated UserBean.
 */
package com.wz.mobile.shop.business.user.recommend;

import com.wz.mobile.shop.bean.UserBean;
import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;

public class RecommendContract {

	public interface Viewer extends BaseView<Present> {
		public void showData(UserBean userBean);

		public void error(String msg);

		public String getRecommend();
	}

	public interface Present extends BasePresenter {
		public void change();
	}
}
