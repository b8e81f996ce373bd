/*
 * Application subclass that, after the library base class has run onCreate, initialises the
 * AppManager singleton with the application object.
 */
package com.gtdev5.zgjt.app;

import android.content.Context;

import com.gtdev5.zgjt.util.AppManager;
import com.zhouzining.mylibraryingithub.MyApplication;

/**
 * Application基类
 */
public class BaseApplication extends MyApplication {
    private Context appContext;
    public static boolean isTestMode = false;
    public static boolean isInitialized = false;

    public BaseApplication() {
        appContext = this;
    }

    private void initAppManager() {
        // 使用应用上下文初始化管理器
        AppManager.getInstance().init(this);
    }

    @Override
    public void setupLibrary() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initAppManager();
    }
}
