/*
 * Declares the view and presenter interfaces for an update check: the view receives update info or
 * an error message, and query takes no arguments.
 */
package com.wz.mobile.shop.business.update;

import com.wz.mobile.shop.bean.UpdateBean;
import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;

public class UpdateContract {
	public interface Viewer extends BaseView<Present> {
		public void showData(final UpdateBean data);
		public void error(final String msg);
	}
	public interface Present extends BasePresenter {
		public void query();
	}
}
