/*
 * Runs BaseTAsyncTask against a JDK HttpServer on a free local port. The server records each
 * request's method, content type, cookie, decoded query and form, and answers with a status, body
 * and Set-Cookie that each test can change. run starts the task, blocks on its result and then
 * drains the main looper so the listener's onFinish has delivered the text. The tests cover the
 * GET query, the POST form with the logged-in user's fields, failures arriving as empty text, and
 * the session cookie being stored and sent again.
 */
package com.wz.mobile.shop.network.use;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;
import com.mobile.library.http.bean.HttpPair;
import com.mobile.library.http.cookie.CookiesManager;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.wz.mobile.shop.cache.CacheHelper;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.utils.UserInfoHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;

@RunWith(RobolectricTestRunner.class)
public class BaseTAsyncTaskTest {

    private HttpServer server;
    private String url;
    private Context context;
    /**
     * The handler reads status and reply on every request, so a test sets them before calling run
     * to shape the next answer.
     */
    private int status = 200;
    private String reply = "{\"status\":0,\"msg\":\"ok\",\"result\":\"r\"}";
    /**
     * When null, the reply carries no Set-Cookie header.
     */
    private String setCookie;
    /**
     * These are written on the server thread for each request and read after run returns; task.get
     * has by then waited for the exchange to finish.
     */
    private String method, contentType, cookie;
    private Map<String, String> query, form;

    @Before
    public void setUp() throws IOException {
        context = RuntimeEnvironment.getApplication();
        // Clears the cached user so each test starts logged out unless it saves one itself.
        UserInfoHelper.getInstance().setUserInfo(null);
        // Port 0 lets the system choose a free port; the real port is read back when building the
        // url.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                method = ex.getRequestMethod();
                contentType = ex.getRequestHeaders().getFirst("Content-Type");
                cookie = ex.getRequestHeaders().getFirst("Cookie");
                // The raw query keeps its percent-encoding, so decode sees the values exactly as
                // they were sent.
                query = decode(ex.getRequestURI().getRawQuery());
                // The body is read for every method; a GET has an empty body, which gives an empty
                // form map.
                form = decode(read(ex.getRequestBody()));
                if (setCookie != null) {
                    ex.getResponseHeaders().add("Set-Cookie", setCookie);
                }
                byte[] out = reply.getBytes("UTF-8");
                // The declared length is the byte count of the UTF-8 reply, which differs from its
                // character count once the text is not ASCII.
                ex.sendResponseHeaders(status, out.length);
                OutputStream os = ex.getResponseBody();
                os.write(out);
                os.close();
            }
        });
        server.start();
        // The handler is bound at "/", so the /goods/list path is served by it too.
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/goods/list";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void getSendsEncodedQueryWithClientTypeAndNoUserWhenLoggedOut() throws Exception {
        reply = "{\"status\":0,\"msg\":\"ok\",\"result\":\"\"}";
        ArrayList<HttpPair> pairs = new ArrayList<>();
        pairs.add(new HttpPair("keyword", "牛奶 1+1&a=b"));
        pairs.add(new HttpPair("extensionCode", null));
        // The url already carries page=1, so the task must add its pairs and clientType to an
        // existing query.
        String result = run(url + "?page=1", "GET", pairs);

        assertEquals("GET", method);
        assertEquals("1", query.get("page"));
        // The space, plus, ampersand and equals sign in the value come back intact only if the
        // task percent-encodes them.
        assertEquals("牛奶 1+1&a=b", query.get("keyword"));
        // A pair with a null value is expected to be sent with an empty value rather than left
        // out.
        assertEquals("", query.get("extensionCode"));
        assertEquals("1", query.get("clientType"));
        assertFalse(query.containsKey("uid"));
        // An empty result reaches the listener as null.
        MessageDataBean<?> bean = new Gson().fromJson(result, MessageDataBean.class);
        assertEquals("ok", bean.getMsg());
        assertNull(bean.getResult());
    }

    @Test
    public void postSendsFormWithUidAndBelongWhenLoggedIn() throws Exception {
        // Saves a cached user under the "user" key; its eight-digit account is expected to go out
        // as uid, together with belong.
        CacheHelper.getInstance().saveData(context, "user", "{\"userEightAccount\":\"80001234\",\"belong\":\"B7\"}");
        ArrayList<HttpPair> pairs = new ArrayList<>();
        pairs.add(new HttpPair("passWord", "a+b c=d"));
        String result = run(url, "POST", pairs);

        assertEquals("POST", method);
        assertTrue(contentType.startsWith("application/x-www-form-urlencoded"));
        // "a+b c=d" survives the round trip only if the form body is URL-encoded.
        assertEquals("a+b c=d", form.get("passWord"));
        assertEquals("80001234", form.get("uid"));
        assertEquals("B7", form.get("belong"));
        assertEquals("1", form.get("clientType"));
        // On success the listener gets the raw reply body unchanged.
        assertEquals(reply, result);
    }

    @Test
    public void failuresReachTheListenerAsEmptyText() throws Exception {
        // First a 500 reply, then, with the server stopped, a failed connection; both must reach
        // the listener as "".
        status = 500;
        assertEquals("", run(url, "GET", null));
        server.stop(0);
        assertEquals("", run(url, "POST", null));
    }

    @Test
    public void sessionCookieGoesWithLaterRequestsOfEveryClient() throws Exception {
        // Path=/ makes the cookie apply to /goods/list, so the later GET must carry it back.
        setCookie = "sid=s42; Path=/";
        run(url, "POST", null);
        setCookie = null;
        run(url, "GET", null);
        assertEquals("sid=s42", cookie);
        // TaskFactory.updateHeader and RegisterPresenter build their clients with a new CookiesManager.
        assertEquals("s42", new CookiesManager(context).loadForRequest(HttpUrl.parse(url)).get(0).value());
    }

    private String run(String url, String model, ArrayList<HttpPair> pairs) throws Exception {
        // A one-element array lets the anonymous listener hand its result out.
        final String[] result = new String[1];
        BaseTAsyncTask task = new BaseTAsyncTask(context, url, model, new TaskListener<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(String r) {
                result[0] = r;
            }
        }, pairs);
        // execute runs the request in the background, and get waits at most 20 seconds for it. The
        // listener's callback is posted to the main looper, so idle must run before result[0] is
        // set.
        task.execute();
        task.get(20, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        return result[0];
    }

    /**
     * Splits on "&" and each pair on its first "=", then URL-decodes both sides. Null or empty
     * input gives an empty map, and a repeated key keeps its last value.
     */
    private static Map<String, String> decode(String s) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (s != null && !s.isEmpty()) {
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                map.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }
        return map;
    }

    /**
     * Copies the stream until read returns no more bytes, then decodes the whole as UTF-8.
     */
    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }
}
