/*
 * Returns the device ID from the telephony service, reached through the application context;
 * getDeviceId needs the phone-state permission.
 */
package com.ff.framework.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.ff.framework.FApplication;

/**
 * 获取设备信息
 */
public class FDeviceInfoUtil {

    /**
     * 获取手机IMEI号
     *
     * @return -String
     */
    public static String getDeviceIMEI() {
        TelephonyManager tm = (TelephonyManager) FApplication.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
        String d_id = tm.getDeviceId();
        return d_id;
    }
}
