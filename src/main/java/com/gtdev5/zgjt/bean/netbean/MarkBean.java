/*
 * Response wrapper of a code and a list of per-channel entries. value may be null or empty, so
 * check it before iterating.
 */
package com.gtdev5.zgjt.bean.netbean;

import java.util.List;

/**
 * 应用市场审核列表：mrBy 为 1 表示该渠道已通过审核
 */
public class MarkBean {
    private int code;
    private List<ValueBean> value;

    public int getCode() {
        return code;
    }

    public List<ValueBean> getValue() {
        return value;
    }

    public static class ValueBean {
        private String mrName;
        private int mrBy;

        public String getMrName() {
            return mrName;
        }

        public int getMrBy() {
            return mrBy;
        }
    }
}
