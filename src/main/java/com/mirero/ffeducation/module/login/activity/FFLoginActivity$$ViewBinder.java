/*
 * Connects the login screen's layout views to FFLoginActivity. bind looks up each id in source
 * through the Finder, stores the view in the activity's field and, for most ids, attaches a
 * debounced click listener that forwards to the activity's single onClick. unbind later sets all
 * fifteen view fields back to null, and the activity's countdown listener checks these fields for
 * null before using them. Thirteen ids get click forwarding. account_line, code_line,
 * tv_time_progress and ll_getcode are only stored, while btn_login and tv_forget_pwd get a
 * listener but no field.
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
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * T extends FFLoginActivity, so the binder also serves subclasses; because it writes the fields
 * directly, they cannot be private in the activity.
 */
public class FFLoginActivity$$ViewBinder<T extends FFLoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted description if the id is absent from source,
   * so every id here must exist in the layout; castView converts the found View to the field's
   * declared type and reports that description if the type does not match.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, so each listener must be attached to the view
    // just found, before the next lookup replaces it.
    View view;
    view = finder.findRequiredView(source, R.id.account_login, "field 'mAccountLogin' and method 'onClick'");
    target.mAccountLogin = finder.castView(view, R.id.account_login, "field 'mAccountLogin'");
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // has run, so a fast double tap reaches onClick once; every listener here calls the same
    // target.onClick, which tells views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.code_login, "field 'mCodeLogin' and method 'onClick'");
    target.mCodeLogin = finder.castView(view, R.id.code_login, "field 'mCodeLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two underline views are stored as plain View, so no castView step is needed and there is
    // no listener.
    view = finder.findRequiredView(source, R.id.account_line, "field 'mAccountLine'");
    target.mAccountLine = view;
    view = finder.findRequiredView(source, R.id.code_line, "field 'mCodeLine'");
    target.mCodeLine = view;
    view = finder.findRequiredView(source, R.id.et_accout, "field 'mEtAccout' and method 'onClick'");
    target.mEtAccout = finder.castView(view, R.id.et_accout, "field 'mEtAccout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'mEtPwd' and method 'onClick'");
    target.mEtPwd = finder.castView(view, R.id.et_pwd, "field 'mEtPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.addpwd, "field 'mAddpwd' and method 'onClick'");
    target.mAddpwd = finder.castView(view, R.id.addpwd, "field 'mAddpwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode' and method 'onClick'");
    target.mEtCode = finder.castView(view, R.id.et_code, "field 'mEtCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_getcode, "field 'mTvGetcode' and method 'onClick'");
    target.mTvGetcode = finder.castView(view, R.id.tv_getcode, "field 'mTvGetcode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_addcode, "field 'mRlAddcode' and method 'onClick'");
    target.mRlAddcode = finder.castView(view, R.id.rl_addcode, "field 'mRlAddcode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_del, "field 'mIvDel' and method 'onClick'");
    target.mIvDel = finder.castView(view, R.id.iv_del, "field 'mIvDel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The countdown widget gets no click listener; the activity drives it through its own progress
    // listener.
    view = finder.findRequiredView(source, R.id.tv_time_progress, "field 'mTvTimeProgress'");
    target.mTvTimeProgress = finder.castView(view, R.id.tv_time_progress, "field 'mTvTimeProgress'");
    view = finder.findRequiredView(source, R.id.iv_del_pwd, "field 'mIvDelPwd' and method 'onClick'");
    target.mIvDelPwd = finder.castView(view, R.id.iv_del_pwd, "field 'mIvDelPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_del_code, "field 'mIvDelCode' and method 'onClick'");
    target.mIvDelCode = finder.castView(view, R.id.iv_del_code, "field 'mIvDelCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_getcode, "field 'mLlGetCode'");
    target.mLlGetCode = finder.castView(view, R.id.ll_getcode, "field 'mLlGetCode'");
    // btn_login and tv_forget_pwd have no field, so only click forwarding is set up here and
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget_pwd, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the fields; the click listeners stay attached to the views, and the fields stay
   * null until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.mAccountLogin = null;
    target.mCodeLogin = null;
    target.mAccountLine = null;
    target.mCodeLine = null;
    target.mEtAccout = null;
    target.mEtPwd = null;
    target.mAddpwd = null;
    target.mEtCode = null;
    target.mTvGetcode = null;
    target.mRlAddcode = null;
    target.mIvDel = null;
    target.mTvTimeProgress = null;
    target.mIvDelPwd = null;
    target.mIvDelCode = null;
    target.mLlGetCode = null;
  }
}
