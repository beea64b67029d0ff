/*
 * Combines two independent loads, the user's address list and the app list, behind one query for a
 * user-info screen. It owns a UserAddressPresenter and an AppListPresent and gives each an inner
 * adapter viewer that forwards data and messages to the outer Viewer. Two completion flags are
 * reset by query and set by the adapters' end callbacks. Together they make the outer end fire
 * only after both loads have finished, whichever one finishes last.
 */
package com.wz.mobile.shop.business.user.info;

import android.content.Context;

import com.wz.mobile.shop.bean.MoreAppBean;
import com.wz.mobile.shop.bean.UserAddressBean;
import com.wz.mobile.shop.business.moreapp.AppListContract;
import com.wz.mobile.shop.business.moreapp.AppListPresent;
import com.wz.mobile.shop.business.user.address.UserAddressContract;
import com.wz.mobile.shop.business.user.address.UserAddressPresenter;

import java.util.List;

public class UserInfoPresenter implements UserInfoContract.Present {


    private UserInfoContract.Viewer mViewer;

    private boolean mQueryAppListComplete;

    private boolean mQueryUserAddresComplete;

    UserAddressPresenter mUserAddressPresenter;

    AppListPresent mAppListPresent;

    /**
     * Forwards address results and errors to the outer view. Its own start is ignored because
     * query has already started the outer view.
     */
    private UserAddressContract.Viewer mUserAddressViewer =new UserAddressContract.Viewer() {
        @Override
        public void showUserAddress(List<UserAddressBean> mAddressList) {
            if(mViewer!=null){
                mViewer.showUserAddressByUserInfo(mAddressList);
            }
        }

        @Override
        public void error(String erroyStr) {
            if(mViewer!=null){
                mViewer.hint(erroyStr);
            }
        }

        @Override
        public void start() {

        }

        @Override
        public void end() {
            // Example: if the addresses finish first, this sets their flag while the app flag is
            // still false, so nothing ends until the app list's end runs.
            mQueryUserAddresComplete = true;
            if(checkAllRequestComplete()){
                if(mViewer!=null){
                    mViewer.end();
                }
            }
        }

        @Override
        public void hint(String msg) {
            if(mViewer!=null){
                mViewer.hint(msg);
            }
        }

        @Override
        public void setPresenter(UserAddressContract.Present presenter) {

        }
    };

    private AppListContract.Viewer mAppListContractViewer = new AppListContract.Viewer() {
        @Override
        public void showAppList(List<MoreAppBean> moreAppBeanList) {
            if(mViewer!=null){
                mViewer.showAppListByUserInfo(moreAppBeanList);
            }
        }

        @Override
        public void error(String msg) {
            if(mViewer!=null){
                mViewer.hint(msg);
            }
        }

        @Override
        public void start() {

        }

        @Override
        public void end() {
            mQueryAppListComplete = true;
            if(checkAllRequestComplete()){
                if(mViewer!=null){
                    mViewer.end();
                }
            }
        }

        @Override
        public void hint(String msg) {
            if(mViewer!=null){
                mViewer.hint(msg);
            }
        }

        @Override
        public void setPresenter(AppListContract.Present presenter) {

        }
    };


    /**
     * Both sub-presenters are built here around the adapter viewers, which field initialisers have
     * already created before this constructor body runs.
     */
    public UserInfoPresenter(Context context,UserInfoContract.Viewer viewer){
        this.mViewer = viewer;

        mUserAddressPresenter = new UserAddressPresenter(context,mUserAddressViewer);
        mAppListPresent = new AppListPresent(context,mAppListContractViewer);
    }

    @Override
    public void query() {
        // Both flags are cleared before either request is issued, so a previous round's completion
        // cannot trigger an early end.
        mQueryUserAddresComplete = false;
        mQueryAppListComplete = false;
        if(mViewer!=null){
            mViewer.start();
        }

        mUserAddressPresenter.queryUserAddressList();
        mAppListPresent.queryAppList();
    }

    private boolean checkAllRequestComplete(){
        boolean isAllRequestComplete = false;
        if(mQueryUserAddresComplete&&mQueryAppListComplete){
            isAllRequestComplete = true;
        }
        return isAllRequestComplete;
    }

    @Override
    public void unRegister() {
        // Clearing mViewer turns every adapter forward into a no-op, since each one checks it for
        // null first.
        mViewer = null;
        mUserAddressViewer = null;
        mAppListContractViewer = null;
    }
}
