/*
 * Sends pay requests through WzPayManager.wzPay and checks the three answers it gives: partner app
 * not installed, installed but unpaid, and paid. The partner app is faked by installing its
 * package in Robolectric's package manager. Bind requests for its pay action are also routed to a
 * WzPayService binder. WzPayService's static paid flag then picks between the failed and the paid
 * answer.
 */
package com.wz.xxsdk.pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.wz.ln.Await;
import com.wz.stub.partnerpay.WzPayService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/** A pay request through the partner messenger app's pay service (a stand-in: that app is not here). */
@RunWith(RobolectricTestRunner.class)
public class PartnerPayJobsTest {

    /**
     * The paid flag is static, so it is cleared after each test to keep it from carrying into the
     * next one.
     */
    @After
    public void reset() {
        WzPayService.setPaid(false);
    }

    /**
     * Waits with Await.until until the callback has stored its answer. It returns code, message
     * and result joined by spaces, so a null result reads as the word null.
     */
    private static String pay(String data) throws Exception {
        final AtomicReference<String> answer = new AtomicReference<>();
        WzPayManager.getInstance(RuntimeEnvironment.getApplication()).wzPay(data, new IWzPayRspCallback() {
            @Override
            public void onPayResponse(int resultCode, String resultMsg, String result) {
                answer.set(resultCode + " " + resultMsg + " " + result);
            }
        });
        Await.until(() -> answer.get() != null);
        return answer.get();
    }

    @Test
    public void paysThroughThePartnerAppOnlyWhenItIsInstalledAndPays() throws Exception {
        // one test: the manager is a process-wide singleton that keeps its binding
        assertEquals("1000 8宝乡信未安装 null", pay("{\"orderNo\":\"1\"}"));

        Application app = RuntimeEnvironment.getApplication();
        PackageInfo partner = new PackageInfo();
        partner.packageName = "com.wz.mobileim";
        shadowOf(app.getPackageManager()).installPackage(partner);
        // From here on, a bindService call for this action and package connects to the
        // WzPayService binder, so the second request reaches the service instead of ending with
        // code 1000.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.wz.xiangxin.wzpayservice").setPackage("com.wz.mobileim"),
                new ComponentName("com.wz.mobileim", WzPayService.class.getName()), new WzPayService().onBind(null));
        assertEquals("2 支付失败 {\"orderNo\":\"2\"}", pay("{\"orderNo\":\"2\"}"));

        WzPayService.setPaid(true);
        assertEquals("1 支付成功 {\"orderNo\":\"3\"}", pay("{\"orderNo\":\"3\"}"));
    }
}
