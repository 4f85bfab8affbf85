/*
 * Binds the activity's tab strip and view pager to their fields. bind looks each up as a required
 * view by id and casts it to the field's type, and unbind clears both fields again.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fcollect;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.ff.framework.view.tablayout.FCommonTabLayout;
import com.mirero.ffeducation.R;

public class FFMyCollectActivity$$ViewBinder<T extends FFMyCollectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tab_layout'");
    target.tab_layout = finder.castView(view, R.id.tab_layout, "field 'tab_layout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override public void unbind(T target) {
    target.tab_layout = null;
    target.viewpager = null;
  }
}
