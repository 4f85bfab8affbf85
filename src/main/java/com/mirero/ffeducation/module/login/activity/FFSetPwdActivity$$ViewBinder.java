/*
 * Connects the set-password screen's views to FFSetPwdActivity. bind looks up each id in source,
 * stores eight views in the activity's fields and routes clicks on ten of them to the activity's
 * single onClick method. unbind clears the same eight fields. The activity must not read these
 * fields before bind has run.
 */
package com.mirero.ffeducation.module.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirero.ffeducation.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class FFSetPwdActivity$$ViewBinder<T extends com.mirero.ffeducation.module.login.activity.FFSetPwdActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final so every click listener created here can call back into it after bind returns.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from source, naming the description, so a
    // layout lacking any of these ids stops binding at that step; castView then checks the view's
    // type for the field.
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'mEtPwd' and method 'onClick'");
    target.mEtPwd = (EditText) finder.castView(view, R.id.et_pwd, "field 'mEtPwd'");
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled, so one quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_pwd_more, "field 'mEtPwdMore' and method 'onClick'");
    target.mEtPwdMore = (EditText) finder.castView(view, R.id.et_pwd_more, "field 'mEtPwdMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.addpwd_more, "field 'mAddpwdMore' and method 'onClick'");
    target.mAddpwdMore = (AutoRelativeLayout) finder.castView(view, R.id.addpwd_more, "field 'mAddpwdMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_invitecode, "field 'mEtInvitecode' and method 'onClick'");
    target.mEtInvitecode = (EditText) finder.castView(view, R.id.et_invitecode, "field 'mEtInvitecode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The prompt gets a field but no listener, because its id is absent from the activity's
    // @OnClick list.
    view = finder.findRequiredView(source, R.id.set_pwd_prompt, "field 'mSetPwdPrompt'");
    target.mSetPwdPrompt = (TextView) finder.castView(view, R.id.set_pwd_prompt, "field 'mSetPwdPrompt'");
    view = finder.findRequiredView(source, R.id.iv_del_pwd, "field 'mIvDelPwd' and method 'onClick'");
    target.mIvDelPwd = (ImageView) finder.castView(view, R.id.iv_del_pwd, "field 'mIvDelPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_del_pwd_more, "field 'mIvDelPwdMore' and method 'onClick'");
    target.mIvDelPwdMore = (ImageView) finder.castView(view, R.id.iv_del_pwd_more, "field 'mIvDelPwdMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_del_code, "field 'mIvDelCode' and method 'onClick'");
    target.mIvDelCode = (ImageView) finder.castView(view, R.id.iv_del_code, "field 'mIvDelCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last three ids only get click listeners. With no field assigned, the activity sees these
    // views only as the argument passed to onClick.
    view = finder.findRequiredView(source, R.id.addpwd, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_invitecode, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_finish, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled. Listeners set in bind stay on the views and keep a reference to
   * target.
   */
  @Override
  public void unbind(T target) {
    target.mEtPwd = null;
    target.mEtPwdMore = null;
    target.mAddpwdMore = null;
    target.mEtInvitecode = null;
    target.mSetPwdPrompt = null;
    target.mIvDelPwd = null;
    target.mIvDelPwdMore = null;
    target.mIvDelCode = null;
  }
}
