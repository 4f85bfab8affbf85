/*
 * Scales each ViewPager page from 1.0 when centred down to 0.8 at one page or more away, shrinking
 * pages as they move off.
 */
package com.mirero.ffeducation.module.main.view;

import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

public class FFScalePageTransformer implements ViewPager.PageTransformer {
    public static final float MIN_SCALE = 0.8f;
    public static final float MAX_SCALE = 1f;

    @Override
    public void transformPage(View view, float position) {
        // Position is clamped to -1..1, so pages further away all get the minimum scale.
        if(position < -1){
            position = -1;
        }else if(position > 1){
            position = 1;
        }
        // tempScale is 1 minus the distance from the centre, so position -0.5 and position 0.5
        // both give 0.5.
        float tempScale = position < 0? MAX_SCALE + position : MAX_SCALE - position;
        // Maps tempScale 0..1 onto 0.8..1, so position 0.5 scales to 0.8 + 0.5 * 0.2 = 0.9.
        float scaleValue = MIN_SCALE + tempScale * (MAX_SCALE - MIN_SCALE);
        view.setScaleX(scaleValue);
        view.setScaleY(scaleValue);
        //API 19以下请求父容器重新布局
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            view.getParent().requestLayout();
        }

    }
}
