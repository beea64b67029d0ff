/*
 * Sends form parameters over HttpURLConnection and returns the response text. Parameters are
 * URL-encoded in insertion order into one query string, which goes in the body for POST or after ?
 * for other methods. Custom headers are applied first, and Content-Type is set for POST. Any
 * exception or a status other than 200 yields null, and an opened connection is disconnected on
 * every path.
 */
package com.wz.ln.http.adaptor;

import com.wz.ln.http.enums.HttpMethod;
import com.wz.ln.http.interf.IHttpAdaptor;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * HttpURLConnection 实现，表单参数，同步执行；失败返回 null
 */
public class UrlConnectionAdaptor implements IHttpAdaptor {

    private static final String CHARSET = "UTF-8";
    private final String url;
    /**
     * LinkedHashMap keeps insertion order, and adding the same name again replaces its value in
     * its original position.
     */
    private final Map<String, String> parameters = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private HttpMethod method = HttpMethod.POST;
    /**
     * Both timeouts default to 15000 ms.
     */
    private int connectTimeOut = 15000;
    private int readTimeOut = 15000;

    public UrlConnectionAdaptor(String url) {
        this.url = url;
    }

    @Override
    public IHttpAdaptor addParameter(String name, String value) {
        parameters.put(name, value);
        return this;
    }

    @Override
    public IHttpAdaptor addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    @Override
    public IHttpAdaptor setRequestMethod(HttpMethod method) {
        this.method = method;
        return this;
    }

    @Override
    public IHttpAdaptor setConnectTimeOut(int connectTimeOut) {
        this.connectTimeOut = connectTimeOut;
        return this;
    }

    @Override
    public IHttpAdaptor setReadTimeOut(int readTimeOut) {
        this.readTimeOut = readTimeOut;
        return this;
    }

    @Override
    public String execute() {
        HttpURLConnection conn = null;
        try {
            StringBuilder query = new StringBuilder();
            for (Map.Entry<String, String> entry : parameters.entrySet()) {
                if (query.length() > 0) query.append('&');
                // Keys and values are encoded as UTF-8 form text; for example, name "a b" with
                // value "x&y" becomes a+b=x%26y. A null value is sent as empty.
                query.append(URLEncoder.encode(entry.getKey(), CHARSET)).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), CHARSET));
            }
            boolean post = method == HttpMethod.POST;
            // For non-POST methods, an empty parameter map still appends a bare ?.
            conn = (HttpURLConnection) new URL(post ? url : url + "?" + query).openConnection();
            conn.setRequestMethod(method.name());
            conn.setConnectTimeout(connectTimeOut);
            conn.setReadTimeout(readTimeOut);
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                conn.setRequestProperty(entry.getKey(), entry.getValue());
            }
            if (post) {
                conn.setDoOutput(true);
                // Set after the custom headers, so it overrides any Content-Type passed to
                // addHeader.
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=" + CHARSET);
                OutputStream out = conn.getOutputStream();
                out.write(query.toString().getBytes(CHARSET));
                out.close();
            }
            // Only 200 counts as success, so 201 or 204 also return null.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // The loop ends when read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            // The body is decoded as UTF-8 regardless of any charset the response declares.
            return body.toString(CHARSET);
        } catch (Exception e) {
            // Reached for every exception, including a malformed URL, a refused connection and a
            // timeout.
            return null;
        } finally {
            // Runs on every path, including the early null returns.
            if (conn != null) conn.disconnect();
        }
    }

    @Override
    public String getCharset() {
        return CHARSET;
    }
}
