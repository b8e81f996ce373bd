/*
 * Holds the lists of VIP goods (gds) and ads from a server reply. gds can be read and replaced,
 * while ads can only be read.
 */
package com.gtdev5.zgjt.bean.netbean;

import java.util.List;

/**
 * VIP商品和广告
 */
public class UpdateBean {
    private List<Gds> gds;
    private List<Ads> ads;

    public List<Gds> getGds() {
        return gds;
    }

    public void setGds(List<Gds> gds) {
        this.gds = gds;
    }

    public List<Ads> getAds() {
        return ads;
    }
}
