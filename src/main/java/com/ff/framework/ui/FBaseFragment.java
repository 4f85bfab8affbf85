/*
 * Base Fragment: onCreateView inflates the subclass's layout, binds ButterKnife views to it and
 * then calls onInit, so bound views exist there; the binding is dropped in onDestroyView.
 */
package com.ff.framework.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 所有Fragment的基类：onCreateView中加载布局、绑定视图后调用onInit
 */
public abstract class FBaseFragment extends Fragment {

    protected abstract int getLayoutResource();

    protected abstract void onInit(Bundle savedInstanceState);

    /** 重新加载页面数据 */
    public abstract void reloadData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the Fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutResource(), container, false);
        ButterKnife.bind(this, view);
        onInit(savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
