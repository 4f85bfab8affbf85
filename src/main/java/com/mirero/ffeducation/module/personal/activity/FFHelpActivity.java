/*
 * Shows the bundled help HTML in a WebView. This layout has its own title bar, whose views are
 * bound here instead of being set up with initTitle. The back icon first steps back through the
 * WebView's history and closes the page only when there is no history left. The close text always
 * finishes.
 */
package com.mirero.ffeducation.module.personal.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.mirero.ffeducation.R;
import com.mirero.ffeducation.module.FFBaseActivity;

/**
 * 帮助页：标题栏在本页布局中
 */
public class FFHelpActivity extends FFBaseActivity implements View.OnClickListener {

    @Bind(R.id.wv_help_detail)
    WebView mWvHelpDetail;
    @Bind(R.id.titleLeftIV)
    ImageView titleLeftIV;
    @Bind(R.id.tv_help_close)
    TextView tvHelpClose;
    @Bind(R.id.titleCenterTV)
    TextView titleCenterTV;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_help;
    }

    @Override
    protected View getLoadingView() {
        return null;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        titleLeftIV.setOnClickListener(this);
        tvHelpClose.setOnClickListener(this);
        // Loads from the app's raw resources, so the page works offline.
        mWvHelpDetail.loadUrl("file:///android_res/raw/personal_help.html");
    }

    @Override
    public void onClick(View v) {
        // 返回先回退网页，关闭直接退出
        if (v == titleLeftIV && mWvHelpDetail.canGoBack()) {
            mWvHelpDetail.goBack();
        } else {
            finish();
        }
    }
}
