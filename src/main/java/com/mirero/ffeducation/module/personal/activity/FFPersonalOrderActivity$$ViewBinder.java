/*
 * Implements ButterKnife's view binder for the order screen. bind finds the three tab red-dot
 * ImageViews by id and stores them in the activity's fields. unbind clears those fields so the
 * activity stops holding the views.
 */
package com.mirero.ffeducation.module.personal.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mirero.ffeducation.R;

public class FFPersonalOrderActivity$$ViewBinder<T extends FFPersonalOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the given description if the id is not in the inflated layout,
    // so after bind each field is non-null.
    view = finder.findRequiredView(source, R.id.iv_red_one, "field 'mIvRedOne'");
    target.mIvRedOne = finder.castView(view, R.id.iv_red_one, "field 'mIvRedOne'");
    view = finder.findRequiredView(source, R.id.iv_red_two, "field 'mIvRedTwo'");
    target.mIvRedTwo = finder.castView(view, R.id.iv_red_two, "field 'mIvRedTwo'");
    view = finder.findRequiredView(source, R.id.iv_red_three, "field 'mIvRedThree'");
    target.mIvRedThree = finder.castView(view, R.id.iv_red_three, "field 'mIvRedThree'");
  }

  @Override
  public void unbind(T target) {
    target.mIvRedOne = null;
    target.mIvRedTwo = null;
    target.mIvRedThree = null;
  }
}
