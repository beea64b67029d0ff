/*
 * Drives the scan screen with a synthetic camera frame. frame draws a QR code of the text into the
 * luminance plane of an NV21 buffer. The test hands that buffer to the shadow camera's preview
 * callback after setting a matching preview size. A signed-out user reaches the scan screen from
 * its tutorial screen, and scanning a logged-in account's code must finish the scan and start
 * CenterActivity.
 */
package com.wz.mobile.shop.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.main.wzpaymobile.R;
import com.main.wzpaymobile.SignedIn;
import com.wz.mobile.shop.ui.ScreenTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    private static final int W = 320, H = 240;

    /** A preview frame (NV21) whose luminance shows the QR code of the text. */
    private static byte[] frame(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        // NV21 holds W x H luminance bytes followed by half as many chroma bytes: 320 x 240 x 3 /
        // 2 = 115200. Only the luminance part is written, and the chroma stays zero.
        byte[] data = new byte[W * H * 3 / 2];
        for (int y = 0; y < H; y++) {
            for (int x = 0; x < W; x++) {
                // The 200-pixel code is centred, offset by (320 - 200) / 2 = 60 across and (240 -
                // 200) / 2 = 20 down.
                int mx = x - (W - 200) / 2, my = y - (H - 200) / 2;
                boolean black = mx >= 0 && my >= 0 && mx < 200 && my < 200 && m.get(mx, my);
                data[y * W + x] = (byte) (black ? 0 : 255);
            }
        }
        return data;
    }

    @Test
    public void logsInWithTheScannedCode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String account = ScreenTestSupport.login();
        SignedIn.out();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ScanTransitionActivity tutorial = Robolectric.buildActivity(ScanTransitionActivity.class).setup().get();
        tutorial.findViewById(R.id.img_transition_scan).performClick();
        Intent intent = shadowOf(tutorial).getNextStartedActivity();

        final ScanActivity activity = Robolectric.buildActivity(ScanActivity.class, intent).setup().get();
        // surfaceCreated is called directly with the preview's holder before mCamera is read.
        activity.surfaceCreated(activity.scanPreview.getHolder());
        Camera.Parameters parameters = activity.mCamera.getParameters();
        // The preview size must equal the frame's W x H, or the buffer would not match the layout
        // that frame writes.
        parameters.setPreviewSize(W, H);
        activity.mCamera.setParameters(parameters);
        shadowOf(activity.mCamera).invokePreviewCallback(frame(account));

        ScreenTestSupport.waitUntil(activity::isFinishing);
        assertEquals(CenterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
