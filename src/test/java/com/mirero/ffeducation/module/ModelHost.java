package com.mirero.ffeducation.module;

import android.os.Bundle;
import android.view.View;

import com.ff.framework.ui.FBaseActivity;
import com.mirero.ffeducation.testsupport.Backend;

import org.robolectric.Robolectric;

/**
 * The screen a model runs in for the model tests: BaseCallback and the modules take an FBaseActivity
 * as their Context. start() reseeds the backend stand-in first.
 */
public class ModelHost extends FBaseActivity {

    public static ModelHost start() {
        Backend.reset();
        return Robolectric.buildActivity(ModelHost.class).setup().get();
    }

    @Override
    protected int getLayoutResource() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    protected View getLoadingView() {
        return null;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
    }
}
