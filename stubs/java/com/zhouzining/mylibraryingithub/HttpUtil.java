package com.zhouzining.mylibraryingithub;

import java.util.Map;

/**
 * Stand-in for the maker's library HTTP helper: GET with the params as a query.
 */
public class HttpUtil {

    public static void request(String url, Map<String, String> params, Callback cb) {
        AppUtils.send(params == null ? url : url + "?" + AppUtils.toParams(params), null, cb);
    }

    public interface Callback extends AppUtils.Callback {
    }
}
