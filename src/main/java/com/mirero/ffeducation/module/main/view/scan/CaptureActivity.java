package com.mirero.ffeducation.module.main.view.scan;

import android.os.Bundle;
import android.view.View;

import com.mirero.ffeducation.R;
import com.mirero.ffeducation.module.FFBaseActivity;

/**
 * 扫一扫。相机是设备，这里只是一个能运行的占位页面：显示取景框和提示，不读取相机画面
 */
public class CaptureActivity extends FFBaseActivity {

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_capture;
    }

    @Override
    protected View getLoadingView() {
        return null;
    }

    @Override
    protected void onInit(Bundle bundle) {
        initTitle(R.mipmap.back, getString(R.string.home_scan_title));
        mTitleLeftIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
