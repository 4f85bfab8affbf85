/*
 * Shows the user agreement from an HTML file bundled in the app's raw resources, in a WebView. The
 * title back icon closes the page.
 */
package com.mirero.ffeducation.module.personal.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.Bind;

import com.mirero.ffeducation.R;
import com.mirero.ffeducation.module.FFBaseActivity;

/**
 * 用户协议
 */
public class FFAgreementActivity extends FFBaseActivity {

    @Bind(R.id.agree_webview)
    WebView mWebView;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_agreement;
    }

    @Override
    protected View getLoadingView() {
        return null;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        initTitle(R.mipmap.back, R.string.personal_agreement_title, 0);
        mTitleLeftIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Loads a local resource path, so no network access is needed to show the text.
        mWebView.loadUrl("file:///android_res/raw/personal_agreement.html");
    }
}
