package com.mirero.ffeducation.module.bookcourse.customview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid layout manager that measures every row, so a grid wrapped inside a scrolling parent gets
 * its full height.
 */
public class FFFullyGridLayoutManager extends GridLayoutManager {

    public FFFullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        setAutoMeasureEnabled(true);
    }
}
