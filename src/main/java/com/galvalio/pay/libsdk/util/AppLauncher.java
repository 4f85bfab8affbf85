/*
 * Starts other apps' activities by explicit component and checks whether a package is installed at
 * or above a minimum dotted version. The two external start methods send PayRequest.toBundle() as
 * extras through startActivityByComponent, while startQuickPay hands a Bundle holding the
 * parcelable request to FfanH5PayActivity.doQuickPay. The install checks go through
 * isAppVersionAtLeast, which finds the package among the installed ones and compares its
 * versionName part by part. toList also serves PayRequest, which sorts JSON keys with it before
 * signing.
 */
package com.galvalio.pay.libsdk.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.galvalio.pay.libsdk.config.AppIds;
import com.galvalio.pay.libsdk.entity.PayRequest;
import com.galvalio.pay.libsdk.sdk.FfanH5PayActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 启动APP
 */
public class AppLauncher {
	
	/**
	 * App中使用的Iterator转换为List
	 */
	public static List toList(Iterator iterator){
	    // A null iterator yields an empty list rather than null.
	    List list = new ArrayList();
	    if (iterator != null) {
	        while (iterator.hasNext()) {
	            list.add(iterator.next());
	        }
	    }
	    return list;
	}

	/**
	 * 启动钱包支付
	 * @param context
	 * @param mPayRequest 
	 */
	public static void startWalletPay(Context context, PayRequest mPayRequest) {
		if (context == null || mPayRequest == null) return;
		
		// Returns silently on null input; the extras are built at call time, so they carry a fresh
		// timestamp and signature.
		startActivityByComponent(context, "com.mirero.app.wanhui", "com.galvalio.pay.sub.paysdk.FfpayEntryActivity", mPayRequest.toBundle());
	}
	
	/**
	 * 根据APP包名和类名拉起APP
	 * @param context
	 * @param packageName
	 * @param className
	 */
	public static void startActivityByComponent(Context context, String packageName,
			String className, Bundle data) {
		if (context == null || TextUtils.isEmpty(packageName) || TextUtils.isEmpty(className)) return;
		Intent intent = new Intent();
		ComponentName cn = new ComponentName(packageName, className);
		// The explicit component alone picks the target activity; the action is set alongside it.
		intent.setComponent(cn);
		intent.setAction(Intent.ACTION_VIEW);
		
		if (data != null) {
			intent.putExtras(data);
		}
		
		// Not wrapped in a try, so if the target is not installed ActivityNotFoundException
		// reaches the caller; isWalletInstalled or isKuaiqianInstalled can be checked first.
		context.startActivity(intent);
	}

	/**
	 * 是否安装了钱包且版本满足要求
	 * @param context
	 * @return
	 */
	public static boolean isWalletInstalled(Context context) {
		return isAppVersionAtLeast(context, "com.mirero.app.wanhui", AppIds.WALLET_MIN_VERSION);
	}
	
	/**
	 * 是否安装了指定包名且版本不低于appMinVersion的APP
	 */
	public static boolean isAppVersionAtLeast(Context context, String appPackageName, int[] appMinVersion) {
		if (context == null || TextUtils.isEmpty(appPackageName)) return false;
		PackageManager packageManager = context.getPackageManager();
		// Flags 0 requests no extra package details; the loop returns true at the first package
		// with a matching name and a high enough version.
		List pinfo = packageManager.getInstalledPackages(0);
		for (PackageInfo packageInfo : (Iterable<PackageInfo>) pinfo) {
			if (appPackageName.equals(packageInfo.packageName)
					&& isVersionAtLeast(packageInfo.versionName, appMinVersion)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 判断versionStr版本号是否至少为minVersion
	 * @param versionStr
	 * @param minVersion
	 * @return
	 */
	private static boolean isVersionAtLeast(String versionStr, int[] minVersion) {
		if (TextUtils.isEmpty(versionStr)) return false;
		// Compares part by part from the left; for example "2.10.3" against {2, 9} returns true at
		// the second part because 10 > 9.
		String[] versinInfo = versionStr.split("\\.");
		// A version with fewer parts than the minimum is rejected outright, so "3" against {2, 9}
		// returns false.
		if (versinInfo.length < minVersion.length) return false;
		for (int i = 0; i < minVersion.length; i++) {
			// A part that fails to parse stays -1 and so is lower than any non-negative minimum
			// part.
			int curVersionInt = -1;
			try {
				curVersionInt = Integer.parseInt(versinInfo[i]);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (curVersionInt > minVersion[i]) {
				return true;
			} else if (curVersionInt < minVersion[i]) {
				return false;
			}
		}
		// Reached only when every compared part equals the minimum, as with "2.9" against {2, 9}.
		return true;
	}

	/**
	 * 启动快钱支付
	 * @param context
	 * @param mPayRequest
	 */
	public static void startKuaiqianPay(Context context,
			PayRequest mPayRequest) {
		if (context == null || mPayRequest == null) return;
		
		startActivityByComponent(context, "com.bill99.kuaiqian", "com.bill99.kuaiqian.sdk.SDKEntryActivity", mPayRequest.toBundle());
	}

	/**
	 * 是否安装快钱
	 * @param context
	 * @return
	 */
	public static boolean isKuaiqianInstalled(Context context) {
		return isAppVersionAtLeast(context, "com.bill99.kuaiqian", AppIds.KUAIQIAN_MIN_VERSION);
	}

	public static void startQuickPay(Context context,
			PayRequest mPayRequest) {
		if (context == null || mPayRequest == null) return;
		
		// The request is both the receiver and the argument, so the Bundle carries the same object
		// whose timestamp was just refreshed.
		FfanH5PayActivity.doQuickPay(context, mPayRequest.toQuickPayBundle(mPayRequest));
	}

}
