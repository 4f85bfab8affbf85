/*
 * Collects device and network details as strings; the lookups that can come back empty return an
 * empty string instead of null.
 */
package com.galvalio.pay.libsdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.util.TimeZone;

/**
 * 设备信息（H5支付时上送）
 */
public class DeviceInfo {

	private Context mContext;

	public DeviceInfo(Context context) {
		// Prefers the application context so this object does not keep a calling Activity alive.
		mContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
	}

	public String getDeviceId() {
		String id = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
		return id == null ? "" : id;
	}

	public String getCurrentNetwork() {
		ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// No active or connected network gives an empty string; Wi-Fi gives "wifi" and every other
		// type gives "mobile".
		if (info == null || !info.isConnected()) return "";
		return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
	}

	public String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	public String getPlatformString() {
		return "android";
	}

	public String getCurrentGMT() {
		// This is the short name of the default time zone, ignoring daylight saving.
		return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
	}

	public String getScreenSize() {
		DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
		// Pixel size in the form width*height, e.g. "1080*1920".
		return dm.widthPixels + "*" + dm.heightPixels;
	}

	public String getWifiName() {
		WifiInfo info = getWifiInfo();
		// Empty when the Wi-Fi info or its SSID is absent; getWifiMac does the same with the
		// BSSID.
		return info == null || info.getSSID() == null ? "" : info.getSSID();
	}

	public String getWifiMac() {
		WifiInfo info = getWifiInfo();
		return info == null || info.getBSSID() == null ? "" : info.getBSSID();
	}

	private WifiInfo getWifiInfo() {
		WifiManager wm = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
		// Null when the Wi-Fi service is unavailable; both Wi-Fi getters check for that.
		return wm == null ? null : wm.getConnectionInfo();
	}
}
