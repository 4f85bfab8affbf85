/*
 * Looks up the pull-to-refresh list by its layout id and stores it in FFBookListActivity's field
 * when binding, then nulls that field on unbind; findRequiredView throws, naming the field, if the
 * view is absent.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fbook;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mirero.ffeducation.R;

public class FFBookListActivity$$ViewBinder<T extends FFBookListActivity> implements ButterKnife.ViewBinder<T> {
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
