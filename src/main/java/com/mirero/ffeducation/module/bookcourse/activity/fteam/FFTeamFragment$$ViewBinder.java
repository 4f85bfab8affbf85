/*
 * Binds four views of an FFTeamFragment: the team pager, the sliding tab bar, the error container
 * and its refresh text. Each view is looked up by id as a required view, so bind fails if the
 * layout lacks one, and it is then cast to its field's type. unbind nulls all four fields, so the
 * fragment holds no views afterwards.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fteam;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ff.framework.view.tablayout.FSlidingTabLayout;
import com.mirero.ffeducation.R;
import com.zhy.autolayout.AutoLinearLayout;

public class FFTeamFragment$$ViewBinder<T extends com.mirero.ffeducation.module.bookcourse.activity.fteam.FFTeamFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager_team, "field 'viewpager_team'");
    target.viewpager_team = finder.castView(view, R.id.viewpager_team, "field 'viewpager_team'");
    view = finder.findRequiredView(source, R.id.slidingTablayotu, "field 'slidingTablayotu'");
    target.slidingTablayotu = finder.castView(view, R.id.slidingTablayotu, "field 'slidingTablayotu'");
    view = finder.findRequiredView(source, R.id.ll_error, "field 'll_error'");
    target.ll_error = finder.castView(view, R.id.ll_error, "field 'll_error'");
    view = finder.findRequiredView(source, R.id.tv_errorview_fresh, "field 'tv_errorview_fresh'");
    target.tv_errorview_fresh = finder.castView(view, R.id.tv_errorview_fresh, "field 'tv_errorview_fresh'");
  }

  @Override
  public void unbind(T target) {
    // These are the same four fields set in bind, so nothing bound here outlives the unbind call.
    target.viewpager_team = null;
    target.slidingTablayotu = null;
    target.ll_error = null;
    target.tv_errorview_fresh = null;
  }
}
