/*
 * Immutable pair of a function number and an icon drawable resource id. With no equals override,
 * lists compare these beans by identity.
 */
package com.gtdev5.zgjt.bean;

/**
 * 一个截图功能：编号和图标
 */
public class FunctionBean {
    private int f_id;
    private int icon;

    public FunctionBean(int f_id, int icon) {
        this.f_id = f_id;
        this.icon = icon;
    }

    public int getF_id() {
        return f_id;
    }

    public int getIcon() {
        return icon;
    }
}
