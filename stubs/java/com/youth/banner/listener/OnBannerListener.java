package com.youth.banner.listener;

/**
 * Stand-in for youth Banner's click listener: told the position of the clicked image.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
