/*
 * Pairs an avatar-upload presenter, which takes a local file path, with a view that receives the
 * resulting picture or an error.
 */
package com.wz.mobile.shop.business.upload;

import com.wz.mobile.shop.bean.PictureBean;
import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;

/**
 * 修改头像
 */

public class UploadContract {

    public interface Present extends BasePresenter{
        void upload(String path);
    }

    public interface Viewer extends BaseView<Present> {

        void showData(PictureBean bean);

        void error(String msg);
    }

}
