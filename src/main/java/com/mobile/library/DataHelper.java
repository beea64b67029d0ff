/*
 * Singleton that hands out the app-private SharedPreferences file named data. Every caller gets
 * the same file, so keys written anywhere are shared.
 */
package com.mobile.library;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用私有的本地存储
 */
public class DataHelper {

    private static final String PREFERENCES_NAME = "data";
    /**
     * Created eagerly; the private constructor leaves getInstance as the only way in.
     */
    private static final DataHelper self = new DataHelper();

    private DataHelper() {
    }

    public static DataHelper getInstance() {
        return self;
    }

    public SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
