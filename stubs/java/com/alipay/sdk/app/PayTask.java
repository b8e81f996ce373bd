package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK pay task. No Alipay here: every payment answers unpaid
 * (6001, cancelled by the user) unless a test sets the next answer with setNextResult.
 */
public class PayTask {
    private static Map<String, String> nextResult;

    public PayTask(Activity activity) {
    }

    /** Test hook only: the answer the next payV2 gives. */
    public static synchronized void setNextResult(Map<String, String> result) {
        nextResult = result;
    }

    /**
     * Both arguments are ignored here, whereas the SDK's payV2 sends orderInfo to Alipay and
     * honours showLoading.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        synchronized (PayTask.class) {
            if (nextResult != null) {
                Map<String, String> result = nextResult;
                nextResult = null;
                return result;
            }
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"6001\",\"msg\":\"user cancelled\"}}");
        return result;
    }
}
