/*
 * Callback that receives the position of a clicked page.
 */
package com.mirero.ffeducation.module.main.view.InfiniteViewPager;

/**
 * 功能描述：触发页面视图点击事件的监听器
 */

public interface FFOnSinglePageClickListener {
    void onSinglePageClicked(int position);
}
