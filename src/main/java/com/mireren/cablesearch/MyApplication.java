package com.mireren.cablesearch;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * Application of the cable tester. appContext is set in onCreate; DeviceProbe reads it to query
 * the length-adjust provider.
 */
public class MyApplication extends Application {

    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        Utils.init(this);
    }

}
