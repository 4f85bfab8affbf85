/*
 * Builds the JSON object sent to the page: a code, an errorCode/errorMsg pair and any extra string
 * fields, with getJSONObject returning the object as built.
 */
package com.galvalio.pay.libsdk.webview.jsBridge.hybrid.api.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 回调网页的结果：code（0成功，-1失败）、errorCode、errorMsg及其他数据
 */
public class Result {

	private JSONObject mJSONObject = new JSONObject();

	public void setCode(int code) {
		try {
			// JSONException is caught and logged, so a failed put only leaves the field unset.
			mJSONObject.put("code", code);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void setError(String errorCode, String errorMsg) {
		// JSONObject.put with a null value removes the key, so a null errorCode or errorMsg leaves
		// that key out instead of storing null.
		put("errorCode", errorCode);
		put("errorMsg", errorMsg);
	}

	public void put(String key, String value) {
		try {
			mJSONObject.put(key, value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the live field rather than a copy, so later setter calls change what earlier callers
	 * hold.
	 */
	public JSONObject getJSONObject() {
		return mJSONObject;
	}
}
