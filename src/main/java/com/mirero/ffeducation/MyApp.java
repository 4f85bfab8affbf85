/*
 * Application subclass that stores itself in a static field for getAppContext, then initializes
 * the Baidu map SDK and creates the push controller in onCreate.
 */
package com.mirero.ffeducation;

import com.baidu.mapapi.SDKInitializer;
import com.ff.framework.FApplication;
import com.mirero.ffeducation.jpush.FFJPushControl;

/**
 * 应用入口：在任何页面之前初始化地图 SDK 和极光推送
 */
public class MyApp extends FApplication {

    private static MyApp sMyApp;

    public FFJPushControl ffjPushControl;

    public static MyApp getAppContext() {
        return sMyApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getAppContext returns null until this line runs, so nothing may use it before the
        // application's onCreate.
        sMyApp = this;
        SDKInitializer.initialize(this);
        ffjPushControl = new FFJPushControl(this);
    }
}
