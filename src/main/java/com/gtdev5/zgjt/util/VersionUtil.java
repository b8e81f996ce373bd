/*
 * Reads this app's versionCode from the PackageManager, returning 0 when its own package can't be
 * found.
 */
package com.gtdev5.zgjt.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionUtil {

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
