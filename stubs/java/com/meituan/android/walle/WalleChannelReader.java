package com.meituan.android.walle;

import android.content.Context;

/**
 * Stand-in for Walle's channel reader: the channel is the system property walle.channel
 * (null when unset, as for a package written without a channel).
 */
public class WalleChannelReader {

    /**
     * The context is ignored; Walle reads the channel from the installed APK's signing block
     * instead.
     */
    public static String getChannel(Context context) {
        return System.getProperty("walle.channel");
    }
}
