/*
 * Redeems a voucher code the user typed in. query first has checkParam confirm that the view holds
 * a non-empty code, then marks the view busy and sends the code with the user's account and area
 * codes. The callback ends the busy state and hands the whole response to the view, which must
 * check the status itself.
 */
package com.wz.mobile.shop.business.voucher.exchange;

import android.content.Context;

import com.main.wzpaymobile.R;
import com.mobile.library.utils.StringUtil;
import com.wz.mobile.shop.bean.VoucherBean;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.use.TaskFactory;
import com.wz.mobile.shop.utils.UserInfoHelper;

public class VoucherExchangePresenter implements VoucherExchangeContract.Present{
    private VoucherExchangeContract.Viewer mViewer;
    private Context mContext;
    public VoucherExchangePresenter(Context context, VoucherExchangeContract.Viewer viewer) {
        mViewer = viewer;
        mContext = context;
    }

    @Override
    public void query() {
        // checkParam runs only when a view is attached, because it reads the code from the view;
        // on an empty code it shows its own hint and no request starts.
        if(mViewer!=null&&checkParam()){
            mViewer.start();
            getData();

        }
    }

    private void getData() {
        String userCode=(UserInfoHelper.getInstance().getUserInfo(mContext)==null?"":UserInfoHelper.getInstance().getUserInfo(mContext).getUserEightAccount());
        // When no user info is stored, both the account code and the area code become empty
        // strings.
        String code=(UserInfoHelper.getInstance().getUserInfo(mContext)==null?"":UserInfoHelper.getInstance().getUserInfo(mContext).getCoverAreaCode());
        TaskFactory.getInstance().exchangeCouponUser(mContext,userCode,mViewer.getRedeemCode(),code,new TaskListener<MessageDataBean<VoucherBean>>(){
            @Override
            public void onStart() {

            }
            @Override
            public void onFinish(MessageDataBean<VoucherBean> result) {
                if(mViewer!=null){
                    mViewer.end();
                    // A null response shows the generic network error string; anything else, error
                    // statuses included, goes to showData unchanged.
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

    private boolean checkParam(){
        boolean check = true;
        if(StringUtil.isEmpty(mViewer.getRedeemCode())){
            check = false;
            mViewer.hint("请输入8宝券码");
        }
        return  check;
    }
}
