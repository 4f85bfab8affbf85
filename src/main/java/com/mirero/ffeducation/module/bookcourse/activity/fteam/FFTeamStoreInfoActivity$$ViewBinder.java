/*
 * Binds ten views of the store info screen by id and routes clicks on six of them (navigation,
 * phone, address, back, share, collect) to the activity's single onClick, which tells them apart
 * by view id. Each click listener is a DebouncingOnClickListener, which drops further clicks until
 * the main thread re-enables clicking after the current one. unbind nulls all ten fields.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fteam;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirero.ffeducation.R;

public class FFTeamStoreInfoActivity$$ViewBinder<T extends FFTeamStoreInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_team_store, "field 'mLvTeamStore'");
    target.mLvTeamStore = finder.castView(view, R.id.lv_team_store, "field 'mLvTeamStore'");
    // The same found view is reused below for the listener, so the view is looked up only once.
    view = finder.findRequiredView(source, R.id.iv_store_navigation, "field 'mIvDoorNavigation' and method 'onClick'");
    target.mIvDoorNavigation = finder.castView(view, R.id.iv_store_navigation, "field 'mIvDoorNavigation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_store_phone, "field 'mIvDoorPhone' and method 'onClick'");
    target.mIvDoorPhone = finder.castView(view, R.id.iv_store_phone, "field 'mIvDoorPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_divider_to_phone, "field 'mIvDividerToPhone'");
    target.mIvDividerToPhone = finder.castView(view, R.id.iv_divider_to_phone, "field 'mIvDividerToPhone'");
    view = finder.findRequiredView(source, R.id.tv_store_address, "field 'mTvDoorAddress' and method 'onClick'");
    target.mTvDoorAddress = finder.castView(view, R.id.tv_store_address, "field 'mTvDoorAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_ts_avatar, "field 'mIvTsAvatar'");
    target.mIvTsAvatar = finder.castView(view, R.id.iv_ts_avatar, "field 'mIvTsAvatar'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onClick'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_share, "field 'mImgShare' and method 'onClick'");
    target.mImgShare = finder.castView(view, R.id.img_share, "field 'mImgShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_collect, "field 'mImgCollect' and method 'onClick'");
    target.mImgCollect = finder.castView(view, R.id.img_collect, "field 'mImgCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
  }

  /**
   * Only the fields are cleared; the click listeners stay set on the views.
   */
  @Override public void unbind(T target) {
    target.mLvTeamStore = null;
    target.mIvDoorNavigation = null;
    target.mIvDoorPhone = null;
    target.mIvDividerToPhone = null;
    target.mTvDoorAddress = null;
    target.mIvTsAvatar = null;
    target.mImgBack = null;
    target.mImgShare = null;
    target.mImgCollect = null;
    target.mTvTitle = null;
  }
}
