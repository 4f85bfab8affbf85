/*
 * Implements ButterKnife's view binder for the settings screen. bind finds nine views by id and
 * stores them in the activity's fields, and seven of them also get a click listener that forwards
 * to the activity's onClick. unbind nulls all nine fields.
 */
package com.mirero.ffeducation.module.personal.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirero.ffeducation.R;

public class FFSettingActivity$$ViewBinder<T extends FFSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and onClick, so a missing id reports what depended on
    // it.
    view = finder.findRequiredView(source, R.id.rl_modify_pwd, "field 'mRlModifyPwd' and method 'onClick'");
    target.mRlModifyPwd = finder.castView(view, R.id.rl_modify_pwd, "field 'mRlModifyPwd'");
    // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession and
    // passes one on to target.onClick with the clicked view. The view's id then picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the version text and the no-message image are bound without a listener.
    view = finder.findRequiredView(source, R.id.tv_version, "field 'mTvVersion'");
    target.mTvVersion = finder.castView(view, R.id.tv_version, "field 'mTvVersion'");
    view = finder.findRequiredView(source, R.id.rl_about_ff, "field 'mRlAboutFf' and method 'onClick'");
    target.mRlAboutFf = finder.castView(view, R.id.rl_about_ff, "field 'mRlAboutFf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone' and method 'onClick'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_connect_service, "field 'mRlConnectService' and method 'onClick'");
    target.mRlConnectService = finder.castView(view, R.id.rl_connect_service, "field 'mRlConnectService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_advice, "field 'mRlAdvice' and method 'onClick'");
    target.mRlAdvice = finder.castView(view, R.id.rl_advice, "field 'mRlAdvice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_no_msg, "field 'mIvNoMsg'");
    target.mIvNoMsg = finder.castView(view, R.id.iv_no_msg, "field 'mIvNoMsg'");
    view = finder.findRequiredView(source, R.id.rl_no_msg, "field 'mRlNoMsg' and method 'onClick'");
    target.mRlNoMsg = finder.castView(view, R.id.rl_no_msg, "field 'mRlNoMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_loginout, "field 'mBtnLoginout' and method 'onClick'");
    target.mBtnLoginout = finder.castView(view, R.id.btn_loginout, "field 'mBtnLoginout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the fields only; the listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.mRlModifyPwd = null;
    target.mTvVersion = null;
    target.mRlAboutFf = null;
    target.mTvPhone = null;
    target.mRlConnectService = null;
    target.mRlAdvice = null;
    target.mIvNoMsg = null;
    target.mRlNoMsg = null;
    target.mBtnLoginout = null;
  }
}
