/*
 * Stored strings live in one private preferences file that CacheHelper writes and getString reads,
 * giving null for a missing key, and getInstance builds a new object on each call. toParams joins
 * UTF-8-encoded key=value pairs with '&', digest returns 32 lowercase hex digits, and send reports
 * a status outside 200–299 as "HTTP " plus the code and an I/O error by its message.
 */
package com.zhouzining.mylibraryingithub;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

/**
 * Stand-in for the maker's library helpers: stored strings, device id, form posts and MD5.
 * Also holds the one HTTP call that HttpUtil and HttpHelper use.
 */
public class AppUtils {
    static final String PREFS_NAME = "mylibrary_prefs";

    private final SharedPreferences prefs;

    private AppUtils(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static AppUtils getInstance(Context context) {
        return new AppUtils(context);
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public static String getPhoneId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void post(String url, String params, Callback cb) {
        send(url, params, cb);
    }

    public static String toParams(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    public static String digest(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** GET when body is null, else a form POST; the callback runs on the worker thread. */
    static void send(final String url, final String body, final Callback cb) {
        new Thread(() -> {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                if (body != null) {
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    OutputStream out = conn.getOutputStream();
                    out.write(body.getBytes("UTF-8"));
                    out.close();
                }
                int code = conn.getResponseCode();
                if (code / 100 != 2) {
                    cb.onFailure("HTTP " + code);
                    return;
                }
                InputStream in = conn.getInputStream();
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                for (int n; (n = in.read(chunk)) != -1; ) {
                    buffer.write(chunk, 0, n);
                }
                in.close();
                cb.onSuccess(buffer.toString("UTF-8"));
            } catch (IOException e) {
                cb.onFailure(e.getMessage());
            }
        }).start();
    }

    public interface Callback {
        void onSuccess(String response);

        void onFailure(String errorMessage);
    }
}
