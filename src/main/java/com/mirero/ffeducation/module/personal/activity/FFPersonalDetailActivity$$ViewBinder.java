/*
 * Looks up the views of a personal-detail screen by resource id and stores each in a field of the
 * activity passed as target, then clears those fields again in unbind. bind works through a fixed
 * list of 37 ids. Each id is fetched with findRequiredView and cast to the field's type with
 * castView, and nine of the row layouts also get a click listener. All nine listeners forward to
 * the same target.onClick(View), so that method has to tell the rows apart by the view it
 * receives. unbind nulls exactly the same 37 fields, so any binding added to bind needs a matching
 * line there.
 */
package com.mirero.ffeducation.module.personal.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirero.ffeducation.R;

/**
 * The type bound on T lets bind and unbind write the activity's fields directly. Because this
 * class sits in the activity's package, those fields must be at least package-private, not
 * private.
 */
public class FFPersonalDetailActivity$$ViewBinder<T extends FFPersonalDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. It holds the view just found, so the cast and the
    // listener that follow act on that same instance.
    View view;
    // findRequiredView fails with an error that quotes this description if the id cannot be found
    // in source. A layout missing this row therefore stops binding here instead of leaving a null
    // field. The finder decides how source is searched, for example as an activity or as a view.
    view = finder.findRequiredView(source, R.id.rl_pd_nickname_layout, "field 'mRlPdNicknameLayout' and method 'onClick'");
    // castView checks the found view against the field's declared type. If the layout uses an
    // incompatible view class for this id, binding fails here and the message names the field.
    target.mRlPdNicknameLayout = finder.castView(view, R.id.rl_pd_nickname_layout, "field 'mRlPdNicknameLayout'");
    // Wrapping the handler in DebouncingOnClickListener drops a click that arrives while an
    // earlier one is still pending, so a fast double tap calls onClick once. doClick is handed the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures target, so every click on this row keeps calling back into the
        // activity instance that was bound.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_personal_avatar_layout, "field 'mRlPersonalAvatarLayout' and method 'onClick'");
    target.mRlPersonalAvatarLayout = finder.castView(view, R.id.rl_personal_avatar_layout, "field 'mRlPersonalAvatarLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The personal-tag layout is bound as a field only. Unlike the rows around it, it gets no
    // click listener, so taps on it never reach onClick.
    view = finder.findRequiredView(source, R.id.ll_pd_personal_tag_layout, "field 'mLlPdPersonalTagLayout'");
    target.mLlPdPersonalTagLayout = finder.castView(view, R.id.ll_pd_personal_tag_layout, "field 'mLlPdPersonalTagLayout'");
    view = finder.findRequiredView(source, R.id.rl_pd_mobile_layout, "field 'mRlPdMobileLayout' and method 'onClick'");
    target.mRlPdMobileLayout = finder.castView(view, R.id.rl_pd_mobile_layout, "field 'mRlPdMobileLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_pd_real_name_layout, "field 'mRlPdRealNameLayout' and method 'onClick'");
    target.mRlPdRealNameLayout = finder.castView(view, R.id.rl_pd_real_name_layout, "field 'mRlPdRealNameLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_pd_gender_layout, "field 'mRlPdGenderLayout' and method 'onClick'");
    target.mRlPdGenderLayout = finder.castView(view, R.id.rl_pd_gender_layout, "field 'mRlPdGenderLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_pd_birthday_layout, "field 'mRlPdBirthdayLayout' and method 'onClick'");
    target.mRlPdBirthdayLayout = finder.castView(view, R.id.rl_pd_birthday_layout, "field 'mRlPdBirthdayLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_pd_fua_layout, "field 'mRlPdFuaLayout' and method 'onClick'");
    target.mRlPdFuaLayout = finder.castView(view, R.id.rl_pd_fua_layout, "field 'mRlPdFuaLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This container also forwards its clicks to onClick. The nine listeners are identical apart
    // from the view they are attached to, so onClick must branch on the view's id to handle each
    // one.
    view = finder.findRequiredView(source, R.id.ll_pd_personal_detail_layout, "field 'mLlPdPersonalDetailLayout' and method 'onClick'");
    target.mLlPdPersonalDetailLayout = finder.castView(view, R.id.ll_pd_personal_detail_layout, "field 'mLlPdPersonalDetailLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_pd_ic_layout, "field 'mRlPdIcLayout' and method 'onClick'");
    target.mRlPdIcLayout = finder.castView(view, R.id.rl_pd_ic_layout, "field 'mRlPdIcLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here to the end of bind, the remaining 27 ids are bound as fields only. Each is looked
    // up and cast, but none gets a listener.
    view = finder.findRequiredView(source, R.id.iv_pd_avatar, "field 'mIvPdAvatar'");
    target.mIvPdAvatar = finder.castView(view, R.id.iv_pd_avatar, "field 'mIvPdAvatar'");
    view = finder.findRequiredView(source, R.id.tv_pd_pnn_title, "field 'tvPdPnnTitle'");
    target.tvPdPnnTitle = finder.castView(view, R.id.tv_pd_pnn_title, "field 'tvPdPnnTitle'");
    view = finder.findRequiredView(source, R.id.iv_pd_pnn_jump, "field 'ivPdPnnJump'");
    target.ivPdPnnJump = finder.castView(view, R.id.iv_pd_pnn_jump, "field 'ivPdPnnJump'");
    view = finder.findRequiredView(source, R.id.tv_pd_pnn, "field 'tvPdPnn'");
    target.tvPdPnn = finder.castView(view, R.id.tv_pd_pnn, "field 'tvPdPnn'");
    view = finder.findRequiredView(source, R.id.tv_pd_pa_title, "field 'tvPdPaTitle'");
    target.tvPdPaTitle = finder.castView(view, R.id.tv_pd_pa_title, "field 'tvPdPaTitle'");
    view = finder.findRequiredView(source, R.id.iv_pd_pa_jump, "field 'ivPdPaJump'");
    target.ivPdPaJump = finder.castView(view, R.id.iv_pd_pa_jump, "field 'ivPdPaJump'");
    // The lookups do not depend on each other. Their order only decides which missing or mistyped
    // id is reported first when binding fails.
    view = finder.findRequiredView(source, R.id.iv_personal_tag_to_detail_divider, "field 'ivPersonalTagToDetailDivider'");
    target.ivPersonalTagToDetailDivider = finder.castView(view, R.id.iv_personal_tag_to_detail_divider, "field 'ivPersonalTagToDetailDivider'");
    view = finder.findRequiredView(source, R.id.tv_pd_pm_title, "field 'tvPdPmTitle'");
    target.tvPdPmTitle = finder.castView(view, R.id.tv_pd_pm_title, "field 'tvPdPmTitle'");
    view = finder.findRequiredView(source, R.id.tv_pd_pm, "field 'tvPdPm'");
    target.tvPdPm = finder.castView(view, R.id.tv_pd_pm, "field 'tvPdPm'");
    view = finder.findRequiredView(source, R.id.tv_pd_rn_title, "field 'tvPdRnTitle'");
    target.tvPdRnTitle = finder.castView(view, R.id.tv_pd_rn_title, "field 'tvPdRnTitle'");
    view = finder.findRequiredView(source, R.id.iv_pd_rn_jump, "field 'ivPdRnJump'");
    target.ivPdRnJump = finder.castView(view, R.id.iv_pd_rn_jump, "field 'ivPdRnJump'");
    view = finder.findRequiredView(source, R.id.tv_pd_rn, "field 'tvPdRn'");
    target.tvPdRn = finder.castView(view, R.id.tv_pd_rn, "field 'tvPdRn'");
    view = finder.findRequiredView(source, R.id.tv_pd_gender_title, "field 'tvPdGenderTitle'");
    target.tvPdGenderTitle = finder.castView(view, R.id.tv_pd_gender_title, "field 'tvPdGenderTitle'");
    view = finder.findRequiredView(source, R.id.iv_pd_gender_jump, "field 'ivPdGenderJump'");
    target.ivPdGenderJump = finder.castView(view, R.id.iv_pd_gender_jump, "field 'ivPdGenderJump'");
    view = finder.findRequiredView(source, R.id.tv_pd_gender, "field 'tvPdGender'");
    target.tvPdGender = finder.castView(view, R.id.tv_pd_gender, "field 'tvPdGender'");
    view = finder.findRequiredView(source, R.id.tv_pd_birthday_title, "field 'tvPdBirthdayTitle'");
    target.tvPdBirthdayTitle = finder.castView(view, R.id.tv_pd_birthday_title, "field 'tvPdBirthdayTitle'");
    view = finder.findRequiredView(source, R.id.iv_pd_birthday_jump, "field 'ivPdBirthdayJump'");
    target.ivPdBirthdayJump = finder.castView(view, R.id.iv_pd_birthday_jump, "field 'ivPdBirthdayJump'");
    view = finder.findRequiredView(source, R.id.tv_pd_birthday, "field 'tvPdBirthday'");
    target.tvPdBirthday = finder.castView(view, R.id.tv_pd_birthday, "field 'tvPdBirthday'");
    view = finder.findRequiredView(source, R.id.tv_pd_fua_title, "field 'tvPdFuaTitle'");
    target.tvPdFuaTitle = finder.castView(view, R.id.tv_pd_fua_title, "field 'tvPdFuaTitle'");
    view = finder.findRequiredView(source, R.id.iv_pd_fua_jump, "field 'ivPdFuaJump'");
    target.ivPdFuaJump = finder.castView(view, R.id.iv_pd_fua_jump, "field 'ivPdFuaJump'");
    view = finder.findRequiredView(source, R.id.tv_pd_fua, "field 'tvPdFua'");
    target.tvPdFua = finder.castView(view, R.id.tv_pd_fua, "field 'tvPdFua'");
    view = finder.findRequiredView(source, R.id.iv_personal_detail_to_invitation_code_divider, "field 'ivPersonalDetailToInvitationCodeDivider'");
    target.ivPersonalDetailToInvitationCodeDivider = finder.castView(view, R.id.iv_personal_detail_to_invitation_code_divider, "field 'ivPersonalDetailToInvitationCodeDivider'");
    view = finder.findRequiredView(source, R.id.tv_pd_ic_title, "field 'tvPdIcTitle'");
    target.tvPdIcTitle = finder.castView(view, R.id.tv_pd_ic_title, "field 'tvPdIcTitle'");
    view = finder.findRequiredView(source, R.id.iv_pd_ic_jump, "field 'ivPdIcJump'");
    target.ivPdIcJump = finder.castView(view, R.id.iv_pd_ic_jump, "field 'ivPdIcJump'");
    view = finder.findRequiredView(source, R.id.tv_pd_ic, "field 'tvPdIc'");
    target.tvPdIc = finder.castView(view, R.id.tv_pd_ic, "field 'tvPdIc'");
    view = finder.findRequiredView(source, R.id.ll_pd_main, "field 'llPdMain'");
    target.llPdMain = finder.castView(view, R.id.ll_pd_main, "field 'llPdMain'");
    // This is the last binding. Once bind returns without error, all 37 fields hold views, and the
    // activity can rely on them until unbind runs.
    view = finder.findRequiredView(source, R.id.tv_invite_code_note, "field 'mTvInviteCodeNote'");
    target.mTvInviteCodeNote = finder.castView(view, R.id.tv_invite_code_note, "field 'mTvInviteCodeNote'");
  }

  /**
   * Resets every field that bind assigned, in the same order, so the activity keeps no view
   * references afterwards. Only the field references are cleared; the views and the listeners set
   * on them in bind are left as they are. Code that reads these fields after unbind will see null.
   */
  @Override
  public void unbind(T target) {
    // The nine click-enabled layouts are cleared like any other field. The matching listener stays
    // on its view and still refers to target.
    target.mRlPdNicknameLayout = null;
    target.mRlPersonalAvatarLayout = null;
    target.mLlPdPersonalTagLayout = null;
    target.mRlPdMobileLayout = null;
    target.mRlPdRealNameLayout = null;
    target.mRlPdGenderLayout = null;
    target.mRlPdBirthdayLayout = null;
    target.mRlPdFuaLayout = null;
    target.mLlPdPersonalDetailLayout = null;
    target.mRlPdIcLayout = null;
    target.mIvPdAvatar = null;
    target.tvPdPnnTitle = null;
    target.ivPdPnnJump = null;
    target.tvPdPnn = null;
    target.tvPdPaTitle = null;
    target.ivPdPaJump = null;
    target.ivPersonalTagToDetailDivider = null;
    target.tvPdPmTitle = null;
    target.tvPdPm = null;
    target.tvPdRnTitle = null;
    target.ivPdRnJump = null;
    target.tvPdRn = null;
    target.tvPdGenderTitle = null;
    target.ivPdGenderJump = null;
    target.tvPdGender = null;
    target.tvPdBirthdayTitle = null;
    target.ivPdBirthdayJump = null;
    target.tvPdBirthday = null;
    target.tvPdFuaTitle = null;
    target.ivPdFuaJump = null;
    target.tvPdFua = null;
    target.ivPersonalDetailToInvitationCodeDivider = null;
    target.tvPdIcTitle = null;
    target.ivPdIcJump = null;
    target.tvPdIc = null;
    target.llPdMain = null;
    // This is the last field bind assigns. Any field later added to bind should also be nulled
    // here, or its view stays referenced after unbinding.
    target.mTvInviteCodeNote = null;
  }
}
