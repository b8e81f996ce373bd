/*
 * Holds read-only ints code, status and day. With no setters or constructor, all of them start at
 * 0.
 */
package com.gtdev5.zgjt.bean.netbean;

/**
 * 激活码查询结果：status 为 1 表示可用，day 为可增加的天数
 */
public class ActiveCodeBean {
    private int code;
    private int status;
    private int day;

    public int getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }

    public int getDay() {
        return day;
    }
}
