/*
 * Binds the fragment's pull-to-refresh list field to its layout view by id in bind, where
 * ButterKnife throws if the view is absent, and sets that field back to null in unbind so the
 * fragment no longer holds the view.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fteam;

import android.view.View;

import butterknife.ButterKnife;

import com.mirero.ffeducation.R;

public class FFTeamItemFragment$$ViewBinder<T extends FFTeamItemFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pullToRefreshListView, "field 'pullToRefreshListView'");
    target.pullToRefreshListView = finder.castView(view, R.id.pullToRefreshListView, "field 'pullToRefreshListView'");
  }

  @Override public void unbind(T target) {
    target.pullToRefreshListView = null;
  }
}
