/*
 * Pairs the view and presenter interfaces for a password change verified by phone; query carries
 * account, phone, check code, new and confirmed passwords.
 */
package com.wz.mobile.shop.business.user.password.phone;

import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;

public class AlterPassWordByPhoneContract {

	public interface Viewer extends BaseView<Present> {
		public void showData();

		public void error(String msg);
	}

	public interface Present extends BasePresenter {
		public void query(String userEightAccount, String userPhone,
				String checkCode, String password, String confirmPassword);
	}
}
