/*
 * Binds the coupon-rule row and the coupon list of an FFCouponActivity and hooks the row's clicks
 * to the activity's onClick, which opens the rules screen.
 */
package com.mirero.ffeducation.module.personal.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirero.ffeducation.R;

public class FFCouponActivity$$ViewBinder<T extends FFCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_coupon_rule, "field 'mRlCouponRule' and method 'onClick'");
    target.mRlCouponRule = finder.castView(view, R.id.rl_coupon_rule, "field 'mRlCouponRule'");
    // Only the rule row gets a listener here. Taps on list rows go through the item listener that
    // FFCouponActivity sets in onInit.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lv_coupon, "field 'mLvCoupon'");
    target.mLvCoupon = finder.castView(view, R.id.lv_coupon, "field 'mLvCoupon'");
  }

  @Override public void unbind(T target) {
    target.mRlCouponRule = null;
    target.mLvCoupon = null;
  }
}
