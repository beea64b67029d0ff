package com.wz.mobile.shop.ui;

import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.main.wzpaymobile.SignedIn;
import com.wz.ln.Await;
import com.wz.stub.shopserver.ShopServer;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

/**
 * For the screens' job tests: a new signed-in user, direct server calls to set up state, and
 * waiting for the app's background calls.
 */
public final class ScreenTestSupport {

    public static final String AREA = SignedIn.AREA;

    /**
     * The seed comes from the clock, so numbers differ between runs; it stays below 90000000.
     */
    private static int phone = (int) (System.nanoTime() % 90000000);

    private ScreenTestSupport() {
    }

    /** A new user, logged in and cached as the app does after a login; returns its account. */
    public static String login() throws Exception {
        // Each login takes the next 8-digit suffix, e.g. 1234 gives 13900001234, so every user is
        // new.
        return SignedIn.as("139" + String.format("%08d", phone++ % 100000000)).getUserEightAccount();
    }

    /** Calls the shop server as the given account; returns the result, failing on an error status. */
    public static JsonElement call(String path, String uid, String... params) throws Exception {
        ShopServer.start();
        StringBuilder query = new StringBuilder("clientType=1");
        if (uid != null) {
            query.append("&uid=").append(uid);
        }
        // params are name/value pairs, so an odd count throws. Only the values are URL-encoded.
        for (int i = 0; i < params.length; i += 2) {
            query.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + ShopServer.PORT + "/" + path + "?" + query).openConnection();
        JsonObject o = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        // Any status other than 0 fails the test with the server's msg.
        assertTrue(path + ": " + o.get("msg"), o.get("status").getAsInt() == 0);
        return o.get("result");
    }

    /** Adds a shipping address for the account. */
    public static void addAddress(String uid, String name) throws Exception {
        // The area code and the village code are both AREA, the value that AreaPick selects.
        call("address/add", uid, "receiptorName", name, "receiptorPhone", "13800000000", "receiptorAreaCode", AREA,
                "receiptorAreaName", "广东省广州市天河区石牌街道华师社区", "receiptorAddres", "1号", "villageCode", AREA);
    }

    /** Runs the main looper until the condition holds, while background calls answer. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        Await.until(condition);
    }
}
