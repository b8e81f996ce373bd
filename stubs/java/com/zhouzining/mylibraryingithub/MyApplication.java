package com.zhouzining.mylibraryingithub;

import android.app.Application;

/**
 * Stand-in for the maker's library application: sets the library up when the app starts.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        setupLibrary();
    }

    public void setupLibrary() {
    }
}
