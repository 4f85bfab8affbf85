/*
 * Declares the hook an asynchronous bridge call uses to hand its Result back to the web page,
 * identified by two callback ids.
 */
package com.galvalio.pay.libsdk.webview.jsBridge.hybrid;

import com.galvalio.pay.libsdk.webview.jsBridge.hybrid.api.entity.Result;

/**
 * 异步方法执行完后回调网页
 */
public interface ICallback {

	void onCallback(String callbackId, String anotherCallbackId, Result result);
}
