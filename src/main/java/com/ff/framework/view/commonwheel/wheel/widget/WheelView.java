/*
 * Vertical picker that shows mVisibleItems rows centred on mCurrentItem. Every change goes through
 * setCurrentItem. It clamps the index to the adapter's range and notifies listeners with the old
 * and new values when they differ. It then calls rebuildItems to replace all child views.
 * onTouchEvent turns drags into whole-row steps and short taps into a jump to the tapped row.
 */
package com.ff.framework.view.commonwheel.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.ff.framework.view.commonwheel.wheel.widget.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：显示以当前项为中心的visibleItems项，上下拖动或点击某项改变当前项
 */
public class WheelView extends LinearLayout {

    private static final float UNSELECTED_ALPHA = 0.4f;

    private WheelViewAdapter mViewAdapter;
    private int mCurrentItem;
    private int mVisibleItems = 5;
    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();
    private float mDownY;
    private float mLastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        mViewAdapter = viewAdapter;
        int count = getItemsCount();
        // Clamping goes through setCurrentItem so listeners hear about the forced change; that
        // path also rebuilds, so the else branch only needs to rebuild.
        if (count > 0 && mCurrentItem >= count) {
            setCurrentItem(count - 1);
        } else {
            rebuildItems();
        }
    }

    public void setVisibleItems(int count) {
        mVisibleItems = count;
        rebuildItems();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /** 设置当前项（有数据时限定在范围内），变化时通知监听 */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count > 0) {
            index = Math.max(0, Math.min(index, count - 1));
        }
        if (index != mCurrentItem) {
            int old = mCurrentItem;
            mCurrentItem = index;
            for (OnWheelChangedListener listener : mChangingListeners) {
                listener.onChanged(this, old, index);
            }
        }
        rebuildItems();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    public void setWheelBackground(int resource) {
        setBackgroundResource(resource);
    }

    private int getItemsCount() {
        return mViewAdapter == null ? 0 : mViewAdapter.getItemsCount();
    }

    private void rebuildItems() {
        removeAllViews();
        if (mViewAdapter == null) {
            return;
        }
        int half = mVisibleItems / 2;
        // Rows start at mCurrentItem - half; e.g. current 0 with 5 visible asks for -2..2, and -2
        // and -1 get empty items so item 0 stays in the middle row.
        for (int i = mCurrentItem - half; i < mCurrentItem - half + mVisibleItems; i++) {
            View item = i >= 0 && i < getItemsCount() ? mViewAdapter.getItem(i, null, this) : mViewAdapter.getEmptyItem(null, this);
            // A null from the adapter becomes a blank View so the row count stays at
            // mVisibleItems.
            if (item == null) {
                item = new View(getContext());
            }
            item.setAlpha(i == mCurrentItem ? 1f : UNSELECTED_ALPHA);
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getChildCount() == 0) {
            return super.onTouchEvent(event);
        }
        // Row height comes from the first child and is at least 1, so the divisions below never
        // divide by zero before layout.
        int itemHeight = Math.max(1, getChildAt(0).getHeight());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                mDownY = mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int steps = (int) ((mLastY - event.getY()) / itemHeight);
                if (steps != 0) {
                    // Only whole rows are used up; e.g. with 40 px rows, a 90 px upward drag gives
                    // 2 steps and leaves 10 px toward the next step.
                    mLastY -= steps * itemHeight;
                    setCurrentItem(mCurrentItem + steps);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A release within half a row of the press counts as a tap.
                if (Math.abs(event.getY() - mDownY) < itemHeight / 2) {
                    int row = (int) (event.getY() - getPaddingTop()) / itemHeight;
                    // This is the tapped row relative to the centre row; e.g. y 130 with 40 px
                    // rows is row 3, so with 5 visible the selection moves by 3 - 2 = 1.
                    setCurrentItem(mCurrentItem + row - mVisibleItems / 2);
                }
                break;
        }
        return true;
    }
}
