/*
 * Auto-scrolling image carousel built from a ViewPager that fills the frame and a caption TextView
 * at its bottom-left. A BannerAdapter supplies the count, the items, and the image and caption
 * binding. Each data change builds a fresh PagerAdapter that creates one ImageView per page and
 * reports clicks by position. A self-reposting Runnable advances one page per interval, wrapping
 * from last to first; notifiDataHasChanged starts it, and pauseScroll or detaching stops it. An
 * adapter must be set before pages can be selected, because the page listener reads it directly.
 */
package com.ff.framework.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 自动轮播的图片Banner
 */
public class Banner extends FrameLayout {

    /**
     * Milliseconds between automatic page changes.
     */
    private static final long SCROLL_INTERVAL = 3000;

    private final ViewPager mViewPager;
    private final TextView mTips;
    private BannerAdapter<Object> mBannerAdapter;
    private OnBannerItemClickListener mOnBannerItemClickListener;
    /**
     * Guards goScroll so repeated calls never queue a second copy of the runnable.
     */
    private boolean mScrolling;

    private final Runnable mScrollRunnable = new Runnable() {
        @Override
        public void run() {
            // With zero or one page there is nothing to move to, but the runnable keeps
            // rescheduling itself, so paging starts on its own once more pages exist.
            int count = mBannerAdapter == null ? 0 : mBannerAdapter.getCount();
            if (count > 1) {
                // Example: with 3 pages, page 2 goes to (2 + 1) % 3 = 0, wrapping back to the
                // first page.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count);
            }
            postDelayed(this, SCROLL_INTERVAL);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTips = new TextView(context);
        addView(mTips, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the caption in step with the visible page, whether the user or the
                // runnable changed it.
                mBannerAdapter.bindTips(mTips, mBannerAdapter.getItem(position));
            }
        });
    }

    @SuppressWarnings("unchecked")
    public void setBannerAdapter(BannerAdapter adapter) {
        mBannerAdapter = adapter;
        notifiDataHasChanged();
    }

    /** 数据改变后重建页面并开始轮播 */
    public void notifiDataHasChanged() {
        // A new PagerAdapter each time makes the ViewPager rebuild all pages, so in-place edits to
        // the BannerAdapter's list are picked up.
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mBannerAdapter.getCount();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                mBannerAdapter.bindImage(imageView, mBannerAdapter.getItem(position));
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnBannerItemClickListener != null) {
                            mOnBannerItemClickListener.onItemClick(position);
                        }
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages are the ImageViews themselves, which is why isViewFromObject compares the
                // view and the object directly.
                container.removeView((View) object);
            }
        });
        // The first caption is set by hand because setting an adapter does not report the initial
        // page through onPageSelected.
        if (mBannerAdapter.getCount() > 0) {
            mBannerAdapter.bindTips(mTips, mBannerAdapter.getItem(0));
        }
        // Does nothing if scrolling is already running, so the pending delay is not reset.
        goScroll();
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        mOnBannerItemClickListener = listener;
    }

    public void pauseScroll() {
        mScrolling = false;
        removeCallbacks(mScrollRunnable);
    }

    public void goScroll() {
        if (!mScrolling) {
            mScrolling = true;
            postDelayed(mScrollRunnable, SCROLL_INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending runnable so a detached banner stops posting to itself.
        pauseScroll();
        super.onDetachedFromWindow();
    }

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }
}
