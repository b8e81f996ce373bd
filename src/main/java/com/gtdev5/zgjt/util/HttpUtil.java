/*
 * Forwards a URL and parameter map to the library HttpUtil and relays its success body or failure
 * message to this class's own HttpCallback, so callers depend only on that interface.
 */
package com.gtdev5.zgjt.util;

import java.util.Map;

/**
 * 网络请求：在工作线程上请求，回调也在该线程上
 */
public class HttpUtil {

    public interface HttpCallback {
        void onSuccess(String body);

        void onFailure(String message);
    }

    public static void request(String url, Map<String, String> params, final HttpCallback callback) {
        com.zhouzining.mylibraryingithub.HttpUtil.request(url, params, new com.zhouzining.mylibraryingithub.HttpUtil.Callback() {
            @Override
            public void onSuccess(String response) {
                callback.onSuccess(response);
            }

            @Override
            public void onFailure(String errorMessage) {
                callback.onFailure(errorMessage);
            }
        });
    }
}
