/*
 * Loads and submits a user's address change. check looks up the stored user's account and fetches
 * the current address data, which the view shows with showData. submit validates the area selected
 * in the view, then sends the name, the account, each area level's name and code, and the detail
 * text to updateAddress. Both requests call start on the view before running and end in onFinish.
 * unRegister leaves the viewer set, so callbacks still reach it.
 */
package com.wz.mobile.shop.business.address.modify;

import android.content.Context;

import com.main.wzpaymobile.R;
import com.mobile.library.utils.StringUtil;
import com.wz.mobile.shop.bean.AddressModifyBean;
import com.wz.mobile.shop.bean.AreaBean;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;
import com.wz.mobile.shop.utils.UserInfoHelper;

public class AddressModifyPresenter implements AddressModifyContract.Present {
    private AddressModifyContract.Viewer viewer; // 视析器
    private Context mContext;//上下文
    public AddressModifyPresenter(Context context,AddressModifyContract.Viewer viewer){
        this.viewer=viewer;
        mContext=context;
    }
    @Override
    public void unRegister() {

    }
    @Override
    public void submit() {
        if (viewer==null){
            return ;
        }
        // checkParams calls the view without its own null check, so the viewer test above must
        // come first.
        if (!checkParams()){
            return ;
        }

        // checkParams has already rejected a null AreaBean from this getter, so the fields below
        // are read from a selection that passed validation.
        AreaBean bean=viewer.getAreaBean();
        viewer.start();
        submitAddressModify(viewer.getName(), viewer.getAccount(), bean.getCoverAreaCode(), bean.getCoverAreaName(),
                bean.getProvinceName(), bean.getProvinceCode(), bean.getCityName(), bean.getCityCode(),
                bean.getCountyName(), bean.getCountyCode(), bean.getTownName(), bean.getTownCode(),
                bean.getVillageName(),bean.getVillageCode(), viewer.getAddressDetail());
    }

    /**
     * Checks the area levels in fixed order (province, city, county, town, village) and shows a
     * select prompt only for the first missing one. For example, a selection with a province and
     * city but no county gets the county prompt and returns false. Codes and the cover area are
     * not checked.
     */
    private boolean checkParams(){
        boolean isCheck=false;
        AreaBean areaBean = viewer.getAreaBean();
        if (areaBean==null){
            viewer.hint("请选择地址");
        }else if(StringUtil.isEmpty(areaBean.getProvinceName())){
            viewer.hint("请选择省");
        }else if (StringUtil.isEmpty(areaBean.getCityName())){
            viewer.hint("请选择市");
        }else if (StringUtil.isEmpty(areaBean.getCountyName())){
            viewer.hint("请选择区");
        }else if(StringUtil.isEmpty(areaBean.getTownName())){
            viewer.hint("请选择镇");
        }else if (StringUtil.isEmpty(areaBean.getVillageName())){
            viewer.hint("请选择村");
        }else {
            isCheck=true;
        }
        return isCheck;
    }
    @Override
    public void check() {
        if(viewer!=null){
            // With no stored user info the account is the empty string, and the request is still
            // sent.
            String userEightAccount=UserInfoHelper.getInstance().getUserInfo(mContext)==null ? "":UserInfoHelper.getInstance().getUserInfo(mContext).getUserEightAccount();
            viewer.start();
            TaskFactory.getInstance().checkAddress(mContext, userEightAccount, new TaskListener<MessageDataBean<AddressModifyBean>>() {
                @Override
                public void onFinish(MessageDataBean<AddressModifyBean> result) {
                    if(viewer!=null){
                        viewer.end();
                        if(result==null){
                            viewer.error(mContext.getResources().getString(R.string.str_http_error));
                        }else if(result.getStatus()== MessageStatusType.ERROR){
                            viewer.error(result.getMsg());
                        }else{
                            viewer.showData(result.getResult());
                        }
                    }
                }

                @Override
                public void onStart() {

                }
            }).execute();
        }
    }


    /**
     * Forwards the fields in the order updateAddress expects. Most levels are passed as name then
     * code, but the cover area is passed as code then name.
     */
    private void submitAddressModify(String userName, String userEightAccount, String coverAreaCode
            , String coverAreaName, String provinceName, String provinceCode
            , String cityName, String cityCode, String countyName
            , String countyCode, String townName, String townCode , String villageName,String villageCode
            , String detailAddress) {
        TaskFactory.getInstance().updateAddress(mContext, userName, userEightAccount, coverAreaCode, coverAreaName
                , provinceName, provinceCode, cityName, cityCode, countyName, countyCode
                , townName, townCode, villageName, villageCode, detailAddress, new TaskListener<MessageDataBean<String>>() {
                    @Override
                    public void onFinish(MessageDataBean<String> result) {
                        if(viewer!=null){
                            viewer.end();
                            // Unlike check, a null response here only shows a hint and does not
                            // call error.
                            if(result==null){
                                viewer.hint(mContext.getResources().getString(R.string.str_http_error));
                            }else if(result.getStatus()==MessageStatusType.ERROR){
                                if(viewer!=null){
                                    viewer.error(result.getMsg());
                                }
                            }else{
                                // On success showData receives null, so the view has to treat a
                                // null bean as the signal that the submit succeeded.
                                viewer.showData(null);
                            }
                        }
                    }
                    @Override
                    public void onStart() {}
                }).execute();
    }
}
