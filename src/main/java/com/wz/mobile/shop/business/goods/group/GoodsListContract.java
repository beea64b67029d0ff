/*
 * Declares the MVP pair for a paged goods list. The view supplies the query parameters through
 * getters, and the presenter reads them when query runs. Results come back through showData.
 */
package com.wz.mobile.shop.business.goods.group;

import com.wz.mobile.shop.bean.GoodsListResultBean;
import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;

/**
* 合约类 遵循mvp模式
*/

public class GoodsListContract {

	/** 业务接口 接口的实现写到Presenter中 */
	public interface Presenter extends BasePresenter {
		void query();
	}

	/** 视图 */
	public interface View extends BaseView<Presenter>{

		void showData(GoodsListResultBean data);

		/**
		 * Index and size together choose which page the request asks for.
		 */
		int getPageIndex();

		int getPageSize();

		String getShowTypeCode();

		String getAttributeTypeCode();

		String getSearchContent();

		String getOrderColum();

		String getOrderRule();

		String getIfHot();

		String getIfAddNew();

		String getShopId();

		String getGoodsClassifyCode();

		String getFullGiveId();

		String getAdvertId();

		String getCouponId();
		String getExchangeScore();
	}

}
