/*
 * Connects the reset-password screen's views to its activity. bind looks up each id in the source,
 * stores the cast view in the matching field of the target, and attaches a click listener that
 * forwards to target.onClick. unbind clears the same eleven fields so the activity no longer holds
 * its views, but the listeners stay on the views. bind must run before the activity reads any of
 * these fields. The three views bound only for clicks have no field, so unbind has nothing to
 * clear for them.
 */
package com.mirero.ffeducation.module.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ff.framework.view.circleptextprogressbar.CircleTextProgressbar;
import com.mirero.ffeducation.R;
import com.zhy.autolayout.AutoLinearLayout;

public class FFReSetPwdActivity$$ViewBinder<T extends FFReSetPwdActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step follows the same pattern: find the required view, cast it into the target's field,
   * then attach a listener. Every listener calls the one shared onClick, which tells views apart
   * by id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception when the id is missing from the layout. The
    // description string names the field and method in that error message.
    view = finder.findRequiredView(source, R.id.et_accout, "field 'mEtAccout' and method 'onClick'");
    target.mEtAccout = (EditText) finder.castView(view, R.id.et_accout, "field 'mEtAccout'");
    // The debouncing listener drops further clicks until the main thread re-enables it, so a fast
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_del, "field 'mIvDel' and method 'onClick'");
    target.mIvDel = (ImageView) finder.castView(view, R.id.iv_del, "field 'mIvDel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'mEtPwd' and method 'onClick'");
    target.mEtPwd = (EditText) finder.castView(view, R.id.et_pwd, "field 'mEtPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_pwd_more, "field 'mEtPwdMore' and method 'onClick'");
    target.mEtPwdMore = (EditText) finder.castView(view, R.id.et_pwd_more, "field 'mEtPwdMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode' and method 'onClick'");
    target.mEtCode = (EditText) finder.castView(view, R.id.et_code, "field 'mEtCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_getcode, "field 'mTvGetcode' and method 'onClick'");
    target.mTvGetcode = (TextView) finder.castView(view, R.id.tv_getcode, "field 'mTvGetcode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The countdown ring is held as a field only, with no click listener; the activity drives it
    // through start and stop.
    view = finder.findRequiredView(source, R.id.tv_time_progress, "field 'mTvTimeProgress'");
    target.mTvTimeProgress = (CircleTextProgressbar) finder.castView(view, R.id.tv_time_progress, "field 'mTvTimeProgress'");
    view = finder.findRequiredView(source, R.id.iv_del_pwd, "field 'mIvDelPwd' and method 'onClick'");
    target.mIvDelPwd = (ImageView) finder.castView(view, R.id.iv_del_pwd, "field 'mIvDelPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_del_pwd_more, "field 'mIvDelPwdMore' and method 'onClick'");
    target.mIvDelPwdMore = (ImageView) finder.castView(view, R.id.iv_del_pwd_more, "field 'mIvDelPwdMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_del_code, "field 'mIvDelCode' and method 'onClick'");
    target.mIvDelCode = (ImageView) finder.castView(view, R.id.iv_del_code, "field 'mIvDelCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_getcode, "field 'mLlGetCode'");
    target.mLlGetCode = (AutoLinearLayout) finder.castView(view, R.id.ll_getcode, "field 'mLlGetCode'");
    // rl_getcode, set_pwd_prompt and btn_reset are bound for clicks only, so they get no field and
    // are not touched in unbind.
    view = finder.findRequiredView(source, R.id.rl_getcode, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.set_pwd_prompt, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_reset, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the references are nulled; the views and their listeners are left as they are. Code that
   * runs after unbind, such as the countdown callback, must check these fields for null.
   */
  @Override public void unbind(T target) {
    target.mEtAccout = null;
    target.mIvDel = null;
    target.mEtPwd = null;
    target.mEtPwdMore = null;
    target.mEtCode = null;
    target.mTvGetcode = null;
    target.mTvTimeProgress = null;
    target.mIvDelPwd = null;
    target.mIvDelPwdMore = null;
    target.mIvDelCode = null;
    target.mLlGetCode = null;
  }
}
