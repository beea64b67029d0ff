/*
 * Builds one request per server operation of the shop app and turns each reply into a typed
 * MessageDataBean envelope. Most methods fill an ArrayList of HttpPair parameters and hand it to a
 * new BaseTAsyncTask together with an endpoint string-resource id and the literal "GET" or "POST",
 * then return that task. The inner TaskListener<String> relays onStart to the caller's listener
 * and, in onFinish, parses the raw text with Gson into the payload type that a TypeToken names. A
 * reply that is empty or fails to parse reaches the caller's listener as null, and when the
 * listener is null nothing is parsed or reported. getData, and the getTopAdList overload that
 * returns a MessageDataBean, fetch on the calling thread through HttpHelper instead, while
 * updateHeader uploads a file with its own OkHttp client. Apart from its singleton reference the
 * factory has no fields, so calls share no state and need no particular order.
 */
package com.wz.mobile.shop.network.use;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.main.wzpaymobile.R;
import com.mobile.library.HttpHelper;
import com.mobile.library.Utils;
import com.mobile.library.http.bean.HttpPair;
import com.mobile.library.http.cookie.CookiesManager;
import com.mobile.library.utils.MLog;
import com.mobile.library.utils.StringUtil;
import com.wz.mobile.shop.bean.AddressBean;
import com.wz.mobile.shop.bean.AddressModifyBean;
import com.wz.mobile.shop.bean.AdvertPagerResultBean;
import com.wz.mobile.shop.bean.AdvertisementBean;
import com.wz.mobile.shop.bean.AdvertisementResultBean;
import com.wz.mobile.shop.bean.CrowdDetailBean;
import com.wz.mobile.shop.bean.CrowdResultBean;
import com.wz.mobile.shop.bean.CrowdUserResultBean;
import com.wz.mobile.shop.bean.GoodsActiveBean;
import com.wz.mobile.shop.bean.GoodsActiveDetailBean;
import com.wz.mobile.shop.bean.GoodsClassifyBean;
import com.wz.mobile.shop.bean.GoodsGroupBean;
import com.wz.mobile.shop.bean.GoodsInfoBean;
import com.wz.mobile.shop.bean.GoodsListResultBean;
import com.wz.mobile.shop.bean.MoreAppBean;
import com.wz.mobile.shop.bean.OrderCreateResultBean;
import com.wz.mobile.shop.bean.OrderDeliveryBean;
import com.wz.mobile.shop.bean.OrderDetailResultBean;
import com.wz.mobile.shop.bean.OrderGiveBean;
import com.wz.mobile.shop.bean.OrderGoodsListBean;
import com.wz.mobile.shop.bean.OrderListResultBean;
import com.wz.mobile.shop.bean.OrderPayCheckBean;
import com.wz.mobile.shop.bean.OtherPayBean;
import com.wz.mobile.shop.bean.OtherPayResultBean;
import com.wz.mobile.shop.bean.ParamsEvaluateBean;
import com.wz.mobile.shop.bean.PictureBean;
import com.wz.mobile.shop.bean.ScoreBean;
import com.wz.mobile.shop.bean.ScoreListResultBean;
import com.wz.mobile.shop.bean.SearchKeyWordHeardBean;
import com.wz.mobile.shop.bean.SellInfoResultBean;
import com.wz.mobile.shop.bean.ShopBean;
import com.wz.mobile.shop.bean.ShopDeleteBean;
import com.wz.mobile.shop.bean.UpdateBean;
import com.wz.mobile.shop.bean.UserAddressBean;
import com.wz.mobile.shop.bean.UserBean;
import com.wz.mobile.shop.bean.UserShowDataBean;
import com.wz.mobile.shop.bean.VoucherBean;
import com.wz.mobile.shop.bean.VoucherResultBean;
import com.wz.mobile.shop.bean.VoucherResultDataBean;
import com.wz.mobile.shop.enums.VoucherStatusType;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.utils.UrlUtil;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Holds no per-request data. The parameter list and the adapter listener each method builds belong
 * to that one request, so two requests made from the same instance cannot see each other's values.
 */
public class TaskFactory {

    /**
     * The one instance. getInstance creates it on first use, and nothing here clears or replaces
     * it afterwards.
     */
    private static TaskFactory self;

    /**
     * Private so that outside code has to go through getInstance; there are no fields to set up.
     */
    private TaskFactory() {
    }

    /**
     * Creates the instance on the first call and returns the same one after that. The object keeps
     * no state, so which instance a caller ends up with has no effect on any request.
     */
    public static TaskFactory getInstance() {
        if (self == null) {
            self = new TaskFactory();
        }
        return self;
    }

    /**
     * Blocking fetch that returns the whole response envelope, converted to the caller's type,
     * which the caller passes as typeOfT since a type variable is erased at run time. It
     * throws IOException from the HTTP layer instead of reporting it through a listener.
     */
    public <T> T getData(Context context, String url, ArrayList<HttpPair> pairs, Type typeOfT)
            throws IOException {
        // A new default Gson for each call; no type adapters or naming policy are registered, so
        // field names in the JSON have to match the bean fields exactly.
        Gson gson = new Gson();
        // Blocks the calling thread until HttpHelper returns the whole body as a string. The URL
        // has to be complete already, which is why callers resolve it with UrlUtil first.
        String result = HttpHelper.getInstance(context).get(url, pairs);
        // The body is first read with a raw JSON payload, so any JSON shape in the result field can
        // be inspected before conversion.
        MessageDataBean<JsonElement> bean = gson.fromJson(result,
                new TypeToken<MessageDataBean<JsonElement>>() {
                }.getType());
        // bean is null when the body is empty or is the literal null. In that case toJson below
        // writes the text "null", and fromJson of "null" gives null back, so the caller receives
        // null and not an exception.
        if (bean != null) {
            JsonElement payload = bean.getResult();
            // Normalizes blank payloads. A missing result, a JSON null, or a primitive whose text
            // is empty (for example "result":"") all count as no payload. A non-empty primitive
            // such as "result":"0" is kept, because its text "0" is not empty. If the empty string
            // were kept, asking Gson for an object payload would meet a string it cannot turn into
            // that object.
            if (payload == null || payload.isJsonNull() || (payload.isJsonPrimitive() && StringUtil.isEmpty(payload.getAsString()))) {
                // Clearing the field means the re-serialized JSON leaves result out entirely,
                // because a default Gson skips null fields. The typed bean built below therefore
                // has a null payload, while the envelope's other fields are still filled.
                bean.setResult(null);
                result = gson.toJson(bean);
            }
        }
        // The envelope, still holding its untyped JsonElement payload, is written back to text and
        // read again as typeOfT. This second read is what binds the payload to a concrete class.
        // Example: with typeOfT for MessageDataBean<AdvertPagerResultBean>, a JSON object in
        // result becomes an AdvertPagerResultBean. A shape that does not fit throws from here to
        // the caller.
        return gson.fromJson(gson.toJson(bean), typeOfT);
    }



    /**
     * 获取更新信息
     *
     * @param version
     *
     * @return
     */

    public BaseTAsyncTask getUpdateInfo(Context mContext, String version, final TaskListener<MessageDataBean<UpdateBean>> listener) {
        // Three query pairs: the caller's version under "version", plus the fixed values "2" under
        // the key "tye" and "1" under "appType". The fixed values are sent unchanged on every
        // call.
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        paris.add(new HttpPair("version", StringUtil.checkNull(version)));
        paris.add(new HttpPair("tye", "2"));
        paris.add(new HttpPair("appType", "1"));

        // The task receives the endpoint as a string-resource id rather than a URL, together with
        // the method name as text. The adapter listener is the only place where the task's raw
        // String reply becomes the typed envelope the caller wants.
        BaseTAsyncTask task = new BaseTAsyncTask(mContext, R.string.url_update, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {

                        // onStart is passed straight through; this adapter adds nothing before or
                        // after it.
                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        // All parsing sits inside the null check. A caller that passes no listener
                        // still gets a task that sends the request, but the reply is never
                        // deserialized.
                        if (listener != null) {
                            // A null or empty body is turned into "". Gson returns null for empty
                            // input, so such a reply reaches the listener as a null envelope
                            // instead of throwing.
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();
                            MessageDataBean<UpdateBean> messageDataBean = null;
                            // fromJson throws on malformed JSON or on a shape that does not fit
                            // UpdateBean. The catch prints the error and leaves the envelope null,
                            // so the listener cannot tell this case apart from an empty body.
                            try {
                                // The anonymous TypeToken subclass keeps the full type
                                // MessageDataBean<UpdateBean> available at run time. Gson can then
                                // build an UpdateBean for the payload instead of a generic map.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean<UpdateBean>>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // This adapter makes one onFinish call per reply, carrying either the
                            // parsed envelope or null. Callers have to null-check before reading
                            // any field.
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * 检查是否在发货地区
     *
     * @param mContext
     * @return
     */

    public BaseTAsyncTask getAreaInfo(Context mContext, String searchAreaCode, final TaskListener<MessageDataBean> listener) {
        // The area code is the only parameter; the request asks about that one code.
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        paris.add(new HttpPair("searchAreaCode", StringUtil.checkNull(searchAreaCode)));

        // Sent as GET to url_check_area. Only the outcome carried by the envelope matters here,
        // which is why no payload type is named below.
        BaseTAsyncTask task = new BaseTAsyncTask(mContext, R.string.url_check_area, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();
                            MessageDataBean messageDataBean = null;
                            try {
                                // The TypeToken names the raw MessageDataBean, so Gson has no type
                                // argument to bind the payload to. Whatever the result field holds
                                // is not built as any bean class here; only the envelope's own
                                // fields are read into their declared types.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * 我的优惠券列表
     */
    public BaseTAsyncTask getVoucherList(Context mContext, String userEightAccount, VoucherStatusType type, int page, int rows, final TaskListener<MessageDataBean<VoucherResultBean>> listener) {
        // The paging and status values arrive as an enum and ints and are turned into text here.
        // Every pair value is a string.
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        paris.add(new HttpPair("userEightAccount", StringUtil.checkNull(userEightAccount)));
        // type must not be null, because its id is read directly. The int id is sent as decimal
        // text; an id of 2, for example, goes out as "2".
        paris.add(new HttpPair("queryStatus", type.getId() + ""));
        // page and rows are not range-checked here. A 0 or negative value is sent to the server
        // exactly as given.
        paris.add(new HttpPair("page", page + ""));
        paris.add(new HttpPair("rows", rows + ""));

        // GET to url_coupon_list. The four pairs become the query that the task sends.
        BaseTAsyncTask task = new BaseTAsyncTask(mContext, R.string.url_coupon_list, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {

                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();
                            MessageDataBean<VoucherResultBean> messageDataBean = null;
                            try {
                                // The payload is read as a single VoucherResultBean object, not as
                                // a bare list. An array in result would fail to convert and reach
                                // the listener as null.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean<VoucherResultBean>>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * 购买优惠券  兑换
     */
    public BaseTAsyncTask exchangeCouponUser(Context mContext, String userEightAccount, String redeemCode,String searchAreaCode, final TaskListener<MessageDataBean<VoucherBean>> listener) {
        // All three values go as GET query pairs: the redeem code, together with the account and
        // area code that identify who is redeeming and where.
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        paris.add(new HttpPair("userEightAccount", StringUtil.checkNull(userEightAccount)));
        paris.add(new HttpPair("redeemCode", StringUtil.checkNull(redeemCode)));
        paris.add(new HttpPair("searchAreaCode", StringUtil.checkNull(searchAreaCode)));

        // Endpoint url_exchange_coupon_user. The reply carries a single VoucherBean.
        BaseTAsyncTask task = new BaseTAsyncTask(mContext, R.string.url_exchange_coupon_user, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {

                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();
                            MessageDataBean<VoucherBean> messageDataBean = null;
                            try {
                                // A single VoucherBean payload. If the server sends a list in
                                // result, conversion fails and the listener receives null.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean<VoucherBean>>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * 领取优惠券
     */
    public BaseTAsyncTask getCoupon(Context mContext, String userEightAccount, String couponCode, String searchAreaCode, final TaskListener<MessageDataBean<VoucherBean>> listener) {
        // The parameter set matches exchangeCouponUser except that the coupon is named by
        // couponCode instead of redeemCode; the reply type is the same.
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        paris.add(new HttpPair("userEightAccount", StringUtil.checkNull(userEightAccount)));
        paris.add(new HttpPair("couponCode", StringUtil.checkNull(couponCode)));
        paris.add(new HttpPair("searchAreaCode", StringUtil.checkNull(searchAreaCode)));

        // GET to url_get_coupon_user. Its listener type matches exchangeCouponUser, so the two can
        // share one result handler.
        BaseTAsyncTask task = new BaseTAsyncTask(mContext, R.string.url_get_coupon_user, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {

                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();
                            MessageDataBean<VoucherBean> messageDataBean = null;
                            try {
                                // Read as one VoucherBean in the envelope; the adapter does no
                                // further checking of the coupon.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean<VoucherBean>>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * 领券中心：可领取的优惠券列表
     */
    public BaseTAsyncTask getCouponList(Context mContext, String userEightAccount, String searchAreaCode, final TaskListener<MessageDataBean<List<VoucherBean>>> listener) {
        // Account and area only. Filtering of which coupons are offered is left to the server.
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        paris.add(new HttpPair("userEightAccount", StringUtil.checkNull(userEightAccount)));
        paris.add(new HttpPair("searchAreaCode", StringUtil.checkNull(searchAreaCode)));

        // GET to url_get_coupon_list. The list of coupons arrives inside the envelope's result.
        BaseTAsyncTask task = new BaseTAsyncTask(mContext, R.string.url_get_coupon_list, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {

                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();
                            MessageDataBean<List<VoucherBean>> messageDataBean = null;
                            try {
                                // The payload is a List<VoucherBean>, so a JSON array in result
                                // maps straight onto it. A JSON object there makes fromJson throw,
                                // and the listener gets null rather than a one-element list.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean<List<VoucherBean>>>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * 商品分类列表
     *
     * @param mContext
     * @return
     */

    public BaseTAsyncTask getGoodsClassifyList(Context mContext, String searchAreaCode, final TaskListener<MessageDataBean<List<GoodsClassifyBean>>> listener) {
        // The area code alone selects the classification list.
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        paris.add(new HttpPair("searchAreaCode", StringUtil.checkNull(searchAreaCode)));

        // GET to url_get_goodsclassifylist, with the reply read as a list of GoodsClassifyBean.
        BaseTAsyncTask task = new BaseTAsyncTask(mContext, R.string.url_get_goodsclassifylist, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {

                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();
                            MessageDataBean<List<GoodsClassifyBean>> messageDataBean = null;
                            try {
                                // An array in result becomes List<GoodsClassifyBean>. An empty
                                // array gives an empty list, which is different from the null
                                // delivered on a failed parse.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean<List<GoodsClassifyBean>>>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Forwards the list envelope. When the parse failed or the body was
                            // empty, the envelope itself is null.
                            listener.onFinish(messageDataBean);

                        }
                    }
                }, paris);
        return task;
    }

    /**
     * Asks url_get_shop_list for a buyer's list within an area and delivers it as List<ShopBean>.
     */
    public BaseTAsyncTask getShopList(Context mContext, String buyerCode, String searchAreaCode, final TaskListener<MessageDataBean<List<ShopBean>>> listener) {
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        paris.add(new HttpPair("buyerCode", StringUtil.checkNull(buyerCode)));
        paris.add(new HttpPair("searchAreaCode", StringUtil.checkNull(searchAreaCode)));

        // Both identifiers are written to the device log at info level before the task is built,
        // with the tag and message prefix "getShopList".
        Log.i("getShopList", "getShopList" + buyerCode + "/" + searchAreaCode);

        // GET, using the two checked pairs built above.
        BaseTAsyncTask task = new BaseTAsyncTask(mContext, R.string.url_get_shop_list, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {

                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();
                            MessageDataBean<List<ShopBean>> messageDataBean = null;
                            try {
                                // A JSON array in result becomes List<ShopBean>; anything else
                                // ends as a null envelope.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean<List<ShopBean>>>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);

                        }
                    }
                }, paris);
        return task;
    }

    /**
     * 删除购物车->抢购商品
     *
     * @param mContext
     * @param appIds
     * @return
     */

    public BaseTAsyncTask deleteShopGoods(Context mContext, String appIds, final TaskListener<MessageDataBean<List<ShopDeleteBean>>> listener) {
        // appIds arrives as one prepared string and is sent as a single pair. Any joining of
        // several ids has to be done by the caller beforehand.
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        paris.add(new HttpPair("appIds", StringUtil.checkNull(appIds)));

        // GET to url_delete_shop_goods, so the ids travel in the query.
        BaseTAsyncTask task = new BaseTAsyncTask(mContext, R.string.url_delete_shop_goods, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();
                            MessageDataBean<List<ShopDeleteBean>> messageDataBean = null;
                            try {
                                // The reply is read as a list of ShopDeleteBean, one element per
                                // entry the server returns.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean<List<ShopDeleteBean>>>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    //检查订单
    public BaseTAsyncTask checkOrderData(Context mContext, String orderIds, final TaskListener<MessageDataBean<OrderPayCheckBean>> listener) {
        // orderIds is one string, sent whole under that key; no splitting or validation happens
        // here.
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        paris.add(new HttpPair("orderIds", StringUtil.checkNull(orderIds)));

        // GET to url_check_order_data. The answer arrives as one OrderPayCheckBean.
        BaseTAsyncTask task = new BaseTAsyncTask(mContext, R.string.url_check_order_data, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {

                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();
                            MessageDataBean<OrderPayCheckBean> messageDataBean = null;
                            try {
                                // A single OrderPayCheckBean payload. Callers read the check
                                // outcome from it, or get null if the body could not be parsed.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean<OrderPayCheckBean>>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * 取消订单
     *
     * @param mContext
     * @param orderId
     * @return
     */

    public BaseTAsyncTask cancelOrder(Context mContext, String orderId, final TaskListener<MessageDataBean> listener) {
        // The order id goes under the plain key "id", not "orderId"; the endpoint alone tells the
        // server which kind of id this is.
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        paris.add(new HttpPair("id", StringUtil.checkNull(orderId)));

        // GET to url_cancel_order, with the reply read as an envelope without a payload type.
        BaseTAsyncTask task = new BaseTAsyncTask(mContext, R.string.url_cancel_order, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();
                            MessageDataBean messageDataBean = null;
                            try {
                                // Raw MessageDataBean: the payload is left unbound to any class,
                                // and only envelope-level fields carry typed values.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * 修改购物车数量
     *
     * @param mContext
     * @param id
     * @param buyNum
     * @return
     */

    public BaseTAsyncTask updateShopGoodsNum(Context mContext, String id, String buyNum, final TaskListener<MessageDataBean<String>> listener) {
        // Two text pairs, the cart entry id and the new quantity.
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        paris.add(new HttpPair("id", StringUtil.checkNull(id)));
        // buyNum is text and is not checked as a number here. Whatever string the caller passes,
        // "0" included, is sent.
        paris.add(new HttpPair("buyNum", StringUtil.checkNull(buyNum)));

        // GET to url_update_cart_num.
        BaseTAsyncTask task = new BaseTAsyncTask(mContext, R.string.url_update_cart_num, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();
                            MessageDataBean<String> messageDataBean = null;
                            try {
                                // The payload is read as a String. A JSON object in result would
                                // not convert, and the listener would get null.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean<String>>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * 获取用户收货地址
     *
     * @param mContext
     * @param buyerCode
     * @param listener
     * @return
     */

    public BaseTAsyncTask getUserAddressList(Context mContext, String buyerCode, final TaskListener<MessageDataBean<List<UserAddressBean>>> listener) {
        // The buyer code is the only filter for the address list.
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        paris.add(new HttpPair("buyerCode", StringUtil.checkNull(buyerCode)));

        // GET to url_get_user_address_list.
        BaseTAsyncTask task = new BaseTAsyncTask(mContext, R.string.url_get_user_address_list, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();
                            MessageDataBean<List<UserAddressBean>> messageDataBean = null;
                            try {
                                // Read as List<UserAddressBean>, which can then be passed on to
                                // editAddress or setDefaultAddress by id.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean<List<UserAddressBean>>>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * 获取搜索关键字
     *
     * @param mContext
     *
     * @return
     */

    public BaseTAsyncTask getSearchKeyWord(Context mContext, String searchAreaCode, final TaskListener<MessageDataBean<SearchKeyWordHeardBean>> listener) {
        // The area code scopes which search words come back.
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        paris.add(new HttpPair("searchAreaCode", StringUtil.checkNull(searchAreaCode)));

        // Endpoint url_get_randomwords, read as one SearchKeyWordHeardBean object rather than a
        // list of words.
        BaseTAsyncTask task = new BaseTAsyncTask(mContext, R.string.url_get_randomwords, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();
                            MessageDataBean<SearchKeyWordHeardBean> messageDataBean = null;
                            try {
                                // The payload is one SearchKeyWordHeardBean; an array in result
                                // would fail to convert and arrive as null.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean<SearchKeyWordHeardBean>>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * 获取用户展示数据
     *
     * @param mContext
     * @param bubbleCode
     * @param searchAreaCode
     * @param listener
     * @param <T>
     * @return
     */

    public <T> BaseTAsyncTask getUserShowData(Context mContext, String bubbleCode, String searchAreaCode, final TaskListener<MessageDataBean<UserShowDataBean>> listener) {
        // The bubbleCode argument is sent under the key userEightAccount, and this is the only
        // pair built for the request.
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        paris.add(new HttpPair("userEightAccount", StringUtil.checkNull(bubbleCode)));

        // GET to url_get_user_show_data.
        BaseTAsyncTask task = new BaseTAsyncTask(mContext, R.string.url_get_user_show_data, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();
                            MessageDataBean<UserShowDataBean> messageDataBean = null;
                            try {
                                // Read as one UserShowDataBean inside the envelope.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean<UserShowDataBean>>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * 更多页面 全部列表
     *
     * @param mContext
     * @param openToUserType
     * @return
     */

    public <T> BaseTAsyncTask getAppList(Context mContext, String openToUserType, final TaskListener<MessageDataBean<List<MoreAppBean>>> listener) {
        // Starts as "", so a failed package lookup still sends a version pair, with empty text as
        // its value.
        String versionName = "";
        try {
            // Reads this app's own version name from the package manager. Flag 0 asks for no extra
            // package sections, since only versionName is used.
            PackageManager pm = mContext.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), 0);
            versionName = pi.versionName + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Two pairs: the user type passed in by the caller and this app's version name read just
        // above.
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        paris.add(new HttpPair("openToUserType", StringUtil.checkNull(openToUserType)));
        paris.add(new HttpPair("version", StringUtil.checkNull(versionName)));

        // GET to url_get_app_list.
        BaseTAsyncTask task = new BaseTAsyncTask(mContext, R.string.url_get_app_list, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {

                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();
                            MessageDataBean<List<MoreAppBean>> messageDataBean = null;
                            try {
                                // An array in result becomes List<MoreAppBean>; any other shape
                                // ends as a null envelope.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean<List<MoreAppBean>>>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * 首页格子广告
     *
     * @param mContext
     * @param searchAreaCode
     * @param listener
     * @return
     */

    public BaseTAsyncTask getAdvertList(Context mContext, String searchAreaCode, final TaskListener<MessageDataBean<AdvertisementResultBean>> listener) {
        // The area code, plus the fixed list of location codes built next.
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        paris.add(new HttpPair("searchAreaCode", StringUtil.checkNull(searchAreaCode)));
        // Thirteen comma-separated location codes go in a single pair, so one request asks for all
        // of them. The codes are sent exactly as written.
        paris.add(new HttpPair("advertLocationCode", "A0204,A0205,A0206,A0207,A0208,A0209,A0210,A0211,A0213,A0214,A0215,A0223,A0225"));

        // Uses the multi-code advert endpoint, which matches the comma-separated form of
        // advertLocationCode.
        BaseTAsyncTask task = new BaseTAsyncTask(mContext, R.string.url_get_ad_list_multi, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();
                            MessageDataBean<AdvertisementResultBean> messageDataBean = null;
                            try {
                                // Even though many codes are requested, the reply is read as one
                                // AdvertisementResultBean object, not as a list.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean<AdvertisementResultBean>>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * 通过手机号登录
     *
     * @param mContext
     * @param userName
     * @param checkCode
     * @param listener
     * @return
     */

    public BaseTAsyncTask loginByCode(Context mContext, String userName, String checkCode, final TaskListener<MessageDataBean<UserBean>> listener) {
        // The userName argument is sent under the key userPhone, paired with the check code.
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        paris.add(new HttpPair("userPhone", StringUtil.checkNull(userName)));
        paris.add(new HttpPair("checkCode", StringUtil.checkNull(checkCode)));

        // POST, as with the other login and password-changing calls here.
        BaseTAsyncTask task = new BaseTAsyncTask(mContext, R.string.url_login_by_phone, "POST",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();
                            MessageDataBean<UserBean> messageDataBean = null;
                            try {
                                // The user record comes back as a UserBean inside the envelope; a
                                // null envelope means the body was empty or unreadable.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean<UserBean>>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * 登录
     *
     * @param mContext
     * @param userName
     * @param password
     * @return
     */

    public BaseTAsyncTask login(Context mContext, String userName, String password, final TaskListener<MessageDataBean<UserBean>> listener) {
        // The userName argument again goes under userPhone, this time with the password.
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        paris.add(new HttpPair("userPhone", StringUtil.checkNull(userName)));
        paris.add(new HttpPair("password", StringUtil.checkNull(password)));

        // POST to url_login. The parameter pairs are the same kind as in loginByCode, with only
        // the second key differing.
        BaseTAsyncTask task = new BaseTAsyncTask(mContext, R.string.url_login, "POST",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();

                            MessageDataBean<UserBean> messageDataBean = null;
                            try {
                                // Parsed to MessageDataBean<UserBean>, the same result type that
                                // loginByCode and the WeChat methods deliver.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean<UserBean>>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * 通过用户编号获取用户信息
     *
     * @param mContext
     * @param userEightAccount
     * @param listener
     * @return
     */

    public BaseTAsyncTask getUserInfo(Context mContext, String userEightAccount, final TaskListener<MessageDataBean<UserBean>> listener) {
        // Looks a user up by account number alone.
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        paris.add(new HttpPair("userEightAccount", StringUtil.checkNull(userEightAccount)));

        // GET to url_query_user_by_eight_account.
        BaseTAsyncTask task = new BaseTAsyncTask(mContext, R.string.url_query_user_by_eight_account, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();
                            MessageDataBean<UserBean> messageDataBean = null;
                            try {
                                // A UserBean payload; the envelope is null when parsing failed.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean<UserBean>>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * @Description 根据用户ID修改用户密码
     */
    public BaseTAsyncTask alterUserPassWordByOldPassWord(Context mContext, String userEightAccount, String oldPassword, String password, String confirmPassword, final TaskListener<MessageDataBean<String>> listener) {
        // Four pairs. The new password and its confirmation are passed separately, and nothing
        // here checks that they are equal.
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        paris.add(new HttpPair("userEightAccount", StringUtil.checkNull(userEightAccount)));
        paris.add(new HttpPair("oldPassword", StringUtil.checkNull(oldPassword)));
        paris.add(new HttpPair("password", StringUtil.checkNull(password)));
        paris.add(new HttpPair("confirmPassword", StringUtil.checkNull(confirmPassword)));

        // POST to url_update_pwd_by_pwd.
        BaseTAsyncTask task = new BaseTAsyncTask(mContext, R.string.url_update_pwd_by_pwd, "POST",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {

                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }

                            Gson gson = new Gson();

                            MessageDataBean<String> messageDataBean = null;
                            try {
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean<UserBean>>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * @Description 手机号重置密码
     */
    public BaseTAsyncTask alterUserPassWordByPhone(Context mContext, String userEightAccount, String userPhone, String checkCode, String password, String confirmPassword, final TaskListener<MessageDataBean<String>> listener) {
        // Account, phone and check code identify the user; the new password and its confirmation
        // follow as two separate pairs.
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        paris.add(new HttpPair("userEightAccount", StringUtil.checkNull(userEightAccount)));
        paris.add(new HttpPair("userPhone", StringUtil.checkNull(userPhone)));
        paris.add(new HttpPair("checkCode", StringUtil.checkNull(checkCode)));
        paris.add(new HttpPair("password", StringUtil.checkNull(password)));
        paris.add(new HttpPair("confirmPassword", StringUtil.checkNull(confirmPassword)));

        // POST to url_update_pwd_by_phone.
        BaseTAsyncTask task = new BaseTAsyncTask(mContext, R.string.url_update_pwd_by_phone, "POST",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {

                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }

                            Gson gson = new Gson();

                            MessageDataBean<String> messageDataBean = null;
                            try {
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean<UserBean>>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * @Description 注册
     */
    public BaseTAsyncTask register(Context mContext,
                                   String phoneUserName,
                                   String userLnCardNum,
                                   String userPhone,
                                   String coverAreaCode,
                                   String coverAreaName,
                                   String provinceCode,
                                   String provinceName,
                                   String cityCode,
                                   String cityName,
                                   String countyCode,
                                   String countyName,
                                   String townCode,
                                   String townName,
                                   String villageCode,
                                   String villageName,
                                   String detailAddress,
                                   String pictureId,
                                   String pictureName,
                                   String picturePath,
                                   String extensionCode,
                                   String password,
                                   String unionId,
                                   String openId,
                                   final TaskListener<MessageDataBean<UserBean>> listener) {
        // Twenty-four pairs, added in a fixed order. Every value except extensionCode passes
        // through StringUtil.checkNull.
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        paris.add(new HttpPair("phoneUserName", StringUtil.checkNull(phoneUserName)));
        paris.add(new HttpPair("userLnCardNum", StringUtil.checkNull(userLnCardNum)));
        paris.add(new HttpPair("userPhone", StringUtil.checkNull(userPhone)));
        paris.add(new HttpPair("coverAreaCode", StringUtil.checkNull(coverAreaCode)));
        paris.add(new HttpPair("coverAreaName", StringUtil.checkNull(coverAreaName)));
        paris.add(new HttpPair("provinceCode", StringUtil.checkNull(provinceCode)));
        paris.add(new HttpPair("provinceName", StringUtil.checkNull(provinceName)));
        paris.add(new HttpPair("cityCode", StringUtil.checkNull(cityCode)));
        paris.add(new HttpPair("cityName", StringUtil.checkNull(cityName)));
        paris.add(new HttpPair("countyCode", StringUtil.checkNull(countyCode)));
        paris.add(new HttpPair("countyName", StringUtil.checkNull(countyName)));
        paris.add(new HttpPair("townCode", StringUtil.checkNull(townCode)));
        paris.add(new HttpPair("townName", StringUtil.checkNull(townName)));
        paris.add(new HttpPair("villageCode", StringUtil.checkNull(villageCode)));
        paris.add(new HttpPair("villageName", StringUtil.checkNull(villageName)));
        // detailAddress is the only field here given a second argument to checkNull, a single
        // space; updateAddress does the same.
        paris.add(new HttpPair("detailAddress", StringUtil.checkNull(detailAddress, " ")));
        paris.add(new HttpPair("pictureId", StringUtil.checkNull(pictureId)));
        paris.add(new HttpPair("pictureName", StringUtil.checkNull(pictureName)));
        paris.add(new HttpPair("picturePath", StringUtil.checkNull(picturePath)));
        // extensionCode is added exactly as given, without the checkNull call its neighbours get.
        paris.add(new HttpPair("extensionCode", extensionCode));
        paris.add(new HttpPair("password", StringUtil.checkNull(password)));
        // confirmPassword is filled from the same password argument, so the two fields in the
        // request always match.
        paris.add(new HttpPair("confirmPassword", StringUtil.checkNull(password)));
        // unionId and openId use the same keys as wechatBindPhone and wechatBindAccount.
        paris.add(new HttpPair("unionId", StringUtil.checkNull(unionId)));
        paris.add(new HttpPair("openId", StringUtil.checkNull(openId)));

        // POST to url_register; the reply carries the new UserBean.
        BaseTAsyncTask task = new BaseTAsyncTask(mContext, R.string.url_register, "POST",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();

                            MessageDataBean<UserBean> messageDataBean = null;
                            try {
                                // Parsed as MessageDataBean<UserBean>. A null result still means
                                // an empty or unreadable body, not necessarily a failed
                                // registration.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean<UserBean>>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * @Description 获取验证码
     */
    public BaseTAsyncTask sendSMS(Context mContext, String userPhone, String checkType, final TaskListener<MessageDataBean> listener) {
        // The phone number is the first of the two pairs.
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        paris.add(new HttpPair("userPhone", StringUtil.checkNull(userPhone)));
        // TextUtils.isEmpty is true for both null and "", so either becomes type "0". For example,
        // null gives "0" and "2" stays "2".
        String checkCodeType = TextUtils.isEmpty(checkType) ? "0" : checkType;
        paris.add(new HttpPair("checkCodeType", StringUtil.checkNull(checkCodeType)));

        // GET to url_sms.
        BaseTAsyncTask task = new BaseTAsyncTask(mContext, R.string.url_sms, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {

                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();
                            MessageDataBean messageDataBean = null;
                            try {
                                // Raw MessageDataBean: only the envelope's own fields are typed,
                                // and the payload is not bound to a bean.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * Posts a user's id together with an extension code and reads the reply as a UserBean
     * envelope.
     */
    public BaseTAsyncTask setRecommend(Context mContext, String userId, String extensionCode, final TaskListener<MessageDataBean<UserBean>> listener) {
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        // The user id goes under the plain key "id".
        paris.add(new HttpPair("id", StringUtil.checkNull(userId)));
        paris.add(new HttpPair("extensionCode", StringUtil.checkNull(extensionCode)));

        // POST to url_update_extension_code_by_id.
        BaseTAsyncTask task = new BaseTAsyncTask(mContext, R.string.url_update_extension_code_by_id, "POST",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {

                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();
                            MessageDataBean<UserBean> messageDataBean = null;
                            try {
                                // A UserBean payload, or a null envelope on failure.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean<UserBean>>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * Fetches sell information for one area through url_get_sell_info_list and delivers it as one
     * SellInfoResultBean.
     */
    public BaseTAsyncTask getConsumerList(Context mContext, String searchAreaCode, final TaskListener<MessageDataBean<SellInfoResultBean>> listener) {
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        paris.add(new HttpPair("searchAreaCode", StringUtil.checkNull(searchAreaCode)));

        BaseTAsyncTask task = new BaseTAsyncTask(mContext, R.string.url_get_sell_info_list, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();
                            MessageDataBean<SellInfoResultBean> messageDataBean = null;
                            try {
                                // A single SellInfoResultBean object, not a list; an array in
                                // result gives null.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean<SellInfoResultBean>>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * 抢购商品团列表
     *
     * @param mContext
     * @param listener
     * @return
     */

    public BaseTAsyncTask getGoodsGroupList(Context mContext, String searchAreaCode, String buyerCode, final TaskListener<MessageDataBean<List<GoodsGroupBean>>> listener) {
        // Area first, then buyer code; both are text pairs.
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        paris.add(new HttpPair("searchAreaCode", StringUtil.checkNull(searchAreaCode)));
        paris.add(new HttpPair("buyerCode", StringUtil.checkNull(buyerCode)));

        // GET to url_get_goods_group_list.
        BaseTAsyncTask task = new BaseTAsyncTask(mContext, R.string.url_get_goods_group_list, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();
                            MessageDataBean<List<GoodsGroupBean>> messageDataBean = null;
                            try {
                                // An array in result becomes List<GoodsGroupBean>.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean<List<GoodsGroupBean>>>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * 加入购物车
     *
     * @param mContext
     * @param buyerCode
     * @param buyerName
     * @param bean
     * @param activeBean
     * @param buyNumber
     * @param listener
     * @return
     */

    public BaseTAsyncTask joinInCart(Context mContext, String buyerCode, String buyerName, GoodsInfoBean bean, GoodsActiveBean activeBean,
                                     int buyNumber, final TaskListener<MessageDataBean> listener) {
        // bean must not be null, since nearly every pair reads from it. activeBean may be null and
        // is handled below.
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        // The goods ids come from bean: getSsmGoodsId as ssmGoodsId here, and getId as shopGoodsId
        // further down.
        paris.add(new HttpPair("ssmGoodsId", StringUtil.checkNull(bean.getSsmGoodsId())));
        paris.add(new HttpPair("buyerCode", StringUtil.checkNull(buyerCode)));
        paris.add(new HttpPair("buyerName", StringUtil.checkNull(buyerName)));
        paris.add(new HttpPair("shopId", StringUtil.checkNull(bean.getShopId())));
        paris.add(new HttpPair("shopName", StringUtil.checkNull(bean.getShopName())));
        paris.add(new HttpPair("shopGoodsId", StringUtil.checkNull(bean.getId())));
        // The key is spelled mianPictureAddress while the getter is getMainPictureAddress; the key
        // text is sent exactly as written.
        paris.add(new HttpPair("mianPictureAddress", StringUtil.checkNull(bean.getMainPictureAddress())));
        paris.add(new HttpPair("shopGoodsName", StringUtil.checkNull(bean.getGoodsName())));
        // The product's specifications are sent under the key goodsDetail.
        paris.add(new HttpPair("goodsDetail", StringUtil.checkNull(bean.getSpecifications())));
        // Both salePrice and dealPrice are filled from getSalePrice, so the two pairs always carry
        // the same text. String concatenation turns the number into that text.
        paris.add(new HttpPair("salePrice", bean.getSalePrice() + ""));
        paris.add(new HttpPair("dealPrice", bean.getSalePrice() + ""));
        paris.add(new HttpPair("minPurchaseNum", bean.getMinPurchaseNum() + ""));
        // The int quantity becomes decimal text, so 3 is sent as "3". No check against
        // minPurchaseNum is made here; that value is only passed along.
        paris.add(new HttpPair("buyNum", "" + buyNumber));
        paris.add(new HttpPair("calUnit", StringUtil.checkNull(bean.getMeterageUnit())));
        // When activeBean is null, the three activity pairs are sent with empty values instead of
        // being left out, so the request always has the same set of keys.
        paris.add(new HttpPair("activeTypeCode", activeBean == null ? "" : StringUtil.checkNull(activeBean.getActiveTypeCode())));
        paris.add(new HttpPair("acMainId", activeBean == null ? "" : activeBean.getAcMainId() + ""));
        paris.add(new HttpPair("acSubId", activeBean == null ? "" : activeBean.getAcSubId() + ""));
        // This method never fills the fix-activity, coupon and preferential fields, but it still
        // sends their keys with empty values.
        paris.add(new HttpPair("fixActiveTypeCode", ""));
        paris.add(new HttpPair("acFixMainId", ""));
        paris.add(new HttpPair("acFixSubId", ""));
        paris.add(new HttpPair("couponAmount", ""));
        paris.add(new HttpPair("preferentialId", ""));
        paris.add(new HttpPair("preferentialRemark", ""));
        paris.add(new HttpPair("preferentialAmount", ""));
        paris.add(new HttpPair("preferentialType", ""));

        // GET, so all twenty-five pairs travel in the query.
        BaseTAsyncTask task = new BaseTAsyncTask(mContext, R.string.url_join_in_cart, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();
                            MessageDataBean messageDataBean = null;
                            try {
                                // Raw MessageDataBean: the caller reads only envelope-level fields
                                // to learn whether the add worked.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * 广告位
     *
     * @param mContext
     * @param searchAreaCode
     * @return
     */

    public MessageDataBean<AdvertPagerResultBean> getTopAdList(Context mContext, String searchAreaCode) {
        // The same three pairs as the task-based overload below.
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        paris.add(new HttpPair("searchAreaCode", StringUtil.checkNull(searchAreaCode)));
        // The location and classify codes are fixed literals, the same ones the other overload
        // sends.
        paris.add(new HttpPair("advertLocationCode", "A0201"));
        paris.add(new HttpPair("advertGoodsClassify", "A0101101"));


        // Starts null, so an IOException leaves the method returning null.
        MessageDataBean<AdvertPagerResultBean> result = null;
        try {
            // Unlike the task methods, this one resolves the full URL itself through UrlUtil and
            // calls getData directly, so it blocks the calling thread. Its payload type is
            // AdvertPagerResultBean, where the overload below uses List<AdvertisementBean>.
            result = getData(mContext, UrlUtil.getFullUrl(mContext, R.string.url_get_advert_list), paris,
                    new TypeToken<MessageDataBean<AdvertPagerResultBean>>() {
                    }.getType());
        } catch (IOException e) {
            // Only IOException is caught. A conversion error thrown from getData is unchecked and
            // reaches this method's caller.
            e.printStackTrace();
        }

        return result;
    }

    /**
     * The same request as the blocking overload, but run through a task, with the payload read as
     * a list of AdvertisementBean.
     */
    public BaseTAsyncTask getTopAdList(Context mContext, String searchAreaCode, final TaskListener<MessageDataBean<List<AdvertisementBean>>> listener) {
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        paris.add(new HttpPair("searchAreaCode", StringUtil.checkNull(searchAreaCode)));
        paris.add(new HttpPair("advertLocationCode", "A0201"));
        paris.add(new HttpPair("advertGoodsClassify", "A0101101"));

        BaseTAsyncTask task = new BaseTAsyncTask(mContext, R.string.url_get_advert_list, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {

                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();
                            MessageDataBean<List<AdvertisementBean>> listMessageDataBean = null;
                            try {
                                // An array in result becomes List<AdvertisementBean>. The blocking
                                // overload's AdvertPagerResultBean shape is not tried here.
                                listMessageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean<List<AdvertisementBean>>>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(listMessageDataBean);

                        }
                    }
                }, paris);
        return task;
    }


    /**
     * Built like getTopAdList's task form, except that the location code comes from the caller
     * while the classify code stays fixed.
     */
    public BaseTAsyncTask getAdShareList(Context mContext, String searchAreaCode, String advertCode, final TaskListener<MessageDataBean<List<AdvertisementBean>>> listener) {
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        paris.add(new HttpPair("searchAreaCode", StringUtil.checkNull(searchAreaCode)));
        // The caller's advertCode replaces the fixed location code, so the same endpoint can serve
        // other locations.
        paris.add(new HttpPair("advertLocationCode", StringUtil.checkNull(advertCode)));
        paris.add(new HttpPair("advertGoodsClassify", "A0101101"));

        BaseTAsyncTask task = new BaseTAsyncTask(mContext, R.string.url_get_advert_list, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {

                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();

                            MessageDataBean<List<AdvertisementBean>> listMessageDataBean = null;
                            try {
                                // Read as List<AdvertisementBean>, the same as the top-advert
                                // overload.
                                listMessageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean<List<AdvertisementBean>>>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(listMessageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * 商品列表
     *
     * @param mContext
     * @param searchAreaCode
     * @param searchContent
     * @param showTypeCode
     * @param attributeTypeCode
     * @param shopId
     * @param goodsClassifyCode
     * @param page
     * @param orderColum
     * @param orderRule
     * @param listener
     * @return
     */

    public BaseTAsyncTask getGoodsList(
            Context mContext,
            String searchAreaCode,
            String searchContent,          //搜索 关键字 首页搜索
            String showTypeCode,            //搜索类型
            String attributeTypeCode,      //属性类型
            String shopId,                  //店铺ID
            String goodsClassifyCode,      //商品分类  首页分类
            int page,                       //分页
            int rows,
            String orderColum,              //排序
            String orderRule,
            String ifHot,                   //热卖
            String ifAddNew,                //最新
            String fullGiveId,
            String advertId,
            String couponId,
            final TaskListener<MessageDataBean<GoodsListResultBean>> listener
    ) {
        // Fifteen pairs. They are not added in parameter order: ifHot through couponId come before
        // page and rows.
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        paris.add(new HttpPair("searchAreaCode", StringUtil.checkNull(searchAreaCode)));
        paris.add(new HttpPair("searchContent", StringUtil.checkNull(searchContent)));
        paris.add(new HttpPair("showTypeCode", StringUtil.checkNull(showTypeCode)));
        paris.add(new HttpPair("attributeTypeCode", StringUtil.checkNull(attributeTypeCode)));
        paris.add(new HttpPair("shopId", StringUtil.checkNull(shopId)));
        paris.add(new HttpPair("goodsClassifyCode", StringUtil.checkNull(goodsClassifyCode)));
        paris.add(new HttpPair("ifHot", StringUtil.checkNull(ifHot)));
        paris.add(new HttpPair("ifAddNew", StringUtil.checkNull(ifAddNew)));
        paris.add(new HttpPair("fullGiveId", StringUtil.checkNull(fullGiveId)));
        paris.add(new HttpPair("advertId", StringUtil.checkNull(advertId)));
        paris.add(new HttpPair("couponId", StringUtil.checkNull(couponId)));
        // page and rows are ints sent as decimal text, with no check for zero or negative values.
        paris.add(new HttpPair("page", "" + page));
        paris.add(new HttpPair("rows", "" + rows));
        paris.add(new HttpPair("orderColum", StringUtil.checkNull(orderColum)));
        paris.add(new HttpPair("orderRule", StringUtil.checkNull(orderRule)));

        // GET to url_shop_good_list, the same endpoint that scoreGoods uses with fewer parameters.
        BaseTAsyncTask task = new BaseTAsyncTask(mContext, R.string.url_shop_good_list, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();
                            MessageDataBean<GoodsListResultBean> messageDataBean = null;
                            try {
                                // One GoodsListResultBean object holds the reply, not a bare list.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean<GoodsListResultBean>>() {
                                        }.getType());

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * 积分商品列表
     *
     * @param mContext
     * @param searchAreaCode
     * @param isExchange
     * @param page
     * @param rows
     * @param listener
     * @return
     */


    public BaseTAsyncTask scoreGoods(Context mContext, String searchAreaCode, boolean isExchange, int page, int rows, final TaskListener<MessageDataBean<GoodsListResultBean>> listener
    ) {
        // Uses getGoodsList's endpoint with only four pairs. The other getGoodsList keys are
        // simply absent from this request.
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        paris.add(new HttpPair("searchAreaCode", StringUtil.checkNull(searchAreaCode)));
        // The boolean becomes "1" for true and "0" for false under exchangeScore.
        paris.add(new HttpPair("exchangeScore", isExchange ? "1" : "0"));
        paris.add(new HttpPair("page", "" + page));
        paris.add(new HttpPair("rows", "" + rows));

        // The same url_shop_good_list endpoint and reply type as getGoodsList, so both can share a
        // result handler.
        BaseTAsyncTask task = new BaseTAsyncTask(mContext, R.string.url_shop_good_list, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();
                            MessageDataBean<GoodsListResultBean> messageDataBean = null;
                            try {
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean<GoodsListResultBean>>() {
                                        }.getType());

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * 获取积分详情
     *
     * @param mContext
     * @param userEightAccount
     * @param isSell
     * @param page
     * @param rows
     * @param listener
     * @return
     */
    public BaseTAsyncTask scoreRecords(Context mContext, String userEightAccount, boolean isSell, int page, int rows, final TaskListener<MessageDataBean<ScoreListResultBean>> listener
    ) {
        // Account first, then the flag and the paging values.
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        paris.add(new HttpPair("userEightAccount", StringUtil.checkNull(userEightAccount)));
        // isSell becomes "1" or "0" under the key queryParam.
        paris.add(new HttpPair("queryParam", isSell ? "1" : "0"));
        paris.add(new HttpPair("page", "" + page));
        paris.add(new HttpPair("rows", "" + rows));

        // GET to url_score_records; the page of records arrives as one ScoreListResultBean.
        BaseTAsyncTask task = new BaseTAsyncTask(mContext, R.string.url_score_records, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();
                            MessageDataBean<ScoreListResultBean> messageDataBean = null;
                            try {
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean<ScoreListResultBean>>() {
                                        }.getType());

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * 商品详情
     *
     * @param mContext
     * @param searchAreaCode
     * @param userId
     * @param goodsId
     * @return
     */

    public BaseTAsyncTask getGoodsInfo(Context mContext, String searchAreaCode, String userId, String goodsId, final TaskListener<MessageDataBean<GoodsInfoBean>> listener) {
        // Three pairs, with the user and goods ids renamed on the way out.
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        paris.add(new HttpPair("searchAreaCode", StringUtil.checkNull(searchAreaCode)));
        // userId is sent under the key buyerCode, and goodsId under the plain key "id".
        paris.add(new HttpPair("buyerCode", StringUtil.checkNull(userId)));
        paris.add(new HttpPair("id", StringUtil.checkNull(goodsId)));

        BaseTAsyncTask task = new BaseTAsyncTask(mContext, R.string.url_shop_good_detail, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();
                            MessageDataBean<GoodsInfoBean> messageDataBean = null;
                            try {
                                // One GoodsInfoBean payload. That bean can later go to joinInCart,
                                // which reads many of its fields.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean<GoodsInfoBean>>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * 商品活动列表
     *
     * @param mContext
     * @param searchAreaCode
     * @param userId
     * @param goodsId
     * @param listener
     * @return
     */

    public BaseTAsyncTask getGoodsActiveList(Context mContext, String searchAreaCode, String userId, String goodsId, final TaskListener<MessageDataBean<List<GoodsActiveBean>>> listener) {
        // These are the same three inputs as getGoodsInfo, but with different keys.
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        paris.add(new HttpPair("searchAreaCode", StringUtil.checkNull(searchAreaCode)));
        // Here the user id keeps the key userId and the goods id goes as shopGoodsId, not
        // buyerCode and id as in getGoodsInfo.
        paris.add(new HttpPair("userId", StringUtil.checkNull(userId)));
        paris.add(new HttpPair("shopGoodsId", StringUtil.checkNull(goodsId)));

        BaseTAsyncTask task = new BaseTAsyncTask(mContext, R.string.url_get_active_list, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();
                            MessageDataBean<List<GoodsActiveBean>> messageDataBean = null;
                            try {
                                // An array in result becomes List<GoodsActiveBean>. Its entries
                                // supply the activeTypeCode, acMainId and acSubId used by
                                // joinInCart and getGoodsActiveDetail.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean<List<GoodsActiveBean>>>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * 商品活动详情
     *
     * @param mContext
     * @param activeTypeCode
     * @param acMainId
     * @param acSubId
     * @param listener
     * @return
     */

    public BaseTAsyncTask getGoodsActiveDetail(Context mContext, String activeTypeCode, String acMainId, String acSubId, final TaskListener<MessageDataBean<GoodsActiveDetailBean>> listener) {
        // The three identifiers of one activity arrive as strings here, although joinInCart builds
        // them from an activity bean.
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        paris.add(new HttpPair("activeTypeCode", StringUtil.checkNull(activeTypeCode)));
        paris.add(new HttpPair("acMainId", StringUtil.checkNull(acMainId)));
        paris.add(new HttpPair("acSubId", StringUtil.checkNull(acSubId)));

        // GET to url_get_active_detail.
        BaseTAsyncTask task = new BaseTAsyncTask(mContext, R.string.url_get_active_detail, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();
                            MessageDataBean<GoodsActiveDetailBean> messageDataBean = null;
                            try {
                                // One GoodsActiveDetailBean payload.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean<GoodsActiveDetailBean>>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * Looks up address entries under a code and returns them as a list of AddressBean.
     */
    public BaseTAsyncTask getAddress(Context mContext, String code, final TaskListener<MessageDataBean<List<AddressBean>>> listener) {
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        // Here checkNull is given "0" as its second argument, unlike the single-argument calls
        // elsewhere in this method set.
        paris.add(new HttpPair("code", StringUtil.checkNull(code, "0")));

        BaseTAsyncTask task = new BaseTAsyncTask(mContext, R.string.url_address, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();
                            MessageDataBean<List<AddressBean>> messageDataBean = null;
                            try {
                                // An array in result becomes List<AddressBean>.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean<List<AddressBean>>>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * 设置默认地址
     *
     * @param mContext
     * @param id
     * @param listener
     * @return
     */

    public BaseTAsyncTask setDefaultAddress(Context mContext, String id, final TaskListener<MessageDataBean<String>> listener) {
        // The address id is the only parameter.
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        paris.add(new HttpPair("id", StringUtil.checkNull(id)));

        // GET to url_set_default_address.
        BaseTAsyncTask task = new BaseTAsyncTask(mContext, R.string.url_set_default_address, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();
                            MessageDataBean<String> messageDataBean = null;
                            try {
                                // The payload is read as a String; any other JSON type in result
                                // gives a null envelope.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean<String>>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * 删除收货地址
     *
     * @param mContext
     * @param id
     * @param listener
     * @return
     */

    public BaseTAsyncTask deleteAddress(Context mContext, String id, final TaskListener<MessageDataBean<String>> listener) {
        // The address id alone says which entry to delete.
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        paris.add(new HttpPair("id", StringUtil.checkNull(id)));

        // GET to url_delete_address.
        BaseTAsyncTask task = new BaseTAsyncTask(mContext, R.string.url_delete_address, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();
                            MessageDataBean<String> messageDataBean = null;
                            try {
                                // A String payload, the same as setDefaultAddress and the other
                                // address-changing calls.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean<String>>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * 编辑收货地址
     *
     * @param mContext
     * @param userAddressBean
     * @param listener
     * @return
     */

    public BaseTAsyncTask editAddress(Context mContext, UserAddressBean userAddressBean, final TaskListener<MessageDataBean<String>> listener) {
        // userAddressBean must not be null. The id pair sent first is what separates this request
        // from addAddress.
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        // getId() plus "" turns the id into text before checkNull, so 15, for example, becomes
        // "15".
        paris.add(new HttpPair("id", StringUtil.checkNull(userAddressBean.getId() + "")));
        paris.add(new HttpPair("provinceCode", StringUtil.checkNull(userAddressBean.getProvinceCode())));
        paris.add(new HttpPair("provinceName", StringUtil.checkNull(userAddressBean.getProvinceName())));
        paris.add(new HttpPair("cityCode", StringUtil.checkNull(userAddressBean.getCityCode())));
        paris.add(new HttpPair("cityName", StringUtil.checkNull(userAddressBean.getCityName())));
        paris.add(new HttpPair("countyCode", StringUtil.checkNull(userAddressBean.getCountyCode())));
        paris.add(new HttpPair("countyName", StringUtil.checkNull(userAddressBean.getCountyName())));
        paris.add(new HttpPair("townCode", StringUtil.checkNull(userAddressBean.getTownCode())));
        paris.add(new HttpPair("townName", StringUtil.checkNull(userAddressBean.getTownName())));
        paris.add(new HttpPair("villageCode", StringUtil.checkNull(userAddressBean.getVillageCode())));
        paris.add(new HttpPair("villageName", StringUtil.checkNull(userAddressBean.getVillageName())));
        paris.add(new HttpPair("receiptorAreaName", StringUtil.checkNull(userAddressBean.getReceiptorAreaName())));
        paris.add(new HttpPair("receiptorAreaCode", StringUtil.checkNull(userAddressBean.getReceiptorAreaCode())));
        // The key receiptorAddres matches the getter's spelling and is sent exactly as written.
        paris.add(new HttpPair("receiptorAddres", StringUtil.checkNull(userAddressBean.getReceiptorAddres())));
        paris.add(new HttpPair("postalCode", StringUtil.checkNull(userAddressBean.getPostalCode())));
        paris.add(new HttpPair("receiptorName", StringUtil.checkNull(userAddressBean.getReceiptorName())));
        paris.add(new HttpPair("receiptorPhone", StringUtil.checkNull(userAddressBean.getReceiptorPhone())));
        paris.add(new HttpPair("buyerCode", StringUtil.checkNull(userAddressBean.getBuyerCode())));
        paris.add(new HttpPair("buyerName", StringUtil.checkNull(userAddressBean.getBuyerName())));
        // The default and system flags are concatenated into text, so whatever the getters return
        // goes out in its string form.
        paris.add(new HttpPair("ifDefaultAddress", StringUtil.checkNull(userAddressBean.getIfDefaultAddress() + "")));
        paris.add(new HttpPair("ifSystemAddress", StringUtil.checkNull(userAddressBean.getIfSystemAddress() + "")));

        // GET even though it carries twenty-one pairs, all of them in the query.
        BaseTAsyncTask task = new BaseTAsyncTask(mContext, R.string.url_edit_address, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();
                            MessageDataBean<String> messageDataBean = null;
                            try {
                                // A String payload, the same type addAddress reads.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean<String>>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);

        return task;
    }

    /**
     * 新增收货地址
     *
     * @param mContext
     * @param userAddressBean
     * @param listener
     * @return
     */

    public BaseTAsyncTask addAddress(Context mContext, UserAddressBean userAddressBean, final TaskListener<MessageDataBean<String>> listener) {
        // The same pairs as editAddress except that there is no id, giving twenty in total.
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        paris.add(new HttpPair("provinceCode", StringUtil.checkNull(userAddressBean.getProvinceCode())));
        paris.add(new HttpPair("provinceName", StringUtil.checkNull(userAddressBean.getProvinceName())));
        paris.add(new HttpPair("cityCode", StringUtil.checkNull(userAddressBean.getCityCode())));
        paris.add(new HttpPair("cityName", StringUtil.checkNull(userAddressBean.getCityName())));
        paris.add(new HttpPair("countyCode", StringUtil.checkNull(userAddressBean.getCountyCode())));
        paris.add(new HttpPair("countyName", StringUtil.checkNull(userAddressBean.getCountyName())));
        paris.add(new HttpPair("townCode", StringUtil.checkNull(userAddressBean.getTownCode())));
        paris.add(new HttpPair("townName", StringUtil.checkNull(userAddressBean.getTownName())));
        paris.add(new HttpPair("villageCode", StringUtil.checkNull(userAddressBean.getVillageCode())));
        paris.add(new HttpPair("villageName", StringUtil.checkNull(userAddressBean.getVillageName())));
        paris.add(new HttpPair("receiptorAreaName", StringUtil.checkNull(userAddressBean.getReceiptorAreaName())));
        paris.add(new HttpPair("receiptorAreaCode", StringUtil.checkNull(userAddressBean.getReceiptorAreaCode())));
        paris.add(new HttpPair("receiptorAddres", StringUtil.checkNull(userAddressBean.getReceiptorAddres())));
        paris.add(new HttpPair("postalCode", StringUtil.checkNull(userAddressBean.getPostalCode())));
        paris.add(new HttpPair("receiptorName", StringUtil.checkNull(userAddressBean.getReceiptorName())));
        paris.add(new HttpPair("receiptorPhone", StringUtil.checkNull(userAddressBean.getReceiptorPhone())));
        paris.add(new HttpPair("buyerCode", StringUtil.checkNull(userAddressBean.getBuyerCode())));
        paris.add(new HttpPair("buyerName", StringUtil.checkNull(userAddressBean.getBuyerName())));
        paris.add(new HttpPair("ifDefaultAddress", StringUtil.checkNull(userAddressBean.getIfDefaultAddress() + "")));
        paris.add(new HttpPair("ifSystemAddress", StringUtil.checkNull(userAddressBean.getIfSystemAddress() + "")));

        // GET to url_add_address.
        BaseTAsyncTask task = new BaseTAsyncTask(mContext, R.string.url_add_address, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();
                            MessageDataBean<String> messageDataBean = null;
                            try {
                                // Read as MessageDataBean<String>.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean<String>>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * 实名认证
     *
     * @param mContext
     * @param userEightAccount
     * @param userName
     * @param userIdNumebr
     * @param listener
     * @return
     */
    public BaseTAsyncTask authRealName(Context mContext, String userEightAccount, String userName, String userIdNumebr, final TaskListener<MessageDataBean> listener) {
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();

        // Three pairs; the person's name goes under the key phoneUserName, the same key register
        // uses for its first field.
        paris.add(new HttpPair("userEightAccount", StringUtil.checkNull(userEightAccount)));
        paris.add(new HttpPair("phoneUserName", StringUtil.checkNull(userName)));
        // The parameter is spelled userIdNumebr, while the key sent is userIdNumber.
        paris.add(new HttpPair("userIdNumber", StringUtil.checkNull(userIdNumebr)));

        // GET, so the name and the id number travel in the query string.
        BaseTAsyncTask task = new BaseTAsyncTask(mContext, R.string.url_user_real_name_auth, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();
                            MessageDataBean messageDataBean = null;
                            try {
                                // Raw MessageDataBean: only the envelope fields matter to callers
                                // of this check.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }


    /**
     * Uploads an image file as a multipart POST on its own OkHttp client instead of through
     * BaseTAsyncTask, then reports the parsed reply through the listener. It returns nothing, so
     * the caller has no handle to cancel or track the call, and onStart is never invoked.
     */
    public void updateHeader(Context mContext, String path, String userEightAccount,
                             final TaskListener<MessageDataBean<PictureBean>> listener) {


        // Timeouts come from the shared Utils configuration in milliseconds, matching the TimeUnit
        // below. The connect timeout uses one value; read and write share the other.
        long CONNECTION_TIMEOUT = Utils.getInstance()
                .getHttpConnectionTimeOut();
        long SO_TIMEOUT = Utils.getInstance().getHttpSoTimeOut();


        // A new client is built for each upload. Its cookie jar is a CookiesManager for this
        // context, in place of OkHttp's default of keeping no cookies.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(CONNECTION_TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(SO_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(SO_TIMEOUT, TimeUnit.MILLISECONDS)
                .cookieJar(new CookiesManager(mContext))
                .build();

        // The path is not checked here. OkHttp opens the file only when it writes the request
        // body, so a missing file shows up later in onFailure.
        File file = new File(path);
        // The media type is guessed from the file name's extension; a .png name, for example,
        // gives image/png.
        RequestBody fileBody = RequestBody.create(MediaType.parse(guessMimeType(file.getName())), file);

        // Three form parts: the file under headIcon, its bare name under headIconName, and the
        // account. Because these are multipart fields, no HttpPair list is used here.
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("headIcon", file.getName(), fileBody)
                .addFormDataPart("headIconName", file.getName())
                .addFormDataPart("userEightAccount", userEightAccount)
                .build();
        // The full URL is resolved here through UrlUtil, since no task is involved to do it.
        Request request = new Request.Builder()
                .url(UrlUtil.getFullUrl(mContext, R.string.url_uodate_icon))
                .post(requestBody)
                .build();

        Call call = client.newCall(request);
        // enqueue runs the call on OkHttp's dispatcher threads, so both callbacks, and with them
        // listener.onFinish, run off the main thread. A listener that touches views has to switch
        // threads itself.
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // Covers a network failure, a timeout, a cancellation or an unreadable file. The
                // error is printed and the listener receives null, the same signal a non-200 reply
                // gives.
                e.printStackTrace();
                if (listener != null) {
                    listener.onFinish(null);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only status 200 is parsed. Any other code, including other 2xx codes such as
                // 201, gives null without the body being read.
                int statusCode = response.code();
                MLog.i("HttpStatus+>" + statusCode);
                if (statusCode == 200) {
                    // string() reads the whole body and closes it, so it can be called only once
                    // per response.
                    String responseBody = response.body().string();
                    MLog.i("请求服务器端成功=>\n" + responseBody);

                    Gson gson = new Gson();

                    // Parsed as MessageDataBean<PictureBean>, with the full generic type kept by
                    // the TypeToken.
                    MessageDataBean<PictureBean> messageDataBean = gson.fromJson(responseBody,
                            new TypeToken<MessageDataBean<PictureBean>>() {
                            }.getType());

                    if (listener != null) {
                        listener.onFinish(messageDataBean);
                    }

                } else {
                    if (listener != null) {
                        listener.onFinish(null);
                    }
                }
            }
        });
    }


    /**
     * Maps a file name to a MIME type by its extension using the JDK's FileNameMap. A name with no
     * extension the map knows, such as "avatar" or "data.xyz", gets application/octet-stream.
     */
    private String guessMimeType(String path) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();

        String contentTypeFor = fileNameMap.getContentTypeFor(path);
        // The map returns null for extensions it does not know; the generic binary type keeps
        // MediaType.parse from receiving null.
        if (contentTypeFor == null) {
            contentTypeFor = "application/octet-stream";
        }
        return contentTypeFor;
    }

    /**
     * 地址更改
     *
     * @param mContext
     * @param userName                   用户账号
     * @param userEightAccount           用户编号
     * @param coverAreaCode              地区code
     * @param coverAreaName              地区name
     * @param provinceName
     * @param provinceCode
     * @param cityName
     * @param cityCode
     * @param countyName
     * @param countyCode
     * @param townName
     * @param townCode
     * @param villageName
     * @param villageCode
     * @param detailAddress              当前地址
     * @param listener
     * @return
     */
    public BaseTAsyncTask updateAddress(Context mContext,
                                        String userName,
                                        String userEightAccount,
                                        String coverAreaCode,
                                        String coverAreaName,
                                        String provinceName,
                                        String provinceCode,
                                        String cityName,
                                        String cityCode,
                                        String countyName,
                                        String countyCode,
                                        String townName,
                                        String townCode,
                                        String villageName,
                                        String villageCode,
                                        String detailAddress,
                                        final TaskListener<MessageDataBean<String>> listener) {
        // Fifteen pairs. The signature lists each name before its code, while the pairs add the
        // code first, so positional arguments must follow the signature order, for example
        // provinceName before provinceCode.
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        paris.add(new HttpPair("userName", StringUtil.checkNull(userName)));
        paris.add(new HttpPair("userEightAccount", StringUtil.checkNull(userEightAccount)));
        paris.add(new HttpPair("coverAreaCode", StringUtil.checkNull(coverAreaCode)));
        paris.add(new HttpPair("coverAreaName", StringUtil.checkNull(coverAreaName)));
        paris.add(new HttpPair("provinceCode", StringUtil.checkNull(provinceCode)));
        paris.add(new HttpPair("provinceName", StringUtil.checkNull(provinceName)));
        paris.add(new HttpPair("cityCode", StringUtil.checkNull(cityCode)));
        paris.add(new HttpPair("cityName", StringUtil.checkNull(cityName)));
        paris.add(new HttpPair("countyCode", StringUtil.checkNull(countyCode)));
        paris.add(new HttpPair("countyName", StringUtil.checkNull(countyName)));
        paris.add(new HttpPair("townCode", StringUtil.checkNull(townCode)));
        paris.add(new HttpPair("townName", StringUtil.checkNull(townName)));
        paris.add(new HttpPair("villageCode", StringUtil.checkNull(villageCode)));
        paris.add(new HttpPair("villageName", StringUtil.checkNull(villageName)));
        // A single space is given to checkNull as the second argument for detailAddress, the same
        // as in register.
        paris.add(new HttpPair("detailAddress", StringUtil.checkNull(detailAddress, " ")));
        // POST to url_update_address.
        BaseTAsyncTask task = new BaseTAsyncTask(mContext, R.string.url_update_address, "POST",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();

                            MessageDataBean<String> messageDataBean = null;
                            try {
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean<String>>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Logs the envelope's message, or null, under the tag "river" before
                            // forwarding, so both a failed parse and a server message show up in
                            // the log.
                            Log.d("river", "onFinish3: " + (messageDataBean == null ? null : messageDataBean.getMsg()));
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * 检查地址
     *
     * @param context
     * @param userEightAccount 用户编号
     * @param listener
     * @return
     */
    public BaseTAsyncTask checkAddress(Context context, String userEightAccount,
                                       final TaskListener<MessageDataBean<AddressModifyBean>> listener) {
        // The account number is the only parameter.
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        paris.add(new HttpPair("userEightAccount", StringUtil.checkNull(userEightAccount)));
        // POST to url_update_address_check. The reply says whether an address change is allowed
        // and arrives as an AddressModifyBean.
        BaseTAsyncTask task = new BaseTAsyncTask(context, R.string.url_update_address_check, "POST",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();

                            MessageDataBean<AddressModifyBean> messageDataBean = null;
                            try {
                                // One AddressModifyBean payload.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean<AddressModifyBean>>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * 保存支付单
     *
     * @param context
     * @param payParam
     * @param listener
     * @return
     */
    public BaseTAsyncTask savePaymentOrder(Context context, String payParam,
                                           final TaskListener<MessageDataBean> listener) {
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        // payParam arrives as one prepared string and is sent as a single GET query pair.
        paris.add(new HttpPair("payParam", StringUtil.checkNull(payParam)));
        // GET to url_save_payment_order.
        BaseTAsyncTask task = new BaseTAsyncTask(context, R.string.url_save_payment_order, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();

                            MessageDataBean messageDataBean = null;
                            try {
                                // Raw MessageDataBean; the payload is not bound to a bean.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * 获取支付单info
     *
     * @param context
     * @param id 支付单ID
     * @param listener
     * @return
     */
    public BaseTAsyncTask getPaymentOrder(Context context, String id,
                                          final TaskListener<MessageDataBean<OtherPayBean>> listener) {
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        // The key is "Id" with a capital I, unlike the lowercase "id" the other calls use.
        paris.add(new HttpPair("Id", StringUtil.checkNull(id)));
        // GET to url_get_pay_param, with the reply read as one OtherPayBean.
        BaseTAsyncTask task = new BaseTAsyncTask(context, R.string.url_get_pay_param, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();

                            MessageDataBean<OtherPayBean> messageDataBean = null;
                            try {
                                // One OtherPayBean in the envelope.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean<OtherPayBean>>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * 支付单列表
     *
     * @param context
     * @param payerCode 支付人Account
     * @param page      页码
     * @param rows      行数
     * @param staus     支付状态
     * @param listener
     * @return
     */
    public BaseTAsyncTask getPaymentOrderList(Context context,
                                              String payerCode,
                                              int page,
                                              int rows,
                                              int staus,
                                              final TaskListener<MessageDataBean<OtherPayResultBean>> listener) {
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        paris.add(new HttpPair("payerCode", StringUtil.checkNull(payerCode)));
        // Formatting an already concatenated string with %s gives the same decimal text; page 2,
        // for example, is sent as "2".
        paris.add(new HttpPair("page", String.format("%s", page + "")));
        paris.add(new HttpPair("rows", String.format("%s", rows + "")));
        // The key is spelled "staus" and is sent exactly as written, carrying the int status as
        // decimal text.
        paris.add(new HttpPair("staus", String.format("%s", staus)));
        // GET to url_get_pay_list.
        BaseTAsyncTask task = new BaseTAsyncTask(context, R.string.url_get_pay_list, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();

                            MessageDataBean<OtherPayResultBean> messageDataBean = null;
                            try {
                                // A single OtherPayResultBean holds the page of payment orders.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean<OtherPayResultBean>>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * 用户积分兑换商品
     *
     * @param context
     * @param goodsList 商品信息json
     * @param listener
     * @return
     */
    public BaseTAsyncTask orderExchange(Context context, String goodsList,
                                        final TaskListener<MessageDataBean> listener) {
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        // goodsList is a JSON string prepared by the caller and sent whole as one pair.
        paris.add(new HttpPair("goodsList", StringUtil.checkNull(goodsList)));
        // GET to url_exchange.
        BaseTAsyncTask task = new BaseTAsyncTask(context, R.string.url_exchange, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();

                            MessageDataBean messageDataBean = null;
                            try {
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }




    /**
     * 下单
     *
     * @param context
     * @param appJsonParam
     * @param listener
     * @return
     */
    public BaseTAsyncTask orderCreate(Context context, String appJsonParam,
                                      final TaskListener<MessageDataBean<OrderCreateResultBean>> listener) {
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        // The whole order is one JSON string under appJsonParam.
        paris.add(new HttpPair("appJsonParam", StringUtil.checkNull(appJsonParam)));
        // POST. orderGive sends the same key over GET.
        BaseTAsyncTask task = new BaseTAsyncTask(context, R.string.url_save_order, "POST",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();

                            MessageDataBean<OrderCreateResultBean> messageDataBean = null;
                            try {
                                // The reply is one OrderCreateResultBean.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean<OrderCreateResultBean>>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * 下单重下
     *
     * @param context
     * @param appJson
     * @param listener
     * @return
     */
    public BaseTAsyncTask orderGive(Context context, String appJson,
                                    final TaskListener<MessageDataBean<OrderGiveBean>> listener) {
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        // The appJson argument is sent under the key appJsonParam, the same key orderCreate uses.
        paris.add(new HttpPair("appJsonParam", StringUtil.checkNull(appJson)));
        // GET to url_order_give.
        BaseTAsyncTask task = new BaseTAsyncTask(context, R.string.url_order_give, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();

                            MessageDataBean<OrderGiveBean> messageDataBean = null;
                            try {
                                // One OrderGiveBean payload.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean<OrderGiveBean>>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * 获取店铺列表
     *
     * @param context
     * @param searchAreaCode
     * @param shopIds
     * @param listener
     * @return
     */
    public BaseTAsyncTask getShopDeliveryList(Context context, String searchAreaCode, String shopIds,
                                              final TaskListener<MessageDataBean<List<OrderDeliveryBean>>> listener
    ) {
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        // The area code and a shop-id string, both sent as given after checkNull.
        paris.add(new HttpPair("searchAreaCode", StringUtil.checkNull(searchAreaCode)));
        paris.add(new HttpPair("shopIds", StringUtil.checkNull(shopIds)));

        // GET to url_shop_area_list; the reply is a list of OrderDeliveryBean.
        BaseTAsyncTask task = new BaseTAsyncTask(context, R.string.url_shop_area_list, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();

                            MessageDataBean<List<OrderDeliveryBean>> messageDataBean = null;
                            try {
                                // An array in result becomes List<OrderDeliveryBean>.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean<List<OrderDeliveryBean>>>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * 关闭支付单
     *
     * @param context
     * @param id
     * @param listener
     * @return
     */
    public BaseTAsyncTask closePaymentOrder(Context context, long id,
                                            final TaskListener<MessageDataBean> listener) {
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        // The long id becomes decimal text, so 1024 goes out as "1024". A primitive cannot be
        // null, so no checkNull is used here.
        paris.add(new HttpPair("id", String.format("%s", id + "")));
        // GET to url_close_payment.
        BaseTAsyncTask task = new BaseTAsyncTask(context, R.string.url_close_payment, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();

                            MessageDataBean messageDataBean = null;
                            try {
                                // Raw MessageDataBean; callers read only envelope fields.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * 获取拥有积分
     *
     * @param context
     * @param userEightAccount 用户编号
     * @param listener
     * @return
     */
    public BaseTAsyncTask getUserScore(Context context, String userEightAccount,
                                       final TaskListener<MessageDataBean<ScoreBean>> listener
    ) {
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        // The account number alone identifies whose score to read.
        paris.add(new HttpPair("userEightAccount", StringUtil.checkNull(userEightAccount)));

        // GET to url_user_score.
        BaseTAsyncTask task = new BaseTAsyncTask(context, R.string.url_user_score, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();

                            MessageDataBean<ScoreBean> messageDataBean = null;
                            try {
                                // One ScoreBean payload.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean<ScoreBean>>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * 验证支付单
     *
     * @param context
     * @param id
     * @param listener
     * @return
     */
    public BaseTAsyncTask validatePaymentOrder(Context context, long id,
                                               final TaskListener<MessageDataBean> listener) {
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        // The long id is formatted the same way as in closePaymentOrder.
        paris.add(new HttpPair("id", String.format("%s", id + "")));
        // GET to url_validate_payment_order.
        BaseTAsyncTask task = new BaseTAsyncTask(context, R.string.url_validate_payment_order, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();

                            MessageDataBean messageDataBean = null;
                            try {
                                // Raw MessageDataBean; only the envelope reports the validation
                                // outcome.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * 根据商品金额获取优惠券金额
     *
     * @param context
     * @param listener
     * @return
     */
    public BaseTAsyncTask calculateCoupon(Context context, String userAccount, String appJsonParam,
                                          final TaskListener<MessageDataBean<VoucherResultDataBean>> listener
    ) {
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        // The account goes under the key userAccount rather than userEightAccount.
        paris.add(new HttpPair("userAccount", StringUtil.checkNull(userAccount)));
        // The goods data travels as one JSON string under appJsonParam, the same key the order
        // calls use.
        paris.add(new HttpPair("appJsonParam", StringUtil.checkNull(appJsonParam)));

        // GET to url_calculate_coupon.
        BaseTAsyncTask task = new BaseTAsyncTask(context, R.string.url_calculate_coupon, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();

                            MessageDataBean<VoucherResultDataBean> messageDataBean = null;
                            try {
                                // One VoucherResultDataBean payload.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean<VoucherResultDataBean>>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * 订单详情
     * 用来获取订单中的订单商品列表
     *
     * @param context
     * @param orderId  订单ID
     * @param listener
     * @return
     */
    public BaseTAsyncTask getOrderDetail(Context context, String orderId,
                                         final TaskListener<MessageDataBean<OrderDetailResultBean>> listener) {
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        // The order id is sent under the plain key "id".
        paris.add(new HttpPair("id", StringUtil.checkNull(orderId)));
        // GET to url_all_order_info.
        BaseTAsyncTask task = new BaseTAsyncTask(context, R.string.url_all_order_info, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();

                            MessageDataBean<OrderDetailResultBean> messageDataBean = null;
                            try {
                                // One OrderDetailResultBean payload.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean<OrderDetailResultBean>>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * 订单列表/买家
     *
     * @param context
     * @param orderStateCode 订单状态 Code
     * @param rows           每页条数
     * @param page           页码
     * @param ifGroupBuy     是否是团购
     * @param groupBuyState  拼团状态
     * @param listener
     * @return
     */
    public BaseTAsyncTask getOrderList(Context context, String userCode, String orderStateCode, String rows, String page, String ifGroupBuy, String groupBuyState,
                                       final TaskListener<MessageDataBean<OrderListResultBean>> listener) {
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        // The userCode argument is sent under the key buyerCode.
        paris.add(new HttpPair("buyerCode", StringUtil.checkNull(userCode)));
        paris.add(new HttpPair("orderStateCode", StringUtil.checkNull(orderStateCode)));
        // Here rows and page are strings that pass through checkNull, where the other paged calls
        // take ints. rows is added before page.
        paris.add(new HttpPair("rows", StringUtil.checkNull(rows)));
        paris.add(new HttpPair("page", StringUtil.checkNull(page)));
        paris.add(new HttpPair("ifGroupBuy", StringUtil.checkNull(ifGroupBuy)));
        paris.add(new HttpPair("groupBuyState", StringUtil.checkNull(groupBuyState)));
        // GET to url_order_list.
        BaseTAsyncTask task = new BaseTAsyncTask(context, R.string.url_order_list, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();

                            MessageDataBean<OrderListResultBean> messageDataBean = null;
                            try {
                                // A single OrderListResultBean holds the page of orders.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean<OrderListResultBean>>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * 根据订单ID查询订单商品数据
     *
     * @param context
     * @param orderId  订单ID
     * @param listener
     * @return
     */
    public BaseTAsyncTask getOrderGoodsList(Context context, String orderId,
                                            final TaskListener<MessageDataBean<List<OrderGoodsListBean>>> listener) {
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        // The order id goes under the key orderId, unlike getOrderDetail's "id".
        paris.add(new HttpPair("orderId", StringUtil.checkNull(orderId)));
        // GET to url_order_goods_list.
        BaseTAsyncTask task = new BaseTAsyncTask(context, R.string.url_order_goods_list, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();

                            MessageDataBean<List<OrderGoodsListBean>> messageDataBean = null;
                            try {
                                // An array in result becomes List<OrderGoodsListBean>.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean<List<OrderGoodsListBean>>>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * 对订单进行的评论
     *
     * @param context
     * @param bean
     * @param listener
     * @return
     */
    public BaseTAsyncTask toEvaluate(Context context, ParamsEvaluateBean bean,
                                     final TaskListener<MessageDataBean> listener) {
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        // The bean is serialized with a default Gson, so its null fields are left out of the JSON.
        // The whole text goes as one query pair.
        paris.add(new HttpPair("appJsonParam", new Gson().toJson(bean)));
        // GET to url_to_evaluate.
        BaseTAsyncTask task = new BaseTAsyncTask(context, R.string.url_to_evaluate, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();

                            MessageDataBean messageDataBean = null;
                            try {
                                // Raw MessageDataBean; only the envelope shows whether the
                                // evaluation was accepted.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * 参团用户列表
     *
     * @param context
     * @param teamBuyId 拼团ID
     * @param rows
     * @param page
     * @param listener
     * @return
     */
    public BaseTAsyncTask getTeamBuyUserList(Context context, String teamBuyId, int rows, int page,
                                             final TaskListener<MessageDataBean<CrowdUserResultBean>> listener) {
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        // The team-buy id plus paging, with rows added before page.
        paris.add(new HttpPair("teamBuyId", StringUtil.checkNull(teamBuyId)));
        // rows and page are ints sent as decimal text, with no range check.
        paris.add(new HttpPair("rows", "" + rows));
        paris.add(new HttpPair("page", "" + page));
        // GET to url_team_buy_user_list.
        BaseTAsyncTask task = new BaseTAsyncTask(context, R.string.url_team_buy_user_list, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();

                            MessageDataBean<CrowdUserResultBean> messageDataBean = null;
                            try {
                                // One CrowdUserResultBean payload.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean<CrowdUserResultBean>>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * 根据商品ID获取拼团列表(参团详情页)
     *
     * @param mContext
     * @param shopGoodsId 商品ID
     * @param status      拼团状态
     * @param page        页码
     * @param rows        行数
     * @param listener
     * @return
     */

    public BaseTAsyncTask getTeamGroupList(Context mContext, String shopGoodsId, String status, int page, int rows,
                                           final TaskListener<MessageDataBean<CrowdResultBean>> listener) {
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        // The goods id and a status string, followed by the paging values.
        paris.add(new HttpPair("shopGoodsId", StringUtil.checkNull(shopGoodsId)));
        paris.add(new HttpPair("status", StringUtil.checkNull(status)));
        paris.add(new HttpPair("rows", "" + rows));
        paris.add(new HttpPair("page", "" + page));

        // GET to url_team_buy_list.
        BaseTAsyncTask task = new BaseTAsyncTask(mContext, R.string.url_team_buy_list, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();

                            MessageDataBean<CrowdResultBean> messageDataBean = null;
                            try {
                                // One CrowdResultBean payload.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean<CrowdResultBean>>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * 根据拼团ID获取拼团详情(参团详情页)
     *
     * @param mContext
     * @param teamBuyId 拼团ID
     * @param listener
     * @return
     */

    public BaseTAsyncTask getTeamBuyDetail(Context mContext, String teamBuyId,
                                           final TaskListener<MessageDataBean<CrowdDetailBean>> listener) {
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        // The team-buy id is sent under the plain key "id".
        paris.add(new HttpPair("id", StringUtil.checkNull(teamBuyId)));

        // GET to url_team_buy_detail.
        BaseTAsyncTask task = new BaseTAsyncTask(mContext, R.string.url_team_buy_detail, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();

                            MessageDataBean<CrowdDetailBean> messageDataBean = null;
                            try {
                                // One CrowdDetailBean payload.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean<CrowdDetailBean>>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * 获取余额
     *
     * @param context
     * @param userAccount 用户编号
     * @param listener
     * @return
     */
    public BaseTAsyncTask getBalance(Context context, String userAccount,
                                     final TaskListener<MessageDataBean<Double>> listener
    ) {
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        // The userAccount argument is sent under the key userEightAccount.
        paris.add(new HttpPair("userEightAccount", StringUtil.checkNull(userAccount)));

        // GET to url_get_balance.
        BaseTAsyncTask task = new BaseTAsyncTask(context, R.string.url_get_balance, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();

                            MessageDataBean<Double> messageDataBean = null;
                            try {
                                // A JSON number in result becomes a Double. A JSON object there
                                // makes fromJson throw, and the listener gets null.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean<Double>>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * 查询微信登陆
     *
     * @param context
     * @param code
     * @param listener
     * @return
     */
    public BaseTAsyncTask wechatLogin(Context context, String code,
                                      final TaskListener<MessageDataBean<UserBean>> listener
    ) {
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        // The code argument is sent under the key wechatCode.
        paris.add(new HttpPair("wechatCode", StringUtil.checkNull(code)));

        // GET to url_wechat_login.
        BaseTAsyncTask task = new BaseTAsyncTask(context, R.string.url_wechat_login, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();

                            MessageDataBean<UserBean> messageDataBean = null;
                            try {
                                // A UserBean payload, the same type the password logins deliver.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean<UserBean>>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * 通过微信绑定手机
     *
     * @param context
     * @param phone
     * @param listener
     * @return
     */
    public BaseTAsyncTask wechatBindPhone(Context context, String unionId, String openId,String phone,String code,
                                          final TaskListener<MessageDataBean<UserBean>> listener
    ) {
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        // Four pairs: the two WeChat identifiers, then the phone number and its check code.
        paris.add(new HttpPair("unionId", StringUtil.checkNull(unionId)));
        paris.add(new HttpPair("openId", StringUtil.checkNull(openId)));
        paris.add(new HttpPair("userPhone", StringUtil.checkNull(phone)));
        paris.add(new HttpPair("checkCode", StringUtil.checkNull(code)));

        // GET to url_bind_wechat_with_phone.
        BaseTAsyncTask task = new BaseTAsyncTask(context, R.string.url_bind_wechat_with_phone, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();

                            MessageDataBean<UserBean> messageDataBean = null;
                            try {
                                // A UserBean payload.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean<UserBean>>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * 微信绑定账号
     *
     * @param context
     * @param unionId
     * @param openId
     * @param userCode
     * @param listener
     * @return
     */
    public BaseTAsyncTask wechatBindAccount(Context context, String unionId, String openId,String userCode,
                                            final TaskListener<MessageDataBean<UserBean>> listener
    ) {
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        paris.add(new HttpPair("unionId", StringUtil.checkNull(unionId)));
        paris.add(new HttpPair("openId", StringUtil.checkNull(openId)));
        // The userCode argument is sent under the key userEightAccount.
        paris.add(new HttpPair("userEightAccount", StringUtil.checkNull(userCode)));

        // GET to url_bind_wechat.
        BaseTAsyncTask task = new BaseTAsyncTask(context, R.string.url_bind_wechat, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();

                            MessageDataBean<UserBean> messageDataBean = null;
                            try {
                                // A UserBean payload.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean<UserBean>>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * 微信查询用户
     *
     * @param context
     * @param unionId
     * @param listener
     * @return
     */
    public BaseTAsyncTask wechatQueryUser(Context context, String unionId,
                                          final TaskListener<MessageDataBean<UserBean>> listener
    ) {
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        // unionId is the only parameter.
        paris.add(new HttpPair("unionId", StringUtil.checkNull(unionId)));

        // GET to url_query_user_by_uinonid; the resource name is spelled as shown.
        BaseTAsyncTask task = new BaseTAsyncTask(context, R.string.url_query_user_by_uinonid, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();

                            MessageDataBean<UserBean> messageDataBean = null;
                            try {
                                // A UserBean payload.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean<UserBean>>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }

    /**
     * 确认收货
     *
     * @param context
     * @param orderId
     * @param listener
     * @return
     */
    public BaseTAsyncTask receiveGoods(Context context, String orderId,
                                       final TaskListener<MessageDataBean> listener) {
        ArrayList<HttpPair> paris = new ArrayList<HttpPair>();
        // The order id is sent under the plain key "id".
        paris.add(new HttpPair("id", StringUtil.checkNull(orderId)));
        // GET to url_receive_goods.
        BaseTAsyncTask task = new BaseTAsyncTask(context, R.string.url_receive_goods, "GET",
                new TaskListener<String>() {

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener
                                    .onStart();
                        }
                    }

                    @Override
                    public void onFinish(String result) {
                        if (listener != null) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                result = "";
                            }
                            Gson gson = new Gson();

                            MessageDataBean messageDataBean = null;
                            try {
                                // Raw MessageDataBean; only the envelope fields are read.
                                messageDataBean = gson.fromJson(result,
                                        new TypeToken<MessageDataBean>() {
                                        }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onFinish(messageDataBean);
                        }
                    }
                }, paris);
        return task;
    }
}
