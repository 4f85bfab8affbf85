/*
 * ButterKnife binder for FFCouponListActivity: bind looks up the required lv_coupon_list view in
 * source and casts it into the activity's mLvCouponList field, and unbind sets that field back to
 * null.
 */
package com.mirero.ffeducation.module.coupon.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mirero.ffeducation.R;

public class FFCouponListActivity$$ViewBinder<T extends FFCouponListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_coupon_list, "field 'mLvCouponList'");
    target.mLvCouponList = finder.castView(view, R.id.lv_coupon_list, "field 'mLvCouponList'");
  }

  @Override public void unbind(T target) {
    target.mLvCouponList = null;
  }
}
