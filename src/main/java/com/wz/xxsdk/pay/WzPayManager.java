/*
 * Sends a payment request from the host app to a payment service in a separately installed app,
 * reached through a bound AIDL service. wzPay first checks that the package is installed, binds on
 * first use via connectRemoteService, and forwards the request through callWzPayRecharge once the
 * binder arrives; later calls reuse the cached mRemotePayService. The outcome of a bind attempt
 * travels through the pending mWzPayConnListener, which mServiceConnection notifies and then
 * clears. Results reach the caller through invokePayCallback as a code, a message and an optional
 * JSON string.
 */
package com.wz.xxsdk.pay;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.wz.mobileim.service.IWzPayCallback;
import com.wz.mobileim.service.IWzPayService;

public class WzPayManager {
    private Context mContext;

    /**
     * The install check and the service Intent both target this package, and the action on the
     * next line selects the service inside it.
     */
    private final String WZXX_APP_PACKAGE_NAME = "com.wz.mobileim";
    private final String WZPAY_SERVICE_ACTION_NAME = "com.wz.xiangxin.wzpayservice";
    private final boolean isLog = true;
    /**
     * Null until onServiceConnected stores the proxy, and reset to null on disconnect, which makes
     * the next wzPay bind again.
     */
    private IWzPayService mRemotePayService = null;
    /**
     * Waits for the outcome of the current bind attempt and is cleared after it is notified, so
     * each listener fires at most once.
     */
    private IWzPayConnectListener mWzPayConnListener;
    private static WzPayManager mInstance = null;
    /**
     * Codes produced locally, as opposed to codes relayed unchanged from the remote service.
     */
    private static final int RESULT_CODE_NO_INSTALL = 1000;
    private static final int RESULT_CODE_NO_PERMISSION = 1001;
    private static final int RESULT_CODE_FAILED = 2;

    public interface IWzPayCallListener {
        void onResult(boolean result);
    }

    /**
     * Lazily creates the single instance; the Context from the first call is kept, and the
     * argument of later calls is ignored.
     */
    public static WzPayManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new WzPayManager(context);
        }
        return mInstance;
    }

    private WzPayManager(Context context) {
        mContext = context;
    }

    private void showLog(String log) {
        if (isLog) {
            Log.i("wp", log);
        }

    }

    private boolean isAppInstalled(String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for an unknown package, and the catch
            // turns that or any other exception into false.
            PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    private void connectRemoteService(IWzPayConnectListener callback) {
        if (mRemotePayService == null) {
            mWzPayConnListener = callback;
            Intent mIntent = new Intent(WZPAY_SERVICE_ACTION_NAME);
            mIntent.setPackage(WZXX_APP_PACKAGE_NAME);
            // On Android a service that is also started is not stopped just because this binding
            // goes away.
            mContext.startService(mIntent);
            // False means the bind could not be made, so the listener is failed at once; otherwise
            // the result arrives later in mServiceConnection.
            if (!mContext.bindService(mIntent, mServiceConnection, Context.BIND_AUTO_CREATE)) {
                if (mWzPayConnListener != null) {
                    mWzPayConnListener.onResult(false);
                    mWzPayConnListener = null;
                }
                showLog("支付服务连接失败");
            }
        }

    }

    private void invokePayCallback(IWzPayRspCallback wzPayCallback, int resultCode, String resultMsg,
                                   String jsonData) {
        if (wzPayCallback != null) {
            wzPayCallback.onPayResponse(resultCode, resultMsg, jsonData);
        }
    }

    /**
     * 调用支付的Api
     *
     * @param payData          支付数据
     * @param wzPayRspCallback 支付结果回调函数
     */
    public void wzPay(final String payData, final IWzPayRspCallback wzPayRspCallback) {
        if (mContext == null) {
            invokePayCallback(wzPayRspCallback, RESULT_CODE_FAILED, "context不允许为空", null);
            return;
        }
        if (!isAppInstalled(WZXX_APP_PACKAGE_NAME)) {
            invokePayCallback(wzPayRspCallback, RESULT_CODE_NO_INSTALL, "8宝乡信未安装", null);
        } else if (mRemotePayService == null) {
            // Payment is deferred until the bind succeeds; for example, a first call binds,
            // onServiceConnected fires with true, and the same payData is then sent.
            connectRemoteService(new IWzPayConnectListener() {
                @Override
                public void onResult(boolean result) {
                    if (result) {
                        callWzPayRecharge(payData, wzPayRspCallback);
                    } else {
                        invokePayCallback(wzPayRspCallback, RESULT_CODE_FAILED, "连接支付模块失败", null);
                    }
                }
            });
        } else {
            callWzPayRecharge(payData, wzPayRspCallback);
        }
    }

    private void callWzPayRecharge(String payData, final IWzPayRspCallback wzPayRspCallback) {
        String pkgName;
        if (mContext == null) {
            pkgName = null;
        } else {
            // The host package name is sent so the remote service knows which app is paying.
            pkgName = mContext.getPackageName();
        }
        try {
            mRemotePayService.wzPay(pkgName, payData, new IWzPayCallback.Stub() {
                @Override
                public void onPayResponse(int resultCode, String resultMsg, String jsonData) throws RemoteException {
                    invokePayCallback(wzPayRspCallback, resultCode, resultMsg, jsonData);
                }
            });
        } catch (RemoteException e) {
            e.printStackTrace();
            invokePayCallback(wzPayRspCallback, RESULT_CODE_FAILED, "连接支付模块失败", null);
        } catch (Exception e) {
            e.printStackTrace();
            invokePayCallback(wzPayRspCallback, RESULT_CODE_FAILED, "支付失败", null);
        }
    }

    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            showLog("onServiceDisconnected");
            // Clearing the cache makes the next wzPay call bind again, and any listener still
            // waiting is told the connection failed.
            mRemotePayService = null;
            mContext.unbindService(mServiceConnection);
            if (mWzPayConnListener != null) {
                mWzPayConnListener.onResult(false);
                mWzPayConnListener = null;
            }
        }

        @Override
        public void onServiceConnected(ComponentName arg0, IBinder service) {
            showLog("onServiceConnected");
            // asInterface wraps the raw binder in the typed interface that callWzPayRecharge
            // calls.
            mRemotePayService = IWzPayService.Stub.asInterface(service);
            if (mWzPayConnListener != null) {
                mWzPayConnListener.onResult(true);
                mWzPayConnListener = null;
            }
        }
    };

    private interface IWzPayConnectListener {
        void onResult(boolean result);
    }

    private void showDownAppActivity() {
        try {
            Intent intent = new Intent(mContext, WzXxDownActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
