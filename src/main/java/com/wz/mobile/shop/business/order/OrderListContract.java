/*
 * Declares the order list screen's callbacks: the view supplies the status filter and paging
 * values and shows one page of results.
 */
package com.wz.mobile.shop.business.order;

import com.wz.mobile.shop.bean.OrderListResultBean;
import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;
import com.wz.mobile.shop.enums.OrderStatusType;

public class OrderListContract {
	
	/**
	 * 视图交互
	 */
	public interface Viewer extends BaseView<Present>{

		/**
		 * 展示订单数据
		 * @param beans
		 */
		void showData(OrderListResultBean beans);

		/**
		 * 当前订单状态
		 * @return
		 */
		OrderStatusType getOrderStatusType();

		/**
		 * Page number and page size are read on each query and sent to the server as text.
		 */
		int getPageIndex();

		int getPageSize();
	}
	
	/**
	 * 数据交互
	 *
	 */
	public interface Present extends BasePresenter{
		void query();
	}

}
