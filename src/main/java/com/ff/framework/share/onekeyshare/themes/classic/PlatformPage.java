/*
 * Base for the share theme's platform-picking page. It stores the requested screen orientation
 * and, in onCreate, asks the subclass for an adapter over a copy of the theme's platform list.
 */
package com.ff.framework.share.onekeyshare.themes.classic;

import android.content.pm.ActivityInfo;

import com.ff.framework.share.onekeyshare.OnekeyShareThemeImpl;

import java.util.ArrayList;

/**
 * 经典主题的平台选择页：按请求的方向，由子类的适配器排列主题中的平台
 */
public abstract class PlatformPage {

    protected final OnekeyShareThemeImpl impl;
    /**
     * Stays UNSPECIFIED until one of the request methods is called.
     */
    private int mOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    private PlatformPageAdapter mAdapter;

    public PlatformPage(OnekeyShareThemeImpl impl) {
        this.impl = impl;
    }

    public void onCreate() {
        // A copy, so later changes to the theme's list do not reach an existing adapter;
        // getAdapter returns null before this runs.
        mAdapter = newAdapter(new ArrayList<>(impl.getPlatforms()));
    }

    public void requestLandscapeOrientation() {
        mOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    public void requestPortraitOrientation() {
        mOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    public int getRequestedOrientation() {
        return mOrientation;
    }

    public PlatformPageAdapter getAdapter() {
        return mAdapter;
    }

    protected abstract PlatformPageAdapter newAdapter(ArrayList<Object> cells);
}
