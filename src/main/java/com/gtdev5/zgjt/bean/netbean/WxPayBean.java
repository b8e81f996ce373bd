/*
 * Read-only holder for the partner id, prepay id and time of a prepay order, with no setters and
 * no constructor arguments.
 */
package com.gtdev5.zgjt.bean.netbean;

/**
 * 微信支付预支付订单
 */
public class WxPayBean {
    private String partnerid;
    private String prepayid;
    private String time;

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getTime() {
        return time;
    }
}
