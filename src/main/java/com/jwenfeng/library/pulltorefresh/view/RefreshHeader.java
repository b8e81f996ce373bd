/*
 * Callbacks a pull-to-refresh view needs from its header or footer: the view to show, pull and
 * release positions, loading start and stop, and reset.
 */
package com.jwenfeng.library.pulltorefresh.view;

import android.view.View;

public interface RefreshHeader {

    /**
     * 加载时所显示的view
     */
    View getView();

    /**
     * 下拉过程中的回调
     */
    void onPull(float curY, float pullHight);

    /**
     * 松开加载
     */
    void onRelease(float curY, float pullHight);

    /**
     * 开始加载
     */
    void startLoading();

    /**
     * 停止加载
     */
    void stopLoading();


    /**
     * 重置
     */
    void reset();
}
