/*
 * Fills the two view fields of an FFTeamBookListActivity from its layout and clears them again.
 * bind looks up each id as a required view, which makes the Finder fail when the layout lacks it,
 * and casts it to the field's type.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fteam;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.ff.framework.view.tablayout.FCommonTabLayout;
import com.mirero.ffeducation.R;

public class FFTeamBookListActivity$$ViewBinder<T extends com.mirero.ffeducation.module.bookcourse.activity.fteam.FFTeamBookListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tab_layout'");
    target.tab_layout = finder.castView(view, R.id.tab_layout, "field 'tab_layout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override
  public void unbind(T target) {
    // unbind nulls the same two fields that bind set, so the activity keeps no reference to the
    // views afterwards.
    target.tab_layout = null;
    target.viewpager = null;
  }
}
