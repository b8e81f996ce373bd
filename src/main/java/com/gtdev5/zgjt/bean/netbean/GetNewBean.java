/*
 * Response wrapper of a code and a value carrying version number, name, content and url. value may
 * be null, so check it before reading fields.
 */
package com.gtdev5.zgjt.bean.netbean;

/**
 * 服务端的最新版本
 */
public class GetNewBean {
    private int code;
    private ValueBean value;

    public int getCode() {
        return code;
    }

    public ValueBean getValue() {
        return value;
    }

    public static class ValueBean {
        /**
         * An int, so comparing it with an installed version code is numeric; for example, 12 is
         * greater than 9.
         */
        private int avVersion;
        private String avName;
        private String avContent;
        private String avUrl;

        public int getAvVersion() {
            return avVersion;
        }

        public String getAvName() {
            return avName;
        }

        public String getAvContent() {
            return avContent;
        }

        public String getAvUrl() {
            return avUrl;
        }
    }
}
