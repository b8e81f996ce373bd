/*
 * Declares the same six callbacks as RefreshHeader under a separate type, so a class implementing
 * one isn't accepted where the other is expected.
 */
package com.jwenfeng.library.pulltorefresh.view;

import android.view.View;

public interface RefreshHeaderView {

    /**
     * 加载时所显示的view
     */
    View getView();

    /**
     * 下拉过程中的回调
     */
    void onPull(float curY, float pullHight);

    /**
     * 开始加载
     */
    void startLoading();

    /**
     * 松开加载
     */
    void onRelease(float curY, float pullHight);

    /**
     * 停止加载
     */
    void stopLoading();

    /**
     * 重置
     */
    void reset();
}
