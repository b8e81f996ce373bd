/*
 * Read-only result of a discount code lookup: a reply code, the status that marks the code usable,
 * and the discount amount.
 */
package com.gtdev5.zgjt.bean.netbean;

/**
 * 优惠码查询结果：status 为 1 表示可用
 */
public class YouHuiCodeBean {
    private int code;
    private int status;
    private double discount;

    public int getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }

    public double getDiscount() {
        return discount;
    }
}
