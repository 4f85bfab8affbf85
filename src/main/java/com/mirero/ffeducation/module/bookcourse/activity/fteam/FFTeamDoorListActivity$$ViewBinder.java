/*
 * Fills and clears the single list field of an FFTeamDoorListActivity. bind finds the
 * pull-to-refresh list view by id as a required view and casts it to the field type, and unbind
 * sets the field back to null.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fteam;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mirero.ffeducation.R;

public class FFTeamDoorListActivity$$ViewBinder<T extends com.mirero.ffeducation.module.bookcourse.activity.fteam.FFTeamDoorListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pullToRefreshListView, "field 'pullToRefreshListView'");
    target.pullToRefreshListView = finder.castView(view, R.id.pullToRefreshListView, "field 'pullToRefreshListView'");
  }

  @Override
  public void unbind(T target) {
    target.pullToRefreshListView = null;
  }
}
