package com.wz.mobile.shop.business.goods.active.detail;

import com.wz.mobile.shop.bean.GoodsActiveBean;
import com.wz.mobile.shop.bean.GoodsActiveDetailBean;
import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;

/**
* 合约类 遵循mvp模式
*/

public class GoodsActiveDetailContract {

	/** 业务接口 接口的实现写到Presenter中 */
	public interface Present extends BasePresenter {
		//查询活动详情
		void query(GoodsActiveBean bean);
	}

	/** 视图 */
	public interface Viewer extends BaseView<Present>{

		/**
		 * 显示返回的活动详情
		 */
		void showData(GoodsActiveDetailBean data);
	}

}
