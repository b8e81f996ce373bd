package com.zhouzining.mylibraryingithub;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the maker's library cache writer: stores strings that AppUtils.getString reads.
 */
public class CacheHelper {
    private final SharedPreferences prefs;

    private CacheHelper(Context context) {
        prefs = context.getSharedPreferences(AppUtils.PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static CacheHelper getInstance(Context context) {
        return new CacheHelper(context);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
