/*
 * Fills an EditText with a six-digit code taken from an SMS. Registered as a content observer,
 * each change notification queries the SMS provider for recent messages, newest first, and stops
 * at the first one that carries the expected signature. The Activity supplies the content
 * resolver, and the Handler decides which thread onChange runs on.
 */
package com.wz.mobile.shop.utils;

import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.widget.EditText;

import com.mobile.library.utils.MLog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 自动捕获短信验证码
 */

public class AutoGetCode extends ContentObserver {

    private String smsContent = "";
    private EditText editText = null;

    private Activity activity;

    public AutoGetCode(Activity activity, Handler handler, EditText editText) {
        super(handler);
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        // The cutoff subtracts 1000*60*60*24*2 = 172,800,000 ms from now. Ordering by date
        // descending makes the first signed message found the newest one.
        Cursor cursor = null;
        // 读取最近两天的短信
        cursor = activity.getContentResolver().query(Uri.parse("content://sms/"), null, " date > "
                        + (System.currentTimeMillis() - 1000L * 60 * 60 * 24 * 2), null,
                "date desc");
        // A null cursor or an empty result leaves the field untouched; the cursor is closed only
        // inside this branch.
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    String address = cursor.getString(cursor.getColumnIndex("address"));
                    String smsbody = cursor.getString(cursor.getColumnIndex("body"));
                    String read = cursor.getString(cursor.getColumnIndex("read"));
                    String _id = cursor.getString(cursor.getColumnIndex("_id"));
                    String date = cursor.getString(cursor.getColumnIndex("date"));

                    MLog.e(AutoGetCode.class, "短信内容=smsbody》");
                    MLog.e(AutoGetCode.class, "短信内容=address》" + address);
                    MLog.e(AutoGetCode.class, "短信内容=read》" + read);
                    MLog.e(AutoGetCode.class, "短信内容=_id》" + _id);
                    MLog.e(AutoGetCode.class, "短信内容=date》" + date);
                    MLog.e(AutoGetCode.class, "=====================================");

                    // 只处理带有指定签名的短信
                    if (smsbody.contains("微众8通汇民")) {
                        // 正则表达式匹配6位验证码
                        String regEx = "(\\d{6})";
                        Pattern p = Pattern.compile(regEx);
                        Matcher m = p.matcher(smsbody);

                        // Every six-digit run in the body is written in turn, so with several runs
                        // the last one stays in the field. For example, "code 123456, ref 654321"
                        // ends with 654321.
                        while (m.find()) {
                            smsContent = m.group();
                            MLog.e(AutoGetCode.class, "短信验证码=》");
                            editText.setText(smsContent);
                        }
                        // Leaving after the first signed message stops older messages from
                        // overwriting it, even when that message held no six-digit run.
                        break;
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
    }
}
