/*
 * Page transformer that shrinks pages as they move away from the center. The scale falls linearly
 * from MAX_SCALE at the center to MIN_SCALE one page away, and the same value is applied to width
 * and height.
 */
package com.mirero.ffeducation.module.main.view.InfiniteViewPager;

import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 功能描述：实现循环滚动过程中缩放，形成一个视差效果
 */

public class FFScalePageTransformer implements ViewPager.PageTransformer {
    /**
     * 页面的最大缩放系数
     */
    public final static float MAX_SCALE = 1.0f;

    /**
     * 页面的最小缩放系数
     */
    public final static float MIN_SCALE = 0.8f;

    @Override
    public void transformPage(View page, float position) {
        // Clamping keeps every page more than one page away at MIN_SCALE instead of letting the
        // factor go negative.
        if (position < -1) {
            position = -1;
        } else if (position > 1) {
            position = 1;
        }

        // 首先计算缩放的系数
        float scaleY;
        float scaleFactor;
        //在页面滑动过程中缩放页面，形成一个视差效果
        if(position<0) {
            scaleFactor = MAX_SCALE + position;
        } else {
            scaleFactor = MAX_SCALE - position;
        }
        // For example, position -0.5 gives a factor of 0.5 and a scale of 0.8 + 0.2 * 0.5 = 0.9.
        scaleY = MIN_SCALE+ (MAX_SCALE-MIN_SCALE) * scaleFactor;

        page.setScaleX(scaleY);
        page.setScaleY(scaleY);

        //API 19 以下请求父布局重新布局
        if(Build.VERSION.SDK_INT < 19) {
            page.getParent().requestLayout();
        }
    }
}
