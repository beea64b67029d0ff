/*
 * Pairs the view and presenter interfaces for a password change that gives the old password; query
 * carries account, old, new and confirmed passwords.
 */
package com.wz.mobile.shop.business.user.password.old;

import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;

public class AlterPassWordByOldPassWordContract {

	public interface Viewer extends BaseView<Present> {
		public void showData();

		public void error(String msg);
	}

	public interface Present extends BasePresenter {
		public void query(String userEightAccount, String oldPassword,
				String password, String confirmPassword);
	}
}
