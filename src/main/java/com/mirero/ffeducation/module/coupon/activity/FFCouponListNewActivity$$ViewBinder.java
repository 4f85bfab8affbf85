/*
 * ButterKnife binder for FFCouponListNewActivity: bind finds the required lv_coupon_list and
 * ptr_sv_coupon views in source and casts them into mLvCouponList and mPtrSvCoupon, and unbind
 * nulls both fields. If either view is absent, findRequiredView fails.
 */
package com.mirero.ffeducation.module.coupon.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mirero.ffeducation.R;

public class FFCouponListNewActivity$$ViewBinder<T extends FFCouponListNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_coupon_list, "field 'mLvCouponList'");
    target.mLvCouponList = finder.castView(view, R.id.lv_coupon_list, "field 'mLvCouponList'");
    view = finder.findRequiredView(source, R.id.ptr_sv_coupon, "field 'mPtrSvCoupon'");
    target.mPtrSvCoupon = finder.castView(view, R.id.ptr_sv_coupon, "field 'mPtrSvCoupon'");
  }

  @Override public void unbind(T target) {
    target.mLvCouponList = null;
    target.mPtrSvCoupon = null;
  }
}
