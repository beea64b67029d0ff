package com.wz.stub.lngateway;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * STAND-IN for the LN pay gateway (com.wz.ln's billing server, which can't be had): a small HTTP
 * server on 127.0.0.1:18090 (path /gateway), started in-process with {@link #start()}.
 * It checks each request's RSA signature (the client key pair made for this stand-in), decrypts
 * the AES business content, creates recharge/consume/pay-for-me orders, answers the order and
 * pay-info queries from what it was sent, binds discounts and reports the wallet it holds per user.
 * EVERY PAYMENT (balance, Alipay, WeChat, UnionPay, proxy) IS ANSWERED AS UNPAID, unless a test's
 * own call to {@link #setPaying(boolean)} has set it to pay. The Alipay, WeChat and UnionPay
 * channel orders only hand the SDK stand-ins an order to cancel; a channel stand-in set to pay
 * reports the order paid through {@link #channelPaid}, which credits a paid recharge to its user's
 * balance. A balance payment checks the account's pay password (when one is set). A paid order's
 * notifyUrl is told.
 */
public class LnPayGateway {

    public static final int PORT = 18090;
    private static final String SUCCESS = "10000";
    /** Public half of the client key pair (LnConstant.privateKeyBase64). */
    private static final String CLIENT_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDhHN3uHhnfuKjjINPsGYatrhE3DfNTvL55U/RZ/XnUYireZyvJG3dJJ4tG4x75GTi/PDe/kRei3O/aPjp+PTOK6uib+xjJoRPwp+ZOHB7hHpj1ZFa7B6l+ZCXIkJiaZEKxPl1c0sQfWteK9NBh718+QNqzNOzKkKOtNGxqfPn3BwIDAQAB";
    /** Private half of the gateway key pair (LnConstant.serverPublicKeyBase64). */
    private static final String GATEWAY_PRIVATE_KEY = "MIICeAIBADANBgkqhkiG9w0BAQEFAASCAmIwggJeAgEAAoGBANP8IZx372wVDsenMR1EZEKZ5jzAtR2UKG16NA/zmIkWaXYNR4yC/R93ceOK4v2XQM14v2h6QwwXbd/iupK9DBgBkhS17HMGtzsaacXoaZui9tfy7ggOeIKPv0ze8E4FxgW4REUosREi+usqqLCzg6vixv94DHhIm4upoSfg1Fk/AgMBAAECgYEAxkRba20BkaVgXXwSg70jyOcIYGoc+71G0p4pc4HyeMVtfeyNru4UsQmWi6urAmQlSAhXffBcJUMEkRIOTpBibZxzWZQdM7AYqAWjIskLvxeNSZOerQyNqdfjdHl7x4ZVo8fA3r1eQ/r3f4pWvNtIG3VINX3aXneUv0jNa4Fj0YECQQD71CClewuuMHGrYRHe21AtnQ3TRXhrU8OpaNPoFpSq3IXPErU5iy7yrZsQeH5sZzR/mlIYA9AJCTIRaieCBKFDAkEA138MKADXOCHqpush2AvBQQsRJyzNM5Ib0+flKfgf2mw7BukZQ2y16cFoaxXFagn+tyf0YgoCUWZrHM5Wk84aVQJBAMY1tahqC8yDpsRMd+Nf3WC5kAstT9WyLXvm3Xt8YnGFdvCAehGbwk0SZc11+ZPbO4//6AOs5I5oJXddhVEp0b8CQQCu9N8Ru10Anci9LDmWBjUocavDeoQ/Umh1atiLcn+p/iUOP0Hbk+89kWENT+evZ939JdsrnaS0Icrk4EE6TyLhAkBJmq8115LioHu7DwqKwFiZRrujHSKkIBO3O7mpXpS6PrxGpKBjG/sgHRCl0ss2qjfyP1tMC7i6FSZUpFFTZEX1";
    private static final String AES_KEY = "zqckxjGQqFlb4NzU0JfykA==";

    private static LnPayGateway instance;
    private final Gson gson = new Gson();
    private final Map<String, Order> orders = new ConcurrentHashMap<>();
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final AtomicInteger sequence = new AtomicInteger(1000);
    private volatile boolean paying;

    public static class Account {
        public String userId;
        public String username;
        public String lnCardCode;
        public double balance;
        /** Pay password; null: the account has none set, and any password passes. */
        public String password;
        /** Voucher balances: {discountType (DISCOUNT_VOUCHER_PLATFORM/SHOP), discountName, amount}. */
        public final List<JsonObject> vouchers = new ArrayList<>();

        public void addVoucher(String discountType, String discountName, double amount) {
            JsonObject voucher = new JsonObject();
            voucher.addProperty("discountType", discountType);
            voucher.addProperty("discountName", discountName);
            voucher.addProperty("amount", amount);
            vouchers.add(voucher);
        }

        double voucherTotal() {
            double total = 0;
            for (JsonObject voucher : vouchers) total += voucher.get("amount").getAsDouble();
            return total;
        }
    }

    public static class Order {
        public String tradeOrderNumber;
        public String orderNumber;
        public String type;
        public String userId;
        public String remark;
        public double amount;
        public JsonArray discounts = new JsonArray();
        public JsonArray boundDiscounts = new JsonArray();
        /** For a pay-for-me order: the order paid for. */
        public Order target;
        public boolean paid;
        /** The seller's notify URL, told of each paid order. */
        public String notifyUrl;

        double boundAmount() {
            double total = 0;
            for (JsonElement discount : boundDiscounts) total += discount.getAsJsonObject().get("money").getAsDouble();
            return total;
        }
    }

    private static class SubError extends Exception {
        final String subCode;
        final String subErrorCode;

        SubError(String subCode, String msg, String subErrorCode) {
            super(msg);
            this.subCode = subCode;
            this.subErrorCode = subErrorCode;
        }
    }

    public static synchronized LnPayGateway start() {
        if (instance == null) {
            try {
                LnPayGateway gateway = new LnPayGateway();
                HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
                server.createContext("/gateway", gateway::handle);
                server.start();
                instance = gateway;
            } catch (Exception e) {
                throw new IllegalStateException("pay gateway stand-in cannot start on " + PORT, e);
            }
        }
        return instance;
    }

    /** Test hook: true makes balance payments succeed; false (the default) answers them unpaid. */
    public void setPaying(boolean paying) {
        this.paying = paying;
    }

    public Account account(String userId) {
        Account account = accounts.get(userId);
        if (account == null) {
            account = new Account();
            account.userId = userId;
            account.username = "用户" + userId;
            account.lnCardCode = "LN" + userId;
            accounts.put(userId, account);
        }
        return account;
    }

    public Order order(String tradeOrderNumber) {
        return orders.get(tradeOrderNumber);
    }

    /**
     * A payment channel's word that it has paid an order (what the channel's server would post to
     * the gateway): the order is paid, a recharge credited to its user's balance, and its seller told.
     * Called by the channel SDK stand-ins.
     */
    public static synchronized void channelPaid(String tradeOrderNumber) {
        Order order = instance == null ? null : instance.orders.get(tradeOrderNumber);
        if (order == null || order.paid) return;
        if ("RECHARGE".equals(order.type)) instance.account(order.userId).balance += order.amount;
        paid(order);
    }

    /** Marks the order, and a pay-for-me order's target, paid and tells the seller of the order paid for. */
    private static void paid(Order order) {
        order.paid = true;
        Order paid = order.target != null ? order.target : order;
        paid.paid = true;
        notify(paid.notifyUrl, "orderNumber=" + encode(paid.orderNumber) + "&tradeOrderNumber=" + encode(order.tradeOrderNumber));
    }

    private void handle(HttpExchange exchange) throws java.io.IOException {
        Map<String, String> params = new TreeMap<>();
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
        for (String pair : body.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        boolean aes = "AES".equals(params.get("encrypt_type"));
        JsonObject reply = new JsonObject();
        if (!verify(signContent(params), params.get("sign"))) {
            reply.addProperty("code", "40002");
            reply.addProperty("msg", "签名无效");
        } else {
            String content = aes ? aes(Cipher.DECRYPT_MODE, params.get("biz_content")) : params.get("biz_content");
            if (content == null) {
                reply.addProperty("code", "40003");
                reply.addProperty("msg", "业务参数解密失败");
            } else {
                reply.addProperty("code", SUCCESS);
                reply.addProperty("msg", "Success");
                try {
                    JsonElement result = call(params.get("method"), params.get("user_id"),
                            JsonParser.parseString(content).getAsJsonObject());
                    if (result == null) {
                        reply.addProperty("code", "40004");
                        reply.addProperty("msg", "未知方法 " + params.get("method"));
                    } else {
                        reply.addProperty("bizContent", aes ? aes(Cipher.ENCRYPT_MODE, result.toString()) : result.toString());
                    }
                } catch (SubError e) {
                    reply.addProperty("subCode", e.subCode);
                    reply.addProperty("subMsg", e.getMessage());
                    reply.addProperty("subErrorCode", e.subErrorCode);
                } catch (RuntimeException e) {
                    reply.addProperty("code", "40001");
                    reply.addProperty("msg", "业务参数有误");
                }
            }
        }
        JsonObject envelope = new JsonObject();
        envelope.addProperty("response", reply.toString());
        envelope.addProperty("sign", sign(reply.toString()));
        byte[] out = envelope.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, out.length);
        OutputStream os = exchange.getResponseBody();
        os.write(out);
        os.close();
    }

    private synchronized JsonElement call(String method, String userId, JsonObject biz) throws SubError {
        switch (method) {
            case "api.order.create.recharge": {
                Order order = newOrder("RECHARGE", string(biz, "rechargeUserId"), "账户充值", amount(biz, "money"));
                order.orderNumber = "R" + order.tradeOrderNumber;
                return orderNumbers(order);
            }
            case "api.order.create.consume": {
                Order order = newOrder("CONSUME", string(biz, "buyerUserId"), string(biz, "remark"), amount(biz, "money"));
                order.orderNumber = string(biz, "orderNumber");
                order.notifyUrl = string(biz, "notifyUrl");
                offer(order, biz.get("discounts"));
                return orderNumbers(order);
            }
            case "api.order.create.multConsume": {
                JsonArray list = biz.getAsJsonArray("orders");
                double total = 0;
                List<String> numbers = new ArrayList<>();
                List<String> remarks = new ArrayList<>();
                for (JsonElement item : list) {
                    total += amount(item.getAsJsonObject(), "money");
                    numbers.add(string(item.getAsJsonObject(), "orderNumber"));
                    remarks.add(string(item.getAsJsonObject(), "remark"));
                }
                Order order = newOrder("MULT_CONSUME", string(biz, "buyerUserId"), String.join(";", remarks), total);
                order.orderNumber = String.join(",", numbers);
                order.notifyUrl = string(biz, "notifyUrl");
                for (JsonElement item : list) offer(order, item.getAsJsonObject().get("discounts"));
                return orderNumbers(order);
            }
            case "api.order.query.payInfo": {
                Order order = find(biz);
                JsonObject info = new JsonObject();
                info.addProperty("tradeOrderNumber", order.tradeOrderNumber);
                info.addProperty("amount", order.amount);
                info.addProperty("remark", order.remark);
                info.addProperty("cardCode", account(order.userId).lnCardCode);
                info.add("maxUseDiscounts", order.discounts);
                info.add("payCanUseAccount", payAccount(order.userId));
                info.add("paySupportTypes", gson.toJsonTree("RECHARGE".equals(order.type)
                        ? new String[]{"ALIPAY", "WXPAY", "UMSPAY"} : new String[]{"LN", "ALIPAY", "WXPAY", "UMSPAY"}));
                return info;
            }
            case "api.order.create.otherPay": {
                Order target = find(biz);
                Order proxy = newOrder("PROXY", string(biz, "payUserId"), target.remark, target.amount - target.boundAmount());
                proxy.orderNumber = target.orderNumber;
                proxy.target = target;
                return orderNumbers(proxy);
            }
            case "api.order.query.otherPayInfo": {
                Order proxy = find(biz);
                if (proxy.target == null) throw new SubError("ORDER_NOT_EXIST", "代付订单不存在", "NOT_PROXY");
                Account applicant = account(proxy.target.userId);
                Account payer = account(userId);
                JsonObject info = new JsonObject();
                info.addProperty("businessUserId", applicant.userId);
                info.addProperty("businessUsername", applicant.username);
                info.addProperty("businessCardCode", applicant.lnCardCode);
                info.addProperty("otherPayUserId", payer.userId);
                info.addProperty("otherPayUsername", payer.username);
                info.addProperty("otherPayCardCode", payer.lnCardCode);
                info.addProperty("tradeOrderNumber", proxy.tradeOrderNumber);
                info.addProperty("amount", proxy.target.amount);
                info.addProperty("remark", proxy.remark);
                info.addProperty("useDiscountAmount", proxy.target.boundAmount());
                info.add("useDiscounts", proxy.target.boundDiscounts);
                info.add("payCanUseAccount", payAccount(userId));
                info.add("paySupportTypes", gson.toJsonTree(new String[]{"LN", "ALIPAY", "WXPAY", "UMSPAY"}));
                return info;
            }
            case "api.order.bind.discount": {
                Order order = find(biz);
                JsonArray bound = new JsonArray();
                JsonElement discounts = biz.get("discounts");
                if (discounts != null && discounts.isJsonArray()) {
                    for (JsonElement discount : discounts.getAsJsonArray()) {
                        if (!offered(order, string(discount.getAsJsonObject(), "code"))) {
                            throw new SubError("INVALID_DISCOUNT", "优惠不可用", "DISCOUNT_NOT_OFFERED");
                        }
                        bound.add(discount);
                    }
                }
                order.boundDiscounts = bound;
                return new JsonObject();
            }
            case "api.order.create.alipayApp":
                return gson.toJsonTree("out_trade_no=" + find(biz).tradeOrderNumber + "&total_amount=" + payAmount(find(biz)));
            case "api.order.create.umspay":
                return gson.toJsonTree(find(biz).tradeOrderNumber);
            case "api.order.create.wxpayApp": {
                Order order = find(biz);
                JsonObject req = new JsonObject();
                req.addProperty("appId", "wx-gateway-stand-in");
                req.addProperty("partnerId", "gateway");
                req.addProperty("prepayId", order.tradeOrderNumber);
                req.addProperty("packageValue", "Sign=WXPay");
                req.addProperty("nonceStr", Integer.toString(sequence.incrementAndGet()));
                req.addProperty("timeStamp", Long.toString(System.currentTimeMillis() / 1000));
                req.addProperty("sign", sign(order.tradeOrderNumber));
                return req;
            }
            case "api.order.finish.balance":
            case "api.order.finish.otherPayBalance": {
                Order order = find(biz);
                Account account = account(order.target != null ? order.userId : userId);
                if (account.password != null && !account.password.equals(string(biz, "password"))) {
                    throw new SubError("INVALID_PAASSORD", "密码错误", "PASSWORD");
                }
                if (!paying) throw new SubError("ORDER_UNPAID", "支付未完成", "UNPAID");
                double amount = payAmount(order);
                if (account.balance < amount) throw new SubError("NO_MORE_MONEY", "余额不足", "BALANCE");
                account.balance -= amount;
                paid(order);
                return new JsonObject();
            }
            case "api.account.query.info": {
                Account account = account(string(biz, "userId"));
                JsonObject info = new JsonObject();
                info.addProperty("userId", account.userId);
                info.addProperty("username", account.username);
                info.addProperty("lnCardCode", account.lnCardCode);
                info.addProperty("totalBalance", account.balance + account.voucherTotal());
                info.addProperty("totalVoucher", account.voucherTotal());
                return info;
            }
            case "api.account.query.discountList":
                return gson.toJsonTree(account(string(biz, "userId")).vouchers);
            default:
                return null;
        }
    }

    /** Tells the seller's notify URL (if any) that an order is paid, as a form POST. */
    private static void notify(String url, String form) {
        if (url == null || url.isEmpty()) return;
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream os = c.getOutputStream()) {
                os.write(form.getBytes(StandardCharsets.UTF_8));
            }
            c.getInputStream().close();
        } catch (java.io.IOException e) {
            // an unreachable seller does not undo the payment
        }
    }

    private static String encode(String value) {
        try {
            return value == null ? "" : URLEncoder.encode(value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private Order newOrder(String type, String userId, String remark, double amount) throws SubError {
        if (userId == null) throw new SubError("INVALID_USER", "用户不存在", "NO_USER");
        if (amount <= 0) throw new SubError("INVALID_AMOUNT", "金额有误", "AMOUNT");
        Order order = new Order();
        order.tradeOrderNumber = "T" + sequence.incrementAndGet();
        order.type = type;
        order.userId = userId;
        order.remark = remark;
        order.amount = amount;
        orders.put(order.tradeOrderNumber, order);
        return order;
    }

    private Order find(JsonObject biz) throws SubError {
        Order order = orders.get(string(biz, "tradeOrderNumber"));
        if (order == null) throw new SubError("ORDER_NOT_EXIST", "订单不存在", "NO_ORDER");
        if (order.paid) throw new SubError("ORDER_PAID", "订单已支付", "PAID");
        return order;
    }

    private double payAmount(Order order) {
        return order.target != null ? order.amount : order.amount - order.boundAmount();
    }

    private static JsonObject orderNumbers(Order order) {
        JsonObject numbers = new JsonObject();
        numbers.addProperty("orderNumber", order.orderNumber);
        numbers.addProperty("tradeOrderNumber", order.tradeOrderNumber);
        return numbers;
    }

    /** The discounts a consume order was created with are the ones it may use. */
    private static void offer(Order order, JsonElement discounts) {
        if (discounts == null || !discounts.isJsonArray()) return;
        for (JsonElement element : discounts.getAsJsonArray()) {
            JsonObject discount = element.getAsJsonObject().deepCopy();
            boolean platform = "VOUCHER_PLAT".equals(string(discount, "orderDiscountType"));
            discount.addProperty("labelName", platform ? "平台代金券" : "店铺代金券");
            discount.addProperty("checked", true);
            order.discounts.add(discount);
        }
    }

    private static boolean offered(Order order, String code) {
        for (JsonElement discount : order.discounts) {
            if (code != null && code.equals(string(discount.getAsJsonObject(), "code"))) return true;
        }
        return false;
    }

    private JsonObject payAccount(String userId) {
        Account account = account(userId);
        JsonObject fund = new JsonObject();
        fund.addProperty("fundTypeName", "余额");
        fund.addProperty("amount", account.balance);
        JsonArray funds = new JsonArray();
        funds.add(fund);
        JsonObject payAccount = new JsonObject();
        payAccount.addProperty("cardCode", account.lnCardCode);
        payAccount.addProperty("canUseAmount", account.balance);
        payAccount.add("payCanUseFunds", funds);
        return payAccount;
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static double amount(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? 0 : value.getAsDouble();
    }

    private static String signContent(Map<String, String> params) {
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if ("sign".equals(entry.getKey()) || entry.getValue().isEmpty()) continue;
            if (content.length() > 0) content.append('&');
            content.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return content.toString();
    }

    private static boolean verify(String content, String sign) {
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initVerify(KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.getDecoder().decode(CLIENT_PUBLIC_KEY))));
            signature.update(content.getBytes(StandardCharsets.UTF_8));
            return sign != null && signature.verify(Base64.getDecoder().decode(sign));
        } catch (Exception e) {
            return false;
        }
    }

    private static String sign(String content) {
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(
                    new PKCS8EncodedKeySpec(Base64.getDecoder().decode(GATEWAY_PRIVATE_KEY))));
            signature.update(content.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(signature.sign());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String aes(int mode, String content) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(Base64.getDecoder().decode(AES_KEY), "AES"));
            if (mode == Cipher.ENCRYPT_MODE) {
                return Base64.getEncoder().encodeToString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)));
            }
            return new String(cipher.doFinal(Base64.getDecoder().decode(content)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
