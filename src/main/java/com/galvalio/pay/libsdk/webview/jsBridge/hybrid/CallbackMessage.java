/*
 * Holds a reply for the web page, made of two callback ids and a Result, and turns it into a JSON
 * string for the script side.
 */
package com.galvalio.pay.libsdk.webview.jsBridge.hybrid;

import android.text.TextUtils;

import com.galvalio.pay.libsdk.webview.jsBridge.hybrid.api.entity.Result;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class CallbackMessage {
	private String callbackId;
	private String anotherCallbackId;
	private Result result;



	public String getAnotherCallbackId() {
		return anotherCallbackId;
	}

	public String getCallbackId() {
		return callbackId;
	}

	public Result getResult() {
		return result;
	}

	public void setAnotherCallbackId(String anotherCallbackId) {
		this.anotherCallbackId = anotherCallbackId;
	}

	public void setCallbackId(String callbackId) {
		this.callbackId = callbackId;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	/**
	 * Leaves out empty ids and a null result. For example, callbackId "e1" with no other id and no
	 * result yields {"callbackId":"e1"}.
	 */
	public String toJson() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		if (!TextUtils.isEmpty(callbackId)) {
			jsonObject.put("callbackId", callbackId);
		}
		if (!TextUtils.isEmpty(anotherCallbackId)) {
			jsonObject.put("anotherCallbackId", anotherCallbackId);
		}
		if (result != null) {
			jsonObject.put("result", result.getJSONObject());
		}
		return NBSJSONObjectInstrumentation.toString(jsonObject);
	}

}
