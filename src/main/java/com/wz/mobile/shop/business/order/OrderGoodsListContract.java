/*
 * Declares the callbacks for an order's goods list screen: the view gives the order id and shows
 * the returned goods, and the presenter runs the query.
 */
package com.wz.mobile.shop.business.order;

import com.wz.mobile.shop.bean.OrderGoodsListBean;
import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;

import java.util.List;

public class OrderGoodsListContract {
	
	/**
	 * 视图交互
	 */
	public interface Viewer extends BaseView<Present>{
		String getOrderId();

		void showData(List<OrderGoodsListBean> list);
	}
	
	/**
	 * 数据交互
	 *
	 */
	public interface Present extends BasePresenter{
		void query();
	}

}
