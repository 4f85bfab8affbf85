/*
 * Copies the lv_order_record view from the source into the fragment's mLvOrderRecord field when
 * bound, and sets that field back to null when unbound.
 */
package com.mirero.ffeducation.module.personal.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mirero.ffeducation.R;

public class FFOrderEvaluateFragment$$ViewBinder<T extends FFOrderEvaluateFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes this lookup fail, and the quoted field name labels that error.
    view = finder.findRequiredView(source, R.id.lv_order_record, "field 'mLvOrderRecord'");
    target.mLvOrderRecord = finder.castView(view, R.id.lv_order_record, "field 'mLvOrderRecord'");
  }

  @Override public void unbind(T target) {
    target.mLvOrderRecord = null;
  }
}
