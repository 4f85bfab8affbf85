/*
 * Binds the advice text box and submit button of an FFAdviceActivity and sends the button's clicks
 * to the activity's onClick; unbind drops both field references.
 */
package com.mirero.ffeducation.module.personal.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirero.ffeducation.R;

public class FFAdviceActivity$$ViewBinder<T extends FFAdviceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_advice, "field 'mEtAdvice'");
    target.mEtAdvice = finder.castView(view, R.id.et_advice, "field 'mEtAdvice'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
    // The listener goes on the view just found, so submit taps reach target.onClick through
    // ButterKnife's debouncing wrapper, which ignores further taps that come before the first one
    // has been handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.mEtAdvice = null;
    target.mBtnSubmit = null;
  }
}
