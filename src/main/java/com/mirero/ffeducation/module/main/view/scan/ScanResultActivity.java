/*
 * Activity for scan results. Its hooks return layout resource 0 and no loading view, and onInit
 * does nothing, leaving all behavior to the base activity.
 */
package com.mirero.ffeducation.module.main.view.scan;

import android.os.Bundle;
import android.view.View;

import com.mirero.ffeducation.module.FFBaseActivity;

public class ScanResultActivity extends FFBaseActivity {
    @Override
    protected int getLayoutResource() {
        return 0;
    }

    @Override
    protected View getLoadingView() {
        return null;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {

    }
}
