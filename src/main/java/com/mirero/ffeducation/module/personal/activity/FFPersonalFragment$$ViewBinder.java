/*
 * Connects FFPersonalFragment to its inflated layout. bind looks up each view by resource id in
 * the given source, stores eight of them in the fragment's fields, and attaches click listeners to
 * thirteen views. Every one of those listeners forwards to the fragment's single onClick. unbind
 * reverses only the field part by nulling those eight fields. Until bind runs, and again after
 * unbind, the fields are null, so fragment code that can run outside that window has to check for
 * null.
 */
package com.mirero.ffeducation.module.personal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirero.ffeducation.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * The Finder passed to bind decides how source is searched for each id, so the same binding code
 * serves whatever kind of source the caller hands in.
 */
public class FFPersonalFragment$$ViewBinder<T extends FFPersonalFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the description text when the id is absent
    // from the layout, so a layout edit that drops this view breaks binding at once rather than
    // leaving a null field. The text names both a field and a method because this view serves
    // both.
    view = finder.findRequiredView(source, R.id.iv_personal_avatar, "field 'mIvPersonalAvatar' and method 'onClick'");
    // castView converts to the field's declared type, ImageView here; a view of another type in
    // the layout raises an error carrying the same id and description.
    target.mIvPersonalAvatar = finder.castView(view, R.id.iv_personal_avatar, "field 'mIvPersonalAvatar'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // Each listener passes the clicked view itself, and the fragment's onClick switches on
          // its id to choose the action.
          target.onClick(p0
          );
        }
      });
    // The single view local is reused for every lookup; each result is consumed before the next
    // assignment overwrites it.
    view = finder.findRequiredView(source, R.id.personal_reg_login_layout, "field 'mPersonalRegLoginLayout'");
    target.mPersonalRegLoginLayout = finder.castView(view, R.id.personal_reg_login_layout, "field 'mPersonalRegLoginLayout'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname'");
    target.mTvNickname = finder.castView(view, R.id.tv_nickname, "field 'mTvNickname'");
    view = finder.findRequiredView(source, R.id.iv_red_order, "field 'mIvRedOrder'");
    target.mIvRedOrder = finder.castView(view, R.id.iv_red_order, "field 'mIvRedOrder'");
    view = finder.findRequiredView(source, R.id.iv_red_msg, "field 'mIvRedMsg'");
    target.mIvRedMsg = finder.castView(view, R.id.iv_red_msg, "field 'mIvRedMsg'");
    view = finder.findRequiredView(source, R.id.iv_red_coupon, "field 'mIvRedCoupon'");
    target.mIvRedCoupon = finder.castView(view, R.id.iv_red_coupon, "field 'mIvRedCoupon'");
    // Like the avatar, the edit icon is both stored and clickable; onClick treats the two ids as
    // one case.
    view = finder.findRequiredView(source, R.id.iv_edit_nickname, "field 'mIvEditNickname' and method 'onClick'");
    target.mIvEditNickname = finder.castView(view, R.id.iv_edit_nickname, "field 'mIvEditNickname'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.ll_nickname_layout, "field 'mLlNicknameLayout'");
    target.mLlNicknameLayout = finder.castView(view, R.id.ll_nickname_layout, "field 'mLlNicknameLayout'");
    // From here on the views are bound for clicks only, with no field, which is why unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_personal_settings, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.tv_personal_reg, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.tv_personal_login, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.rl_collect, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.rl_coupon, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.iv_red_collect, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.rl_order, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.rl_msg, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.rl_share, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.rl_help, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.rl_more, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0
          );
        }
      });
  }

  /**
   * Clears only the eight view fields so the fragment stops holding views of a destroyed layout;
   * the click listeners set in bind are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.mIvPersonalAvatar = null;
    target.mPersonalRegLoginLayout = null;
    target.mTvNickname = null;
    target.mIvRedOrder = null;
    target.mIvRedMsg = null;
    target.mIvRedCoupon = null;
    target.mIvEditNickname = null;
    target.mLlNicknameLayout = null;
  }
}
