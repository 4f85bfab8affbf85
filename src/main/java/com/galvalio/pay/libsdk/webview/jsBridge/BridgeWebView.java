/*
 * Sets up a WebView for the payment pages, with a thin progress bar, JavaScript enabled and two
 * script bridges. "android" is served by BridgeJsApi and "_jsBridge" by JsCallJava, which
 * dispatches page calls to native functions. URL handlers, schemes and the host are forwarded to
 * the BridgeWebViewClient currently installed. loadUrl tells JsCallJava the last real page
 * address.
 */
package com.galvalio.pay.libsdk.webview.jsBridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.galvalio.pay.libsdk.util.NetworkUtils;
import com.galvalio.pay.libsdk.webview.BaseActivity;
import com.galvalio.pay.libsdk.webview.jsBridge.hybrid.JsCallJava;

public class BridgeWebView extends WebView {

	public static final String JAVASCRIPT_PREFIX = "javascript:";
	private ProgressBar mProgressbar;
	private BridgeWebViewClient mBridgeWebViewClient;
	private BridgeChromeClient mBridgeChromeClient;


	private Context mContext;
	private JsCallJava mJsCallJava;
	
	/**
	 * The context must be a BaseActivity, because it is cast to one when JsCallJava is built, so
	 * any other context throws ClassCastException.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	public BridgeWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;

		mProgressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		// Absolute position at x 0 and y -6, full width and 15 px tall, so the bar sits slightly
		// above the top edge.
		AbsoluteLayout.LayoutParams linearParams =new  AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, 15, 0, -6);
		mProgressbar.setLayoutParams(linearParams);

		Drawable drawable= mProgressbar.getProgressDrawable();
		drawable.setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);// 设置前景色
		addView(mProgressbar);


		WebSettings settings = this.getSettings();
		// When offline, cached content is preferred over the network. Otherwise the normal cache
		// rules apply.
		if (!NetworkUtils.isNetworkAvailable(context)) {
			settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		}else{
			settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		}

		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);

		String userAgent = settings.getUserAgentString();
		// Appends an SDK marker to the default user agent so the pages can detect that they run
		// inside this view.
		userAgent += " FFTPaySDK/1.3";
		settings.setUserAgentString(userAgent);
		mBridgeWebViewClient = new BridgeWebViewClient(context);
		setWebViewClient(mBridgeWebViewClient);

		mBridgeChromeClient = new BridgeChromeClient(context);
		setWebChromeClient(mBridgeChromeClient);

		addJavascriptInterface(new BridgeJsApi(this), "android");

		mJsCallJava = new JsCallJava((BridgeWebView)this, (BaseActivity)mContext);
		this.addJavascriptInterface(mJsCallJava, "_jsBridge");
		
		// Remote content debugging is turned on only from API 19 upward and only in debuggable
		// builds.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
				&& (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
			setWebContentsDebuggingEnabled(true);
		}
	}


	public void addHybridUrlHandler(UrlHandler handler) {
		mBridgeWebViewClient.addHybridUrlHandler(handler);
	}


	/**
	 * Goes through the same addHybridUrlHandler call as addHybridUrlHandler itself.
	 */
	public void addShchemHandler(UrlHandler handler) {
		mBridgeWebViewClient.addHybridUrlHandler(handler);
	}

	public void addSheme(String scheme) {
		mBridgeWebViewClient.addScheme(scheme);
	}

	public ProgressBar getProgressBar(){
		return mProgressbar;
	}
	
	@Override
	public void loadUrl(String url) {
		// Empty URLs and "javascript:" calls still load, but they are not recorded as the current
		// page in JsCallJava.
		if (!TextUtils.isEmpty(url) && !url.contains(JAVASCRIPT_PREFIX)) {
			mJsCallJava.setUrl(url);
		}
		super.loadUrl(url);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// Moves the bar to the scroll offset so it stays at the top of the visible area. For
		// example, scrolling to t = 300 puts the bar at y = 300, which replaces the initial -6
		// offset.
		AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) mProgressbar.getLayoutParams();
		lp.x = l;
		lp.y = t;
		mProgressbar.setLayoutParams(lp);
		super.onScrollChanged(l, t, oldl, oldt);
	}

	public void setWebHost(String host) {
		mBridgeWebViewClient.setWebHost(host);
	}

	public void setWebSheme(String sheme) {
		mBridgeWebViewClient.setWebScheme(sheme);
	}

	/**
	 * Keeps mBridgeWebViewClient pointing at the installed bridge client. A client of another type
	 * leaves the previous reference in place.
	 */
	@Override
	public void setWebViewClient(WebViewClient client) {
		super.setWebViewClient(client);
		if (client instanceof BridgeWebViewClient) {
			this.mBridgeWebViewClient = (BridgeWebViewClient) client;
		}
	}
	/**
	 * Showing re-attaches the bar if an earlier hide removed it. Hiding both hides it and detaches
	 * it.
	 */
	public void showTopProgress(boolean isShow){
		if (isShow) {
			if (mProgressbar.getParent() == null) {
				addView(mProgressbar);
			}
			mProgressbar.setVisibility(View.VISIBLE);
		}else {
			mProgressbar.setVisibility(View.GONE);
			removeView(mProgressbar);
		}
	}
}
