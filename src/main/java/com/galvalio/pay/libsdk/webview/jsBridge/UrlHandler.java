/*
 * BridgeWebViewClient asks each registered handler in turn; the first true stops the search.
 */
package com.galvalio.pay.libsdk.webview.jsBridge;

import android.webkit.WebView;

/**
 * 拦截网页中的链接；返回true表示已处理
 */
public interface UrlHandler {

	boolean handleUrl(WebView view, String url);
}
