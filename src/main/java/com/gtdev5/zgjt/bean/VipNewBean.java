/*
 * Holds a list of VIP plans. Only the check flag can be changed, which lets a screen mark the
 * chosen plan.
 */
package com.gtdev5.zgjt.bean;

import java.util.List;

/**
 * VIP套餐列表，value 中每一项为一个套餐，vipCount 为天数
 */
public class VipNewBean {
    private List<ValueBean> value;

    public List<ValueBean> getValue() {
        return value;
    }

    public static class ValueBean {
        private int vipId;
        private String vipName;
        /**
         * Prices are text, so any arithmetic or numeric comparison needs parsing first.
         */
        private String vipPrice;
        private String vipOriginalPrice;
        private int vipCount;
        /**
         * False by default. Nothing here keeps only one plan checked, so clearing the others is up
         * to the caller.
         */
        private boolean check;

        public int getVipId() {
            return vipId;
        }

        public String getVipName() {
            return vipName;
        }

        public String getVipPrice() {
            return vipPrice;
        }

        public String getVipOriginalPrice() {
            return vipOriginalPrice;
        }

        public int getVipCount() {
            return vipCount;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
