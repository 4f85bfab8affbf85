/*
 * Base for native operations a page can invoke: each one holds the hosting activity and turns
 * Parameters into a Result, and subclasses override isAsync to mark operations whose result is
 * sent back to the page later.
 */
package com.galvalio.pay.libsdk.webview.jsBridge.hybrid.api;

import com.galvalio.pay.libsdk.webview.BaseActivity;
import com.galvalio.pay.libsdk.webview.jsBridge.hybrid.api.entity.Parameters;
import com.galvalio.pay.libsdk.webview.jsBridge.hybrid.api.entity.Result;

/**
 * 网页可调用的方法；异步方法的结果会回调网页
 */
public abstract class Function {

	protected BaseActivity mActivity;

	public Function(BaseActivity activity) {
		mActivity = activity;
	}

	/**
	 * Defaults to false; a subclass returns true when its result should reach the page through a
	 * callback.
	 */
	public boolean isAsync() {
		return false;
	}

	public abstract Result call(Parameters parameters);
}
