package com.mobile.library.storage.sqlite;

import android.database.sqlite.SQLiteDatabase;

/**
 * 数据库升级监听器<br>
 */
public interface OnSqliteUpdateListener {

    /**
     * <br>功能简述: 数据库升级
     *
     * @param db
     * @param oldVersion
     * @param newVersion
     */
    void onSqliteUpdateListener(SQLiteDatabase db, int oldVersion, int newVersion);
}
