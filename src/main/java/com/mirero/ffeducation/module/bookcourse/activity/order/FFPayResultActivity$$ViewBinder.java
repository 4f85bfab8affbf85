/*
 * Wires FFPayResultActivity's six view fields to their views and routes clicks on tv_look,
 * tv_check and tv_errorview_fresh to the target's single onClick(View). Each of those three
 * listeners is a DebouncingOnClickListener, so a second tap arriving in quick succession is
 * dropped before it reaches onClick. unbind clears the fields but leaves the listeners set on the
 * views.
 */
package com.mirero.ffeducation.module.bookcourse.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirero.ffeducation.R;
import com.zhy.autolayout.AutoLinearLayout;

public class FFPayResultActivity$$ViewBinder<T extends FFPayResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_pay, "field 'mIvPay'");
    target.mIvPay = finder.castView(view, R.id.iv_pay, "field 'mIvPay'");
    view = finder.findRequiredView(source, R.id.tv_look, "field 'mTvLook' and method 'onClick'");
    target.mTvLook = finder.castView(view, R.id.tv_look, "field 'mTvLook'");
    // target is captured by the listener, which is why the bind parameter is final; the clicked
    // view is forwarded to onClick unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_check, "field 'mTvCheck' and method 'onClick'");
    target.mTvCheck = finder.castView(view, R.id.tv_check, "field 'mTvCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'mTvPay'");
    target.mTvPay = finder.castView(view, R.id.tv_pay, "field 'mTvPay'");
    view = finder.findRequiredView(source, R.id.ll_pay_result_root, "field 'mLlPayResultRoot'");
    target.mLlPayResultRoot = finder.castView(view, R.id.ll_pay_result_root, "field 'mLlPayResultRoot'");
    view = finder.findRequiredView(source, R.id.tv_errorview_fresh, "field 'mTvErrorviewFresh' and method 'onClick'");
    target.mTvErrorviewFresh = finder.castView(view, R.id.tv_errorview_fresh, "field 'mTvErrorviewFresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the listeners set in bind keep their reference to target for as
   * long as the views live.
   */
  @Override public void unbind(T target) {
    target.mIvPay = null;
    target.mTvLook = null;
    target.mTvCheck = null;
    target.mTvPay = null;
    target.mLlPayResultRoot = null;
    target.mTvErrorviewFresh = null;
  }
}
