package com.dalvirex.baseproject;

import android.app.Application;

import org.xutils.x;

/**
 * Base application: sets up xutils3, through which BasePre sends every request, and keeps the
 * context that the utils hand out.
 */
public class BaseApp extends Application {

    private static BaseApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        x.Ext.init(this);
    }

    public static BaseApp getInstance() {
        return instance;
    }
}
