/*
 * Loads the shop list for the stored user and area and delivers it to the view. queryShopList
 * reads account and area code and fetches through TaskFactory.getShopList; the listener closes the
 * loading state before branching. A null reply fires both hint and error with the network strings.
 * An ERROR status sends only the server message to error; otherwise the list goes to showShopList.
 * No start call comes before the request, and unRegister clears the view so late replies are
 * ignored.
 */
package com.wz.mobile.shop.business.goods.shop;

import android.content.Context;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.ShopBean;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;
import com.wz.mobile.shop.utils.UserInfoHelper;

import java.util.List;

public class ShopListPresenter implements ShopListContract.Present {

    private ShopListContract.Viewer mViewer;

    private Context mContext;

    public ShopListPresenter(Context context, ShopListContract.Viewer viewer) {
        this.mViewer = viewer;
        this.mContext = context;
    }


    @Override
    public void queryShopList() {
        // Both values fall back to empty strings when no user is stored, and the request still
        // goes out with them.
        String userId = UserInfoHelper.getInstance().getUserInfo(mContext) == null ? "" : UserInfoHelper.getInstance().getUserInfo(mContext).getUserEightAccount();
        String areaCode = UserInfoHelper.getInstance().getUserInfo(mContext) == null ? "" : UserInfoHelper.getInstance().getUserInfo(mContext).getCoverAreaCode();
        TaskFactory.getInstance().getShopList(mContext, userId, areaCode,
                new TaskListener<MessageDataBean<List<ShopBean>>>() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish(MessageDataBean<List<ShopBean>> result) {
                        // end runs first on every path, so the loading state cannot stay open
                        // whatever the reply is.
                        if (mViewer != null) {
                            mViewer.end();
                        }

                        if (null == result) {
                            if (mViewer != null) {
                                mViewer.hint(mContext.getResources().getString(R.string.str_http_error));
                            }
                            if (mViewer != null) {
                                mViewer.error(mContext.getResources().getString(R.string.str_http_error_tip));
                            }

                        } else {
                            // Any status other than ERROR is treated as success, and the result
                            // list is passed on as returned, possibly null or empty.
                            if (result.getStatus() == MessageStatusType.ERROR) {
                                if (mViewer != null) {
                                    mViewer.error(result.getMsg());
                                }
                            } else {

                                if (mViewer != null) {
                                    mViewer.showShopList(result.getResult());
                                }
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
