/*
 * Keeps a reference to its BridgeWebView and declares no methods of its own.
 */
package com.galvalio.pay.libsdk.webview.jsBridge;

/**
 * 网页中名为android的对象
 */
public class BridgeJsApi {

	private BridgeWebView mWebView;

	public BridgeJsApi(BridgeWebView webView) {
		mWebView = webView;
	}
}
