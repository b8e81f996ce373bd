/*
 * Keeps VIP state as one epoch-millisecond expiry in the activation preferences file, read through
 * AppManager's context, so AppManager.init must run first. activate extends the expiry, isActive
 * compares it with the clock, and getRemainingDays rounds the gap up to days. A missing value
 * reads as 0, which counts as expired.
 */
package com.gtdev5.zgjt.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * VIP state: the expiry time kept in shared preferences. Only a payment result or a confirmed
 * activation code calls activate.
 */
public class ActivationChecker {
    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final String KEY_EXPIRY = "vip_expiry_time";

    private static SharedPreferences prefs() {
        return AppManager.getInstance().getContext().getSharedPreferences("activation", Context.MODE_PRIVATE);
    }

    public static long getExpiryTime() {
        return prefs().getLong(KEY_EXPIRY, 0);
    }

    /**
     * Adds days from the current expiry while it runs, else from now. True when stored.
     */
    public static boolean activate(int days) {
        long start = Math.max(System.currentTimeMillis(), getExpiryTime());
        // Adding 30 days while 5 remain sets the expiry 35 days from now. commit writes
        // synchronously, so the boolean reports whether the write succeeded.
        return prefs().edit().putLong(KEY_EXPIRY, start + days * DAY).commit();
    }

    public static boolean isActive() {
        return getExpiryTime() > System.currentTimeMillis();
    }

    /**
     * Whole days left, a started day counting as one; 0 when not active.
     */
    public static int getRemainingDays() {
        long left = getExpiryTime() - System.currentTimeMillis();
        // Ceiling division: one hour left still reports 1 day, while exactly 48 hours reports 2,
        // not 3.
        return left > 0 ? (int) ((left + DAY - 1) / DAY) : 0;
    }
}
