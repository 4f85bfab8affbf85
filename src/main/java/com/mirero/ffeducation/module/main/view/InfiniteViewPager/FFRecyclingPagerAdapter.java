/*
 * Acts as a pager adapter base that reuses page views. A view the pager drops goes into a scrap
 * list, and the next page to be created receives it as convertView in getView, the way a list
 * adapter works. Subclasses only build or refill views, and they also take single-page clicks
 * through the implemented interface.
 */
package com.mirero.ffeducation.module.main.view.InfiniteViewPager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：回收页面视图的适配器，移除的页面视图交给下一次 getView 复用
 */
public abstract class FFRecyclingPagerAdapter extends PagerAdapter implements FFOnSinglePageClickListener {

    private final List<View> mScrapViews = new ArrayList<>();

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Reuses the most recently dropped view if there is one. On the first pages convertView is
        // null and getView must create the view.
        View convertView = mScrapViews.isEmpty() ? null : mScrapViews.remove(mScrapViews.size() - 1);
        View view = getViewInternal(position, convertView, container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        // Keeping the detached view here is what lets the next page reuse it.
        mScrapViews.add(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes notifyDataSetChanged drop and rebuild every page, so the
        // views get fresh data.
        return POSITION_NONE;
    }

    /**
     * Lets subclasses change the position before getView sees it. By default the position is
     * passed through unchanged.
     */
    protected View getViewInternal(int position, View convertView, ViewGroup container) {
        return getView(position, convertView, container);
    }

    public abstract View getView(int position, View convertView, ViewGroup container);
}
