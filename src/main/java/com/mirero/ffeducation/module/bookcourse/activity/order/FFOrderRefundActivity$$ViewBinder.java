/*
 * Binds FFOrderRefundActivity's three annotated view fields to their views and clears them again.
 * bind looks up each required id in source, casts the view to the field's type and stores it on
 * the target. unbind nulls the same three fields so the activity stops holding the views.
 */
package com.mirero.ffeducation.module.bookcourse.activity.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.mirero.ffeducation.R;

public class FFOrderRefundActivity$$ViewBinder<T extends FFOrderRefundActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails on a missing id instead of returning null, so every field is non-null
   * once bind returns.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ed_content, "field 'ed_content'");
    target.ed_content = finder.castView(view, R.id.ed_content, "field 'ed_content'");
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'bt_submit'");
    target.bt_submit = finder.castView(view, R.id.bt_submit, "field 'bt_submit'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.ed_content = null;
    target.bt_submit = null;
  }
}
