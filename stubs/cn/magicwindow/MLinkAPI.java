// Stand-in for the MagicWindow SDK's mLink router (cn.magicwindow), not served by any registry.
// router() hands a link to the callback registered under its key, the link's host or else its first
// path segment (e.g. app://goods_detail?goods_id=1), or to the default callback, with the link's query
// parameters as the map. The link the app was opened with (MagicWindowSDK.initSDK) is kept until it
// is routed; deferredRouter() routes a kept link once, on a later turn of the main looper (the real
// SDK answers it later, from its server). App-store links need the MagicWindow server: none here.
package cn.magicwindow;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import cn.magicwindow.mlink.MLinkCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MLinkAPI {

    private final Map<String, MLinkCallback> mCallbacks = new HashMap<>();
    private MLinkCallback mDefault;
    private Context mContext;
    private Uri mPending;

    MLinkAPI() {
    }

    public void registerDefault(MLinkCallback callback) {
        mDefault = callback;
    }

    public void register(String key, MLinkCallback callback) {
        mCallbacks.put(key, callback);
    }

    /** The link the app was opened with (null: none), kept until it is routed. */
    void keep(Context context, Uri uri) {
        mContext = context;
        mPending = uri;
    }

    public void router(Context context, Uri uri) {
        if (uri.equals(mPending)) {
            mPending = null;
        }
        MLinkCallback callback = mCallbacks.get(uri.getHost());
        List<String> segments = uri.getPathSegments();
        if (callback == null && !segments.isEmpty()) {
            callback = mCallbacks.get(segments.get(0));
        }
        if (callback == null) {
            callback = mDefault;
        }
        if (callback == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                params.put(name, uri.getQueryParameter(name));
            }
        }
        callback.execute(params, uri, context);
    }

    public void deferredRouter() {
        final Uri uri = mPending;
        mPending = null;
        if (uri != null) {
            new Handler(Looper.getMainLooper()).post(() -> router(mContext, uri));
        }
    }

    public void checkYYB() {
    }
}
