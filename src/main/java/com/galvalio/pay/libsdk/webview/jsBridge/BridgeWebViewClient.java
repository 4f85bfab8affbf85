/*
 * Decides for each link whether the WebView loads it. Registered UrlHandlers run first, in the
 * order they were added. Links whose scheme is in mSchemes then go to an ACTION_VIEW intent.
 */
package com.galvalio.pay.libsdk.webview.jsBridge;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;

/**
 * 先交给注册的UrlHandler处理链接；已登记scheme的链接交给其他APP打开
 */
public class BridgeWebViewClient extends WebViewClient {

	private Context mContext;
	private List<UrlHandler> mHandlers = new ArrayList<UrlHandler>();
	private List<String> mSchemes = new ArrayList<String>();
	private String mWebHost;
	private String mWebScheme;

	public BridgeWebViewClient(Context context) {
		mContext = context;
	}

	public void addHybridUrlHandler(UrlHandler handler) {
		mHandlers.add(handler);
	}

	public void addScheme(String scheme) {
		mSchemes.add(scheme);
	}

	public void setWebHost(String host) {
		mWebHost = host;
	}

	public void setWebScheme(String scheme) {
		mWebScheme = scheme;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		for (UrlHandler handler : mHandlers) {
			// The first handler that returns true ends the search, skipping later handlers and the
			// scheme check.
			if (handler.handleUrl(view, url)) return true;
		}
		Uri uri = Uri.parse(url);
		if (mSchemes.contains(uri.getScheme())) {
			try {
				mContext.startActivity(new Intent(Intent.ACTION_VIEW, uri));
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Returns true even when no app could open the link, so the WebView never tries to
			// load that scheme itself.
			return true;
		}
		// Returning false lets the WebView load the link normally.
		return false;
	}
}
