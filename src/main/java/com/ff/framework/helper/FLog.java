/*
 * Static logging front end. Each call can go to logcat and can also be appended to flog.txt in the
 * app's files directory. Each output has its own FConfig on/off flag and minimum level. File
 * output needs FApplication's Context, so it is skipped while that is still null.
 */
package com.ff.framework.helper;

import android.content.Context;
import android.util.Log;

import com.ff.framework.FApplication;
import com.ff.framework.FConfig;

import java.io.File;
import java.io.FileWriter;

/**
 * 日志工具，受FConfig的开关和级别控制（VERBOSE = 1 … ASSERT = 6）
 */
public class FLog {

    private static final String TAG = "FLog";

    public static void i(String msg) {
        log(Log.INFO, TAG, msg);
    }

    public static void i(String tag, String msg) {
        log(Log.INFO, tag, msg);
    }

    public static void d(String msg) {
        log(Log.DEBUG, TAG, msg);
    }

    public static void e(String msg) {
        log(Log.ERROR, TAG, msg);
    }

    public static void e(String tag, String msg) {
        log(Log.ERROR, tag, msg);
    }

    // android.util.Log priorities run VERBOSE = 2 … ASSERT = 7, one above FConfig's levels.
    private static void log(int priority, String tag, String msg) {
        // Example: ERROR is priority 6, so 6 - 1 = 5 is compared with the configured level; a
        // level of 5 passes ERROR but not WARN (5 - 1 = 4).
        if (FConfig.FLOG_DEBUG && priority - 1 >= FConfig.FLOG_DEBUG_LEVEL) {
            // String.valueOf turns a null message into the text null, since Log.println does not
            // accept a null message.
            Log.println(priority, tag, String.valueOf(msg));
        }
        Context context = FApplication.getAppContext();
        if (FConfig.FLOG_OUT_TO_FILE && priority - 1 >= FConfig.FLOG_OUT_TO_FILE_LEVEL && context != null) {
            // The file is opened, appended to and closed on every call; write errors are ignored.
            try (FileWriter writer = new FileWriter(new File(context.getFilesDir(), "flog.txt"), true)) {
                writer.write(System.currentTimeMillis() + " " + tag + ": " + msg + "\n");
            } catch (Exception ignored) {
            }
        }
    }
}
