/*
 * Connects the views of FFRegisterActivity's layout to its fields and its click handling. bind
 * looks up each id in source and casts it into the matching field. For six of the views it also
 * installs a listener that forwards the tap to target.onClick. unbind clears the nine fields
 * again. All listeners lead into the one onClick, so that method tells the clicks apart by view
 * id.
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

public class FFRegisterActivity$$ViewBinder<T extends FFRegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This variable is reused for every lookup. findRequiredView throws with the given description
    // if the id is absent, so a layout missing any of these ids fails here at bind time rather
    // than later with a null field.
    View view;
    view = finder.findRequiredView(source, R.id.iv_del, "field 'mIvDel' and method 'onClick'");
    target.mIvDel = finder.castView(view, R.id.iv_del, "field 'mIvDel'");
    // DebouncingOnClickListener drops further clicks that arrive before the first one has been
    // handled, so a fast double tap reaches onClick once.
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
    view = finder.findRequiredView(source, R.id.iv_agree, "field 'mIvAgree' and method 'onClick'");
    target.mIvAgree = finder.castView(view, R.id.iv_agree, "field 'mIvAgree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_time_progress, et_accout_login, ll_getcode and tv_user_agreement only get a field and no
    // click listener.
    view = finder.findRequiredView(source, R.id.tv_time_progress, "field 'mTvTimeProgress'");
    target.mTvTimeProgress = finder.castView(view, R.id.tv_time_progress, "field 'mTvTimeProgress'");
    view = finder.findRequiredView(source, R.id.et_accout_login, "field 'mEtAccout'");
    target.mEtAccout = finder.castView(view, R.id.et_accout_login, "field 'mEtAccout'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode' and method 'onClick'");
    target.mEtCode = finder.castView(view, R.id.et_code, "field 'mEtCode'");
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
    view = finder.findRequiredView(source, R.id.ll_getcode, "field 'mLlGetcode'");
    target.mLlGetcode = finder.castView(view, R.id.ll_getcode, "field 'mLlGetcode'");
    view = finder.findRequiredView(source, R.id.tv_user_agreement, "field 'mTvUserAgreement'");
    target.mTvUserAgreement = finder.castView(view, R.id.tv_user_agreement, "field 'mTvUserAgreement'");
    // rl_addcode and next_step get a click listener but no field, so the activity knows them only
    // by the view id passed to onClick.
    view = finder.findRequiredView(source, R.id.rl_addcode, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.next_step, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the listeners stay on the views. The activity's countdown
    // callback checks mTvTimeProgress and mLlGetcode for null, so it does nothing once this has
    // run.
    target.mIvDel = null;
    target.mTvGetcode = null;
    target.mIvAgree = null;
    target.mTvTimeProgress = null;
    target.mEtAccout = null;
    target.mEtCode = null;
    target.mIvDelCode = null;
    target.mLlGetcode = null;
    target.mTvUserAgreement = null;
  }
}
