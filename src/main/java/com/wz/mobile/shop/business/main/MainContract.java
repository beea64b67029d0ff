/*
 * Declares the home screen's view and presenter callbacks: the presenter loads data, and the view
 * receives a list of typed items, refresh requests and error messages.
 */
package com.wz.mobile.shop.business.main;

import com.wz.mobile.shop.bean.ItemTypeBean;
import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;

import java.util.List;

public class MainContract {
	
	/**
	 * 视图交互
	 */
	public interface Viewer extends BaseView<Present>{
		/**
		 * 刷新
		 */
		void refresh();

		/**
		 * 显示首页数据
		 * @param groupbeans
		 */
		void showData(List<ItemTypeBean> groupbeans);
		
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
		
		void queryList();

		void getCacheData();
	}

}
