/*
 * Shows a fixed list of views prepared in advance as ViewPager pages. The page at each position is
 * the list view at that index. It is attached to the container when the pager creates the page and
 * detached when the pager drops it.
 */
package com.mirero.ffeducation.module.main.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 课程分类 GridView 分页适配器
 */
public class FFEtViewPagerAdapter extends PagerAdapter {

    private List<View> mViews;

    public FFEtViewPagerAdapter(List<View> views) {
        mViews = views;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Adding and returning the same object is what lets the identity check in isViewFromObject
        // match the page to its key.
        container.addView(mViews.get(position));
        return mViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
