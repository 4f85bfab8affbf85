/*
 * Receives JSON messages from page scripts through the "_jsBridge" interface and runs the matching
 * native function. It replies through JavaCallJs by wrapping a Result and its callback ids in a
 * CallbackMessage. Only "getPaymentOrder" and "payResult" are recognised, and any other name gets
 * error "2000". Async functions run on an AsyncTask and reply through mCallback, while synchronous
 * ones run on the calling thread.
 */
package com.galvalio.pay.libsdk.webview.jsBridge.hybrid;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.galvalio.pay.libsdk.webview.BaseActivity;
import com.galvalio.pay.libsdk.webview.jsBridge.BridgeWebView;
import com.galvalio.pay.libsdk.webview.jsBridge.hybrid.api.Function;
import com.galvalio.pay.libsdk.webview.jsBridge.hybrid.api.GetPaymentOrderFunction;
import com.galvalio.pay.libsdk.webview.jsBridge.hybrid.api.PayResultFunction;
import com.galvalio.pay.libsdk.webview.jsBridge.hybrid.api.entity.Parameters;
import com.galvalio.pay.libsdk.webview.jsBridge.hybrid.api.entity.Result;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class JsCallJava {
	BridgeWebView mWebView;
	private BaseActivity mActivity;
	private String mUrl;

	public static final String FUNCTION_NAME = "functionName";
	public static final String PATAMSTERS = "params";
	public static final String ERROR_CALLBACK_ID = "errorCallbackId";
	public static final String SUCCESS_CALLBACK_ID = "successCallbackId";


	public JsCallJava(BridgeWebView webView, BaseActivity activity) {
		this.mActivity = activity;
		this.mWebView = webView;
	}

	/**
	 * Expects for example {"functionName":"payResult","params":{...}}. A missing functionName,
	 * invalid JSON or a params value that is not an object throws, and the exception is only
	 * printed, so no callback reaches the page. A null, absent or empty params becomes
	 * Parameters(null).
	 */
	@JavascriptInterface
	public void sendMessage(String message) {
		String functionName;
		JSONObject params;
		try {
			JSONObject jsonObject = NBSJSONObjectInstrumentation.init(message);
			functionName = jsonObject.getString(FUNCTION_NAME);
			String mParams = "";
			if(jsonObject.has(PATAMSTERS) && !jsonObject.isNull(PATAMSTERS)){
				mParams = jsonObject.optString(PATAMSTERS, "");
			}
			if(!TextUtils.isEmpty(mParams)){
				params = jsonObject.getJSONObject(PATAMSTERS);
			} else {
				params = null;
			}
			asyncRun(functionName, new Parameters(params));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void asyncRun(final String functionName, final Parameters paramters) {
		final Function function;
		if ("getPaymentOrder".equals(functionName)) {
			function = new GetPaymentOrderFunction(mActivity);
		} else if ("payResult".equals(functionName)) {
			function = new PayResultFunction(mActivity);
		} else {
			function = null;
		}

		if (null == function) {
			Result result = obtainErrorResult();
			result.setError("2000", "未找到相关方法");
			sendCallback(paramters.getErrorCallback(), paramters.getSuccessCallback(), result);
			return;
		}
		// Async functions get mCallback so their result reaches the page later. For synchronous
		// calls, nothing here sends a reply.
		if (function.isAsync()) {
			FunctionAsyncTask task = new FunctionAsyncTask(function, paramters, mCallback);
			NBSAsyncTaskInstrumentation.execute(task, new Void[0]);
		} else {
			function.call(paramters);
		}

	}

	/**
	 * Error results carry code -1, and success results from obtainSuccessResult carry code 0.
	 */
	public static Result obtainErrorResult(String errorCode, String errorMsg) {
		Result result = new Result();
		result.setCode(-1);
		result.setError(errorCode, errorMsg);
		return result;
	}

	public static Result obtainErrorResult() {
		return obtainErrorResult("00", "未知异常");
	}

	/**
	 * The error callback id becomes the primary callbackId and the success id the other, the same
	 * order asyncRun uses for unknown functions.
	 */
	public static CallbackMessage obtainErrorCallbackMessage(String errorCode, String errorMsg,
																Parameters paramter) {
		CallbackMessage callbackMessage = new CallbackMessage();
		callbackMessage.setCallbackId(paramter.getString(ERROR_CALLBACK_ID));
		callbackMessage.setAnotherCallbackId(paramter.getString(SUCCESS_CALLBACK_ID));
		callbackMessage.setResult(obtainErrorResult(errorCode, errorMsg));
		return callbackMessage;
	}

	public static Result obtainSuccessResult() {
		Result result = new Result();
		result.setCode(0);
		return result;
	}



	/**
	 * A failure to build the JSON is only printed, and then nothing is sent to the page.
	 */
	public void sendCallback(String callbackId, String anotherCallback, Result result) {
		CallbackMessage callbackMessage = new CallbackMessage();
		callbackMessage.setCallbackId(callbackId);
		callbackMessage.setAnotherCallbackId(anotherCallback);
		callbackMessage.setResult(result);
		try {
			JavaCallJs.callback(mWebView, callbackMessage.toJson());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private ICallback mCallback = new ICallback() {
		@Override
		public void onCallback(String callbackId, String anotherCallbackId, Result result) {
			sendCallback(callbackId, anotherCallbackId, result);
		}
	};


	/**
	 * Set by BridgeWebView.loadUrl for each non-script URL it loads.
	 */
	public void setUrl(String mUrl) {
		this.mUrl = mUrl;
	}
}
