/*
 * Sends a GET or POST to a URL built from a scene and returns the response body as a String.
 * doInBackground appends login and client parameters to the pairs, sends them through HttpHelper,
 * then rewrites replies whose result is empty so that the result becomes null. The string reaches
 * the TaskListener through the base class's onPostExecute.
 */
package com.wz.mobile.shop.network.use;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mobile.library.HttpHelper;
import com.mobile.library.http.bean.HttpPair;
import com.mobile.library.utils.StringUtil;
import com.wz.mobile.shop.bean.UserBean;
import com.wz.mobile.shop.network.TAsyncTask;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.utils.UrlUtil;
import com.wz.mobile.shop.utils.UserInfoHelper;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 获取无实体的数据
 */
public class BaseTAsyncTask extends TAsyncTask<String> {

    private String url;
    private String model;
    /**
     * These are the request parameters, and doInBackground adds to the list that the caller passed
     * in.
     */
    private ArrayList<HttpPair> pairs;

    public BaseTAsyncTask(Context context, String scene, String model, TaskListener<String> taskListener, ArrayList<HttpPair> pairs) {
        super(context, taskListener);
        this.url = UrlUtil.getFullUrl(context, scene);
        this.model = model;
        this.pairs = pairs;
    }

    public BaseTAsyncTask(Context context, int scene, String model, TaskListener<String> taskListener, ArrayList<HttpPair> pairs) {
        super(context, taskListener);
        this.url = UrlUtil.getFullUrl(context, scene);
        this.model = model;
        this.pairs = pairs;
    }

    @Override
    protected String doInBackground(Object... params) {
        // A null list is replaced so that the additions below have a list to grow.
        if (pairs == null) {
            pairs = new ArrayList<>();
        }

        // 是否已经登录
        UserBean userBean = UserInfoHelper.getInstance().getUserInfo(mContext);
        // uid and belong are sent only when a stored user has a non-empty account.
        if (userBean != null && !StringUtil.isEmpty(userBean.getUserEightAccount())) {
            // 已登录时附带用户信息
            pairs.add(new HttpPair("uid", StringUtil.checkNull(userBean.getUserEightAccount())));
            pairs.add(new HttpPair("belong", StringUtil.checkNull(userBean.getBelong())));
        }

        // 用户的系统类型 android
        pairs.add(new HttpPair("clientType", "1"));

        String data = "";
        try {
            // Any model other than exactly "POST", compared case-sensitively, issues a GET.
            if (model.equals("POST")) {
                data = HttpHelper.getInstance(mContext).post(url, pairs);
            } else {
                data = HttpHelper.getInstance(mContext).get(url, pairs);
            }
            // 空的result统一改为null
            try {
                MessageDataBean<String> dataBean = new Gson().fromJson(data, new TypeToken<MessageDataBean<String>>() {
                }.getType());
                // A null or empty result, for example result:"", is cleared and the bean is
                // reserialized; other replies, and bodies that fail to parse, pass through
                // unchanged.
                if (dataBean != null && StringUtil.isEmpty(dataBean.getResult())) {
                    dataBean.setResult(null);
                    data = new Gson().toJson(dataBean);
                }
            } catch (Exception e) {
                // 解析失败时返回原始数据
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If the request throws IOException, the empty string is returned.
        return data;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
    }
}
