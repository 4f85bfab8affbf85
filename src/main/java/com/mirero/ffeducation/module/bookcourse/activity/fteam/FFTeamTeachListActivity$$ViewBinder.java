/*
 * Binds the activity's RecyclerView and its refresh/load-more layout by their ids, throwing if
 * either is missing, and nulls both in unbind.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fteam;

import android.view.View;

import butterknife.ButterKnife;

import com.mirero.ffeducation.R;

public class FFTeamTeachListActivity$$ViewBinder<T extends FFTeamTeachListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.rlm, "field 'rlm'");
    target.rlm = finder.castView(view, R.id.rlm, "field 'rlm'");
  }

  @Override public void unbind(T target) {
    target.recyclerview = null;
    target.rlm = null;
  }
}
