/*
 * Sends a JSON message to the page by wrapping it in a call to window._jsBridgeCallback behind
 * BridgeWebView's script prefix and loading that URL on the view's UI thread.
 */
package com.galvalio.pay.libsdk.webview.jsBridge.hybrid;

import com.galvalio.pay.libsdk.webview.jsBridge.BridgeWebView;

/**
 * Java调用网页：把回调消息交给网页的window._jsBridgeCallback(message)
 */
public class JavaCallJs {

	public static final String JS_CALLBACK = "window._jsBridgeCallback";

	public static void callback(final BridgeWebView webView, String json) {
		// The json text is spliced in as is, so it must already be a valid script expression; for
		// example {"code":0} becomes the prefix followed by window._jsBridgeCallback({"code":0}).
		final String url = BridgeWebView.JAVASCRIPT_PREFIX + JS_CALLBACK + "(" + json + ")";
		// sendMessage在网页的JS线程中调用，加载须回到UI线程
		webView.post(new Runnable() {
			@Override
			public void run() {
				webView.loadUrl(url);
			}
		});
	}
}
