/*
 * Static launchers for the app's own screens and for outside apps. showAdvertIntent decodes an
 * advert's type code and resource string into goods, voucher or voice targets and passes them to
 * the goods-detail and goods-group helpers or to ActivityUtils. The other methods build a Bundle
 * or Intent from their arguments and start it at once, with no state kept between calls. The share
 * and chat launchers rely on other installed apps, and only showChatAPP catches the case where
 * none handles the intent.
 */
package com.wz.mobile.shop.utils;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mobile.library.utils.ActivityUtils;
import com.mobile.library.utils.StringUtil;
import com.wz.mobile.shop.bean.AdvertisementBean;
import com.wz.mobile.shop.bean.CrowdInfoBean;
import com.wz.mobile.shop.bean.UserAddressBean;
import com.wz.mobile.shop.ui.activity.AddressEditActivity;
import com.wz.mobile.shop.ui.activity.AddressListActivity;
import com.wz.mobile.shop.ui.activity.GoodsDetailActivity;
import com.wz.mobile.shop.ui.activity.GoodsGroupActivity;
import com.wz.mobile.shop.ui.activity.VoucherActivity;
import com.wz.mobile.shop.ui.activity.VoucherGetActivity;
import com.wz.mobile.shop.utils.cmd.VoiceCmd;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class IntentUtil {

    /**
     * 打开乡信客户端
     */
    public static void showChatAPP(final Context context) {

        // The chat app is reached by a custom action rather than a component, and its parameters
        // are packed as one JSON string in the "data" extra.
        try {

            Intent intent = new Intent("brareria.intent.action.IM_CHAT");
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("uid", "10043600");//乡信的uid
            jsonObj.put("from", "8包商城");//能识别来源的文字
            jsonObj.put("defMsg", "这是一条默认消息");
            intent.putExtra("data", jsonObj.toString());
            context.startActivity(intent);

        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            new AlertDialog.Builder(context).setMessage("没有找到乡信，是否前往下载？")
                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse("http://www.download.example/chat_app");
                            intent.setData(content_url);
                            context.startActivity(intent);
                        }
                    })
                    .setNegativeButton("否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    }).create().show();

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * crowdInfoBean may be null, as the advert path passes it. It is stored under "team_buy" next
     * to the id under "goods_id".
     */
    public static void startGoodsDetail(Context context, String goodsId, CrowdInfoBean crowdInfoBean) {
        Bundle bundle = new Bundle();
        bundle.putString("goods_id", goodsId);
        bundle.putSerializable("team_buy", crowdInfoBean);
        ActivityUtils.launchActivity(context, GoodsDetailActivity.class, bundle);
    }

    /**
     * The bundle is handed over unchanged; the advert branches build it with
     * GoodsGroupActivity.makeAdvertData.
     */
    public static void startGoodsGroup(Context context, Bundle bundle) {
        ActivityUtils.launchActivity(context, GoodsGroupActivity.class, bundle);
    }

    /**
     * Dispatches on the advert type code, and each branch reads getResourceUrl() in its own
     * format. A code not matched below, or a blank resource string where one is checked, starts
     * nothing.
     */
    public static void showAdvertIntent(Context context, AdvertisementBean bean) {

        if (bean.getAdvertType().equals("A0301")) {//商品详情页
//            ?goodsId=6
            String[] ids = bean.getResourceUrl().split("=");
            if (ids.length > 1) {
                String id = ids[1];
                startGoodsDetail(context, id, null);
            }

        } else if (bean.getAdvertType().equals("A0302")) {//商品分类页
            if (!StringUtil.isEmpty(bean.getResourceUrl())) {
                // The resource is a comma-separated list of key=value pairs. For example,
                // "ifHot=1,shopId=9" yields ifHot "1" and shopId "9", with every other field left
                // as "". Unknown keys are ignored and a repeated key keeps its last value. A pair
                // like "ifHot=" splits into one part and is skipped.
                String[] params = bean.getResourceUrl().split(",");
                String showTypeCode = "";
                String attributeTypeCode = "";
                String ifHot = "";
                String ifAddNew = "";
                String shopId = "";
                String fullGiveId = "";
                for (String param : params) {
                    String[] keys = param.split("=");
                    if (keys.length > 1) {
                        if (TextUtils.equals(keys[0], "showTypeCode")) {
                            showTypeCode = keys[1];
                        }
                        if (TextUtils.equals(keys[0], "attributeTypeCode")) {
                            attributeTypeCode = keys[1];
                        }
                        if (TextUtils.equals(keys[0], "ifHot")) {
                            ifHot = keys[1];
                        }
                        if (TextUtils.equals(keys[0], "ifAddNew")) {
                            ifAddNew = keys[1];
                        }
                        if (TextUtils.equals(keys[0], "shopId")) {
                            shopId = keys[1];
                        }
                        if (TextUtils.equals(keys[0], "fullGiveId")) {
                            fullGiveId = keys[1];
                        }
                    }
                }
                // The six parsed values fill the first six arguments of makeAdvertData, and the
                // last three stay empty.
                startGoodsGroup(context, GoodsGroupActivity.makeAdvertData(showTypeCode, attributeTypeCode, ifHot, ifAddNew, shopId, fullGiveId, "", "", ""));
            }
        } else if (bean.getAdvertType().equals("A0303")) {//商品分类页
            if (!StringUtil.isEmpty(bean.getResourceUrl())) {
                // Uses the same pair format as above but keeps only shopId and goodsClassifyCode,
                // which go into the fifth and seventh arguments.
                String[] params = bean.getResourceUrl().split(",");

                String shopId = "";
                String goodsClassifyCode = "";
                for (String param : params) {
                    String[] keys = param.split("=");
                    if (keys.length > 1) {
                        if (TextUtils.equals(keys[0], "shopId")) {
                            shopId = keys[1];
                        }
                        if (TextUtils.equals(keys[0], "goodsClassifyCode")) {
                            goodsClassifyCode = keys[1];
                        }
                    }
                }
                startGoodsGroup(context, GoodsGroupActivity.makeAdvertData("", "", "", "", shopId, "", goodsClassifyCode, "", ""));
            }

        } else if (bean.getAdvertType().equals("A0304")) {//H5 商品中心


        } else if (bean.getAdvertType().equals("A0305")) {//H5地址


        } else if (bean.getAdvertType().equals("A0306")) {//H5 活动中心 ?advertId=A0222

            if (!StringUtil.isEmpty(bean.getResourceUrl())) {
                // Only advertId is kept from the pairs; it goes into the eighth argument, and all
                // other arguments stay empty.
                String[] params = bean.getResourceUrl().split(",");

                String advertId = "";
                for (String param : params) {
                    String[] keys = param.split("=");
                    if (keys.length > 1) {
                        if (TextUtils.equals(keys[0], "advertId")) {
                            advertId = keys[1];
                        }
                    }
                }
                startGoodsGroup(context, GoodsGroupActivity.makeAdvertData("", "", "", "", "", "", "", advertId, ""));
            }

        } else if (bean.getAdvertType().equals("A0307")) {//语音

            if (!TextUtils.isEmpty(bean.getResourceUrl())) {
                // Everything after the first "=" up to any next "=" becomes the voice command. A
                // string with no "=" returns without running anything.
                String[] parts = bean.getResourceUrl().split("=");
                if (parts.length < 2) {
                    return;
                }
                String param = parts[1];
                VoiceCmd.runVoiceResult(context, param);
            }

        } else if (bean.getAdvertType().equals("A0308")) {//领券中心
            ActivityUtils.launchActivity(context, VoucherGetActivity.class);
        } else if (bean.getAdvertType().equals("A0309")) {//H5 领券中心


            if (TextUtils.isEmpty(bean.getResourceUrl())) {
                return;
            }
//                pageCode	页面编号	String	A2101=我的代金券，A2102=优惠券活动，A2103=我的优惠券，A2104=领券中心
            String[] parts = bean.getResourceUrl().split("=");
            if (parts.length < 2) {
                return;
            }
            String param = parts[1];
            HashMap<String, ?> hashMap;
            // Gson maps a JSON object into the raw HashMap; malformed text is caught and ends the
            // call quietly.
            try {
                hashMap = new Gson().fromJson(param, HashMap.class);
            } catch (JsonSyntaxException e) {
                return;
            }
            // A null result, such as from the literal text null, also ends the call.
            if (hashMap == null) {
                return;
            }
            // Only A2101 and A2102 lead anywhere; any other or missing pageCode starts nothing.
            String code = (String) hashMap.get("pageCode");
            if (TextUtils.equals("A2101", code)) { //我的代金券

                ActivityUtils.launchActivity(context, VoucherActivity.class);
            }
            if (TextUtils.equals("A2102", code)) { //优惠券活动

                ActivityUtils.launchActivity(context, VoucherGetActivity.class);
            }
        }
    }

    /**
     * 跳转到地址管理
     *
     * @param context
     */
    public static void startOrderAddressList(Context context) {

        ActivityUtils.launchActivity(context, AddressListActivity.class);

    }

    /**
     * 创建地址
     *
     * @param context
     */
    public static void startOrderAddressEdit(Context context, UserAddressBean userAddressBean, boolean isFromMe) {
        // With a null bean the bundle stays empty, so isFromMe is not passed either. A non-null
        // bean sends both values to the edit screen.
        Bundle bundle = new Bundle();
        if (userAddressBean != null) {
            bundle.putSerializable(AddressEditActivity.ADDRESSBEAN_PARAM, userAddressBean);
            bundle.putBoolean(AddressEditActivity.ISFROMME, isFromMe);
        }
        ActivityUtils.launchActivity(context, AddressEditActivity.class, bundle);
    }

    /**
     * 分享图片到微信好友
     *
     * @param context
     * @param uri
     */
    public static void postToWXFirend(Context context, Uri uri) {
        // The explicit component targets one external app's image-share screen, and startActivity
        // throws ActivityNotFoundException to the caller if that app is missing.
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it.
        Intent intent = new Intent();
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        intent.setComponent(comp);
        intent.setAction("android.intent.action.SEND");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);

        context.startActivity(intent);

    }

    /**
     * 分享图片到微信朋友圈
     *
     * @param context
     * @param uri
     * @throws Exception
     */
    public static void postToWXShare(Context context, Uri uri) throws Exception {
        // Works like postToWXFirend but targets the timeline share screen; failures reach the
        // caller through the declared throws.
        Intent intent = new Intent();
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        intent.setComponent(comp);
        intent.setAction("android.intent.action.SEND");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        context.startActivity(intent);
    }

    /**
     * 展示分享列表
     *
     * @param context
     * @param uri
     */
    public static void postToShare(Context context, Uri uri) {

        // No chooser is built, so the system resolves the handler itself. No
        // FLAG_ACTIVITY_NEW_TASK is set, so this expects an Activity context.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        context.startActivity(shareIntent);
    }
}
