/*
 * Binds the left and right RecyclerViews and the submit button into FFBookSubjectActivity,
 * throwing with the field name if any view is missing. It routes button clicks through a
 * DebouncingOnClickListener to the activity's click method, so rapid repeat taps are dropped.
 * Unbinding nulls the three fields. The click listener is left attached to the button.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fbook;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirero.ffeducation.R;

public class FFBookSubjectActivity$$ViewBinder<T extends FFBookSubjectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview_left, "field 'recyclerview_left'");
    target.recyclerview_left = finder.castView(view, R.id.recyclerview_left, "field 'recyclerview_left'");
    view = finder.findRequiredView(source, R.id.recyclerview_right, "field 'recyclerview_right'");
    target.recyclerview_right = finder.castView(view, R.id.recyclerview_right, "field 'recyclerview_right'");
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'bt_submit' and method 'click'");
    target.bt_submit = finder.castView(view, R.id.bt_submit, "field 'bt_submit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.recyclerview_left = null;
    target.recyclerview_right = null;
    target.bt_submit = null;
  }
}
