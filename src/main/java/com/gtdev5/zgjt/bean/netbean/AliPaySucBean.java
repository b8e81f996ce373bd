/*
 * Read-only nested result. The outer getter can return null, so check it before reading code.
 */
package com.gtdev5.zgjt.bean.netbean;

/**
 * 支付宝支付结果
 */
public class AliPaySucBean {
    private ResponseBean alipay_trade_app_pay_response;

    public ResponseBean getAlipay_trade_app_pay_response() {
        return alipay_trade_app_pay_response;
    }

    public static class ResponseBean {
        /**
         * A String, so compare it with equals rather than ==.
         */
        private String code;

        public String getCode() {
            return code;
        }
    }
}
