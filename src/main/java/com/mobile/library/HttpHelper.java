/*
 * Runs blocking GET and POST calls through one shared OkHttpClient, whose timeouts come from Utils
 * and whose cookies go through CookiesManager, so a session cookie set by one response is sent on
 * later requests. get and post both validate the URL and turn each HttpPair into a query or form
 * field, sending null values as empty strings. They then hand the request to execute, which
 * returns the body text or throws IOException.
 */
package com.mobile.library;

import android.content.Context;

import com.mobile.library.http.bean.HttpPair;
import com.mobile.library.http.cookie.CookiesManager;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 同步 HTTP 请求（在后台线程调用）。任何失败，包括非 2xx 状态，都以 IOException 抛出。
 */
public class HttpHelper {

    /**
     * Created lazily under the class lock in getInstance. The first caller's application context
     * is kept, and context arguments from later calls are ignored.
     */
    private static HttpHelper self;
    private final OkHttpClient client;

    private HttpHelper(Context context) {
        // Connect timeout is 15000 ms; read and write timeouts are 30000 ms, as Utils returns
        // them.
        client = new OkHttpClient.Builder()
                .connectTimeout(Utils.getInstance().getHttpConnectionTimeOut(), TimeUnit.MILLISECONDS)
                .writeTimeout(Utils.getInstance().getHttpSoTimeOut(), TimeUnit.MILLISECONDS)
                .readTimeout(Utils.getInstance().getHttpSoTimeOut(), TimeUnit.MILLISECONDS)
                .cookieJar(new CookiesManager(context))
                .build();
    }

    public static synchronized HttpHelper getInstance(Context context) {
        if (self == null) {
            self = new HttpHelper(context.getApplicationContext());
        }
        return self;
    }

    /**
     * GET，参数以 UTF-8 编码附加到查询串
     */
    public String get(String url, List<HttpPair> pairs) throws IOException {
        // HttpUrl.parse returns null for malformed or non-http(s) URLs, so that case and a null
        // url both end up as the same IOException.
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            throw new IOException("bad url: " + url);
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        if (pairs != null) {
            for (HttpPair pair : pairs) {
                // Pairs keep list order, and duplicate names are added twice; for example, a=1 and
                // a=2 give ?a=1&a=2.
                builder.addQueryParameter(pair.getName(), value(pair));
            }
        }
        return execute(new Request.Builder().url(builder.build()));
    }

    /**
     * POST，参数以 application/x-www-form-urlencoded（UTF-8）提交
     */
    public String post(String url, List<HttpPair> pairs) throws IOException {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            throw new IOException("bad url: " + url);
        }
        FormBody.Builder body = new FormBody.Builder();
        if (pairs != null) {
            for (HttpPair pair : pairs) {
                body.add(pair.getName(), value(pair));
            }
        }
        return execute(new Request.Builder().url(httpUrl).post(body.build()));
    }

    private static String value(HttpPair pair) {
        return pair.getValue() == null ? "" : pair.getValue();
    }

    private String execute(Request.Builder request) throws IOException {
        // try-with-resources closes the response, which releases the connection even when a
        // non-2xx status throws.
        try (Response response = client.newCall(request.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            return response.body().string();
        } catch (RuntimeException e) {
            // Unchecked exceptions raised inside the call are rewrapped, so callers handle only
            // IOException.
            throw new IOException(e);
        }
    }
}
