/*
 * Defines the registration screen's getters, which the presenter reads to validate input and build
 * the request, plus the presenter's single register action.
 */
package com.wz.mobile.shop.business.user.register;

import com.wz.mobile.shop.bean.AreaBean;
import com.wz.mobile.shop.bean.UserBean;
import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;

public class RegisterContract {

	public interface Viewer extends BaseView<Present> {
		public void showData(UserBean userBean);

		public void error(String msg);

		/**
		 * The presenter compares element 0 with "0" and sends element 1 as the card number, so the
		 * array needs at least two elements.
		 */
		public String[] getLnCardNum();

		public String getPhone();

		public String getAddressDetail();

		public String getName();

		public String getPassword();

		public String getPrePassword();

		public AreaBean getAreaBean();

		public String getPicturePath();

		public String getExtensionCode();

		public String getUnionId();

		public String getOpenId();
	}

	public interface Present extends BasePresenter {
		public void register();
	}
}
