/*
 * Wires the fragment's pull-to-refresh list into its field: bind finds the required view by id and
 * casts it to the field's type, and unbind clears the field again.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fcollect;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mirero.ffeducation.R;

public class FFBookCollectFragment$$ViewBinder<T extends FFBookCollectFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails on a missing id, and the quoted field description is used in its
    // error text.
    view = finder.findRequiredView(source, R.id.pullToRefreshListView, "field 'pullToRefreshListView_book'");
    target.pullToRefreshListView_book = finder.castView(view, R.id.pullToRefreshListView, "field 'pullToRefreshListView_book'");
  }

  @Override public void unbind(T target) {
    target.pullToRefreshListView_book = null;
  }
}
