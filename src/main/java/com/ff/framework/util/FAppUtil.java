/*
 * Static helpers for installed packages and this app's version. The version checks read
 * FApplication's Context, so the application must already be created. First start is detected by
 * comparing the current version name with one saved in preferences.
 */
package com.ff.framework.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.ff.framework.FApplication;
import com.ff.framework.FC;
import com.ff.framework.tools.FSharedPreference;

/**
 * 应用信息工具类
 */
public class FAppUtil {

    public static boolean isQqAvilible(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static String getVersionName() {
        Context context = FApplication.getAppContext();
        try {
            // Falls back to an empty string if the package lookup fails.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** 保存的客户端版本与当前版本不同即为首次启动，版本由调用方保存 */
    public static boolean isFirstStartApp() {
        // Any mismatch counts, so a saved version newer than the current one also reads as a first
        // start.
        return !getVersionName().equals(FSharedPreference.getInstance().getString(FC.fSharedPreference.F_CLIENT_VERSION, ""));
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // Flags 0: only the package's existence matters, and NameNotFoundException means it is
            // not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
