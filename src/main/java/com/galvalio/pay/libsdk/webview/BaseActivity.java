package com.galvalio.pay.libsdk.webview;

import android.app.Activity;

/**
 * SDK页面的基类；BridgeWebView只能放在它里面
 */
public class BaseActivity extends Activity {
}
