/*
 * Connects the order-booking screen's fields to views in an inflated layout and wires its pay
 * button to a click handler. bind looks up each view by resource id through the finder, casts it
 * to the field's declared type and stores it on the target; unbind clears the same fields again.
 * bind has to run before the activity reads any of these fields.
 */
package com.mirero.ffeducation.module.bookcourse.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirero.ffeducation.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Typed to FFOrderBookActivity or a subclass, so it can assign the package-visible fields of the
 * target directly.
 */
public class FFOrderBookActivity$$ViewBinder<T extends FFOrderBookActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Binds the fields one after another in a fixed sequence; source is whatever the finder searches
   * for views, and target receives them.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error carrying the quoted description when the id is absent,
    // so binding stops at the first missing view instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.ll_order_adder, "field 'll_order_adder'");
    // castView fails if the found view is not an AutoLinearLayout; the same check repeats below
    // for each field's own type.
    target.ll_order_adder = finder.<AutoLinearLayout>castView(view, R.id.ll_order_adder, "field 'll_order_adder'");
    view = finder.findRequiredView(source, R.id.img_header, "field 'img_header'");
    target.img_header = finder.<ImageView>castView(view, R.id.img_header, "field 'img_header'");
    view = finder.findRequiredView(source, R.id.tv_subject_tag, "field 'tv_subject_tag'");
    target.tv_subject_tag = finder.<TextView>castView(view, R.id.tv_subject_tag, "field 'tv_subject_tag'");
    view = finder.findRequiredView(source, R.id.tv_book_name, "field 'tv_book_name'");
    target.tv_book_name = finder.<TextView>castView(view, R.id.tv_book_name, "field 'tv_book_name'");
    view = finder.findRequiredView(source, R.id.tv_team_name, "field 'tv_team_name'");
    target.tv_team_name = finder.<TextView>castView(view, R.id.tv_team_name, "field 'tv_team_name'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.<TextView>castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.<TextView>castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.tv_bookhour, "field 'tv_bookhour'");
    target.tv_bookhour = finder.<TextView>castView(view, R.id.tv_bookhour, "field 'tv_bookhour'");
    view = finder.findRequiredView(source, R.id.tv_money_old, "field 'tv_money_old'");
    target.tv_money_old = finder.<TextView>castView(view, R.id.tv_money_old, "field 'tv_money_old'");
    view = finder.findRequiredView(source, R.id.tv_money_agio, "field 'tv_money_agio'");
    target.tv_money_agio = finder.<TextView>castView(view, R.id.tv_money_agio, "field 'tv_money_agio'");
    view = finder.findRequiredView(source, R.id.tv_money_total, "field 'tv_money_total'");
    target.tv_money_total = finder.<TextView>castView(view, R.id.tv_money_total, "field 'tv_money_total'");
    view = finder.findRequiredView(source, R.id.tv_money_last, "field 'tv_money_last'");
    target.tv_money_last = finder.<TextView>castView(view, R.id.tv_money_last, "field 'tv_money_last'");
    view = finder.findRequiredView(source, R.id.tv_adder, "field 'tv_adder'");
    target.tv_adder = finder.<TextView>castView(view, R.id.tv_adder, "field 'tv_adder'");
    view = finder.findRequiredView(source, R.id.ll_total, "field 'll_total'");
    target.ll_total = finder.<AutoLinearLayout>castView(view, R.id.ll_total, "field 'll_total'");
    view = finder.findRequiredView(source, R.id.tv_coupon_money, "field 'tv_coupon_money'");
    target.tv_coupon_money = finder.<TextView>castView(view, R.id.tv_coupon_money, "field 'tv_coupon_money'");
    view = finder.findRequiredView(source, R.id.tv_coupon_name, "field 'tv_coupon_name'");
    target.tv_coupon_name = finder.<TextView>castView(view, R.id.tv_coupon_name, "field 'tv_coupon_name'");
    view = finder.findRequiredView(source, R.id.rl_coupon, "field 'rl_coupon'");
    target.rl_coupon = finder.<AutoRelativeLayout>castView(view, R.id.rl_coupon, "field 'rl_coupon'");
    view = finder.findRequiredView(source, R.id.img_addr_arrow, "field 'img_addr_arrow'");
    target.img_addr_arrow = finder.<ImageView>castView(view, R.id.img_addr_arrow, "field 'img_addr_arrow'");
    // The description names both the field and the click method, so an error for this id reports
    // both bindings.
    view = finder.findRequiredView(source, R.id.cardview_pay, "field 'cardview_pay' and method 'onClickToOrderPay'");
    // The same view is kept as a TextView field and also receives the click listener below.
    target.cardview_pay = finder.<TextView>castView(view, R.id.cardview_pay, "field 'cardview_pay'");
    // The debouncing listener drops a click that arrives before the previous click's reset has
    // run, so a fast double tap calls onClickToOrderPay once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToOrderPay();
      }
    });
  }

  /**
   * Nulls every field that bind set; the click listener placed on the pay view is not removed here
   * and still refers to target.
   */
  @Override
  public void unbind(T target) {
    target.ll_order_adder = null;
    target.img_header = null;
    target.tv_subject_tag = null;
    target.tv_book_name = null;
    target.tv_team_name = null;
    target.tv_time = null;
    target.tv_type = null;
    target.tv_bookhour = null;
    target.tv_money_old = null;
    target.tv_money_agio = null;
    target.tv_money_total = null;
    target.tv_money_last = null;
    target.tv_adder = null;
    target.ll_total = null;
    target.tv_coupon_money = null;
    target.tv_coupon_name = null;
    target.rl_coupon = null;
    target.img_addr_arrow = null;
    target.cardview_pay = null;
  }
}
