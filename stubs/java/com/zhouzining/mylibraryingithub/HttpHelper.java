package com.zhouzining.mylibraryingithub;

import java.util.Map;

/**
 * Stand-in for the maker's library's second HTTP helper; the same GET as HttpUtil.
 */
public class HttpHelper {

    public static void request(String url, Map<String, String> params, Callback cb) {
        HttpUtil.request(url, params, cb);
    }

    public interface Callback extends HttpUtil.Callback {
    }
}
