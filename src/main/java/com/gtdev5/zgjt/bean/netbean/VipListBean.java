/*
 * Carries only the integer code field of a server reply, exposed read-only.
 */
package com.gtdev5.zgjt.bean.netbean;

public class VipListBean {
    private int code;

    public int getCode() {
        return code;
    }
}
