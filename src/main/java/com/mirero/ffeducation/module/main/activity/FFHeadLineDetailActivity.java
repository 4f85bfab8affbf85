/*
 * Loads the address from the "link_url" extra in a WebView, with the "title" extra as the screen
 * title.
 */
package com.mirero.ffeducation.module.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.mirero.ffeducation.R;
import com.mirero.ffeducation.module.FFBaseActivity;

/**
 * 学习头条详情：网页显示 link_url，返回时把 headlineNumber 交回首页统计阅读数
 */
public class FFHeadLineDetailActivity extends FFBaseActivity {

    @Bind(R.id.wv_head_line)
    WebView mWvHeadLine;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_head_line_detail;
    }

    @Override
    protected View getLoadingView() {
        return null;
    }

    @Override
    protected void onInit(Bundle bundle) {
        initTitle(R.mipmap.back, getIntent().getStringExtra("title"));
        mTitleLeftIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The result is set up front, so whether the user leaves by the title arrow or the system
        // back key, the caller gets RESULT_OK with headlineNumber, which is null if the caller
        // sent none.
        setResult(RESULT_OK, new Intent().putExtra("headlineNumber", getIntent().getStringExtra("headlineNumber")));
        // Without a WebViewClient, following a link would hand the page to an outside browser;
        // with one set, links load in this view.
        mWvHeadLine.setWebViewClient(new WebViewClient());
        mWvHeadLine.loadUrl(getIntent().getStringExtra("link_url"));
    }
}
