/*
 * Binds the required order-record pull-to-refresh list into FFOrderDoneFragment's mLvOrderRecord
 * field and sets it to null on unbind. The fragment calls unbind from onDestroyView, which is why
 * its callbacks check that field for null.
 */
package com.mirero.ffeducation.module.personal.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mirero.ffeducation.R;

public class FFOrderDoneFragment$$ViewBinder<T extends com.mirero.ffeducation.module.personal.activity.FFOrderDoneFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_order_record, "field 'mLvOrderRecord'");
    target.mLvOrderRecord = finder.castView(view, R.id.lv_order_record, "field 'mLvOrderRecord'");
  }

  @Override public void unbind(T target) {
    target.mLvOrderRecord = null;
  }
}
