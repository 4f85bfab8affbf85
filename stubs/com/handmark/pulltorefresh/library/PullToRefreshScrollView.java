/* Stand-in for the pull-to-refresh library (com.handmark.pulltorefresh, the maker's fork), which no registry serves: a real ScrollView that reports its scrolling. */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    /** The fork's addition: the inner ScrollView's scroll changes. */
    public interface OnRefreshScrollChangeListener {
        void onRefreshScrollChange(View view, int deltaX, int deltaY, int scrollX, int scrollY);
    }

    private OnRefreshScrollChangeListener mScrollChangeListener;

    public PullToRefreshScrollView(Context context) {
        super(context);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        ScrollView scrollView = new ScrollView(context) {
            @Override
            protected void onScrollChanged(int l, int t, int oldl, int oldt) {
                super.onScrollChanged(l, t, oldl, oldt);
                if (mScrollChangeListener != null) {
                    mScrollChangeListener.onRefreshScrollChange(this, l - oldl, t - oldt, l, t);
                }
            }
        };
        scrollView.setFillViewport(true);
        return scrollView;
    }

    public void setOnRefreshScrollChangeListener(OnRefreshScrollChangeListener listener) {
        mScrollChangeListener = listener;
    }

    /** Children that a layout declares inside go into the inner ScrollView. */
    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        if (mRefreshableView != null && child != mWrapper) {
            mRefreshableView.addView(child, params);
        } else {
            super.addView(child, index, params);
        }
    }
}
