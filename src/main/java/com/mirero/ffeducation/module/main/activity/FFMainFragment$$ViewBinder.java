/*
 * Copies the fragment's views out of its layout into its fields by resource id, and hooks four of
 * them to the fragment's onClick. unbind sets the same ten fields back to null. Each lookup is
 * required, so a layout missing one of these ids fails at bind time, and the error message carries
 * the quoted field name. castView checks that each view has the declared type. The fragment calls
 * ButterKnife.unbind in onDestroyView, which reaches unbind here.
 */
package com.mirero.ffeducation.module.main.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mirero.ffeducation.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class FFMainFragment$$ViewBinder<T extends FFMainFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root handed to ButterKnife for this target. One local view variable is reused
   * for every lookup, so each setOnClickListener must come directly after the lookup it belongs
   * to.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ll_location_layout, "field 'mLlLocationLayout' and method 'onClick'");
    target.mLlLocationLayout = (AutoLinearLayout) finder.castView(view, R.id.ll_location_layout, "field 'mLlLocationLayout'");
    // The location row, message row, search row and scan icon each get their own debounced
    // listener. All four call the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_home_message, "field 'mIvHomeMessage'");
    target.mIvHomeMessage = (ImageView) finder.castView(view, R.id.iv_home_message, "field 'mIvHomeMessage'");
    view = (View) finder.findRequiredView(source, R.id.iv_msg_red_home, "field 'mIvMsgRedHome'");
    target.mIvMsgRedHome = (ImageView) finder.castView(view, R.id.iv_msg_red_home, "field 'mIvMsgRedHome'");
    view = (View) finder.findRequiredView(source, R.id.ll_message_layout, "field 'mLlMessageLayout' and method 'onClick'");
    target.mLlMessageLayout = (AutoRelativeLayout) finder.castView(view, R.id.ll_message_layout, "field 'mLlMessageLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_home_search, "field 'mIvHomeSearch'");
    target.mIvHomeSearch = (ImageView) finder.castView(view, R.id.iv_home_search, "field 'mIvHomeSearch'");
    view = (View) finder.findRequiredView(source, R.id.rl_home_search, "field 'mRlHomeSearch' and method 'onClick'");
    target.mRlHomeSearch = (AutoRelativeLayout) finder.castView(view, R.id.rl_home_search, "field 'mRlHomeSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_title_home_divider, "field 'mIvTitleHomeDivider'");
    target.mIvTitleHomeDivider = (ImageView) finder.castView(view, R.id.iv_title_home_divider, "field 'mIvTitleHomeDivider'");
    view = (View) finder.findRequiredView(source, R.id.rl_title_root, "field 'mRlTitleRoot'");
    target.mRlTitleRoot = (AutoRelativeLayout) finder.castView(view, R.id.rl_title_root, "field 'mRlTitleRoot'");
    view = (View) finder.findRequiredView(source, R.id.lv_fragment_main, "field 'mLvFragmentMain'");
    target.mLvFragmentMain = (PullToRefreshListView) finder.castView(view, R.id.lv_fragment_main, "field 'mLvFragmentMain'");
    view = (View) finder.findRequiredView(source, R.id.iv_home_qrcode_scan, "field 'mIvHomeQrcodeScan' and method 'onClick'");
    target.mIvHomeQrcodeScan = (ImageView) finder.castView(view, R.id.iv_home_qrcode_scan, "field 'mIvHomeQrcodeScan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields that bind assigned, so the fragment keeps no bound views after its
   * view is destroyed. Click listeners already set on those views are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.mLlLocationLayout = null;
    target.mIvHomeMessage = null;
    target.mIvMsgRedHome = null;
    target.mLlMessageLayout = null;
    target.mIvHomeSearch = null;
    target.mRlHomeSearch = null;
    target.mIvTitleHomeDivider = null;
    target.mRlTitleRoot = null;
    target.mLvFragmentMain = null;
    target.mIvHomeQrcodeScan = null;
  }
}
