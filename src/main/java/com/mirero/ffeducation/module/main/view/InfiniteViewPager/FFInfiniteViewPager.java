/*
 * Makes a ViewPager loop endlessly while its public page numbers stay real item indexes from 0 to
 * count - 1. When the adapter reports more pages than real items, the pager works in a middle copy
 * that starts at an offset equal to the item count. Reads take the raw position modulo the count,
 * and writes add the offset. After each swipe settles, the pager jumps silently back into the
 * middle copy. A gesture detector watches every touch and reports single taps to the adapter.
 */
package com.mirero.ffeducation.module.main.view.InfiniteViewPager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 功能描述：无限循环的 ViewPager，对外的页码都是真实的 item 下标，单击页面交给适配器的 onSinglePageClicked
 */
public class FFInfiniteViewPager extends ViewPager {

    private GestureDetector mTapDetector;

    public FFInfiniteViewPager(Context context) {
        this(context, null);
    }

    public FFInfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // The adapter is told only when it implements the click interface and has at least
                // one item, and it receives the real index.
                if (getAdapter() instanceof FFOnSinglePageClickListener && getItemCount() > 0) {
                    ((FFOnSinglePageClickListener) getAdapter()).onSinglePageClicked(getCurrentItem());
                }
                // The result is ignored by dispatchTouchEvent, which still passes every event on,
                // so a tap never blocks a swipe.
                return false;
            }
        });
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // 滑到两侧的副本后静默跳回中间的副本
                if (state == SCROLL_STATE_IDLE && getOffset() > 0) {
                    // For example, with 5 items and 15 pages: settling on raw page 11 gives real
                    // item 1, and the pager jumps without animation to 5 + 1 = 6.
                    FFInfiniteViewPager.super.setCurrentItem(getOffset() + getCurrentItem(), false);
                }
            }
        });
    }

    /**
     * Takes the real item count from FFInfinitePagerAdapter.getItemCount when that adapter is set,
     * and otherwise uses getCount, which makes the offset 0.
     */
    private int getItemCount() {
        PagerAdapter adapter = getAdapter();
        if (adapter instanceof FFInfinitePagerAdapter) {
            return ((FFInfinitePagerAdapter) adapter).getItemCount();
        }
        return adapter == null ? 0 : adapter.getCount();
    }

    private int getOffset() {
        // The offset is non-zero only when the adapter pads pages beyond the real items. With 5
        // items and 15 pages it is 5, and with 5 and 5 it is 0.
        return getAdapter() != null && getAdapter().getCount() > getItemCount() ? getItemCount() : 0;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        // A new adapter starts on the first page of the middle copy, so swiping left works at
        // once.
        super.setCurrentItem(getOffset(), false);
    }

    @Override
    public int getCurrentItem() {
        int count = getItemCount();
        // The count is checked for 0 to avoid a division by zero when there is no adapter or it is
        // empty.
        return count == 0 ? 0 : super.getCurrentItem() % count;
    }

    @Override
    public void setCurrentItem(int item) {
        // The caller passes a real index. The offset converts it to the raw page in the middle
        // copy.
        super.setCurrentItem(getOffset() + item);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(getOffset() + item, smoothScroll);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees each event before the pager handles it.
        mTapDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
