/*
 * Binds the fragment's one required view, pullToRefreshListView, from the layout onto the target,
 * failing with the quoted field description if the id is missing. unbind sets that field back to
 * null.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fteam;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.mirero.ffeducation.R;

public class FFTeamBookItemFragment$$ViewBinder<T extends FFTeamBookItemFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pullToRefreshListView, "field 'pullToRefreshListView'");
    target.pullToRefreshListView = finder.castView(view, R.id.pullToRefreshListView, "field 'pullToRefreshListView'");
  }

  @Override public void unbind(T target) {
    target.pullToRefreshListView = null;
  }
}
