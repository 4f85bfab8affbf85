/*
 * Holds the mutable list of platforms the share page offers; callers add to the returned list
 * directly.
 */
package com.ff.framework.share.onekeyshare;

import java.util.ArrayList;

/**
 * 一键分享的界面主题：保存分享页要列出的平台
 */
public class OnekeyShareThemeImpl {

    private final ArrayList<Object> mPlatforms = new ArrayList<>();

    public ArrayList<Object> getPlatforms() {
        return mPlatforms;
    }
}
