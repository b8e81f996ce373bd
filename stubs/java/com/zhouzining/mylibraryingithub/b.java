package com.zhouzining.mylibraryingithub;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the maker's library cache writer: stores strings that AppUtils.getString reads.
 */
public class b {
    private final SharedPreferences prefs;

    private b(Context context) {
        prefs = context.getSharedPreferences(AppUtils.PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static b a(Context context) {
        return new b(context);
    }

    public void a(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
