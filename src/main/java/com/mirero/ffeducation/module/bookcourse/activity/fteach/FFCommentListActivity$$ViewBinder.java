/*
 * Wires the comment list activity's pull-to-refresh list from its layout: bind looks up the view
 * by id and casts it into the target's field, and unbind sets that field back to null so the view
 * is no longer held.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fteach;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mirero.ffeducation.R;

public class FFCommentListActivity$$ViewBinder<T extends com.mirero.ffeducation.module.bookcourse.activity.fteach.FFCommentListActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView fails with this field description when the layout has no such id.
    view = finder.findRequiredView(source, R.id.pullToRefreshListView, "field 'pullToRefreshListView'");
    target.pullToRefreshListView = finder.castView(view, R.id.pullToRefreshListView, "field 'pullToRefreshListView'");

  }

  @Override
  public void unbind(T target) {
    target.pullToRefreshListView = null;
  }
}
