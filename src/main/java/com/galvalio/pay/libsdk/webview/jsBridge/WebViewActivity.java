/*
 * Full-screen activity that hosts a BridgeWebView created in code and loads the EXTRA_URL value.
 */
package com.galvalio.pay.libsdk.webview.jsBridge;

import android.os.Bundle;

import com.galvalio.pay.libsdk.webview.BaseActivity;

/**
 * 加载extra_url的网页，网页通过_jsBridge与SDK交互
 */
public class WebViewActivity extends BaseActivity {

	public static final String EXTRA_URL = "extra_url";

	protected BridgeWebView mWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mWebView = new BridgeWebView(this, null);
		setContentView(mWebView);
		mWebView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
	}

	@Override
	public void onBackPressed() {
		// Back steps through page history first and closes the activity only when no history is
		// left.
		if (mWebView.canGoBack()) {
			mWebView.goBack();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		// The WebView is destroyed before the activity finishes tearing down.
		mWebView.destroy();
		super.onDestroy();
	}
}
