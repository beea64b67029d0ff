/*
 * Declares the MVP pair for goods groups. The presenter loads from the network or from a cache.
 * The view shows the list, shows an error, or is asked to refresh.
 */
package com.wz.mobile.shop.business.goods.group;

import com.wz.mobile.shop.bean.GoodsGroupBean;
import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;

import java.util.List;

/**
* 合约类 遵循mvp模式
*/ 

public class GroupContract {

	/** 业务接口 接口的实现写到Presenter中 */
	public interface Present extends BasePresenter {
		/**
		 * queryList loads from the network; getCacheData reads only the stored copy.
		 */
		void queryList();
		void getCacheData();
	}

	/** 视图 */
	public interface Viewer extends BaseView<Present>{
		void showData(List<GoodsGroupBean> goodsGroupBeanList);
		/**
		 * 显示错误
		 */
		void error(String message);

		/**
		 *缓存数据为空 刷新
		 */
		void refresh();
	}


}
