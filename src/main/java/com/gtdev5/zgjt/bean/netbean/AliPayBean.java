/*
 * Read-only pair of an int code and a string value, with no setters.
 */
package com.gtdev5.zgjt.bean.netbean;

public class AliPayBean {
    private int code;
    private String value;

    public int getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }
}
