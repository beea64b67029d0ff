/*
 * Claims a voucher for the signed-in user. query marks the view busy and calls getData with the
 * caller's coupon, which sends it together with the user's account and area codes. The callback
 * ends the busy state and hands over the response, unless unRegister has detached the view by
 * then.
 */
package com.wz.mobile.shop.business.voucher.get;

import android.content.Context;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.VoucherBean;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.use.TaskFactory;
import com.wz.mobile.shop.utils.UserInfoHelper;

public class VoucherGetPresenter implements VoucherGetContract.Present{
    private VoucherGetContract.Viewer mViewer;
    private Context mContext;
    public VoucherGetPresenter(Context context, VoucherGetContract.Viewer viewer) {
        mViewer = viewer;
        mContext = context;
    }

    @Override
    public void query(String coupon) {
        if(mViewer!=null){
            mViewer.start();
            // Unlike the redeem flow, the coupon is not checked here, so an empty or null value is
            // sent as given.
            getData(coupon);

        }
    }

    private void getData(String coupon) {
        String userCode=(UserInfoHelper.getInstance().getUserInfo(mContext)==null?"":UserInfoHelper.getInstance().getUserInfo(mContext).getUserEightAccount());
        String code=(UserInfoHelper.getInstance().getUserInfo(mContext)==null?"":UserInfoHelper.getInstance().getUserInfo(mContext).getCoverAreaCode());
        TaskFactory.getInstance().getCoupon(mContext,userCode,coupon,code,new TaskListener<MessageDataBean<VoucherBean>>(){
            @Override
            public void onStart() {

            }
            @Override
            public void onFinish(MessageDataBean<VoucherBean> result) {
                if(mViewer!=null){
                    mViewer.end();
                    // Only a null response is handled here, with the generic network error string;
                    // the view must read the status of every other response itself.
                    if(result==null){
                        mViewer.hint(mContext.getResources().getString(R.string.str_http_error));
                    }else {
                        mViewer.showData(result);
                    }
                }
            }

        }).execute();

    }


    @Override
    public void unRegister() {
        mViewer=null;
    }

}
