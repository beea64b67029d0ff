/*
 * Declares the callbacks between the more-apps list screen and its presenter: the presenter
 * fetches the list, and the view shows it or an error message.
 */
package com.wz.mobile.shop.business.moreapp;

import com.wz.mobile.shop.bean.MoreAppBean;
import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;

import java.util.List;

public class AppListContract {
	
	/**
	 * 视图交互
	 */
	public interface Viewer extends BaseView<Present>{

		/**
		 * 显示应用列表数据
		 * @param beans
		 */
		void showAppList(List<MoreAppBean> beans);
		
		/**
		 * 显示错误信息
		 * @param msg
		 */
		void error(String msg);
	}
	
	/**
	 * 数据交互
	 *
	 */
	public interface Present extends BasePresenter{
		void queryAppList();
	}

}
