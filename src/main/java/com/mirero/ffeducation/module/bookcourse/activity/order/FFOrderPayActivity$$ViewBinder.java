/*
 * Wires FFOrderPayActivity's six view fields to its layout and sends clicks on the two payment
 * rows to its onClick. bind looks up each view by id, casts it into the matching field, and
 * attaches a debouncing listener to both row views. unbind later clears the fields again.
 */
package com.mirero.ffeducation.module.bookcourse.activity.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirero.ffeducation.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class FFOrderPayActivity$$ViewBinder<T extends FFOrderPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails for an id that is not in the layout, and the description string names
    // the field in that failure, so a layout missing any of these ids stops binding here.
    view = finder.findRequiredView(source, R.id.tv_pay_count_down, "field 'mTvPayCountDown'");
    target.mTvPayCountDown = finder.castView(view, R.id.tv_pay_count_down, "field 'mTvPayCountDown'");
    view = finder.findRequiredView(source, R.id.tv_pay_id, "field 'mTvPayId'");
    target.mTvPayId = finder.castView(view, R.id.tv_pay_id, "field 'mTvPayId'");
    view = finder.findRequiredView(source, R.id.tv_pay_course_name, "field 'mTvPayCourseName'");
    target.mTvPayCourseName = finder.castView(view, R.id.tv_pay_course_name, "field 'mTvPayCourseName'");
    view = finder.findRequiredView(source, R.id.tv_pay_price, "field 'mTvPayPrice'");
    target.mTvPayPrice = finder.castView(view, R.id.tv_pay_price, "field 'mTvPayPrice'");
    view = finder.findRequiredView(source, R.id.rl_pay_fft, "field 'mRlPayFft' and method 'onClick'");
    target.mRlPayFft = finder.castView(view, R.id.rl_pay_fft, "field 'mRlPayFft'");
    // DebouncingOnClickListener ignores clicks that arrive right after an accepted one, so a fast
    // double tap on a row starts only one payment request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_pay_wechat, "field 'mRlPayWechat' and method 'onClick'");
    target.mRlPayWechat = finder.castView(view, R.id.rl_pay_wechat, "field 'mRlPayWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay attached to the row views.
    target.mTvPayCountDown = null;
    target.mTvPayId = null;
    target.mTvPayCourseName = null;
    target.mTvPayPrice = null;
    target.mRlPayFft = null;
    target.mRlPayWechat = null;
  }
}
