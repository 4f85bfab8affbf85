/*
 * Mirrors page load progress onto a BridgeWebView's top progress bar.
 */
package com.galvalio.pay.libsdk.webview.jsBridge;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 用顶部进度条显示加载进度
 */
public class BridgeChromeClient extends WebChromeClient {

	public BridgeChromeClient(Context context) {
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// Must be set only on a BridgeWebView, because this cast fails for any other WebView.
		BridgeWebView webView = (BridgeWebView) view;
		webView.getProgressBar().setProgress(newProgress);
		// The bar stays visible below 100 and hides once loading completes.
		webView.showTopProgress(newProgress < 100);
		super.onProgressChanged(view, newProgress);
	}
}
