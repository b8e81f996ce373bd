/*
 * Read-only holder whose two strings stay null unless filled, since there are no setters.
 */
package com.gtdev5.zgjt.bean.netbean;

/**
 * 广告：图片地址和链接
 */
public class Ads {
    private String img;
    private String link;

    public String getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }
}
