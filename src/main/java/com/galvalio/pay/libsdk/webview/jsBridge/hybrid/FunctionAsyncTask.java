/*
 * Runs a Function with its Parameters off the main thread, then hands the Result to an ICallback
 * on the main thread.
 */
package com.galvalio.pay.libsdk.webview.jsBridge.hybrid;

import android.os.AsyncTask;

import com.galvalio.pay.libsdk.webview.jsBridge.hybrid.api.Function;
import com.galvalio.pay.libsdk.webview.jsBridge.hybrid.api.entity.Parameters;
import com.galvalio.pay.libsdk.webview.jsBridge.hybrid.api.entity.Result;

/**
 * 在后台执行网页调用的方法，结果回到网页：code为0回调成功方法，否则回调失败方法
 */
public class FunctionAsyncTask extends AsyncTask<Void, Void, Result> {

	private Function mFunction;
	private Parameters mParameters;
	private ICallback mCallback;

	public FunctionAsyncTask(Function function, Parameters parameters, ICallback callback) {
		mFunction = function;
		mParameters = parameters;
		mCallback = callback;
	}

	@Override
	protected Result doInBackground(Void... params) {
		try {
			return mFunction.call(mParameters);
		} catch (Exception e) {
			e.printStackTrace();
			// An exception becomes JsCallJava's error result instead of ending the background work
			// with a crash.
			return JsCallJava.obtainErrorResult();
		}
	}

	@Override
	protected void onPostExecute(Result result) {
		// A missing code reads as -1 and so counts as a failure.
		if (result.getJSONObject().optInt("code", -1) == 0) {
			// The callback to run is passed first and the other one second; on failure the order
			// is swapped.
			mCallback.onCallback(mParameters.getSuccessCallback(), mParameters.getErrorCallback(), result);
		} else {
			mCallback.onCallback(mParameters.getErrorCallback(), mParameters.getSuccessCallback(), result);
		}
	}
}
