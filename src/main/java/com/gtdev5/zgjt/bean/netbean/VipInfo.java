/*
 * Immutable pair of a VIP flag and an expiry date text, both set once in the constructor and only
 * read afterwards.
 */
package com.gtdev5.zgjt.bean.netbean;

/**
 * VIP状态：isout 为 true 表示不是VIP或已过期，time 为到期日期
 */
public class VipInfo {
    private boolean isout;
    private String time;

    public VipInfo(boolean isout, String time) {
        this.isout = isout;
        this.time = time;
    }

    public boolean isIsout() {
        return isout;
    }

    public String getTime() {
        return time;
    }
}
