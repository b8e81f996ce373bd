/*
 * Shows an AlertDialog built from the version data in GetNewBean. The update button opens the link
 * through ACTION_VIEW, while the later button and a cancel both go through goOn.
 */
package com.gtdev5.zgjt.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.app.AlertDialog;

import com.gtdev5.zgjt.bean.netbean.GetNewBean;

/**
 * 新版本提示：更新打开下载链接；不更新时向 handler 发送 205，让调用方继续
 */
public class UpdateDialog {

    public static void show(Context context, GetNewBean bean) {
        // Without a handler, declining or cancelling only closes the dialog.
        show(context, bean, null);
    }

    public static void show(final Context context, GetNewBean bean, final Handler handler) {
        final GetNewBean.ValueBean version = bean.getValue();
        // A back press or an outside tap cancels the dialog, and the cancel listener treats that
        // like the later button, so the caller hears back either way; the update button sends
        // nothing.
        new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + version.getAvName())
                .setMessage(version.getAvContent())
                .setPositiveButton("立即更新", (dialog, which) ->
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.getAvUrl()))))
                .setNegativeButton("以后再说", (dialog, which) -> goOn(handler))
                .setOnCancelListener(dialog -> goOn(handler))
                .show();
    }

    private static void goOn(Handler handler) {
        if (handler != null) {
            // Only the what code is sent, with no payload.
            handler.sendEmptyMessage(205);
        }
    }
}
