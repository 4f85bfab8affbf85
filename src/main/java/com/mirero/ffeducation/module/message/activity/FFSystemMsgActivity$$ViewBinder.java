/*
 * View binder for the system-message screen. bind looks up the required view lv_msg_list in the
 * source and casts it into the target's mlistview field, and the field description is used in the
 * error when the view is absent. unbind sets that field back to null.
 */
package com.mirero.ffeducation.module.message.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mirero.ffeducation.R;

// Generated code from Butter Knife. Do not modify!
public class FFSystemMsgActivity$$ViewBinder<T extends com.mirero.ffeducation.module.message.activity.FFSystemMsgActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_msg_list, "field 'mlistview'");
    target.mlistview = finder.castView(view, R.id.lv_msg_list, "field 'mlistview'");
  }

  @Override public void unbind(T target) {
    target.mlistview = null;
  }
}
