/*
 * Process-wide singleton, created lazily under a lock, that keeps the Application passed to init
 * and a string map screens use to pass values such as templates. getContext returns null until
 * init has run.
 */
package com.gtdev5.zgjt.util;

import android.app.Application;
import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the application and values shared between screens for this run of the app.
 */
public class AppManager {
    private static AppManager instance;
    private Application app;
    /**
     * ConcurrentHashMap lets any thread put and get, and throws NullPointerException on a null key
     * or value.
     */
    private Map<String, String> values = new ConcurrentHashMap<>();

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void init(Application app) {
        this.app = app;
    }

    public Context getContext() {
        return app;
    }

    public void put(String key, String value) {
        values.put(key, value);
    }

    public String get(String key) {
        return values.get(key);
    }
}
