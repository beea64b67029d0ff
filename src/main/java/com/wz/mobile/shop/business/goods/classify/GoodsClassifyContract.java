package com.wz.mobile.shop.business.goods.classify;

import com.wz.mobile.shop.bean.GoodsClassifyBean;
import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;

import java.util.List;

/**
* 合约类 遵循mvp模式
*/

public class GoodsClassifyContract {

	/** 业务接口 接口的实现写到Presenter中 */
	public interface Present extends BasePresenter {
		// 获取商品所有分类
		void queryGoodsClassifyList();
	}

	/** 视图 */
	public interface Viewer extends BaseView<Present>{
		/**
		 * 显示返回的商品所有分类
		 */
		void showGoodsClassifyList(List<GoodsClassifyBean> goodsClassifyBeans);

		/**
		 * 显示错误
		 */
		void error(String message);
	}

}
