/*
 * ListView that measures to the full height of its content, for use inside a scrolling parent.
 */
package com.ff.framework.view.noscrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 显示全部内容、自身不滚动的ListView，用于可滚动的父布局中
 */
public class FNoScrollListView extends ListView {

    public FNoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MAX_VALUE >> 2 fits the 30-bit size field of a MeasureSpec, so AT_MOST sets no practical
        // height limit.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
