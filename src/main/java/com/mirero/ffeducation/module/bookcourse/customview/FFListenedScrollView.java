/*
 * Forwards the scroll changes of a ScrollView to one optional listener and adds two signals the
 * plain view lacks: a touch scroll state taken from touch events, and a callback when the bottom
 * of the content is in view. With no listener set, it behaves as an ordinary ScrollView.
 */
package com.mirero.ffeducation.module.bookcourse.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scrolling to one listener.
 */
public class FFListenedScrollView extends ScrollView {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_TOUCH_SCROLL = 1;

    private OnScrollListener mOnScrollListener;

    public FFListenedScrollView(Context context) {
        super(context);
    }

    public FFListenedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.mOnScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollListener == null) return;
        mOnScrollListener.onScrollChanged(l, t, oldl, oldt);
        // The content is at the bottom when the child's bottom edge lies within the scrolled
        // viewport: a child bottom of 2000, height 800 and scrollY 1200 gives 2000 <= 2000. The
        // callback fires on every further scroll change there, not just once.
        if (getChildCount() > 0 && getChildAt(0).getBottom() <= getHeight() + t) {
            mOnScrollListener.onBottomArrived();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mOnScrollListener != null) {
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_MOVE) {
                mOnScrollListener.onScrollStateChanged(this, SCROLL_STATE_TOUCH_SCROLL);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mOnScrollListener.onScrollStateChanged(this, SCROLL_STATE_IDLE);
            }
        }
        return super.onTouchEvent(ev);
    }

    public interface OnScrollListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);

        void onScrollStateChanged(FFListenedScrollView view, int scrollState);

        void onBottomArrived();
    }
}
