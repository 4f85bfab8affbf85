/*
 * Reads screen width, height and status bar height in pixels, and scales design-draft pixels to
 * the real screen width.
 */
package com.ff.framework.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * 屏幕尺寸工具类，单位为px
 */
public class FScreenUtil {

    /** 设计稿宽度(px) */
    private static final int DESIGN_WIDTH = 750;

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusHeight() {
        return getStatusHeight(Resources.getSystem());
    }

    public static int getStatusHeight(Context context) {
        return getStatusHeight(context.getResources());
    }

    /** 把设计稿上的px按屏幕宽度换算 */
    public static int setAutoAdjustScreen(int designPx) {
        // Multiplies before dividing to keep precision; e.g. 100 design px on a 1080 px wide
        // screen gives 100*1080/750 = 144, and any remainder is dropped.
        return designPx * getScreenWidth() / DESIGN_WIDTH;
    }

    private static int getStatusHeight(Resources resources) {
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        // When the platform's status_bar_height dimension is missing, this returns 0 instead of
        // failing.
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
