/*
 * Keeps one static reference to the application Context, set in onCreate, for static helpers that
 * have no Context of their own. At startup, two FConfig flags turn on optional behaviour:
 * StrictMode policies that log every detected violation, and a default uncaught-exception handler
 * that writes each crash to a file before passing it on.
 */
package com.ff.framework;

import android.app.Application;
import android.content.Context;
import android.os.StrictMode;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * 框架的Application基类，保存全局Context，按FConfig开关启用崩溃记录和StrictMode
 */
public class FApplication extends Application {

    /**
     * Null until onCreate runs.
     */
    private static Context sAppContext;

    public static Context getAppContext() {
        return sAppContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sAppContext = this;
        if (FConfig.STRICT_MODE) {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build());
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectAll().penaltyLog().build());
        }
        if (FConfig.CRASH_CATCH) {
            // Kept so that the handler installed before this one still receives the crash after it
            // has been logged.
            final Thread.UncaughtExceptionHandler old = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread t, Throwable e) {
                    // Append mode: each crash adds a timestamp line with the thread name, then the
                    // stack trace, to crash.log. Write failures are ignored so the old handler is
                    // still reached.
                    try (PrintWriter pw = new PrintWriter(new FileWriter(new File(getFilesDir(), "crash.log"), true))) {
                        pw.println(System.currentTimeMillis() + " " + t.getName());
                        e.printStackTrace(pw);
                    } catch (Exception ignored) {
                    }
                    if (old != null) {
                        old.uncaughtException(t, e);
                    }
                }
            });
        }
    }
}
