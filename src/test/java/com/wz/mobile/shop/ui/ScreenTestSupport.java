package com.wz.mobile.shop.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.wz.mobile.shop.cache.CacheHelper;
import com.wz.mobile.shop.utils.UserInfoHelper;
import com.wz.stub.shopserver.ShopServer;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

/**
 * For the screens' job tests: a user registered on the shop server and cached as logged in,
 * direct server calls to set up state, and waiting for the app's background calls.
 */
public final class ScreenTestSupport {

    public static final String AREA = "440106001001";

    private static int phone = (int) (System.nanoTime() % 90000000);

    private ScreenTestSupport() {
    }

    /** Registers a new user and caches it as the app's logged-in user; returns its account. */
    public static String login(Context context) throws Exception {
        String tel = "139" + String.format("%08d", phone++ % 100000000);
        JsonObject user = call("user/register", null, "userPhone", tel, "phoneUserName", "张三", "coverAreaCode", AREA,
                "coverAreaName", "华师社区", "villageCode", AREA, "password", "123456", "confirmPassword", "123456")
                .getAsJsonObject();
        // as after a login: the user cached, then the helper's copy renewed
        CacheHelper.getInstance().saveData(context, "user", user.toString());
        UserInfoHelper.getInstance().updateUserInfo(context);
        return user.get("userEightAccount").getAsString();
    }

    /** Calls the shop server as the given account; returns the result, failing on an error status. */
    public static JsonElement call(String path, String uid, String... params) throws Exception {
        ShopServer.start();
        StringBuilder query = new StringBuilder("clientType=1");
        if (uid != null) {
            query.append("&uid=").append(uid);
        }
        for (int i = 0; i < params.length; i += 2) {
            query.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + ShopServer.PORT + "/" + path + "?" + query).openConnection();
        JsonObject o = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        assertTrue(path + ": " + o.get("msg"), o.get("status").getAsInt() == 0);
        return o.get("result");
    }

    /** Adds a shipping address for the account. */
    public static void addAddress(String uid, String name) throws Exception {
        call("address/add", uid, "receiptorName", name, "receiptorPhone", "13800000000", "receiptorAreaCode", AREA,
                "receiptorAreaName", "广东省广州市天河区石牌街道华师社区", "receiptorAddres", "1号", "villageCode", AREA);
    }

    /** Runs the main looper until the condition holds, while background calls answer. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
