/*
 * Shares one UpdateBean that holds the goods list and ads, while every VIP check asks
 * ActivationChecker afresh, so the answers follow activation without any state kept here.
 * isVipExpired and isNotVip both return the inverse of isActive.
 */
package com.gtdev5.zgjt.vip;

import com.gtdev5.zgjt.bean.netbean.Ads;
import com.gtdev5.zgjt.bean.netbean.Gds;
import com.gtdev5.zgjt.bean.netbean.UpdateBean;
import com.gtdev5.zgjt.bean.netbean.VipInfo;
import com.gtdev5.zgjt.util.ActivationChecker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Singleton holding the VIP goods and ads; the VIP questions are answered from ActivationChecker.
 */
public class VipManager {
    private static VipManager instance;
    /**
     * Starts as a new, empty UpdateBean; callers reach it through getUpdateBean.
     */
    private UpdateBean updateBean = new UpdateBean();

    public static synchronized VipManager getInstance() {
        if (instance == null) {
            instance = new VipManager();
        }
        return instance;
    }

    public UpdateBean getUpdateBean() {
        return updateBean;
    }

    public List<Gds> getGoodsList() {
        return updateBean.getGds();
    }

    public List<Ads> getAds() {
        // Ads fall back to an empty list, so callers can iterate without a null check.
        return updateBean.getAds() != null ? updateBean.getAds() : new ArrayList<Ads>();
    }

    public boolean isVipExpired() {
        return !ActivationChecker.isActive();
    }

    public boolean isNotVip() {
        return !ActivationChecker.isActive();
    }

    public VipInfo getVipInfo() {
        // The expiry time is taken as epoch milliseconds and shown as yyyy-MM-dd.
        String time = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(ActivationChecker.getExpiryTime()));
        return new VipInfo(!ActivationChecker.isActive(), time);
    }
}
