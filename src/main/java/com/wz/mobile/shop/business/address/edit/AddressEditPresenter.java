/*
 * Sends an edited address to the server through TaskFactory and reports the outcome to the view.
 * editAddress calls start on the view before the request, and the listener's onFinish calls end
 * before choosing between error and showSuccess. unRegister clears the view, so callbacks that
 * arrive later touch nothing, because every view call is guarded by a null check.
 */
package com.wz.mobile.shop.business.address.edit;

import android.content.Context;
import android.util.Log;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.UserAddressBean;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;

public class AddressEditPresenter implements AddressEditContract.Presenter {
    private  AddressEditContract.View mViewer; // 视析器
    private Context mContext;
    public AddressEditPresenter(Context mContext,AddressEditContract.View viewer){
        this.mViewer=viewer;
        this.mContext=mContext;
    }

    @Override
    public void editAddress(UserAddressBean bean) {
        if(mViewer!=null){
            mViewer.start();
        }
        TaskFactory.getInstance().editAddress(mContext, bean, new TaskListener<MessageDataBean<String>>() {
            @Override
            public void onFinish(MessageDataBean<String> result) {
                Log.i("onFinish","onFinish"+result);
                if(mViewer!=null){
                    mViewer.end();
                }
                // A null result is handled as a network failure: the view gets the hint text and
                // also the error tip through error().
                if(result==null){
                    if(mViewer!=null){
                        mViewer.hint(mContext.getResources().getString(R.string.str_http_error));
                    }
                    if(mViewer!=null){
                        mViewer.error(mContext.getResources().getString(R.string.str_http_error_tip));
                    }
                }else if(result.getStatus()==MessageStatusType.ERROR){
                    if(mViewer!=null){
                        mViewer.error(result.getMsg());
                    }
                }else{
                    if(mViewer!=null){
                        mViewer.showSuccess();
                    }
                }
            }

            @Override
            public void onStart() {

            }
        }).execute();
    }

    @Override
    public void unRegister() {
        mViewer=null;
    }
}
