/*
 * Performs one signed gateway call per request. On a new background thread, call builds the common
 * parameters and AES-encrypts biz_content when configured. It then RSA-signs the sorted non-empty
 * parameters with the client key and posts them as a form. The reply envelope is verified against
 * the gateway public key before its response JSON is parsed. code, then subCode, then the decoded
 * bizContent decide which callback runs, and call returns that callback as a Runnable that the
 * Handler runs on the main thread.
 */
package com.wz.ln.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.wz.ln.config.LnConstant;
import com.wz.ln.http.adaptor.UrlConnectionAdaptor;
import com.wz.ln.http.entity.RequestParam;
import com.wz.ln.http.enums.EncrptType;
import com.wz.ln.http.enums.HttpMethod;
import com.wz.ln.http.enums.SignType;
import com.wz.ln.http.interf.IHttpAdaptor;
import com.wz.ln.http.interf.ISign;
import com.wz.ln.http.security.AES;
import com.wz.ln.http.sign.Sign;

import java.util.Map;
import java.util.TreeMap;

/**
 * 网关请求：业务参数按需AES加密，全部参数按键名排序拼成 k=v&k=v 后RSA签名，表单POST；
 * 返回 {response, sign}，验签后解析 response 中的 code/subCode，解密 bizContent 交给回调。
 * 请求在后台线程执行，回调在主线程。
 */
public class HttpManager {

    /**
     * Any other top-level code becomes a SERVER error that carries that code and msg.
     */
    private static final String SUCCESS_CODE = "10000";
    /**
     * Null unless set on the Builder. Only AES changes behavior; any other value sends biz_content
     * and reads bizContent as plain text.
     */
    private final EncrptType encrptType;
    private final ISign signer = new Sign();
    private final Gson gson = new Gson();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private HttpManager(Builder builder) {
        this.encrptType = builder.encrptType;
    }

    public <T> void request(final RequestParam param, final RequestCallBack<T> callBack) {
        // Each request gets its own thread, and callbacks reach the main thread in the order the
        // calls finish.
        new Thread(new Runnable() {
            @Override
            public void run() {
                handler.post(call(param, callBack));
            }
        }).start();
    }

    /**
     * Builds the signed string from keys in ascending order, leaving out sign and any null or
     * empty value. For example, {method=a, charset=UTF-8, user_id=null} gives
     * charset=UTF-8&method=a.
     */
    private static String signContent(Map<String, String> params) {
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if ("sign".equals(entry.getKey()) || entry.getValue() == null || entry.getValue().isEmpty()) {
                continue;
            }
            if (content.length() > 0) content.append('&');
            content.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return content.toString();
    }

    private <T> Runnable call(RequestParam param, final RequestCallBack<T> callBack) {
        // A TreeMap keeps keys sorted, so the posted form lists parameters in the same order as
        // the signed string.
        Map<String, String> params = new TreeMap<>();
        params.put("method", param.apiMethod);
        params.put("charset", "UTF-8");
        params.put("sign_type", SignType.RSA.name());
        params.put("user_id", LnConstant.USER_ID);
        params.put("version_code", String.valueOf(LnConstant.VERSION_CODE));
        // Millisecond timestamp, so repeated identical requests still produce different
        // signatures.
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        String bizContent = param.bizContent;
        if (encrptType == EncrptType.AES) {
            params.put("encrypt_type", encrptType.name());
            // Encryption happens before signing, so the signature covers the ciphertext that the
            // gateway receives.
            bizContent = AES.encrypt(LnConstant.aesKeyBase64, bizContent);
        }
        params.put("biz_content", bizContent);
        // sign is added last, and signContent skips the key sign anyway, so the signature never
        // covers itself.
        params.put("sign", signer.sign(SignType.RSA, LnConstant.privateKeyBase64, signContent(params)));

        IHttpAdaptor adaptor = new UrlConnectionAdaptor(LnConstant.GATEWAY_URL).setRequestMethod(HttpMethod.POST);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Null values, such as an unset user id, are not posted, which matches their absence
            // from the signed string.
            if (entry.getValue() != null) adaptor.addParameter(entry.getKey(), entry.getValue());
        }
        String body = adaptor.execute();
        // The adaptor returns null on any transport failure or non-200 status, and this is
        // reported as NETWORK.
        if (body == null) {
            return error(callBack, BaseCallBack.ErrorEnum.NETWORK, null, "网络连接失败");
        }
        try {
            Envelope envelope = gson.fromJson(body, Envelope.class);
            // The signature covers the response text exactly as received, so it is checked before
            // that text is parsed.
            if (!signer.verifySign(SignType.RSA, LnConstant.serverPublicKeyBase64, envelope.response, envelope.sign)) {
                return error(callBack, BaseCallBack.ErrorEnum.SIGN, null, "验签失败");
            }
            final Reply reply = gson.fromJson(envelope.response, Reply.class);
            if (!SUCCESS_CODE.equals(reply.code)) {
                return error(callBack, BaseCallBack.ErrorEnum.SERVER, reply.code, reply.msg);
            }
            // A present subCode takes precedence over bizContent even when code is 10000.
            if (reply.subCode != null) {
                return new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSubErrorDeal(reply.subCode, reply.subMsg, reply.subErrorCode);
                    }
                };
            }
            String content = encrptType == EncrptType.AES
                    ? AES.decrypt(LnConstant.aesKeyBase64, reply.bizContent) : reply.bizContent;
            // The target type comes from the callback's own type argument; for example, new
            // RequestCallBack<Map<String, String>>() {} parses into a Map.
            final T result = gson.fromJson(content, callBack.getResultType());
            if (result == null) {
                return error(callBack, BaseCallBack.ErrorEnum.PARSE, null, "返回数据为空");
            }
            return new Runnable() {
                @Override
                public void run() {
                    callBack.onSuccess(result);
                }
            };
        } catch (RuntimeException e) {
            // Malformed JSON, a null envelope or reply, and any other runtime failure in this
            // block all become PARSE.
            return error(callBack, BaseCallBack.ErrorEnum.PARSE, null, "返回数据解析失败");
        }
    }

    /**
     * Captures the arguments so the error callback can run later on the main thread.
     */
    private static Runnable error(final BaseCallBack callBack, final BaseCallBack.ErrorEnum error,
                                  final String code, final String msg) {
        return new Runnable() {
            @Override
            public void run() {
                callBack.onError(error, code, msg);
            }
        };
    }

    /**
     * Outer JSON shape {response, sign}. response is kept as a raw string so the exact text can be
     * verified.
     */
    private static class Envelope {
        String response;
        String sign;
    }

    /**
     * Gson fills these fields from JSON keys with exactly the same names, because no naming policy
     * is set.
     */
    private static class Reply {
        String code;
        String msg;
        String subCode;
        String subMsg;
        String subErrorCode;
        String bizContent;
    }

    /**
     * A Builder left unchanged yields a manager with a null encryption type, which means plain
     * biz_content.
     */
    public static class Builder {
        private EncrptType encrptType;

        public Builder setEncrptType(EncrptType encrptType) {
            this.encrptType = encrptType;
            return this;
        }

        public HttpManager build() {
            return new HttpManager(this);
        }
    }
}
