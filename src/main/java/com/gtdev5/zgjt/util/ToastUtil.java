/*
 * Shows a short toast through the application context held by AppManager, so AppManager.init must
 * have run first.
 */
package com.gtdev5.zgjt.util;

import android.widget.Toast;

public class ToastUtil {

    public static void show(String text) {
        Toast.makeText(AppManager.getInstance().getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
