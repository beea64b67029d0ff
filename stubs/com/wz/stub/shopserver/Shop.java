/*
 * State and calls of the shop server stand-in (see ShopServer): one method per url_* path, all run
 * under one lock. Fields whose names start with "_" are kept by the server and never sent.
 */
package com.wz.stub.shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Shop {

    static final String BASE = "http://127.0.0.1:" + ShopServer.PORT + "/";
    static final String[] STATES = {"A0901", "A0902", "A0903", "A0904", "A0905", "A0906", "A0907"};
    static final String[] STATE_NAMES = {"待付款", "已付款", "备货中", "已发货", "已收货", "已完成", "已取消"};
    static final String[] ADDRESS_KEYS = {"provinceCode", "provinceName", "cityCode", "cityName", "countyCode",
            "countyName", "townCode", "townName", "villageCode", "villageName", "receiptorAreaName",
            "receiptorAreaCode", "receiptorAddres", "postalCode", "receiptorName", "receiptorPhone", "buyerName"};
    static final String[] AREA_KEYS = {"coverAreaCode", "coverAreaName", "provinceCode", "provinceName", "cityCode",
            "cityName", "countyCode", "countyName", "townCode", "townName", "villageCode", "villageName", "detailAddress"};

    static final class Part {
        String name;
        String fileName;
        String type = "application/octet-stream";
        byte[] data;
    }

    static final class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, Part> files = new HashMap<>();
        JsonObject user;

        String p(String k) {
            String v = p.get(k);
            return v == null ? "" : v;
        }

        int num(String k, int def) {
            try {
                return Integer.parseInt(p(k).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    static final class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    interface Api {
        JsonElement call(Req r);
    }

    private final JsonObject seed;
    private final JsonObject settings;
    private final Map<String, Api> apis = new HashMap<>();
    private final Set<String> needLogin = new HashSet<>();
    private final SecureRandom random = new SecureRandom();
    private String okMsg;
    private long seq = 100;

    private final Map<String, JsonObject> regions = new LinkedHashMap<>();
    private final Map<String, JsonObject> shops = new LinkedHashMap<>();
    private final Map<String, JsonObject> goods = new LinkedHashMap<>();
    private final List<JsonObject> adverts = new ArrayList<>();

    private final List<JsonObject> users = new ArrayList<>();
    private final Map<String, String[]> sms = new HashMap<>();
    private final List<JsonObject> areaRequests = new ArrayList<>();
    private final List<JsonObject> addresses = new ArrayList<>();
    private final List<JsonObject> cart = new ArrayList<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> coupons = new ArrayList<>();
    private final Set<String> redeemed = new HashSet<>();
    private final List<JsonObject> scores = new ArrayList<>();
    private final List<JsonObject> teams = new ArrayList<>();
    private final List<JsonObject> otherPays = new ArrayList<>();
    final Map<String, Part> pictures = new HashMap<>();

    Shop(JsonObject seed) {
        this.seed = seed;
        this.settings = seed.getAsJsonObject("settings");
        for (JsonElement e : seed.getAsJsonArray("regions")) {
            addRegion(e.getAsJsonObject(), "0", "");
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            users.add(e.getAsJsonObject().deepCopy());
        }
        for (JsonElement e : seed.getAsJsonArray("shops")) {
            shops.put(s(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            g.addProperty("shopName", s(shops.get(s(g, "shopId")), "shopName"));
            goods.put(s(g, "id"), g);
        }
        int id = 1;
        for (JsonElement e : seed.getAsJsonArray("adverts")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.addProperty("id", id++);
            adverts.add(a);
        }
        routes();
    }

    private void routes() {
        on("user/login", false, this::login);
        on("user/loginByCode", false, this::loginByCode);
        on("user/sms", false, this::sendSms);
        on("user/info", false, r -> loggedIn(userByAccount(r.p("userEightAccount")), "用户不存在"));
        on("user/register", false, this::register);
        on("user/passwordByOld", true, this::passwordByOld);
        on("user/passwordByPhone", true, this::passwordByPhone);
        on("user/recommend", true, this::recommend);
        on("user/realName", true, this::realName);
        on("user/headIcon", false, this::headIcon);
        on("wechat/login", false, this::wechatLogin);
        on("wechat/bindPhone", false, this::wechatBindPhone);
        on("wechat/queryUser", false, this::wechatQueryUser);
        on("wechat/bindAccount", false, this::wechatBindAccount);
        on("user/showData", true, this::showData);
        on("area/check", false, this::checkArea);
        on("user/coverAreaCheck", true, this::coverAreaCheck);
        on("user/coverAreaUpdate", true, this::coverAreaUpdate);
        on("user/balance", true, r -> new JsonPrimitive(money(d(r.user, "_balance"))));
        on("area/children", false, this::areaChildren);
        on("address/list", true, this::addressList);
        on("address/add", true, this::addressAdd);
        on("address/edit", true, this::addressEdit);
        on("address/setDefault", true, this::addressSetDefault);
        on("address/delete", true, this::addressDelete);
        on("goods/classify", false, this::classify);
        on("goods/groups", false, this::groups);
        on("goods/list", false, this::goodsList);
        on("goods/detail", false, this::goodsDetail);
        on("goods/actives", false, this::goodsActives);
        on("goods/activeDetail", false, this::activeDetail);
        on("goods/hotWords", false, this::hotWords);
        on("goods/sellInfo", false, this::sellInfo);
        on("cart/add", true, this::cartAdd);
        on("cart/list", true, this::cartList);
        on("cart/num", true, this::cartNum);
        on("cart/delete", true, this::cartDelete);
        on("order/delivery", true, this::delivery);
        on("order/calculate", true, this::calculate);
        on("order/give", true, this::orderGive);
        on("order/create", true, this::orderCreate);
        on("order/payCheck", true, this::payCheck);
        on("order/list", true, this::orderList);
        on("order/detail", true, this::orderDetail);
        on("order/goods", true, this::orderGoods);
        on("order/cancel", true, this::orderCancel);
        on("order/receive", true, this::orderReceive);
        on("order/evaluate", true, this::orderEvaluate);
        on("order/exchange", true, this::orderExchange);
        on("pay/notify", false, this::payNotify);
        on("coupon/list", true, this::couponList);
        on("coupon/claim", true, this::couponClaim);
        on("coupon/claimable", true, this::couponClaimable);
        on("coupon/redeem", true, this::couponRedeem);
        on("score/total", true, this::scoreTotal);
        on("score/records", true, this::scoreRecords);
        on("team/list", false, this::teamList);
        on("team/detail", false, this::teamDetail);
        on("team/users", false, this::teamUsers);
        on("otherPay/save", true, this::otherPaySave);
        on("otherPay/get", true, this::otherPayGet);
        on("otherPay/list", true, this::otherPayList);
        on("otherPay/close", true, this::otherPayClose);
        on("otherPay/validate", true, this::otherPayValidate);
        on("advert/multi", false, this::advertMulti);
        on("advert/list", false, r -> advertsAt(r.p("advertLocationCode")));
        on("app/update", false, this::update);
        on("app/list", false, this::appList);
        on("admin/sms", false, r -> {
            String[] code = sms.get(r.p("phone") + "|" + r.p("type"));
            return code == null ? JsonNull.INSTANCE : new JsonPrimitive(code[0]);
        });
        on("admin/ship", false, r -> {
            ship(order(r.p("id")));
            return null;
        });
    }

    private void on(String path, boolean login, Api api) {
        apis.put(path, api);
        if (login) {
            needLogin.add(path);
        }
    }

    synchronized JsonObject call(String path, Req r) {
        Api api = apis.get(path);
        if (api == null) {
            return null;
        }
        tick();
        okMsg = "操作成功";
        try {
            if (needLogin.contains(path)) {
                r.user = userByAccount(r.p("uid"));
                if (r.user == null) {
                    throw new Fail("请先登录");
                }
            }
            JsonElement result = api.call(r);
            return envelope(0, okMsg, result == null ? JsonNull.INSTANCE : result);
        } catch (Fail f) {
            return envelope(1, f.getMessage(), JsonNull.INSTANCE);
        }
    }

    static JsonObject envelope(int status, String msg, JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.add("result", result);
        return o;
    }

    // ---------------------------------------------------------------- helpers

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String k) {
        String v = s(o, k).trim();
        try {
            return v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long l(JsonObject o, String k) {
        return (long) d(o, k);
    }

    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** A copy without the server's own "_" fields. */
    static JsonObject pub(JsonObject o) {
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!e.getKey().startsWith("_")) {
                c.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return c;
    }

    static JsonArray pubAll(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) {
            a.add(pub(o));
        }
        return a;
    }

    static JsonObject page(List<JsonObject> list, Req r, int defRows, String listKey) {
        int rows = Math.max(1, r.num("rows", defRows));
        int page = Math.max(1, r.num("page", 1));
        JsonObject o = new JsonObject();
        o.addProperty("total", list.size());
        o.add(listKey, pubAll(list.subList(Math.min(list.size(), (page - 1) * rows), Math.min(list.size(), page * rows))));
        return o;
    }

    static long now() {
        return Instant.now().toEpochMilli();
    }

    static String date(long ms, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(ms));
    }

    static String time(long ms) {
        return date(ms, "yyyy-MM-dd HH:mm:ss");
    }

    private long next() {
        return ++seq;
    }

    private JsonObject parseJson(String text, String what) {
        try {
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail(what + "格式不正确");
        }
    }

    private JsonArray parseArray(String text, String what) {
        try {
            return JsonParser.parseString(text).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Fail(what + "格式不正确");
        }
    }

    private static boolean in(String csv, String value) {
        return Arrays.asList(csv.split(",")).contains(value);
    }

    // ---------------------------------------------------------------- time-driven back office

    /** What the real back office does over time: end teams, ship paid orders, approve area changes. */
    private void tick() {
        long now = now();
        for (JsonObject t : teams) {
            if (s(t, "status").equals("0") && l(t, "teamStopTimeStamp") < now) {
                endTeam(t);
            }
        }
        for (JsonObject o : orders) {
            if (s(o, "orderStateCode").equals("A0902") && !waitingTeam(o)
                    && l(o, "_payTime") + 1000L * l(settings, "shipAfterSeconds") < now) {
                ship(o);
            }
        }
        for (JsonObject a : areaRequests) {
            if (l(a, "auditStatus") == 0 && l(a, "_time") + 1000L * l(settings, "auditAfterSeconds") < now) {
                JsonObject u = userByAccount(s(a, "_user"));
                for (String k : AREA_KEYS) {
                    u.addProperty(k, s(a, k));
                }
                a.addProperty("auditStatus", 1);
                a.addProperty("auditRemark", "审核通过");
            }
        }
    }

    private static boolean waitingTeam(JsonObject o) {
        return s(o, "ifGroupBuy").equals("1") && !s(o, "groupBuyState").equals("1");
    }

    private void ship(JsonObject o) {
        if (o != null && s(o, "orderStateCode").equals("A0902")) {
            setState(o, "A0903");
            setState(o, "A0904");
        }
    }

    private void setState(JsonObject o, String code) {
        o.addProperty("orderStateCode", code);
        o.addProperty("orderStateName", STATE_NAMES[Arrays.asList(STATES).indexOf(code)]);
        o.addProperty("occurDate", time(now()));
        JsonObject h = new JsonObject();
        h.addProperty("orderStateCode", code);
        h.addProperty("occurDate", time(now()));
        o.getAsJsonArray("_history").add(h);
    }

    // ---------------------------------------------------------------- users

    private JsonObject userByAccount(String account) {
        for (JsonObject u : users) {
            if (!account.isEmpty() && s(u, "userEightAccount").equals(account)) {
                return u;
            }
        }
        return null;
    }

    private JsonObject userBy(String key, String value) {
        for (JsonObject u : users) {
            if (!value.isEmpty() && s(u, key).equals(value)) {
                return u;
            }
        }
        return null;
    }

    private JsonObject loggedIn(JsonObject u, String missing) {
        if (u == null) {
            throw new Fail(missing);
        }
        return status(pub(u), "SUCCESS");
    }

    private static JsonObject status(JsonObject o, String loginStatus) {
        o.addProperty("loginStatus", loginStatus);
        return o;
    }

    /** A user of the partner messenger app (乡信, "_app") signing in with no referrer yet is asked for one. */
    private static String loginStatus(JsonObject u) {
        return s(u, "_app").equals("com.wz.mobileim") && s(u, "extensionCode").isEmpty() ? "XX_USER" : "SUCCESS";
    }

    private void checkCode(String phone, String type, String code) {
        String[] sent = sms.get(phone + "|" + type);
        if (sent == null || code.isEmpty() || !sent[0].equals(code) || Long.parseLong(sent[1]) < now()) {
            throw new Fail("验证码错误或已过期");
        }
    }

    private JsonElement login(Req r) {
        String phone = r.p("userPhone");
        if (phone.isEmpty()) {
            throw new Fail("请输入手机号");
        }
        JsonObject u = userBy("userPhone", phone);
        if (u == null) {
            JsonObject o = new JsonObject();
            o.addProperty("userPhone", phone);
            okMsg = "该手机号未注册";
            return status(o, "UN_REGISTER");
        }
        if (!s(u, "_password").equals(r.p("password"))) {
            throw new Fail("密码错误");
        }
        okMsg = "登录成功";
        return status(loggedIn(u, ""), loginStatus(u));
    }

    private JsonElement loginByCode(Req r) {
        String phone = r.p("userPhone");
        checkCode(phone, "1", r.p("checkCode"));
        JsonObject u = userBy("userPhone", phone);
        if (u == null) {
            JsonObject o = new JsonObject();
            o.addProperty("userPhone", phone);
            okMsg = "该手机号未注册";
            return status(o, "UN_REGISTER");
        }
        sms.remove(phone + "|1");
        okMsg = "登录成功";
        return status(loggedIn(u, ""), loginStatus(u));
    }

    private JsonElement sendSms(Req r) {
        String phone = r.p("userPhone");
        String type = r.p("checkCodeType").isEmpty() ? "0" : r.p("checkCodeType");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail("手机号格式不正确");
        }
        if (type.equals("2") && userBy("userPhone", phone) == null) {
            throw new Fail("该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(phone + "|" + type, new String[]{code, "" + (now() + 60000L * l(settings, "smsValidMinutes"))});
        System.out.println("[shop server] SMS to " + phone + ": 【微众8通汇民】验证码 " + code);
        okMsg = "验证码已发送";
        return null;
    }

    private JsonElement register(Req r) {
        String phone = r.p("userPhone");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail("手机号格式不正确");
        }
        if (userBy("userPhone", phone) != null) {
            throw new Fail("该手机号已注册");
        }
        if (r.p("phoneUserName").trim().isEmpty()) {
            throw new Fail("请输入姓名");
        }
        if (!regions.containsKey(r.p("coverAreaCode"))) {
            throw new Fail("请选择所在区域");
        }
        if (r.p("password").isEmpty() || !r.p("password").equals(r.p("confirmPassword"))) {
            throw new Fail("两次输入的密码不一致");
        }
        if (userBy("unionId", r.p("unionId")) != null) {
            throw new Fail("该微信已绑定其他账号");
        }
        JsonObject ref = null;
        String ext = r.p("extensionCode").trim();
        if (!ext.isEmpty() && !ext.equals("null")) {
            ref = userBy("userPhone", ext);
            if (ref == null) {
                throw new Fail("推荐人不存在");
            }
        }
        long id = next();
        JsonObject u = new JsonObject();
        u.addProperty("id", id);
        u.addProperty("userEightAccount", String.format("8%07d", id));
        u.addProperty("belong", "0");
        u.addProperty("userType", "1");
        u.addProperty("userPhone", phone);
        u.addProperty("phoneUserName", r.p("phoneUserName").trim());
        u.addProperty("userLnCardNum", r.p("userLnCardNum"));
        for (String k : AREA_KEYS) {
            u.addProperty(k, r.p(k));
        }
        u.addProperty("pictureId", r.p("pictureId"));
        u.addProperty("pictureName", r.p("pictureName"));
        u.addProperty("picturePath", r.p("picturePath"));
        u.addProperty("headIconUrl", r.p("picturePath").isEmpty() ? "" : BASE + r.p("picturePath"));
        u.addProperty("activationCode", Long.toString(Math.abs(random.nextLong()), 36).toUpperCase().substring(0, 8));
        u.addProperty("extensionCode", ref == null ? "" : ext);
        u.addProperty("extensionEightAccount", ref == null ? "" : s(ref, "userEightAccount"));
        u.addProperty("userIdNumber", "");
        u.addProperty("unionId", r.p("unionId"));
        u.addProperty("openId", r.p("openId"));
        u.addProperty("_password", r.p("password"));
        u.addProperty("_score", 0);
        u.addProperty("_balance", d(settings, "newUserVoucherBalance"));
        users.add(u);
        addScore(u, (int) l(settings, "newUserScore"), "注册赠送积分");
        JsonArray bound = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("coupons")) {
            if (e.getAsJsonObject().has("autoBind")) {
                bound.add(pub(newCoupon(u, e.getAsJsonObject())));
            }
        }
        JsonObject out = loggedIn(u, "");
        out.add("autoBindCouponList", bound);
        okMsg = "注册成功";
        return out;
    }

    private JsonElement passwordByOld(Req r) {
        if (!s(r.user, "_password").equals(r.p("oldPassword"))) {
            throw new Fail("原密码错误");
        }
        setPassword(r);
        return null;
    }

    private JsonElement passwordByPhone(Req r) {
        if (!s(r.user, "userPhone").equals(r.p("userPhone"))) {
            throw new Fail("手机号与账号不符");
        }
        checkCode(r.p("userPhone"), "2", r.p("checkCode"));
        setPassword(r);
        sms.remove(r.p("userPhone") + "|2");
        return null;
    }

    private void setPassword(Req r) {
        if (r.p("password").isEmpty()) {
            throw new Fail("请输入新密码");
        }
        if (!r.p("password").equals(r.p("confirmPassword"))) {
            throw new Fail("两次输入的密码不一致");
        }
        r.user.addProperty("_password", r.p("password"));
        okMsg = "修改密码成功";
    }

    private JsonElement recommend(Req r) {
        if (!s(r.user, "extensionCode").isEmpty()) {
            throw new Fail("已设置过推荐人");
        }
        JsonObject ref = userBy("userPhone", r.p("extensionCode"));
        if (ref == null) {
            throw new Fail("推荐人不存在");
        }
        if (ref == r.user) {
            throw new Fail("不能推荐自己");
        }
        r.user.addProperty("extensionCode", r.p("extensionCode"));
        r.user.addProperty("extensionEightAccount", s(ref, "userEightAccount"));
        okMsg = "设置成功";
        return loggedIn(r.user, "");
    }

    private JsonElement realName(Req r) {
        if (!s(r.user, "userIdNumber").isEmpty()) {
            throw new Fail("已完成实名认证");
        }
        if (r.p("phoneUserName").trim().isEmpty()) {
            throw new Fail("请输入真实姓名");
        }
        if (!r.p("userIdNumber").matches("\\d{15}|\\d{17}[\\dXx]")) {
            throw new Fail("身份证号码格式不正确");
        }
        r.user.addProperty("phoneUserName", r.p("phoneUserName").trim());
        r.user.addProperty("userIdNumber", r.p("userIdNumber"));
        okMsg = "实名认证成功";
        return loggedIn(r.user, "");
    }

    private JsonElement headIcon(Req r) {
        Part f = r.files.get("headIcon");
        if (f == null || f.data.length == 0) {
            throw new Fail("请选择图片");
        }
        JsonObject u = null;
        if (!r.p("userEightAccount").isEmpty()) {
            u = userByAccount(r.p("userEightAccount"));
            if (u == null) {
                throw new Fail("用户不存在");
            }
        }
        String name = r.p("headIconName").isEmpty() ? f.fileName : r.p("headIconName");
        String id = "" + next();
        int dot = name.lastIndexOf('.');
        String key = id + (dot >= 0 ? name.substring(dot) : "");
        pictures.put(key, f);
        JsonObject pic = new JsonObject();
        pic.addProperty("pictureId", id);
        pic.addProperty("pictureName", name);
        pic.addProperty("picturePath", "pic/" + key);
        pic.addProperty("headIconUrl", BASE + "pic/" + key);
        if (u != null) {
            for (Map.Entry<String, JsonElement> e : pic.entrySet()) {
                u.add(e.getKey(), e.getValue());
            }
        }
        okMsg = "上传成功";
        return pic;
    }

    /** The WeChat account is named by the code that the WeChat SDK hands the app. */
    private JsonElement wechatLogin(Req r) {
        String code = r.p("wechatCode");
        if (code.isEmpty()) {
            throw new Fail("微信授权失败");
        }
        // The unionId and openId are built directly from the code here, so sending the same code
        // again always names the same account. WeChat's own login works differently: its codes are
        // single-use, and a server trades each one with WeChat's OAuth service for the user's
        // openid and unionid. Those ids are fixed for that user and do not contain the code.
        JsonObject u = userBy("unionId", "union-" + code);
        if (u != null) {
            return loggedIn(u, "");
        }
        JsonObject o = new JsonObject();
        o.addProperty("unionId", "union-" + code);
        o.addProperty("openId", "open-" + code);
        okMsg = "请绑定手机号";
        return status(o, "WX_USER");
    }

    private JsonElement wechatBindPhone(Req r) {
        if (r.p("unionId").isEmpty()) {
            throw new Fail("微信授权失败");
        }
        checkCode(r.p("userPhone"), "3", r.p("checkCode"));
        JsonObject u = userBy("userPhone", r.p("userPhone"));
        if (u == null) {
            JsonObject o = new JsonObject();
            o.addProperty("userPhone", r.p("userPhone"));
            o.addProperty("unionId", r.p("unionId"));
            o.addProperty("openId", r.p("openId"));
            return status(o, "NO_USER");
        }
        bindWechat(u, r);
        sms.remove(r.p("userPhone") + "|3");
        return loggedIn(u, "");
    }

    private JsonElement wechatQueryUser(Req r) {
        JsonObject u = userBy("unionId", r.p("unionId"));
        if (u == null) {
            return status(new JsonObject(), "UN_REGISTER");
        }
        return loggedIn(u, "");
    }

    private JsonElement wechatBindAccount(Req r) {
        JsonObject u = userByAccount(r.p("userEightAccount"));
        if (u == null) {
            throw new Fail("账号不存在");
        }
        if (r.p("unionId").isEmpty()) {
            throw new Fail("微信授权失败");
        }
        bindWechat(u, r);
        okMsg = "绑定成功";
        return loggedIn(u, "");
    }

    private void bindWechat(JsonObject u, Req r) {
        JsonObject other = userBy("unionId", r.p("unionId"));
        if (other != null && other != u || !s(u, "unionId").isEmpty() && !s(u, "unionId").equals(r.p("unionId"))) {
            throw new Fail("该微信或账号已绑定");
        }
        u.addProperty("unionId", r.p("unionId"));
        u.addProperty("openId", r.p("openId"));
    }

    private JsonElement showData(Req r) {
        int cartCount = 0;
        for (JsonObject c : cart) {
            if (s(c, "_buyer").equals(s(r.user, "userEightAccount"))) {
                cartCount++;
            }
        }
        int unPay = 0, payed = 0, waitTeam = 0, unReceive = 0, done = 0;
        for (JsonObject o : ordersOf(r.user)) {
            switch (s(o, "orderStateCode")) {
                case "A0901":
                    unPay++;
                    break;
                case "A0902":
                    if (waitingTeam(o)) {
                        waitTeam++;
                    } else {
                        payed++;
                    }
                    break;
                case "A0904":
                    unReceive++;
                    break;
                case "A0906":
                    done++;
                    break;
                default:
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("shippingCartCount", cartCount);
        o.addProperty("unPayOrderCount", unPay);
        o.addProperty("payedOrderCount", payed);
        o.addProperty("waitTeamBuyCount", waitTeam);
        o.addProperty("unReceiveOrderCount", unReceive);
        o.addProperty("compeletedOrderCount", done);
        return o;
    }

    private JsonElement checkArea(Req r) {
        if (!regions.containsKey(r.p("searchAreaCode"))) {
            throw new Fail("您所在的区域暂未开通服务");
        }
        okMsg = "区域已开通";
        return null;
    }

    private JsonObject lastAreaRequest(JsonObject u) {
        JsonObject last = null;
        for (JsonObject a : areaRequests) {
            if (s(a, "_user").equals(s(u, "userEightAccount"))) {
                last = a;
            }
        }
        return last;
    }

    private JsonElement coverAreaCheck(Req r) {
        JsonObject a = lastAreaRequest(r.user);
        if (a == null) {
            return null;
        }
        JsonObject o = new JsonObject();
        o.addProperty("auditStatus", l(a, "auditStatus"));
        o.addProperty("auditRemark", s(a, "auditRemark"));
        return o;
    }

    private JsonElement coverAreaUpdate(Req r) {
        JsonObject last = lastAreaRequest(r.user);
        if (last != null && l(last, "auditStatus") == 0) {
            throw new Fail("您的地址变更正在审核中");
        }
        if (!regions.containsKey(r.p("coverAreaCode"))) {
            throw new Fail("请选择所在区域");
        }
        JsonObject a = new JsonObject();
        for (String k : AREA_KEYS) {
            a.addProperty(k, r.p(k));
        }
        a.addProperty("auditStatus", 0);
        a.addProperty("auditRemark", "审核中");
        a.addProperty("_user", s(r.user, "userEightAccount"));
        a.addProperty("_time", now());
        areaRequests.add(a);
        okMsg = "提交成功，等待审核";
        return null;
    }

    // ---------------------------------------------------------------- regions and addresses

    private void addRegion(JsonObject node, String parent, String path) {
        JsonObject r = new JsonObject();
        r.addProperty("code", s(node, "code"));
        r.addProperty("name", s(node, "name"));
        r.addProperty("allname", path + s(node, "name"));
        r.addProperty("_parent", parent);
        regions.put(s(node, "code"), r);
        for (JsonElement c : arr(node, "children")) {
            addRegion(c.getAsJsonObject(), s(node, "code"), path + s(node, "name"));
        }
    }

    private JsonElement areaChildren(Req r) {
        String code = r.p("code").isEmpty() ? "0" : r.p("code");
        JsonArray a = new JsonArray();
        for (JsonObject region : regions.values()) {
            if (s(region, "_parent").equals(code)) {
                a.add(pub(region));
            }
        }
        return a;
    }

    private List<JsonObject> addressesOf(JsonObject u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : addresses) {
            if (s(a, "buyerCode").equals(s(u, "userEightAccount"))) {
                list.add(a);
            }
        }
        return list;
    }

    private JsonObject address(Req r) {
        for (JsonObject a : addressesOf(r.user)) {
            if (s(a, "id").equals(r.p("id"))) {
                return a;
            }
        }
        throw new Fail("地址不存在");
    }

    private JsonElement addressList(Req r) {
        return pubAll(addressesOf(r.user));
    }

    private void fillAddress(JsonObject a, Req r) {
        if (r.p("receiptorName").trim().isEmpty()) {
            throw new Fail("请输入收货人");
        }
        if (!r.p("receiptorPhone").matches("1\\d{10}")) {
            throw new Fail("请输入正确的手机号");
        }
        if (!regions.containsKey(r.p("receiptorAreaCode"))) {
            throw new Fail("请选择收货地区");
        }
        if (r.p("receiptorAddres").trim().isEmpty()) {
            throw new Fail("请输入详细地址");
        }
        for (String k : ADDRESS_KEYS) {
            a.addProperty(k, r.p(k));
        }
        a.addProperty("ifSystemAddress", r.num("ifSystemAddress", 0));
        if (r.p("ifDefaultAddress").equals("1")) {
            makeDefault(r.user, a);
        }
    }

    private void makeDefault(JsonObject u, JsonObject chosen) {
        for (JsonObject a : addressesOf(u)) {
            a.addProperty("ifDefaultAddress", a == chosen ? 1 : 0);
        }
    }

    /** Checkout needs a default address: the first one is the default when none is. */
    private void ensureDefault(JsonObject u) {
        List<JsonObject> list = addressesOf(u);
        for (JsonObject a : list) {
            if (l(a, "ifDefaultAddress") == 1) {
                return;
            }
        }
        if (!list.isEmpty()) {
            makeDefault(u, list.get(0));
        }
    }

    private JsonElement addressAdd(Req r) {
        JsonObject a = new JsonObject();
        a.addProperty("id", next());
        a.addProperty("buyerCode", s(r.user, "userEightAccount"));
        a.addProperty("ifDefaultAddress", 0);
        addresses.add(a);
        try {
            fillAddress(a, r);
        } catch (Fail f) {
            addresses.remove(a);
            throw f;
        }
        ensureDefault(r.user);
        okMsg = "新增地址成功";
        return null;
    }

    private JsonElement addressEdit(Req r) {
        JsonObject a = address(r);
        JsonObject before = a.deepCopy();
        try {
            fillAddress(a, r);
        } catch (Fail f) {
            for (Map.Entry<String, JsonElement> e : before.entrySet()) {
                a.add(e.getKey(), e.getValue());
            }
            throw f;
        }
        okMsg = "地址已保存";
        return null;
    }

    private JsonElement addressSetDefault(Req r) {
        makeDefault(r.user, address(r));
        okMsg = "已设为默认地址";
        return null;
    }

    private JsonElement addressDelete(Req r) {
        addresses.remove(address(r));
        ensureDefault(r.user);
        okMsg = "地址已删除";
        return null;
    }

    // ---------------------------------------------------------------- catalogue

    private JsonObject goodsOf(String id) {
        JsonObject g = goods.get(id);
        if (g == null) {
            throw new Fail("商品不存在或已下架");
        }
        return g;
    }

    private static JsonObject goodsOut(JsonObject g) {
        JsonObject o = g.deepCopy();
        for (String k : new String[]{"classify", "groups", "ifHot", "ifAddNew", "shelvesTime", "spec", "pictures", "actives", "ladder"}) {
            o.remove(k);
        }
        o.addProperty("shelvesFlag", 1);
        o.addProperty("salePriceOff", d(g, "salePrice"));
        o.addProperty("ifAcitve", arr(g, "actives").size() > 0 ? "1" : "0");
        return o;
    }

    private JsonElement classify(Req r) {
        JsonArray a = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("classify")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("id", s(c, "itemCode"));
            c.addProperty("ifAddNew", 0);
            a.add(c);
        }
        return a;
    }

    private JsonElement groups(Req r) {
        JsonArray a = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("groups")) {
            JsonObject group = e.getAsJsonObject().deepCopy();
            JsonArray list = new JsonArray();
            for (JsonObject g : goods.values()) {
                if (arr(g, "groups").contains(group.get("attributeTypeCode"))) {
                    list.add(goodsOut(g));
                }
            }
            if (list.size() > 0) {
                group.add("goodsList", list);
                a.add(group);
            }
        }
        return a;
    }

    private boolean matches(JsonObject g, Req r) {
        String text = r.p("searchContent").trim();
        if (!text.isEmpty() && !(s(g, "goodsName") + s(g, "goodsLabel") + s(g, "specifications")).contains(text)) {
            return false;
        }
        if (!r.p("attributeTypeCode").isEmpty() && !arr(g, "groups").contains(new JsonPrimitive(r.p("attributeTypeCode")))) {
            return false;
        }
        if (!r.p("showTypeCode").isEmpty()) {
            boolean found = false;
            for (JsonElement e : seed.getAsJsonArray("groups")) {
                JsonObject group = e.getAsJsonObject();
                found |= s(group, "showTypeCode").equals(r.p("showTypeCode")) && arr(g, "groups").contains(group.get("attributeTypeCode"));
            }
            if (!found) {
                return false;
            }
        }
        if (!r.p("shopId").isEmpty() && !s(g, "shopId").equals(r.p("shopId"))
                || !s(g, "classify").startsWith(r.p("goodsClassifyCode"))
                || r.p("ifHot").equals("1") && !s(g, "ifHot").equals("1")
                || r.p("ifAddNew").equals("1") && !s(g, "ifAddNew").equals("1")
                || r.p("exchangeScore").equals("1") && !s(g, "exchangeScore").equals("1")) {
            return false;
        }
        if (!r.p("fullGiveId").isEmpty()) {
            boolean found = false;
            for (JsonElement e : arr(g, "actives")) {
                found |= s(e.getAsJsonObject(), "activeTypeCode").equals("A0701") && s(e.getAsJsonObject(), "acMainId").equals(r.p("fullGiveId"));
            }
            if (!found) {
                return false;
            }
        }
        if (!r.p("advertId").isEmpty()) {
            boolean found = false;
            for (JsonObject a : adverts) {
                found |= s(a, "id").equals(r.p("advertId")) && arr(a, "goods").contains(g.get("id"));
            }
            if (!found) {
                return false;
            }
        }
        if (!r.p("couponId").isEmpty()) {
            JsonObject t = null;
            for (JsonElement e : seed.getAsJsonArray("coupons")) {
                if (s(e.getAsJsonObject(), "couponId").equals(r.p("couponId"))) {
                    t = e.getAsJsonObject();
                }
            }
            return t != null && couponCovers(t, g);
        }
        return true;
    }

    private static boolean couponCovers(JsonObject coupon, JsonObject g) {
        String combo = s(coupon, "shopGoodsIdCombo");
        if (!combo.isEmpty()) {
            return in(combo, s(g, "id"));
        }
        return l(coupon, "shopId") == 0 || s(coupon, "shopId").equals(s(g, "shopId"));
    }

    private JsonElement goodsList(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : goods.values()) {
            if (matches(g, r)) {
                list.add(g);
            }
        }
        Comparator<JsonObject> order = null;
        switch (r.p("orderColum")) {
            case "sale_price":
                order = Comparator.comparingDouble(g -> d(g, "salePrice"));
                break;
            case "sold_num":
                order = Comparator.comparingDouble(g -> d(g, "soldNum"));
                break;
            case "shelves_time":
                order = Comparator.comparing(g -> s(g, "shelvesTime"));
                break;
            default:
        }
        if (order != null) {
            list.sort(r.p("orderRule").equals("desc") ? order.reversed() : order);
        }
        int rows = Math.max(1, r.num("rows", 10));
        int page = Math.max(1, r.num("page", 1));
        JsonArray out = new JsonArray();
        for (JsonObject g : list.subList(Math.min(list.size(), (page - 1) * rows), Math.min(list.size(), page * rows))) {
            out.add(goodsOut(g));
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", list.size());
        o.add("goodsList", out);
        return o;
    }

    private JsonElement goodsDetail(Req r) {
        JsonObject g = goodsOf(r.p("id"));
        JsonObject o = goodsOut(g);
        JsonArray pics = new JsonArray();
        for (JsonElement p : arr(g, "pictures")) {
            JsonObject pic = new JsonObject();
            pic.add("pictureAddress", p);
            pics.add(pic);
        }
        o.add("allPictureAddress", pics);
        JsonArray specs = new JsonArray();
        if (!s(g, "spec").isEmpty()) {
            for (JsonObject other : goods.values()) {
                if (s(other, "spec").equals(s(g, "spec"))) {
                    JsonObject sp = new JsonObject();
                    for (String k : new String[]{"id", "salePrice", "ssmGoodsId", "availableSaleNum", "limitPurchaseNum", "basePrice",
                            "soldNum", "mainPictureAddress", "specifications", "goodsName", "minPurchaseNum"}) {
                        sp.add(k, other.get(k));
                    }
                    sp.addProperty("differentOne", s(other, "specifications"));
                    sp.addProperty("salePriceOff", d(other, "salePrice"));
                    specs.add(sp);
                }
            }
        }
        o.add("sameAttribute", specs);
        return o;
    }

    private JsonElement goodsActives(Req r) {
        JsonArray a = new JsonArray();
        for (JsonElement e : arr(goodsOf(r.p("shopGoodsId")), "actives")) {
            JsonObject act = e.getAsJsonObject().deepCopy();
            act.addProperty("description", s(act, "description").replaceAll("<[^>]*>", ""));
            act.addProperty("limitNum", 0);
            act.addProperty("groupBuyedNum", 0);
            act.addProperty("ifFix", "0");
            act.addProperty("ifVoucher", "0");
            a.add(act);
        }
        return a;
    }

    private JsonObject active(JsonObject g, String type, String main, String sub) {
        for (JsonElement e : arr(g, "actives")) {
            JsonObject a = e.getAsJsonObject();
            if (s(a, "activeTypeCode").equals(type) && s(a, "acMainId").equals(main) && s(a, "acSubId").equals(sub)) {
                return a;
            }
        }
        return null;
    }

    private JsonElement activeDetail(Req r) {
        for (JsonObject g : goods.values()) {
            JsonObject a = active(g, r.p("activeTypeCode"), r.p("acMainId"), r.p("acSubId"));
            if (a != null) {
                JsonObject o = new JsonObject();
                o.addProperty("description", s(a, "description"));
                return o;
            }
        }
        throw new Fail("活动不存在");
    }

    private JsonElement hotWords(Req r) {
        JsonArray a = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("hotWords")) {
            JsonObject w = new JsonObject();
            w.add("keyword", e);
            a.add(w);
        }
        JsonObject o = new JsonObject();
        o.add("levelTwoList", a);
        return o;
    }

    private JsonElement sellInfo(Req r) {
        JsonArray sold = new JsonArray();
        for (int i = orders.size() - 1; i >= 0 && sold.size() < 20; i--) {
            JsonObject o = orders.get(i);
            if (l(o, "_payTime") > 0) {
                for (JsonElement e : arr(o, "orderGoodsList")) {
                    JsonObject line = new JsonObject();
                    String name = s(o, "_buyerName");
                    line.addProperty("buyerName", name.isEmpty() ? "*" : name.charAt(0) + "**");
                    line.addProperty("shopGoodsName", s(e.getAsJsonObject(), "shopGoodsName"));
                    line.addProperty("buyNum", l(e.getAsJsonObject(), "buyNum"));
                    line.addProperty("payDate", time(l(o, "_payTime")));
                    sold.add(line);
                }
            }
        }
        JsonArray lists = new JsonArray();
        lists.add(sold);
        JsonObject out = new JsonObject();
        out.add("dataList", lists);
        return out;
    }

    // ---------------------------------------------------------------- cart

    /** Unit price of a goods line: team price, activity price or sale price. */
    private double unitPrice(JsonObject g, boolean team, String activeType, String main, String sub) {
        if (team) {
            if (d(g, "groupBuyPrice") <= 0) {
                throw new Fail(s(g, "goodsName") + "不支持拼团");
            }
            return d(g, "groupBuyPrice");
        }
        if (!activeType.isEmpty()) {
            JsonObject a = active(g, activeType, main, sub);
            if (a == null) {
                throw new Fail("活动已结束");
            }
            return d(a, "goodsPrice");
        }
        return d(g, "salePrice");
    }

    private void checkNum(JsonObject g, long n) {
        if (n < Math.max(1, l(g, "minPurchaseNum"))) {
            throw new Fail(s(g, "goodsName") + "最少购买" + Math.max(1, l(g, "minPurchaseNum")) + s(g, "meterageUnit"));
        }
        if (n > l(g, "availableSaleNum")) {
            throw new Fail(s(g, "goodsName") + "库存不足");
        }
    }

    private List<JsonObject> cartOf(JsonObject u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : cart) {
            if (s(c, "_buyer").equals(s(u, "userEightAccount"))) {
                list.add(c);
            }
        }
        return list;
    }

    private JsonElement cartAdd(Req r) {
        JsonObject g = goodsOf(r.p("shopGoodsId"));
        int n = r.num("buyNum", 0);
        String type = r.p("activeTypeCode");
        double price = unitPrice(g, false, type, r.p("acMainId"), r.p("acSubId"));
        JsonObject line = null;
        for (JsonObject c : cartOf(r.user)) {
            if (s(c, "shopGoodsId").equals(s(g, "id")) && s(c, "activeTypeCode").equals(type)
                    && s(c, "acMainId").equals(type.isEmpty() ? "" : r.p("acMainId")) && s(c, "acSubId").equals(type.isEmpty() ? "" : r.p("acSubId"))) {
                line = c;
            }
        }
        checkNum(g, n + (line == null ? 0 : l(line, "buyNum")));
        if (line != null) {
            line.addProperty("buyNum", l(line, "buyNum") + n);
        } else {
            line = new JsonObject();
            line.addProperty("id", next());
            line.addProperty("_buyer", s(r.user, "userEightAccount"));
            line.addProperty("shopGoodsId", s(g, "id"));
            line.addProperty("activeTypeCode", type);
            line.addProperty("activeTypeName", type.isEmpty() ? "" : s(active(g, type, r.p("acMainId"), r.p("acSubId")), "activeTypeName"));
            line.addProperty("acMainId", type.isEmpty() ? "" : r.p("acMainId"));
            line.addProperty("acSubId", type.isEmpty() ? "" : r.p("acSubId"));
            line.addProperty("buyNum", n);
            line.addProperty("isCheck", "1");
            cart.add(line);
        }
        line.addProperty("dealPrice", price);
        okMsg = "加入购物车成功";
        return null;
    }

    private JsonObject cartOut(JsonObject c) {
        JsonObject g = goods.get(s(c, "shopGoodsId"));
        JsonObject o = pub(c);
        o.addProperty("mianPictureAddress", s(g, "mainPictureAddress"));
        o.addProperty("ssmGoodsId", s(g, "ssmGoodsId"));
        o.addProperty("shopGoodsName", s(g, "goodsName"));
        o.addProperty("goodsDetail", s(g, "specifications"));
        o.addProperty("salePrice", d(g, "salePrice"));
        o.addProperty("salePriceOff", d(g, "salePrice"));
        o.addProperty("calUnit", s(g, "meterageUnit"));
        o.addProperty("couponAmount", d(g, "couponAmount"));
        o.addProperty("minPurchaseNum", Math.max(1, l(g, "minPurchaseNum")));
        o.addProperty("fixActiveTypeCode", "");
        o.addProperty("preferentialId", 0);
        return o;
    }

    private JsonElement cartList(Req r) {
        Map<String, JsonObject> byShop = new LinkedHashMap<>();
        for (JsonObject c : cartOf(r.user)) {
            JsonObject g = goods.get(s(c, "shopGoodsId"));
            JsonObject shop = byShop.get(s(g, "shopId"));
            if (shop == null) {
                shop = new JsonObject();
                shop.addProperty("shopId", s(g, "shopId"));
                shop.addProperty("shopName", s(g, "shopName"));
                shop.add("goodsList", new JsonArray());
                byShop.put(s(g, "shopId"), shop);
            }
            shop.getAsJsonArray("goodsList").add(cartOut(c));
        }
        JsonArray a = new JsonArray();
        byShop.values().forEach(a::add);
        return a;
    }

    private JsonElement cartNum(Req r) {
        for (JsonObject c : cartOf(r.user)) {
            if (s(c, "id").equals(r.p("id"))) {
                checkNum(goods.get(s(c, "shopGoodsId")), r.num("buyNum", 0));
                c.addProperty("buyNum", r.num("buyNum", 0));
                return null;
            }
        }
        throw new Fail("购物车商品不存在");
    }

    private JsonElement cartDelete(Req r) {
        JsonArray deleted = new JsonArray();
        for (String id : r.p("appIds").split(",")) {
            for (JsonObject c : cartOf(r.user)) {
                if (!id.trim().isEmpty() && s(c, "id").equals(id.trim())) {
                    cart.remove(c);
                    JsonObject o = new JsonObject();
                    o.addProperty("id", l(c, "id"));
                    deleted.add(o);
                }
            }
        }
        okMsg = "删除成功";
        return deleted;
    }

    // ---------------------------------------------------------------- checkout

    private JsonObject shopOf(String id) {
        JsonObject shop = shops.get(id);
        if (shop == null) {
            throw new Fail("店铺不存在");
        }
        return shop;
    }

    private JsonElement delivery(Req r) {
        JsonArray a = new JsonArray();
        for (String id : r.p("shopIds").split(",")) {
            if (!id.trim().isEmpty()) {
                JsonObject shop = shopOf(id.trim());
                JsonObject o = new JsonObject();
                o.addProperty("shopId", id.trim());
                o.add("devlieryTypeList", arr(shop, "delivery").deepCopy());
                o.add("devlierySelfList", arr(shop, "warehouses").deepCopy());
                a.add(o);
            }
        }
        return a;
    }

    /** One shop's part of a checkout, priced by the server. */
    private final class Priced {
        JsonObject shop;
        final List<JsonObject> lines = new ArrayList<>();
        double goodsTotal, fullCut, freight, platformVoucher;
        long spendScore, obtainScore;
    }

    private Priced price(JsonObject order, JsonArray lines, double[] balanceLeft) {
        Priced p = new Priced();
        p.shop = shopOf(s(order, "shopId"));
        boolean team = s(order, "ifGroupBuy").equals("1");
        if (lines.size() == 0) {
            throw new Fail("没有要结算的商品");
        }
        double coupon = 0;
        for (JsonElement e : lines) {
            JsonObject in = e.getAsJsonObject();
            JsonObject g = goodsOf(s(in, "shopGoodsId"));
            if (!s(g, "shopId").equals(s(p.shop, "id"))) {
                throw new Fail("商品与店铺不符");
            }
            long n = l(in, "buyNum");
            checkNum(g, n);
            double unit = unitPrice(g, team, s(in, "activeTypeCode"), s(in, "acMainId"), s(in, "acSubId"));
            JsonObject line = new JsonObject();
            line.addProperty("shopGoodsId", s(g, "id"));
            line.addProperty("buyNum", n);
            line.addProperty("dealPriceOff", unit);
            line.add("_in", in);
            p.lines.add(line);
            p.goodsTotal += unit * n;
            coupon += d(g, "couponAmount") * n;
            p.spendScore += l(g, "spendScore") * n;
            p.obtainScore += l(g, "obtainScore") * n;
        }
        p.goodsTotal = money(p.goodsTotal);
        p.fullCut = d(p.shop, "fullCutLimit") > 0 && p.goodsTotal >= d(p.shop, "fullCutLimit") ? d(p.shop, "fullCut") : 0;
        p.freight = p.goodsTotal <= 0 || p.goodsTotal >= d(p.shop, "freeFreightOver") ? 0 : d(p.shop, "freight");
        p.platformVoucher = money(Math.min(coupon, balanceLeft[0]));
        balanceLeft[0] -= p.platformVoucher;
        return p;
    }

    private List<Priced> priceAll(JsonArray shops, JsonObject u, String linesKey) {
        double[] balance = {d(u, "_balance")};
        List<Priced> list = new ArrayList<>();
        long spend = 0;
        for (JsonElement e : shops) {
            Priced p = price(e.getAsJsonObject(), arr(e.getAsJsonObject(), linesKey), balance);
            spend += p.spendScore;
            list.add(p);
        }
        if (spend > l(u, "_score")) {
            throw new Fail("积分不足，需要" + spend + "积分");
        }
        return list;
    }

    private JsonElement calculate(Req r) {
        JsonArray in = parseArray(r.p("appJsonParam"), "订单");
        List<Priced> priced = priceAll(in, r.user, "shopGoodsList");
        double all = 0;
        long spend = 0;
        JsonArray data = new JsonArray();
        List<JsonObject> lines = new ArrayList<>();
        for (Priced p : priced) {
            JsonObject o = new JsonObject();
            o.addProperty("shopName", s(p.shop, "shopName"));
            o.addProperty("shopId", l(p.shop, "id"));
            o.addProperty("freightId", l(p.shop, "freightId"));
            o.addProperty("freightExpense", p.freight);
            o.addProperty("fullCutAmount", p.fullCut);
            o.addProperty("totalPayAmountOff", p.goodsTotal);
            o.addProperty("platformVoucher", p.platformVoucher);
            JsonArray list = new JsonArray();
            for (JsonObject line : p.lines) {
                JsonObject out = pub(line);
                out.addProperty("shopId", l(p.shop, "id"));
                list.add(out);
                lines.add(line);
            }
            o.add("shopGoodsList", list);
            data.add(o);
            all += p.goodsTotal;
            spend += p.spendScore;
        }
        JsonArray cut = new JsonArray(), usable = new JsonArray(), earnest = new JsonArray();
        for (JsonObject c : couponsOf(r.user)) {
            if (couponStatus(c) != 0 || l(c, "effectClient") == 1) {
                continue;
            }
            JsonObject covered = null;
            for (JsonObject line : lines) {
                JsonObject g = goods.get(s(line, "shopGoodsId"));
                boolean enough = d(line, "dealPriceOff") * l(line, "buyNum") >= d(c, "limitAmount");
                if (couponCovers(c, g) && (enough || s(c, "couponType").equals("2")) && covered == null) {
                    covered = g;
                }
            }
            JsonObject out = pub(c);
            out.addProperty("selected", false);
            if (s(c, "couponType").equals("0")) {
                if (all >= d(c, "limitAmount")) {
                    cut.add(out);
                }
            } else if (covered != null) {
                out.addProperty("shopGoodsId", l(covered, "id"));
                (s(c, "couponType").equals("1") ? usable : earnest).add(out);
            }
        }
        JsonObject couponList = new JsonObject();
        couponList.add("couponUseAbleList", usable);
        couponList.add("couponUseAbleCutList", cut);
        couponList.add("couponEarnestAbleList", earnest);
        JsonObject o = new JsonObject();
        o.add("couponList", couponList);
        o.addProperty("spendScore", spend);
        o.add("orderData", data);
        return o;
    }

    private JsonElement orderGive(Req r) {
        Map<String, Double> sums = new LinkedHashMap<>();
        for (JsonElement e : parseArray(r.p("appJsonParam"), "活动")) {
            String id = s(e.getAsJsonObject(), "acMainId");
            sums.put(id, sums.getOrDefault(id, 0.0) + d(e.getAsJsonObject(), "amount"));
        }
        StringBuilder info = new StringBuilder(), rule = new StringBuilder();
        for (JsonElement e : seed.getAsJsonArray("fullGive")) {
            JsonObject give = e.getAsJsonObject();
            Double sum = sums.get(s(give, "acMainId"));
            if (sum != null) {
                double limit = d(give, "limitAmount");
                info.append(sum >= limit ? "已满" + s(give, "limitAmount") + "元，获赠" + s(give, "gift")
                        : "再购" + String.format("%.2f", limit - sum) + "元可获赠" + s(give, "gift")).append('\n');
                rule.append(s(give, "rule")).append('\n');
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("info", info.toString().trim());
        o.addProperty("rule", rule.toString().trim());
        return o;
    }

    // ---------------------------------------------------------------- coupons

    private List<JsonObject> couponsOf(JsonObject u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : coupons) {
            if (s(c, "userEightAccount").equals(s(u, "userEightAccount"))) {
                list.add(c);
            }
        }
        return list;
    }

    /** 0 unused, 1 used, 2 overdue. */
    private static int couponStatus(JsonObject c) {
        if (c.get("_used").getAsBoolean()) {
            return 1;
        }
        return l(c, "_stop") < now() ? 2 : 0;
    }

    /** A coupon of the template as it is given out now. */
    private static JsonObject issued(JsonObject t) {
        long start = now();
        long stop = start + 86400000L * l(t, "validDays");
        JsonObject c = new JsonObject();
        c.addProperty("couponId", l(t, "couponId"));
        for (String k : new String[]{"title", "shopId", "goodsType", "couponType", "effectClient", "discountAmount", "limitAmount", "shopGoodsIdCombo"}) {
            c.add(k, t.get(k));
        }
        c.addProperty("effectStartDate", date(start, "yyyy/MM/dd HH:mm:ss"));
        c.addProperty("effectStopDate", date(stop, "yyyy/MM/dd HH:mm:ss"));
        c.addProperty("_stop", stop);
        return c;
    }

    private JsonObject newCoupon(JsonObject u, JsonObject t) {
        long id = next();
        JsonObject c = issued(t);
        c.addProperty("id", id);
        c.addProperty("userCouponCode", "UC" + id);
        c.addProperty("userEightAccount", s(u, "userEightAccount"));
        c.addProperty("shopGoodsId", 0);
        c.addProperty("_used", false);
        coupons.add(c);
        return c;
    }

    private boolean holds(JsonObject u, JsonObject t) {
        for (JsonObject c : couponsOf(u)) {
            if (l(c, "couponId") == l(t, "couponId")) {
                return true;
            }
        }
        return false;
    }

    private JsonElement couponList(Req r) {
        int status = r.num("queryStatus", 0);
        int[] counts = new int[3];
        List<JsonObject> list = new ArrayList<>();
        List<JsonObject> mine = couponsOf(r.user);
        for (int i = mine.size() - 1; i >= 0; i--) {
            int st = couponStatus(mine.get(i));
            counts[st]++;
            if (st == status) {
                list.add(mine.get(i));
            }
        }
        JsonObject o = page(list, r, 20, "dataList");
        o.addProperty("useableTotal", counts[0]);
        o.addProperty("usedTotal", counts[1]);
        o.addProperty("expireTotal", counts[2]);
        return o;
    }

    /** The coupons the user can still claim: every template the user holds none of. */
    private JsonElement couponClaimable(Req r) {
        JsonArray a = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("coupons")) {
            if (!holds(r.user, e.getAsJsonObject())) {
                a.add(pub(issued(e.getAsJsonObject())));
            }
        }
        return a;
    }

    /** Claims a template by its couponId, which the app sends as couponCode. */
    private JsonElement couponClaim(Req r) {
        for (JsonElement e : seed.getAsJsonArray("coupons")) {
            JsonObject t = e.getAsJsonObject();
            if (s(t, "couponId").equals(r.p("couponCode"))) {
                if (holds(r.user, t)) {
                    throw new Fail("您已领取过该优惠券");
                }
                okMsg = "领取成功";
                return pub(newCoupon(r.user, t));
            }
        }
        throw new Fail("优惠券不存在");
    }

    private JsonElement couponRedeem(Req r) {
        String code = r.p("redeemCode").trim();
        for (JsonElement e : seed.getAsJsonArray("coupons")) {
            JsonObject t = e.getAsJsonObject();
            if (!code.isEmpty() && arr(t, "redeemCodes").contains(new JsonPrimitive(code))) {
                if (!redeemed.add(code)) {
                    throw new Fail("券码已被使用");
                }
                okMsg = "兑换成功";
                return pub(newCoupon(r.user, t));
            }
        }
        throw new Fail("券码无效");
    }

    /** Checks and returns a user's unused coupon of a type; each coupon serves once per order submit. */
    private JsonObject useCoupon(JsonObject u, String id, String type, Set<JsonObject> taken) {
        for (JsonObject c : couponsOf(u)) {
            if (s(c, "id").equals(id) && s(c, "couponType").equals(type) && couponStatus(c) == 0 && taken.add(c)) {
                return c;
            }
        }
        throw new Fail("优惠券不可用");
    }

    // ---------------------------------------------------------------- orders

    private List<JsonObject> ordersOf(JsonObject u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : orders) {
            if (s(o, "_buyer").equals(s(u, "userEightAccount"))) {
                list.add(o);
            }
        }
        return list;
    }

    private JsonObject order(String id) {
        for (JsonObject o : orders) {
            if (s(o, "id").equals(id)) {
                return o;
            }
        }
        return null;
    }

    private JsonObject myOrder(Req r, String id) {
        JsonObject o = order(id);
        if (o == null || !s(o, "_buyer").equals(s(r.user, "userEightAccount"))) {
            throw new Fail("没有查询到该订单");
        }
        return o;
    }

    private JsonObject team(String id) {
        for (JsonObject t : teams) {
            if (!id.isEmpty() && s(t, "id").equals(id)) {
                return t;
            }
        }
        return null;
    }

    private JsonElement orderCreate(Req r) {
        JsonObject in = parseJson(r.p("appJsonParam"), "订单");
        if (s(in, "consigneeName").isEmpty() || s(in, "consigneePhone").isEmpty() || s(in, "consigneeAddress").isEmpty()) {
            throw new Fail("请设置收货地址");
        }
        JsonArray list = arr(in, "orderList");
        if (list.size() == 0) {
            throw new Fail("没有要提交的商品");
        }
        List<Priced> priced = priceAll(list, r.user, "orderGoodsList");
        Map<String, Long> wanted = new HashMap<>();
        for (Priced p : priced) {
            for (JsonObject line : p.lines) {
                wanted.merge(s(line, "shopGoodsId"), l(line, "buyNum"), Long::sum);
            }
        }
        for (Map.Entry<String, Long> w : wanted.entrySet()) {
            checkNum(goods.get(w.getKey()), w.getValue());
        }
        double all = 0;
        for (Priced p : priced) {
            all += p.goodsTotal;
        }
        // vouchers: checked before anything changes
        Set<JsonObject> taken = new HashSet<>();
        List<double[]> couponCut = new ArrayList<>();
        List<List<JsonObject>> used = new ArrayList<>();
        for (int i = 0; i < priced.size(); i++) {
            Priced p = priced.get(i);
            JsonObject entry = list.get(i).getAsJsonObject();
            List<JsonObject> usedHere = new ArrayList<>();
            double cut = 0;
            if (!s(entry, "cutCouponId").isEmpty() && l(entry, "cutCouponId") != 0) {
                JsonObject c = useCoupon(r.user, s(entry, "cutCouponId"), "0", taken);
                if (all < d(c, "limitAmount")) {
                    throw new Fail("未满足优惠券使用条件");
                }
                cut += Math.min(d(c, "discountAmount"), p.goodsTotal);
                usedHere.add(c);
            }
            for (JsonObject line : p.lines) {
                JsonObject lin = line.getAsJsonObject("_in");
                JsonObject g = goods.get(s(line, "shopGoodsId"));
                double amount = d(line, "dealPriceOff") * l(line, "buyNum");
                double lineCut = 0;
                if (l(lin, "voucherId") != 0) {
                    JsonObject c = useCoupon(r.user, s(lin, "voucherId"), "1", taken);
                    if (!couponCovers(c, g) || amount < d(c, "limitAmount")) {
                        throw new Fail("未满足优惠券使用条件");
                    }
                    lineCut += d(c, "discountAmount");
                    usedHere.add(c);
                }
                for (String id : s(lin, "earnestCouponIds").split(",")) {
                    if (!id.trim().isEmpty()) {
                        JsonObject c = useCoupon(r.user, id.trim(), "2", taken);
                        if (!couponCovers(c, g)) {
                            throw new Fail("未满足优惠券使用条件");
                        }
                        lineCut += d(c, "discountAmount");
                        usedHere.add(c);
                    }
                }
                lineCut = Math.min(lineCut, amount);
                line.addProperty("couponAmountUsed", money(lineCut));
                cut += lineCut;
            }
            couponCut.add(new double[]{money(Math.min(cut, p.goodsTotal))});
            used.add(usedHere);
        }
        // team buys: checked before anything changes
        List<JsonObject> joined = new ArrayList<>();
        for (int i = 0; i < priced.size(); i++) {
            JsonObject entry = list.get(i).getAsJsonObject();
            JsonObject t = null;
            if (s(entry, "ifGroupBuy").equals("1") && !s(entry, "teamBuyId").isEmpty()) {
                t = team(s(entry, "teamBuyId"));
                if (t == null || !s(t, "status").equals("0")) {
                    throw new Fail("该拼团已结束");
                }
                if (!s(t, "_goods").equals(s(priced.get(i).lines.get(0), "shopGoodsId"))) {
                    throw new Fail("拼团商品不符");
                }
                for (JsonElement m : arr(t, "_members")) {
                    if (s(m.getAsJsonObject(), "userEightAccount").equals(s(r.user, "userEightAccount"))) {
                        throw new Fail("您已参加该拼团");
                    }
                }
            }
            joined.add(t);
        }
        // all checked: create
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < priced.size(); i++) {
            Priced p = priced.get(i);
            JsonObject entry = list.get(i).getAsJsonObject();
            JsonObject o = newOrder(r.user, p, entry, in, couponCut.get(i)[0]);
            for (JsonObject c : used.get(i)) {
                c.addProperty("_used", true);
                o.getAsJsonArray("_coupons").add(l(c, "id"));
            }
            if (s(entry, "ifGroupBuy").equals("1")) {
                JsonObject t = joined.get(i);
                if (t == null) {
                    t = newTeam(r.user, goods.get(s(p.lines.get(0), "shopGoodsId")));
                }
                o.addProperty("teamBuyId", s(t, "id"));
                o.addProperty("teamBuyType", s(t, "teamBuyType"));
            }
            orders.add(o);
            ids.add(s(o, "id"));
            if (d(o, "totalPayAmount") <= 0) {
                markPaid(o, "");
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("orderIds", String.join(",", ids));
        okMsg = "下单成功";
        return out;
    }

    private JsonObject newOrder(JsonObject u, Priced p, JsonObject entry, JsonObject in, double couponAmount) {
        long id = next();
        long now = now();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("orderNo", "SO" + date(now, "yyyyMMddHHmmss") + id);
        o.addProperty("shopId", s(p.shop, "id"));
        o.addProperty("shopName", s(p.shop, "shopName"));
        o.addProperty("orderCreateDate", time(now));
        o.addProperty("operationerName", s(u, "phoneUserName"));
        o.addProperty("ifHide", "0");
        o.addProperty("payOrderNo", "");
        boolean self = s(entry, "distributionTypeCode").equals("A1002");
        long num = 0;
        JsonArray lines = new JsonArray();
        for (JsonObject line : p.lines) {
            JsonObject g = goods.get(s(line, "shopGoodsId"));
            JsonObject lin = line.getAsJsonObject("_in");
            long n = l(line, "buyNum");
            long lineId = next();
            JsonObject ol = new JsonObject();
            ol.addProperty("id", lineId);
            ol.addProperty("orderGoodsId", "" + lineId);
            ol.addProperty("orderId", "" + id);
            ol.addProperty("shopGoodsId", s(g, "id"));
            ol.addProperty("shopGoodsName", s(g, "goodsName"));
            ol.addProperty("salePrice", d(g, "salePrice"));
            ol.addProperty("dealPrice", d(line, "dealPriceOff"));
            ol.addProperty("buyNum", n);
            ol.addProperty("calUnit", s(g, "meterageUnit"));
            ol.addProperty("specifications", s(g, "specifications"));
            ol.addProperty("mainPictureAddress", s(g, "mainPictureAddress"));
            ol.addProperty("activeTypeCode", s(lin, "activeTypeCode"));
            ol.addProperty("acMainId", s(lin, "acMainId"));
            ol.addProperty("acSubId", s(lin, "acSubId"));
            ol.addProperty("ssmGoodsId", s(g, "ssmGoodsId"));
            ol.addProperty("exchangeState", "");
            ol.addProperty("exchangeNum", 0);
            ol.addProperty("fixActiveTypeCode", "");
            ol.addProperty("couponAmountUsed", d(line, "couponAmountUsed"));
            ol.addProperty("couponActualAmount", d(line, "couponAmountUsed"));
            ol.addProperty("voucherType", s(lin, "voucherType"));
            ol.addProperty("ifGive", "0");
            ol.addProperty("obtainScore", l(g, "obtainScore") * n);
            ol.addProperty("spendScore", l(g, "spendScore") * n);
            lines.add(ol);
            num += n;
            g.addProperty("availableSaleNum", l(g, "availableSaleNum") - n);
        }
        o.add("orderGoodsList", lines);
        o.addProperty("goodsSumNum", "" + num);
        o.addProperty("googsSumWeight", "0");
        double freight = self ? 0 : p.freight;
        o.addProperty("sumAmount", p.goodsTotal);
        o.addProperty("freightAmount", freight);
        o.addProperty("fullCutAmount", p.fullCut);
        o.addProperty("couponAmount", couponAmount);
        o.addProperty("platformVoucher", p.platformVoucher);
        o.addProperty("totalPayAmount", money(Math.max(0, p.goodsTotal + freight - p.fullCut - couponAmount - p.platformVoucher)));
        o.addProperty("payAmount", 0);
        o.addProperty("spendScore", p.spendScore);
        o.addProperty("obtainScore", p.obtainScore);
        o.addProperty("ifGroupBuy", s(entry, "ifGroupBuy").equals("1") ? "1" : "0");
        o.addProperty("groupBuyState", "0");
        o.addProperty("payForOrder", "");
        o.addProperty("teamBuyId", "");
        o.addProperty("returnDifferenceAmount", 0);
        o.addProperty("ifEvaluate", "0");
        JsonObject consignee = new JsonObject();
        consignee.addProperty("id", id);
        consignee.addProperty("consigneeName", s(in, "consigneeName"));
        consignee.addProperty("consigneePhone", s(in, "consigneePhone"));
        consignee.addProperty("consigneeAreaName", s(in, "consigneeAreaName"));
        consignee.addProperty("consigneeAddress", s(in, "consigneeAddress"));
        consignee.addProperty("distributionType", s(entry, "distributionType"));
        consignee.addProperty("distributionAddress", self ? s(entry, "warehouseName") : s(in, "consigneeAreaName") + s(in, "consigneeAddress"));
        consignee.addProperty("payMethodName", s(in, "payMethodName").isEmpty() ? "在线支付" : s(in, "payMethodName"));
        consignee.addProperty("freightAmount", "" + freight);
        o.add("_consignee", consignee);
        o.addProperty("_buyer", s(u, "userEightAccount"));
        o.addProperty("_buyerName", s(u, "phoneUserName"));
        o.addProperty("_orderRequire", s(entry, "orderRequire"));
        o.add("_coupons", new JsonArray());
        o.add("_history", new JsonArray());
        setState(o, "A0901");
        u.addProperty("_balance", money(d(u, "_balance") - p.platformVoucher));
        if (p.spendScore > 0) {
            addScore(u, (int) -p.spendScore, "积分兑换 " + s(o, "orderNo"));
        }
        return o;
    }

    private JsonElement payCheck(Req r) {
        JsonArray flags = new JsonArray();
        double amount = 0, voucher = 0;
        List<String> teamIds = new ArrayList<>();
        for (String id : r.p("orderIds").split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            JsonObject o = myOrder(r, id.trim());
            if (s(o, "orderStateCode").equals("A0907")) {
                throw new Fail("订单已取消");
            }
            if (!s(o, "teamBuyId").isEmpty() && !teamIds.contains(s(o, "teamBuyId"))) {
                teamIds.add(s(o, "teamBuyId"));
            }
            if (!s(o, "orderStateCode").equals("A0901")) {
                continue;
            }
            if (s(o, "payForOrder").equals("1")) {
                throw new Fail("该订单已请他人代付");
            }
            JsonObject shop = shops.get(s(o, "shopId"));
            StringBuilder desc = new StringBuilder(s(o, "shopName"));
            for (JsonElement e : arr(o, "orderGoodsList")) {
                desc.append(' ').append(s(e.getAsJsonObject(), "shopGoodsName"));
            }
            JsonObject f = new JsonObject();
            f.addProperty("orderNumber", s(o, "orderNo"));
            f.addProperty("targetCardCode", s(shop, "cardCode"));
            f.addProperty("originCode", s(shop, "fundTypeCode"));
            f.addProperty("amount", d(o, "totalPayAmount"));
            f.addProperty("orderDesc", desc.toString());
            f.addProperty("containBuyBackGoods", "0");
            f.add("discounts", new JsonArray());
            flags.add(f);
            amount += d(o, "totalPayAmount");
            voucher += d(o, "platformVoucher");
        }
        JsonObject out = new JsonObject();
        out.addProperty("amount", money(amount));
        out.addProperty("appkey", s(settings, "appkey"));
        out.addProperty("appRemark", "商城订单支付");
        out.addProperty("flagTag2", flags.toString());
        out.addProperty("orderIds", r.p("orderIds"));
        out.addProperty("payCheckUrl", BASE + "pay/notify");
        out.addProperty("teamBuyIds", String.join(",", teamIds));
        out.addProperty("voucher", money(voucher));
        return out;
    }

    /** The pay gateway's notify call: orderNumber (comma list of orderNo) and/or tradeOrderNumber. */
    private JsonElement payNotify(Req r) {
        List<JsonObject> paid = new ArrayList<>();
        String numbers = r.p("orderNumber") + "," + r.p("orderNumbers");
        for (JsonObject o : orders) {
            if (in(numbers, s(o, "orderNo"))) {
                paid.add(o);
            }
        }
        for (JsonObject op : otherPays) {
            if (!r.p("tradeOrderNumber").isEmpty() && s(op, "lnPayOrderNo").equals(r.p("tradeOrderNumber"))) {
                for (String id : s(op, "orderIds").split(",")) {
                    paid.add(order(id));
                }
            }
        }
        if (paid.isEmpty()) {
            throw new Fail("订单不存在");
        }
        for (JsonObject o : paid) {
            if (o != null && s(o, "orderStateCode").equals("A0901")) {
                markPaid(o, r.p("tradeOrderNumber"));
            }
        }
        okMsg = "success";
        return null;
    }

    private void markPaid(JsonObject o, String trade) {
        long now = now();
        setState(o, "A0902");
        o.addProperty("_payTime", now);
        o.addProperty("payAmount", d(o, "totalPayAmount"));
        o.addProperty("payOrderNo", trade);
        JsonObject u = userByAccount(s(o, "_buyer"));
        for (JsonElement e : arr(o, "orderGoodsList")) {
            JsonObject g = goods.get(s(e.getAsJsonObject(), "shopGoodsId"));
            g.addProperty("soldNum", l(g, "soldNum") + l(e.getAsJsonObject(), "buyNum"));
        }
        if (l(o, "obtainScore") > 0) {
            addScore(u, (int) l(o, "obtainScore"), "购物获得积分 " + s(o, "orderNo"));
        }
        JsonObject t = team(s(o, "teamBuyId"));
        if (t != null) {
            if (s(t, "status").equals("3")) {
                long stop = now + 3600000L * l(settings, "teamHours");
                t.addProperty("status", "0");
                t.addProperty("teamStopTimeStamp", stop);
                t.addProperty("teamStopTime", date(stop, "yyyy/MM/dd HH:mm:ss"));
            }
            JsonObject m = new JsonObject();
            m.addProperty("id", next());
            m.addProperty("teamBuyId", l(t, "id"));
            m.addProperty("userEightAccount", s(u, "userEightAccount"));
            m.addProperty("userName", s(u, "phoneUserName"));
            m.addProperty("ifOriginator", s(t, "originatorUserCode").equals(s(u, "userEightAccount")) ? "1" : "0");
            m.addProperty("headIconAddress", s(u, "headIconUrl"));
            t.getAsJsonArray("_members").add(m);
            t.getAsJsonArray("_orders").add(s(o, "id"));
            t.addProperty("userNum", arr(t, "_members").size());
            long n = 0;
            for (JsonElement e : arr(o, "orderGoodsList")) {
                n += l(e.getAsJsonObject(), "buyNum");
            }
            t.addProperty("soldNum", l(t, "soldNum") + n);
            if (s(t, "teamBuyType").equals("0") && l(t, "userNum") >= l(t, "peopleNum")) {
                formTeam(t);
            }
        }
        for (JsonObject op : otherPays) {
            if (s(op, "_staus").equals("0") && in(s(op, "orderIds"), s(o, "id"))) {
                boolean all = true;
                for (String id : s(op, "orderIds").split(",")) {
                    all &= !s(order(id), "orderStateCode").equals("A0901");
                }
                if (all) {
                    op.addProperty("_staus", "1");
                }
            }
        }
    }

    private JsonObject newTeam(JsonObject u, JsonObject g) {
        JsonObject t = new JsonObject();
        t.addProperty("id", next());
        t.addProperty("teamBuyName", s(g, "goodsName") + "拼团");
        t.addProperty("teamBuyType", s(g, "teamBuyType").equals("1") ? "1" : "0");
        t.addProperty("status", "3");
        t.addProperty("teamPrice", d(g, "groupBuyPrice"));
        t.addProperty("peopleNum", s(g, "teamBuyType").equals("1") ? 0 : Math.max(2, l(g, "teamBuyUserCount")));
        t.addProperty("originatorUserCode", s(u, "userEightAccount"));
        t.addProperty("originatorUserName", s(u, "phoneUserName"));
        t.addProperty("headIconAddress", s(u, "headIconUrl"));
        t.addProperty("soldNum", 0);
        t.addProperty("userNum", 0);
        t.addProperty("teamStopTime", "");
        t.addProperty("teamStopTimeStamp", 0);
        t.addProperty("_goods", s(g, "id"));
        t.add("_members", new JsonArray());
        t.add("_orders", new JsonArray());
        teams.add(t);
        return t;
    }

    private void formTeam(JsonObject t) {
        t.addProperty("status", "1");
        double ladderPrice = -1;
        for (JsonElement e : arr(goods.get(s(t, "_goods")), "ladder")) {
            JsonObject step = e.getAsJsonObject();
            if (l(t, "soldNum") >= l(step, "minNum") && l(t, "soldNum") <= l(step, "maxNum")) {
                ladderPrice = d(step, "price");
            }
        }
        for (JsonElement id : arr(t, "_orders")) {
            JsonObject o = order(id.getAsString());
            o.addProperty("groupBuyState", "1");
            if (ladderPrice >= 0) {
                double back = 0;
                for (JsonElement e : arr(o, "orderGoodsList")) {
                    back += (d(e.getAsJsonObject(), "dealPrice") - ladderPrice) * l(e.getAsJsonObject(), "buyNum");
                }
                o.addProperty("returnDifferenceAmount", money(Math.max(0, back)));
            }
        }
    }

    /** A team whose time is up: a ladder team is formed if its first step is reached, others fail and their orders are refunded. */
    private void endTeam(JsonObject t) {
        JsonArray ladder = arr(goods.get(s(t, "_goods")), "ladder");
        if (s(t, "teamBuyType").equals("1") && ladder.size() > 0 && l(t, "soldNum") >= l(ladder.get(0).getAsJsonObject(), "minNum")) {
            formTeam(t);
            return;
        }
        t.addProperty("status", "2");
        for (JsonElement id : arr(t, "_orders")) {
            JsonObject o = order(id.getAsString());
            if (s(o, "orderStateCode").equals("A0902")) {
                release(o);
                setState(o, "A0907");
            }
        }
    }

    /** Gives back what an order held: stock, coupons, points, platform voucher. */
    private void release(JsonObject o) {
        JsonObject u = userByAccount(s(o, "_buyer"));
        for (JsonElement e : arr(o, "orderGoodsList")) {
            JsonObject g = goods.get(s(e.getAsJsonObject(), "shopGoodsId"));
            g.addProperty("availableSaleNum", l(g, "availableSaleNum") + l(e.getAsJsonObject(), "buyNum"));
            if (l(o, "_payTime") > 0) {
                g.addProperty("soldNum", l(g, "soldNum") - l(e.getAsJsonObject(), "buyNum"));
            }
        }
        if (l(o, "_payTime") > 0 && l(o, "obtainScore") > 0) {
            addScore(u, (int) -l(o, "obtainScore"), "订单退款扣回积分 " + s(o, "orderNo"));
        }
        for (JsonElement id : arr(o, "_coupons")) {
            for (JsonObject c : coupons) {
                if (s(c, "id").equals(id.getAsString())) {
                    c.addProperty("_used", false);
                }
            }
        }
        if (l(o, "spendScore") > 0) {
            addScore(u, (int) l(o, "spendScore"), "订单取消退还积分 " + s(o, "orderNo"));
        }
        u.addProperty("_balance", money(d(u, "_balance") + d(o, "platformVoucher")));
    }

    private JsonObject orderOut(JsonObject o) {
        JsonObject out = pub(o);
        JsonObject t = team(s(o, "teamBuyId"));
        if (t != null) {
            out.addProperty("teamBuyType", s(t, "teamBuyType"));
            out.addProperty("teamBuySoldNum", l(t, "soldNum"));
            out.addProperty("teamBuyUserNum", l(t, "userNum"));
            out.addProperty("teamBuyPeopleNum", l(t, "peopleNum"));
        }
        return out;
    }

    private JsonElement orderList(Req r) {
        List<JsonObject> list = new ArrayList<>();
        List<JsonObject> mine = ordersOf(r.user);
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject o = mine.get(i);
            if ((r.p("orderStateCode").isEmpty() || s(o, "orderStateCode").equals(r.p("orderStateCode")))
                    && (r.p("ifGroupBuy").isEmpty() || s(o, "ifGroupBuy").equals(r.p("ifGroupBuy")))
                    && (r.p("groupBuyState").isEmpty() || s(o, "groupBuyState").equals(r.p("groupBuyState")))) {
                list.add(o);
            }
        }
        int rows = Math.max(1, r.num("rows", 10));
        int page = Math.max(1, r.num("page", 1));
        JsonArray out = new JsonArray();
        for (JsonObject o : list.subList(Math.min(list.size(), (page - 1) * rows), Math.min(list.size(), page * rows))) {
            out.add(orderOut(o));
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", list.size());
        result.add("dataList", out);
        return result;
    }

    private JsonElement orderDetail(Req r) {
        JsonObject o = myOrder(r, r.p("id"));
        JsonObject detail = orderOut(o);
        detail.remove("orderGoodsList");
        // the detail names the platform voucher with a capital F, as the app's bean documents
        detail.add("platFormVoucher", detail.remove("platformVoucher"));
        JsonArray states = new JsonArray();
        for (int i = 0; i < 6; i++) {
            JsonObject st = new JsonObject();
            st.addProperty("id", i + 1);
            st.addProperty("orderStateCode", STATES[i]);
            st.addProperty("orderStateName", STATE_NAMES[i]);
            st.addProperty("operationerName", s(o, "operationerName"));
            st.addProperty("orderNum", i + 1);
            st.addProperty("happened", "0");
            st.addProperty("occurDate", "");
            for (JsonElement h : arr(o, "_history")) {
                if (s(h.getAsJsonObject(), "orderStateCode").equals(STATES[i])) {
                    st.addProperty("happened", "1");
                    st.addProperty("occurDate", s(h.getAsJsonObject(), "occurDate"));
                }
            }
            states.add(st);
        }
        JsonObject out = new JsonObject();
        out.add("orderDetail", detail);
        out.add("consignee", o.getAsJsonObject("_consignee").deepCopy());
        out.add("orderState", states);
        return out;
    }

    private JsonElement orderGoods(Req r) {
        JsonArray a = new JsonArray();
        for (JsonElement e : arr(myOrder(r, r.p("orderId")), "orderGoodsList")) {
            a.add(e.deepCopy());
        }
        return a;
    }

    private JsonElement orderCancel(Req r) {
        JsonObject o = myOrder(r, r.p("id"));
        if (!s(o, "orderStateCode").equals("A0901")) {
            throw new Fail("当前订单状态不能取消");
        }
        release(o);
        setState(o, "A0907");
        JsonObject t = team(s(o, "teamBuyId"));
        if (t != null && s(t, "status").equals("3")) {
            t.addProperty("status", "2");
        }
        for (JsonObject op : otherPays) {
            if (s(op, "_staus").equals("0") && in(s(op, "orderIds"), s(o, "id"))) {
                op.addProperty("_staus", "2");
            }
        }
        okMsg = "订单已取消";
        return null;
    }

    private JsonElement orderReceive(Req r) {
        JsonObject o = myOrder(r, r.p("id"));
        if (!s(o, "orderStateCode").equals("A0904")) {
            throw new Fail("订单尚未发货");
        }
        setState(o, "A0905");
        setState(o, "A0906");
        okMsg = "确认收货成功";
        return null;
    }

    private JsonElement orderEvaluate(Req r) {
        JsonObject in = parseJson(r.p("appJsonParam"), "评价");
        JsonObject o = myOrder(r, s(in, "orderId"));
        if (!s(o, "orderStateCode").equals("A0906")) {
            throw new Fail("订单完成后才能评价");
        }
        if (s(o, "ifEvaluate").equals("1")) {
            throw new Fail("该订单已评价");
        }
        if (l(in, "evaluateLevel") < 1 || l(in, "evaluateLevel") > 5) {
            throw new Fail("请为订单评分");
        }
        o.add("_evaluation", in);
        o.addProperty("ifEvaluate", "1");
        okMsg = "评价成功";
        return null;
    }

    private JsonElement orderExchange(Req r) {
        List<JsonObject[]> chosen = new ArrayList<>();
        for (JsonElement e : parseArray(r.p("goodsList"), "商品")) {
            JsonObject x = e.getAsJsonObject();
            if (!x.has("isSelect") || !x.get("isSelect").getAsBoolean()) {
                continue;
            }
            JsonObject o = myOrder(r, s(x, "orderId"));
            if (!s(o, "orderStateCode").equals("A0904") && !s(o, "orderStateCode").equals("A0906")) {
                throw new Fail("当前订单状态不能申请售后");
            }
            JsonObject line = null;
            for (JsonElement le : arr(o, "orderGoodsList")) {
                JsonObject l = le.getAsJsonObject();
                if (s(l, "orderGoodsId").equals(s(x, "orderGoodsId")) || line == null && s(l, "shopGoodsId").equals(s(x, "shopGoodsId"))) {
                    line = l;
                }
            }
            if (line == null) {
                throw new Fail("订单中没有该商品");
            }
            if (!s(line, "exchangeState").isEmpty() || s(line, "ifGive").equals("1")) {
                throw new Fail(s(line, "shopGoodsName") + "已申请过售后");
            }
            if (l(x, "exchangeNum") < 1 || l(x, "exchangeNum") > l(line, "buyNum")) {
                throw new Fail("售后数量不正确");
            }
            chosen.add(new JsonObject[]{line, x});
        }
        if (chosen.isEmpty()) {
            throw new Fail("请选择商品");
        }
        for (JsonObject[] c : chosen) {
            c[0].addProperty("exchangeState", s(c[1], "exchangeType").equals("1") ? "1" : "3");
            c[0].addProperty("exchangeNum", l(c[1], "exchangeNum"));
            c[0].addProperty("exchangeReason", s(c[1], "exchangeReason"));
        }
        okMsg = "申请成功";
        return null;
    }

    // ---------------------------------------------------------------- points

    private void addScore(JsonObject u, int score, String remark) {
        if (score == 0) {
            return;
        }
        u.addProperty("_score", l(u, "_score") + score);
        JsonObject rec = new JsonObject();
        rec.addProperty("createDate", time(now()));
        rec.addProperty("remark", remark);
        rec.addProperty("score", score);
        rec.addProperty("_user", s(u, "userEightAccount"));
        scores.add(rec);
    }

    private JsonElement scoreTotal(Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("userEightAccount", s(r.user, "userEightAccount"));
        o.addProperty("totalScore", l(r.user, "_score"));
        return o;
    }

    private JsonElement scoreRecords(Req r) {
        boolean spent = r.p("queryParam").equals("1");
        List<JsonObject> list = new ArrayList<>();
        for (int i = scores.size() - 1; i >= 0; i--) {
            JsonObject rec = scores.get(i);
            if (s(rec, "_user").equals(s(r.user, "userEightAccount")) && (l(rec, "score") < 0) == spent) {
                list.add(rec);
            }
        }
        return page(list, r, 20, "dataList");
    }

    // ---------------------------------------------------------------- team buys

    private JsonElement teamList(Req r) {
        String status = r.p("status").isEmpty() ? "0" : r.p("status");
        List<JsonObject> list = new ArrayList<>();
        for (int i = teams.size() - 1; i >= 0; i--) {
            JsonObject t = teams.get(i);
            if (s(t, "_goods").equals(r.p("shopGoodsId")) && s(t, "status").equals(status)) {
                list.add(t);
            }
        }
        JsonObject o = page(list, r, 10, "dataList");
        o.add("ladderList", arr(goodsOf(r.p("shopGoodsId")), "ladder").deepCopy());
        return o;
    }

    private JsonElement teamDetail(Req r) {
        JsonObject t = team(r.p("id"));
        if (t == null || s(t, "status").equals("3")) {
            throw new Fail("拼团不存在");
        }
        JsonObject g = goods.get(s(t, "_goods"));
        JsonObject sg = new JsonObject();
        for (String k : new String[]{"id", "basePrice", "salePrice", "goodsName", "specifications", "mainPictureAddress", "soldNum", "teamBuyType", "shopId", "shopName"}) {
            sg.add(k, g.has(k) ? g.get(k) : new JsonPrimitive(""));
        }
        JsonObject o = new JsonObject();
        o.add("teamBuy", pub(t));
        o.add("shopGoods", sg);
        o.add("teamBuyUserList", arr(t, "_members").deepCopy());
        o.add("ladderList", arr(g, "ladder").deepCopy());
        return o;
    }

    private JsonElement teamUsers(Req r) {
        JsonObject t = team(r.p("teamBuyId"));
        if (t == null) {
            throw new Fail("拼团不存在");
        }
        List<JsonObject> members = new ArrayList<>();
        for (JsonElement m : arr(t, "_members")) {
            members.add(m.getAsJsonObject());
        }
        return page(members, r, 10, "dataList");
    }

    // ---------------------------------------------------------------- pay for others

    private JsonObject otherPay(Req r, String id) {
        for (JsonObject op : otherPays) {
            if (s(op, "id").equals(id) && (s(op, "_payer").equals(s(r.user, "userEightAccount"))
                    || s(op, "buyerCode").equals(s(r.user, "userEightAccount")))) {
                return op;
            }
        }
        throw new Fail("代付单不存在");
    }

    private JsonObject pendingForPayer(Req r) {
        JsonObject op = otherPay(r, r.p("id"));
        if (!s(op, "_payer").equals(s(r.user, "userEightAccount")) || !s(op, "_staus").equals("0")) {
            throw new Fail("代付单已失效");
        }
        return op;
    }

    private JsonElement otherPaySave(Req r) {
        JsonObject in = parseJson(r.p("payParam"), "代付信息");
        JsonObject ext = in.has("otherPayExtend") && in.get("otherPayExtend").isJsonObject() ? in.getAsJsonObject("otherPayExtend") : new JsonObject();
        JsonObject payer = userByAccount(s(ext, "payUserId"));
        if (payer == null) {
            payer = userBy("userPhone", s(ext, "phone"));
        }
        if (payer == null) {
            throw new Fail("代付人不存在");
        }
        if (payer == r.user) {
            throw new Fail("不能请自己代付");
        }
        List<JsonObject> list = new ArrayList<>();
        double amount = 0;
        for (JsonObject o : ordersOf(r.user)) {
            if (in(s(in, "orderNumber"), s(o, "orderNo"))) {
                if (!s(o, "orderStateCode").equals("A0901") || s(o, "payForOrder").equals("1")) {
                    throw new Fail("订单" + s(o, "orderNo") + "不能代付");
                }
                list.add(o);
                amount += d(o, "totalPayAmount");
            }
        }
        if (list.isEmpty()) {
            throw new Fail("没有查询到该订单");
        }
        List<String> ids = new ArrayList<>(), nos = new ArrayList<>();
        for (JsonObject o : list) {
            o.addProperty("payForOrder", "1");
            ids.add(s(o, "id"));
            nos.add(s(o, "orderNo"));
        }
        long id = next();
        JsonObject op = new JsonObject();
        op.addProperty("id", id);
        op.addProperty("buyerCode", s(r.user, "userEightAccount"));
        op.addProperty("buyerName", s(r.user, "phoneUserName"));
        op.addProperty("lnPayOrderNo", s(ext, "otherPayOrderNumber").isEmpty() ? "OP" + id : s(ext, "otherPayOrderNumber"));
        op.addProperty("orderIds", String.join(",", ids));
        op.addProperty("orderNos", String.join(",", nos));
        op.addProperty("payAmount", money(amount));
        op.addProperty("_payer", s(payer, "userEightAccount"));
        op.addProperty("_staus", "0");
        otherPays.add(op);
        okMsg = "已发送代付请求";
        return null;
    }

    private JsonElement otherPayGet(Req r) {
        return pub(otherPay(r, r.p("Id")));
    }

    private JsonElement otherPayList(Req r) {
        String staus = r.p("staus").isEmpty() ? "0" : r.p("staus");
        List<JsonObject> list = new ArrayList<>();
        for (int i = otherPays.size() - 1; i >= 0; i--) {
            JsonObject op = otherPays.get(i);
            if (s(op, "_payer").equals(s(r.user, "userEightAccount")) && s(op, "_staus").equals(staus)) {
                list.add(op);
            }
        }
        return page(list, r, 10, "rows");
    }

    private JsonElement otherPayClose(Req r) {
        JsonObject op = pendingForPayer(r);
        op.addProperty("_staus", "2");
        for (String id : s(op, "orderIds").split(",")) {
            order(id).addProperty("payForOrder", "2");
        }
        okMsg = "已拒绝代付";
        return null;
    }

    private JsonElement otherPayValidate(Req r) {
        JsonObject op = pendingForPayer(r);
        for (String id : s(op, "orderIds").split(",")) {
            if (!s(order(id), "orderStateCode").equals("A0901")) {
                throw new Fail("代付单已失效");
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- adverts, update, more apps

    private JsonArray advertsAt(String code) {
        JsonArray a = new JsonArray();
        int index = 0;
        for (JsonObject ad : adverts) {
            if (s(ad, "advertLocationCode").equals(code)) {
                JsonObject o = ad.deepCopy();
                o.remove("goods");
                o.addProperty("orderIndex", index++);
                o.addProperty("dayTime", l(ad, "dayTime"));
                o.addProperty("totalTime", l(ad, "totalTime"));
                o.addProperty("advertMobilePictureAddress", s(ad, "advertPictureAddress"));
                o.addProperty("effectiveDateStart", "");
                o.addProperty("effectiveDateEnd", "");
                a.add(o);
            }
        }
        return a;
    }

    private JsonElement advertMulti(Req r) {
        JsonObject o = new JsonObject();
        for (String code : r.p("advertLocationCode").split(",")) {
            if (!code.trim().isEmpty()) {
                o.add(code.trim(), advertsAt(code.trim()));
            }
        }
        return o;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private JsonElement update(Req r) {
        JsonObject up = seed.getAsJsonObject("update");
        String client = r.p("version").trim();
        boolean newer = client.matches("[\\d.]+") && compareVersions(s(up, "version"), client) > 0;
        JsonObject o = new JsonObject();
        o.addProperty("version", s(up, "version"));
        o.addProperty("description", s(up, "description"));
        o.addProperty("fileName", s(up, "fileName"));
        o.addProperty("fileAddress", BASE + "download/" + s(up, "fileName") + ".apk");
        o.addProperty("ifPush", newer ? "1" : "0");
        o.addProperty("isForce", newer ? s(up, "isForce") : "0");
        return o;
    }

    private JsonElement appList(Req r) {
        JsonArray a = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("apps")) {
            JsonObject app = e.getAsJsonObject();
            if (s(app, "openToAll").equals("1") || arr(app, "userTypes").contains(new JsonPrimitive(r.p("openToUserType")))) {
                JsonObject o = app.deepCopy();
                o.remove("userTypes");
                o.remove("apkFile");
                o.addProperty("apkFileUrl", BASE + "download/" + s(app, "apkFile") + ".apk");
                a.add(o);
            }
        }
        return a;
    }
}
