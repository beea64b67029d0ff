package com.main.wzpaymobile;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.wz.mobile.shop.bean.UserBean;
import com.wz.mobile.shop.cache.CacheHelper;
import com.wz.mobile.shop.utils.UserInfoHelper;
import com.wz.stub.lngateway.LnPayGateway;
import com.wz.stub.shopserver.ShopServer;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

/**
 * Test fixture: the server replacements running and a user registered at the shop server, logged in
 * and cached as LoginActivity caches a login ("user" pref, then UserInfoHelper.updateUserInfo).
 */
public final class SignedIn {
    /**
     * Every test user is registered and logged in with this password.
     */
    public static final String PASSWORD = "123456";
    /**
     * This is sent as coverAreaCode when a new phone is registered.
     */
    public static final String AREA = "440106001001";

    private SignedIn() {
    }

    /** Starts the shop server and the pay gateway replacements (idempotent). */
    public static void servers() {
        ShopServer.start();
        LnPayGateway.start();
    }

    /** Registers the phone if new, logs it in and caches the user as the app does after a login. */
    public static UserBean as(String phone) throws Exception {
        servers();
        Context context = RuntimeEnvironment.getApplication();
        JsonObject reply = post("user/login", "userPhone=" + phone + "&password=" + PASSWORD);
        // A login whose result lacks userEightAccount means the phone is not registered yet. After
        // registering, that reply's result is parsed as the user instead.
        if (!reply.get("result").getAsJsonObject().has("userEightAccount")) {
            // The display name is "测试" plus the phone from index 7 on: "13912000001" gives
            // "测试0001". It is URL-encoded because the form is sent as raw urlencoded text.
            reply = post("user/register", "userPhone=" + phone + "&password=" + PASSWORD + "&confirmPassword=" + PASSWORD
                    + "&phoneUserName=" + URLEncoder.encode("测试" + phone.substring(7), "UTF-8") + "&coverAreaCode=" + AREA);
        }
        UserBean bean = new Gson().fromJson(reply.get("result"), UserBean.class);
        // The order matches a real login: the "user" pref is written first, then UserInfoHelper
        // reads it.
        CacheHelper.getInstance().saveData(context, "user", new Gson().toJson(bean));
        UserInfoHelper.getInstance().updateUserInfo(context);
        return bean;
    }

    /** Forgets the cached user, as logging out does. */
    public static void out() {
        UserInfoHelper.getInstance().cancel(RuntimeEnvironment.getApplication());
    }

    /** A form POST to the shop server replacement; the parsed {status, msg, result} reply. */
    public static JsonObject post(String path, String form) throws Exception {
        // The shop server replacement listens on loopback at its fixed port.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + ShopServer.PORT + "/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream os = c.getOutputStream()) {
            os.write(form.getBytes("UTF-8"));
        }
        // With the "\\A" delimiter, next() returns the whole body. An empty body makes next()
        // throw NoSuchElementException.
        try (InputStream is = c.getInputStream(); Scanner s = new Scanner(is, "UTF-8").useDelimiter("\\A")) {
            return new Gson().fromJson(s.next(), JsonObject.class);
        }
    }
}
