/*
 * Connects the home search screen's views to its fields and routes clicks on three of them to the
 * screen's single onClick handler. Every view is looked up as required, so a missing ID stops
 * binding, and each clickable view gets a debouncing listener. Unbind nulls all six fields so the
 * screen no longer holds the views after teardown.
 */
package com.mirero.ffeducation.module.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mirero.ffeducation.R;
import com.zhy.autolayout.AutoLinearLayout;

public class FFHomeSearchActivity$$ViewBinder<T extends FFHomeSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_home_search_cancel, "field 'mTvHomeSearchCancel' and method 'onClick'");
    target.mTvHomeSearchCancel = finder.castView(view, R.id.tv_home_search_cancel, "field 'mTvHomeSearchCancel'");
    // The debouncing listener drops rapid repeat taps. All three clickable views share
    // target.onClick, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_home_clear, "field 'mIvHomeClear' and method 'onClick'");
    target.mIvHomeClear = finder.castView(view, R.id.iv_home_clear, "field 'mIvHomeClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search box, the result label and the result list are bound without listeners, leaving
    // their input and item events to the screen.
    view = finder.findRequiredView(source, R.id.et_home_search, "field 'mEtHomeSearch'");
    target.mEtHomeSearch = finder.castView(view, R.id.et_home_search, "field 'mEtHomeSearch'");
    view = finder.findRequiredView(source, R.id.ll_search_menu, "field 'mLlSearchMenu' and method 'onClick'");
    target.mLlSearchMenu = finder.castView(view, R.id.ll_search_menu, "field 'mLlSearchMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search_item, "field 'mTvSearchItem'");
    target.mTvSearchItem = finder.castView(view, R.id.tv_search_item, "field 'mTvSearchItem'");
    view = finder.findRequiredView(source, R.id.lv_search_result, "field 'mLvSearchResult'");
    target.mLvSearchResult = finder.castView(view, R.id.lv_search_result, "field 'mLvSearchResult'");
  }

  /**
   * Clears exactly the six fields set in bind; any field added there needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mTvHomeSearchCancel = null;
    target.mIvHomeClear = null;
    target.mEtHomeSearch = null;
    target.mLlSearchMenu = null;
    target.mTvSearchItem = null;
    target.mLvSearchResult = null;
  }
}
