// Stand-in for the pay service of the partner messenger app (package com.wz.mobileim, action
// com.wz.xiangxin.wzpayservice), a host this machine lacks; WzPayManager binds it. It pays nothing:
// every request is answered 2 "支付失败" with the request's data, unless a test's own setPaid(true) makes
// it answer 1 "支付成功". Answers go back on a thread of their own, as a binder thread would carry them.
package com.wz.stub.partnerpay;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.wz.mobileim.service.IWzPayCallback;
import com.wz.mobileim.service.IWzPayService;

public class WzPayService extends Service {

    private static volatile boolean sPaid;

    public static void setPaid(boolean paid) {
        sPaid = paid;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new IWzPayService.Stub() {
            @Override
            public void wzPay(String packageName, final String payDataJson, final IWzPayCallback callback) {
                final boolean paid = sPaid;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            callback.onPayResponse(paid ? 1 : 2, paid ? "支付成功" : "支付失败", payDataJson);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        };
    }
}
