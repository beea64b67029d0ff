/*
 * Stand-in for the shop's back-end server, which can't be had: a small HTTP server on
 * 127.0.0.1:18080 (the port url_base names) that answers every path the url_* strings name with
 * the {status, msg, result} envelope, keeping users, SMS codes, addresses, carts, orders, vouchers,
 * points, team buys and pay-for-others in memory (logic in Shop). Catalogue, regions, adverts,
 * update info, more apps and a few users (a partner messenger app user with no referrer yet, whose
 * logins answer XX_USER until one is set; a user whose area is not served) come from seed.json
 * beside it.
 * It also takes the behaviour-record uploads that WZMAppBigRecrd posts to upload.example:8088
 * (the name is pointed at 127.0.0.1 by the hosts file beside it, -Djdk.net.hosts.file), serves
 * plain one-colour pictures under /img/, uploaded avatars under /pic/ and download files under
 * /download/, and takes the pay gateway's notify call (payCheckUrl, /pay/notify).
 * Start it in-process with ShopServer.start(); a second start is a no-op.
 */
package com.wz.stub.shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class ShopServer {

    public static final int PORT = 18080;
    public static final int RECORD_PORT = 8088;
    static final String RECORD_PATH = "/hdpApp/logfile/logFileAction!put.do";

    private static boolean started;
    private static Shop shop;
    private static final List<String> records = new ArrayList<>();

    private ShopServer() {
    }

    /** Starts both listeners once per JVM; if another class loader already holds the ports, that server answers. */
    public static synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        try {
            shop = new Shop(loadSeed());
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 50);
            server.createContext("/", ShopServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(ShopServer::daemon));
            server.start();
            HttpServer recordServer = HttpServer.create(new InetSocketAddress("127.0.0.1", RECORD_PORT), 50);
            recordServer.createContext("/", ShopServer::handleRecord);
            recordServer.setExecutor(Executors.newCachedThreadPool(ShopServer::daemon));
            recordServer.start();
            System.out.println("[shop server] listening on 127.0.0.1:" + PORT + " and :" + RECORD_PORT);
        } catch (BindException e) {
            System.out.println("[shop server] port in use, the running server answers: " + e.getMessage());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the server as its own program until killed. */
    public static void main(String[] args) throws InterruptedException {
        start();
        Thread.currentThread().join();
    }

    /** The SMS code last sent to a phone for a checkCodeType (what the phone would receive), or null. */
    public static String smsCode(String phone, String type) {
        JsonElement e = admin("admin/sms?phone=" + enc(phone) + "&type=" + enc(type));
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The back office ships a paid order (state A0904). */
    public static void ship(String orderId) {
        admin("admin/ship?id=" + enc(orderId));
    }

    /** The behaviour-record files uploaded so far, each "name\ncontent". */
    public static List<String> records() {
        List<String> list = new ArrayList<>();
        JsonElement e = admin("admin/records");
        if (e != null && e.isJsonArray()) {
            for (JsonElement r : e.getAsJsonArray()) {
                list.add(r.getAsString());
            }
        }
        return list;
    }

    private static Thread daemon(Runnable r) {
        Thread t = new Thread(r, "shop-server");
        t.setDaemon(true);
        return t;
    }

    private static JsonObject loadSeed() throws IOException {
        try (InputStream in = ShopServer.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IOException("seed.json not on the class path");
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Admin calls go over HTTP, so they reach the server whichever class loader started it. */
    private static JsonElement admin(String path) {
        start();
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + PORT + "/" + path).openConnection();
            try (InputStream in = c.getInputStream()) {
                JsonObject o = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                return o.get("result");
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            if (path.startsWith("img/")) {
                sendImage(ex, path.substring(4).replace(".png", ""));
                return;
            }
            if (path.startsWith("pic/")) {
                Shop.Part pic;
                synchronized (shop) {
                    pic = shop.pictures.get(path.substring(4));
                }
                if (pic == null) {
                    send(ex, 404, "text/plain", new byte[0]);
                } else {
                    send(ex, 200, pic.type, pic.data);
                }
                return;
            }
            if (path.startsWith("download/")) {
                // The body is only the text "package " plus the requested name, sent under the APK
                // content type, so a client that saves or installs it gets a few bytes of text
                // rather than an installable package, and every name succeeds, not only ones a
                // release lists.
                send(ex, 200, "application/vnd.android.package-archive",
                        ("package " + path.substring(9)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Shop.Req req = new Shop.Req();
            req.p.putAll(parseQuery(ex.getRequestURI().getRawQuery()));
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                for (Shop.Part part : multipart(body, type)) {
                    if (part.fileName != null) {
                        req.files.put(part.name, part);
                    } else {
                        req.p.put(part.name, new String(part.data, StandardCharsets.UTF_8));
                    }
                }
            } else if (body.length > 0) {
                req.p.putAll(parseQuery(new String(body, StandardCharsets.UTF_8)));
            }
            if (path.equals("admin/records")) {
                synchronized (records) {
                    sendJson(ex, Shop.envelope(0, "", new com.google.gson.Gson().toJsonTree(records)));
                }
                return;
            }
            JsonObject reply = shop.call(path, req);
            if (reply == null) {
                send(ex, 404, "text/plain", ("no such call: " + path).getBytes(StandardCharsets.UTF_8));
            } else {
                sendJson(ex, reply);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, Shop.envelope(1, "服务器错误: " + e, JsonNull.INSTANCE));
        } finally {
            ex.close();
        }
    }

    /** Takes the record files (multipart, parts named "files") and answers 200. */
    private static void handleRecord(HttpExchange ex) throws IOException {
        try {
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(ex.getRequestBody());
            if (!RECORD_PATH.equals(ex.getRequestURI().getPath()) || type == null || !type.startsWith("multipart/form-data")) {
                send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            synchronized (records) {
                for (Shop.Part part : multipart(body, type)) {
                    records.add(URLDecoder.decode(part.fileName == null ? "" : part.fileName, "UTF-8") + "\n"
                            + new String(part.data, StandardCharsets.UTF_8));
                }
            }
            send(ex, 200, "text/plain", "ok".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /**
     * The picture comes from its name alone: the part before ".png" is read as a hex RGB value
     * that fills a 96×96 square, so "img/ff0000.png" is solid red. A name that does not parse as
     * hex answers 404, where a real image host would serve a stored file.
     */
    private static void sendImage(HttpExchange ex, String hex) throws IOException {
        int rgb;
        try {
            rgb = Integer.parseInt(hex, 16);
        } catch (NumberFormatException e) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 96; x++) {
            for (int y = 0; y < 96; y++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        send(ex, 200, "image/png", out.toByteArray());
    }

    private static void sendJson(HttpExchange ex, JsonObject reply) throws IOException {
        send(ex, 200, "application/json;charset=UTF-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static Map<String, String> parseQuery(String q) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (q == null || q.isEmpty()) {
            return map;
        }
        for (String pair : q.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            map.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return map;
    }

    /** Splits a multipart/form-data body into its parts. */
    static List<Shop.Part> multipart(byte[] body, String contentType) {
        List<Shop.Part> parts = new ArrayList<>();
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            return parts;
        }
        String boundary = contentType.substring(b + 9).replace("\"", "");
        int semi = boundary.indexOf(';');
        if (semi >= 0) {
            boundary = boundary.substring(0, semi);
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2; // CRLF before the next delimiter
            Shop.Part part = new Shop.Part();
            part.data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, dataEnd));
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition")) {
                    part.name = attr(line, "name");
                    part.fileName = attr(line, "filename");
                } else if (lower.startsWith("content-type")) {
                    part.type = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            parts.add(part);
            pos = next;
        }
        return parts;
    }

    private static String attr(String line, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(line);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = from; i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) {
                if (data[i + j] != pat[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
