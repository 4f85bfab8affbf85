package com.ff.framework.ui;

import android.os.Bundle;
import android.view.View;

import com.ff.framework.R;

/** A plain screen on the framework's base, for the framework tests. */
public class TestActivity extends FBaseActivity {

    @Override
    protected int getLayoutResource() {
        return R.layout.f_custom_dialog;
    }

    @Override
    protected View getLoadingView() {
        return null;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
    }
}
