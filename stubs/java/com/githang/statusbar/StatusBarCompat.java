package com.githang.statusbar;

import android.view.Window;
import android.view.WindowManager;

/**
 * Stand-in for the githang status bar helper: turns the translucent status bar on or off.
 */
public class StatusBarCompat {

    public static void setTranslucent(Window window, boolean translucent) {
        if (translucent) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
