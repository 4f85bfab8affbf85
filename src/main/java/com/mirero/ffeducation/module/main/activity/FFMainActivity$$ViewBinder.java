/*
 * Wires six views of an FFMainActivity layout into its fields through ButterKnife, and later
 * clears them. bind finds each view by resource id with findRequiredView, which raises an error
 * naming the field if the id is absent. castView then converts the view to the field's declared
 * type. unbind nulls the same six fields.
 */
package com.mirero.ffeducation.module.main.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mirero.ffeducation.R;
import com.zhy.autolayout.AutoLinearLayout;

public class FFMainActivity$$ViewBinder<T extends FFMainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The Finder decides how source is searched, so this same code serves any kind of source that
   * the Finder supports.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This one variable is reused for every lookup and is cast before each assignment.
    View view;
    view = finder.findRequiredView(source, R.id.iv_splash_screen, "field 'mIvSplashScreen'");
    target.mIvSplashScreen = finder.castView(view, R.id.iv_splash_screen, "field 'mIvSplashScreen'");
    view = finder.findRequiredView(source, R.id.vp_splash, "field 'mVpSplash'");
    target.mVpSplash = finder.castView(view, R.id.vp_splash, "field 'mVpSplash'");
    view = finder.findRequiredView(source, R.id.iv_jump, "field 'mivJump'");
    target.mivJump = finder.castView(view, R.id.iv_jump, "field 'mivJump'");
    view = finder.findRequiredView(source, R.id.ll_dotLayout, "field 'mLlDotLayout'");
    target.mLlDotLayout = finder.castView(view, R.id.ll_dotLayout, "field 'mLlDotLayout'");
    view = finder.findRequiredView(source, R.id.iv_goto_main, "field 'mIvGotoMain'");
    target.mIvGotoMain = finder.castView(view, R.id.iv_goto_main, "field 'mIvGotoMain'");
    view = finder.findRequiredView(source, R.id.iv_msg_red_tab, "field 'mIvMsgRed'");
    target.mIvMsgRed = finder.castView(view, R.id.iv_msg_red_tab, "field 'mIvMsgRed'");
  }

  /**
   * Only the activity's references are dropped; the views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.mIvSplashScreen = null;
    target.mVpSplash = null;
    target.mivJump = null;
    target.mLlDotLayout = null;
    target.mIvGotoMain = null;
    target.mIvMsgRed = null;
  }
}
