/*
 * Holds one payment request and turns it into the forms sent onward: toBundle builds a signed
 * Bundle of string extras for launching another app, toQuickPayParams fills a Result with the same
 * fields plus device data and signs it, and toQuickPayBundle wraps a whole request as a
 * Parcelable. Callers fill the merchant and order fields through the setters, call init with a
 * Context to collect the package name and device fields, and may call checkArgs before converting.
 * Each conversion first stamps mTimeStamp with the current time. The two signed forms join their
 * values in sorted key order and pass that string to SignUtil.sign.
 */
package com.galvalio.pay.libsdk.entity;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.galvalio.pay.libsdk.sign.SignUtil;
import com.galvalio.pay.libsdk.util.AppLauncher;
import com.galvalio.pay.libsdk.util.DeviceInfo;
import com.galvalio.pay.libsdk.webview.jsBridge.hybrid.api.entity.Result;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 支付请求对象
 */
@SuppressWarnings("unused")
public class PayRequest implements Parcelable{

	public static final String TAG = PayRequest.class.getSimpleName();

	/**
	 * Pattern used by getTimestamp: 24-hour clock with second precision, so two conversions within
	 * the same second get the same timestamp.
	 */
	public static final String TIMESTAMP_FORMAT = "yyyy-MM-dd HH:mm:ss";
	
	public static final String API_TOKEN = "com.bill99.feifantong_api_token";

	/**
	 * These keys name the entries in both toBundle and toQuickPayParams, and their sorted order
	 * fixes the order of values in the signed string, so renaming a key changes every signature.
	 */
	public static final String INTENT_APP_ID = "appId";
	public static final String INTENT_MERCHANT_CODE = "merchantCode";
	public static final String INTENT_OUT_TRADE_NO = "outTradeNo";
	public static final String INTENT_MERCHANT_ID = "merchantId";
	public static final String INTENT_USER_IDENTIFIER = "userIdentifier";
	public static final String INTENT_BILL_ORDER_NO = "billOrderNo";
	public static final String INTENT_CALLBACK_SCHEMEID = "callbackSchemeId";
	public static final String INTENT_VERSION = "version";
	public static final String INTENT_PAYMENT_FROM = "sdkPaymentFrom";
	public static final String INTENT_APP_PACKAGE = "appPackage";
	public static final String INTENT_TIMESTAMP = "timestamp";
	public static final String INTENT_API_TOKEN = "apiToken";
	public static final String INTENT_SDK_SIGN = "sign";
	
	/**
	 * The device keys are written only by toQuickPayParams; toBundle leaves them out and signs
	 * without them.
	 */
	public static final String INTENT_DEVICE_ID = "deviceId";
	public static final String INTENT_CURRENT_NETWORK = "currentNetwork";
	public static final String INTENT_OS_VERSION = "osVersion";
	public static final String INTENT_PLATFORM_STRING = "platformString";
	public static final String INTENT_CURRENT_GMT = "currentGMT";
	public static final String INTENT_SCREENSIZE = "screenSize";
	public static final String INTENT_WIFI_NAME = "wifiName";
	public static final String INTENT_WIFI_MAC = "wifiMac";
	public static final String INTENT_H5_PLATFORM = "h5Platform";

	/**
	 * Rebuilds a request through the Parcel constructor, which reads fields in the same order
	 * writeToParcel wrote them.
	 */
	public static final Creator<PayRequest> CREATOR = new Creator<PayRequest>() {
		@Override
		public PayRequest createFromParcel(Parcel in) {
			return new PayRequest(in);
		}

		@Override
		public PayRequest[] newArray(int size) {
			return new PayRequest[size];
		}
	};
	/**
	 * Fields start as empty strings, so an unset field is sent as "" rather than null, although
	 * the setters still accept and store null.
	 */
	private String mAppID = "";
	private String mMerchantCode = "";
	private String mOutTradeNo = "";
	private String mMerchantId = "";
	private String mUserIdentifier = "";
	private String mBillOrderNo = "";
	private String mCallbackSchemeId = "";
	/**
	 * mVersion, mFrom, mToken and mH5Platform have non-empty defaults that are sent unless
	 * changed; mVersion, mToken and mH5Platform have no setter.
	 */
	private String mVersion = "1.3";
	private String mFrom = "0";
	private String mAppPackage = "";
	/**
	 * No setter; each conversion method overwrites this with the current time.
	 */
	private String mTimeStamp = "";
	private String mToken = API_TOKEN;
	
	private String mDeviceId = "";
	private String mCurrentNetwork = "";
	private String mOsVersion = "";
	private String mPlatformString = "";
	private String mCurrentGMT = "";
	private String mScreenSize = "";
	private String mWifiName = "";
	private String mWifiMac = "";
	private String mH5Platform = "android_h5";

	public PayRequest() {
	}

	/**
	 * Reads the 21 fields in exactly the order writeToParcel writes them, so a new field must be
	 * added at the same position in both.
	 */
	protected PayRequest(Parcel in) {
		mAppID = in.readString();
		mMerchantCode = in.readString();
		mOutTradeNo = in.readString();
		mMerchantId = in.readString();
		mUserIdentifier = in.readString();
		mBillOrderNo = in.readString();
		mCallbackSchemeId = in.readString();
		mVersion = in.readString();
		mFrom = in.readString();
		mAppPackage = in.readString();
		mTimeStamp = in.readString();
		mToken = in.readString();
		mDeviceId = in.readString();
		mCurrentNetwork = in.readString();
		mOsVersion = in.readString();
		mPlatformString = in.readString();
		mCurrentGMT = in.readString();
		mScreenSize = in.readString();
		mWifiName = in.readString();
		mWifiMac = in.readString();
		mH5Platform = in.readString();
	}

	/**
	 * Joins the Bundle's values with no separator, ordered by sorting the keys in natural String
	 * order; for example appId=A and version=1.3 give "A1.3". A null or empty Bundle gives "".
	 */
	private String bundleToString(Bundle bundle){
		String str = "";
		if(bundle != null && bundle.keySet().size() != 0){
			 List<String> keys = new ArrayList<String>(bundle.keySet());
			 Collections.sort(keys);
             for(String key : keys){
                 //遍历参数名数组获得对应值
            	 str += bundle.getString(key);
             }
		}
		return str;
	}
	
	/**
	 * Same joining as bundleToString, but over the JSON object inside a Result, with keys
	 * collected through AppLauncher.toList before sorting. A key whose getString throws is skipped
	 * and its value is left out of the string.
	 */
	private String resultToString(Result result){
		String str = "";
		if(result != null && result.getJSONObject().length() != 0){
			 List<String> keys = AppLauncher.toList(result.getJSONObject().keys());
			 Collections.sort(keys);
            for(String key : keys){
               //遍历参数名数组获得对应值
               try {
				str += result.getJSONObject().getString(key);
               } catch (Exception e) {
					e.printStackTrace();
				}
            }
		}
		return str;
	}

	/**
	 * 检查请求对象
	 */
	public boolean checkArgs() {
		// TextUtils.isEmpty treats null and "" alike, so a setter passed null also fails this
		// check; outTradeNo, merchantId and userIdentifier are not required.
		return !TextUtils.isEmpty(mAppID)
		        && !TextUtils.isEmpty( mMerchantCode)
				&& !TextUtils.isEmpty(mBillOrderNo)
				&& !TextUtils.isEmpty(mCallbackSchemeId);
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * 获得应用ID
	 */
	public String getAppID() {
		return mAppID;
	}

	public String getAppPackage() {
		return mAppPackage;
	}

	/**
	 * 获得支付订单号
	 */
	public String getBillOrderNo() {
		return mBillOrderNo;
	}

	/**
	 * 获得回调数据
	 */
	public String getCallbackSchemeId() {
		return mCallbackSchemeId;
	}

	/**
	 * 获得from字段
	 */
	public String getFrom() {
		return mFrom;
	}

	/**
	 * 获得商户号
	 */
	public String getMerchantCode() {
		return mMerchantCode;
	}

	public String getMerchantId() {
		return mMerchantId;
	}

	/**
	 * 获得订单号
	 */
	public String getOutTradeNo() {
		return mOutTradeNo;
	}

	/**
	 * 获得当前时间戳
	 */
	public String getTimestamp() {
		// Formats the current time in the device's default time zone; a new formatter is made on
		// each call, so no formatter instance is shared between threads.
		Date date = new Date();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(TIMESTAMP_FORMAT, Locale.CHINA);
		return simpleDateFormat.format(date);
	}

	/**
	 * 获得用户标识
	 */
	public String getUserIdentifier() {
		return mUserIdentifier;
	}

	/**
	 * 获得SDK版本号
	 */
	public String getVersion() {
		return mVersion;
	}

	/**
	 * 初始化数据
	 */
	public void init(Context context) {
		// Any exception from the Context or DeviceInfo is swallowed: fields set before the failure
		// keep their new values and the rest keep their previous values.
		try {
			mAppPackage = context.getPackageName();
			
			DeviceInfo deviceInfo = new DeviceInfo(context);
			mDeviceId = deviceInfo.getDeviceId();
			mCurrentNetwork = deviceInfo.getCurrentNetwork();
			mOsVersion = deviceInfo.getOsVersion();
			mPlatformString = deviceInfo.getPlatformString();
			mCurrentGMT = deviceInfo.getCurrentGMT();
			mScreenSize = deviceInfo.getScreenSize();
			mWifiName = deviceInfo.getWifiName();
			mWifiMac = deviceInfo.getWifiMac();
		} catch (Exception ignore) {
		}
	}

	/**
	 * 设置应用ID
	 */
	public void setAppID(String appID) {
		mAppID = appID;
	}

	/**
	 * 设置包名
	 */
	public void setAppPackage(String appPackage) {
		mAppPackage = appPackage;
	}

	/**
	 * 设置支付订单号
	 */
	public void setBillOrderNo(String billOrderNo) {
		mBillOrderNo = billOrderNo;
	}

	/**
	 * 设置回调数据
	 */
	public void setCallbackSchemeId(String callbackSchemeId) {
		mCallbackSchemeId = callbackSchemeId;
	}

	/**
	 * 设置支付来源标识
	 */
	public void setFrom(String from) {
		mFrom = from;
	}

	/**
	 * 设置商户号
	 */
	public void setMerchantCode(String merchantCode) {
		mMerchantCode = merchantCode;
	}

	/**
	 * 设置商户ID
	 */
	public void setMerchantId(String merchantId) {
		mMerchantId = merchantId;
	}

	/**
	 * 设置订单号
	 */
	public void setOutTradeNo(String outTradeNo) {
		mOutTradeNo = outTradeNo;
	}

	/**
	 * 设置用户标识
	 */
	public void setUserIdentifier(String userIdentifier) {
		mUserIdentifier = userIdentifier;
	}

	/**
	 * 转换为Bundle
	 */
    public Bundle toBundle(){
        Bundle bundle = new Bundle();
        
        // The timestamp is refreshed on every call, so calling toBundle twice on the same request
        // gives different timestamp and sign values.
        mTimeStamp = getTimestamp(); // 设置时间戳

        bundle.putString(INTENT_APP_ID, mAppID);
        bundle.putString(INTENT_MERCHANT_CODE, mMerchantCode);
        bundle.putString(INTENT_OUT_TRADE_NO, mOutTradeNo);
        bundle.putString(INTENT_MERCHANT_ID, mMerchantId);
        bundle.putString(INTENT_USER_IDENTIFIER, mUserIdentifier);
        bundle.putString(INTENT_BILL_ORDER_NO, mBillOrderNo);
        bundle.putString(INTENT_CALLBACK_SCHEMEID, mCallbackSchemeId);
        bundle.putString(INTENT_VERSION, mVersion);
        bundle.putString(INTENT_PAYMENT_FROM, mFrom);

        bundle.putString(INTENT_APP_PACKAGE, mAppPackage);
        bundle.putString(INTENT_TIMESTAMP, mTimeStamp);
        bundle.putString(INTENT_API_TOKEN, mToken);
        // The signature covers the twelve entries already in the bundle; sign is added last so it
        // is not part of its own input. Because bundleToString sorts keys, the order of the
        // putString calls does not change the signed string.
        bundle.putString(INTENT_SDK_SIGN, SignUtil.sign(bundleToString(bundle)));
        
        return bundle;
    }
    
    public Bundle toQuickPayBundle(PayRequest payRequest){
        Bundle bundle = new Bundle();
        
        // Stamps the timestamp on this object, while the Bundle carries the payRequest argument;
        // AppLauncher.startQuickPay passes the same object as both.
        mTimeStamp = getTimestamp(); // 设置时间戳

        bundle.putParcelable("key_pay_request", payRequest);
        
        return bundle;
    }
    
    

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order must match the Parcel constructor's read order field for field.
		dest.writeString(mAppID);
		dest.writeString(mMerchantCode);
		dest.writeString(mOutTradeNo);
		dest.writeString(mMerchantId);
		dest.writeString(mUserIdentifier);
		dest.writeString(mBillOrderNo);
		dest.writeString(mCallbackSchemeId);
		dest.writeString(mVersion);
		dest.writeString(mFrom);
		dest.writeString(mAppPackage);
		dest.writeString(mTimeStamp);
		dest.writeString(mToken);
		dest.writeString(mDeviceId);
		dest.writeString(mCurrentNetwork);
		dest.writeString(mOsVersion);
		dest.writeString(mPlatformString);
		dest.writeString(mCurrentGMT);
		dest.writeString(mScreenSize);
		dest.writeString(mWifiName);
		dest.writeString(mWifiMac);
		dest.writeString(mH5Platform);
	}

	/**
	 * Writes into the caller's Result and returns that same instance, so keys the caller put in
	 * beforehand stay in the result.
	 */
	public Result toQuickPayParams(Result params) {
		
		mTimeStamp = getTimestamp(); // 设置时间戳

		params.put(INTENT_APP_ID, mAppID);
		params.put(INTENT_MERCHANT_CODE, mMerchantCode);
		params.put(INTENT_OUT_TRADE_NO, mOutTradeNo);
		params.put(INTENT_MERCHANT_ID, mMerchantId);
		params.put(INTENT_USER_IDENTIFIER, mUserIdentifier);
		params.put(INTENT_BILL_ORDER_NO, mBillOrderNo);
		params.put(INTENT_CALLBACK_SCHEMEID, mCallbackSchemeId);
		params.put(INTENT_VERSION, mVersion);
		params.put(INTENT_PAYMENT_FROM, mFrom);
		
		params.put(INTENT_APP_PACKAGE, mAppPackage);
		params.put(INTENT_TIMESTAMP, mTimeStamp);
		params.put(INTENT_API_TOKEN, mToken);
		
		params.put(INTENT_DEVICE_ID, mDeviceId);
		params.put(INTENT_CURRENT_NETWORK, mCurrentNetwork);
		params.put(INTENT_OS_VERSION, mOsVersion);
		params.put(INTENT_PLATFORM_STRING, mPlatformString);
		params.put(INTENT_CURRENT_GMT, mCurrentGMT);
		params.put(INTENT_SCREENSIZE, mScreenSize);
		params.put(INTENT_WIFI_NAME, mWifiName);
		params.put(INTENT_WIFI_MAC, mWifiMac);
		params.put(INTENT_H5_PLATFORM, mH5Platform);
		// The signed string is built from every key then in params, including any the caller added
		// earlier and any sign left from an earlier call on the same Result, so reusing one Result
		// changes the signature input.
		params.put(INTENT_SDK_SIGN, SignUtil.sign(resultToString(params)));
		return params;
	}
}
