/*
 * Shows the app version, prefixed with v, and links to the user agreement. One click listener
 * serves both the agreement link and the title back icon. A click on the link opens
 * FFAgreementActivity, and any other click closes the page.
 */
package com.mirero.ffeducation.module.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.ff.framework.util.FAppUtil;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.module.FFBaseActivity;

/**
 * 关于我们：版本号和用户协议入口
 */
public class FFAboutGalvaLioActivity extends FFBaseActivity implements View.OnClickListener {

    @Bind(R.id.about_top)
    ImageView aboutTop;
    @Bind(R.id.tv_agreement)
    TextView tvAgreement;
    @Bind(R.id.about_version)
    TextView aboutVersion;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_about;
    }

    @Override
    protected View getLoadingView() {
        return null;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        initTitle(R.mipmap.back, R.string.personal_about_title, 0);
        mTitleLeftIV.setOnClickListener(this);
        tvAgreement.setOnClickListener(this);
        // The version comes from FAppUtil.getVersionName. For example, 1.2.0 is shown as v1.2.0.
        aboutVersion.setText("v" + FAppUtil.getVersionName());
    }

    @Override
    public void onClick(View v) {
        // Compares by identity, so any clicked view other than the agreement text counts as back.
        if (v == tvAgreement) {
            startActivity(new Intent(this, FFAgreementActivity.class));
        } else {
            finish();
        }
    }
}
