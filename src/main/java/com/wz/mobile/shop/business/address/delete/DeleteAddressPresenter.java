/*
 * Deletes an address by id through TaskFactory and turns the reply into one view outcome. Like the
 * set-default presenter, it does not call start() itself. onFinish calls end() and then chooses
 * among three outcomes: a hint plus error when there is no reply, the server's error message, or
 * success. unRegister nulls the view, and each view call checks for null.
 */
package com.wz.mobile.shop.business.address.delete;

import android.content.Context;
import android.util.Log;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;

public class DeleteAddressPresenter implements DeleteAddressContract.Presenter {
    private DeleteAddressContract.View mViewer;
    private Context mContext;

    public DeleteAddressPresenter(Context mContext, DeleteAddressContract.View mViewer) {
        this.mViewer = mViewer;
        this.mContext = mContext;
    }

    @Override
    public void deleteAddress(String id) {
        // The id goes to TaskFactory unchanged, with no check here for null or empty.
        TaskFactory.getInstance().deleteAddress(mContext, id, new TaskListener<MessageDataBean<String>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(MessageDataBean<String> result) {
                Log.i("onFinish", "onFinish"+result);

                if (mViewer != null) {
                    mViewer.end();
                }

                // A null result is reported twice: a hint with str_http_error, then an error with
                // str_http_error_tip.
                if (result == null ) {
                    if (mViewer != null) {
                        mViewer.hint(mContext.getResources().getString(R.string.str_http_error));
                    }
                    if (mViewer != null) {
                        mViewer.error(mContext.getResources().getString(R.string.str_http_error_tip));
                    }
                } else if (result.getStatus() == MessageStatusType.ERROR) {
                    if (mViewer != null) {
                        mViewer.error(result.getMsg());
                    }
                } else {
                    // Any status other than ERROR, not just SUCCESS, is treated as a completed
                    // delete.
                    if (mViewer != null) {
                        mViewer.showSuccess();
                    }
                }
            }
        }).execute();
    }

    @Override
    public void unRegister() {
        mViewer = null;
    }
}
