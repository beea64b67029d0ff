/*
 * Shows one dialog asking whether to download the chat app. Choosing yes opens the download page
 * with ACTION_VIEW. Any dismissal finishes the activity, whether by either button or by back.
 */
package com.wz.xxsdk.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * 乡信（com.wz.mobileim）未安装时提示前往下载
 */
public class WzXxDownActivity extends Activity {

    /**
     * Download page, opened by whichever app handles ACTION_VIEW for this link.
     */
    private static final String DOWNLOAD_URL = "http://www.download.example/chat_app";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlertDialog dialog = new AlertDialog.Builder(this).setMessage("8宝乡信未安装，是否前往下载？")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(DOWNLOAD_URL)));
                    }
                })
                .setNegativeButton("否", null)
                .create();
        // Finishing in onDismiss rather than in each button closes the activity on every exit
        // path, including the back key.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
        dialog.show();
    }
}
