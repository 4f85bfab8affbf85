/*
 * Base adapter for a looping pager. It reports three copies of the items to the pager and maps
 * each pager position back to an item by modulo, so subclasses only supply the count and the
 * views.
 */
package com.mirero.ffeducation.module.main.view.InfiniteViewPager;

import android.view.View;
import android.view.ViewGroup;

/**
 * 功能描述：无限循环滚动的页面适配器的基类，由子类提供视图
 *  1,  创建 FFInfinitePagerAdapter 适配器时必须实现 getItemCount() 方法，返回Item数量
 *  2. 在只有一个item的时候，不会循环滚动
 */

public abstract class FFInfinitePagerAdapter extends FFRecyclingPagerAdapter {


    @Override
    @Deprecated
    protected View getViewInternal(int position, View convertView, ViewGroup container) {
        if(getItemCount() == 0) {
            return null;
        }
        // For example, pager position 9 with 4 items maps to item 1. The zero check above prevents
        // a modulo by zero.
        return getView(position % getItemCount(), convertView, container);
    }

    @Override
    public final int getCount() {
        // With 4 items the pager sees 12 pages. Zero items or one item are not tripled, so a
        // single page does not loop.
        return getItemCount()>1 ? getItemCount()*3 : getItemCount();
    }

    public abstract int getItemCount();
}
