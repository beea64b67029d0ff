/*
 * Declares the order detail screen's callbacks: the view supplies the order id and shows the
 * loaded result, and the presenter runs the query.
 */
package com.wz.mobile.shop.business.order;

import com.wz.mobile.shop.bean.OrderDetailResultBean;
import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;

public class OrderDetailContract {
	
	/**
	 * 视图交互
	 */
	public interface Viewer extends BaseView<Present>{
		String getOrderId();

		void showData(OrderDetailResultBean bean);
	}
	
	/**
	 * 数据交互
	 *
	 */
	public interface Present extends BasePresenter{
		void query();
	}

}
