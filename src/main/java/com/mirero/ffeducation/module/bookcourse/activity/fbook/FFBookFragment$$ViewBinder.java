/*
 * Connects the book fragment to its layout. bind finds each required view by id inside source,
 * casts it into the matching target field, and gives the three tab containers debounced click
 * listeners that call onClickTab1, onClickTab2 and onClickTab3. unbind clears the same eight
 * fields so the target stops holding the views. Every one of those fields is null until bind has
 * run.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fbook;

import android.view.View;

import butterknife.ButterKnife;

import com.mirero.ffeducation.R;

public class FFBookFragment$$ViewBinder<T extends com.mirero.ffeducation.module.bookcourse.activity.fbook.FFBookFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // every listed id must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.rl_bg, "field 'rl_bg'");
    target.rl_bg = finder.castView(view, R.id.rl_bg, "field 'rl_bg'");
    view = finder.findRequiredView(source, R.id.ll_tab1, "field 'll_tab1' and method 'onClickTab1'");
    target.ll_tab1 = finder.castView(view, R.id.ll_tab1, "field 'll_tab1'");
    // The listener keeps a reference to target, and the debouncing base ignores clicks that arrive
    // in quick succession, so a fast double tap on a tab toggles its popup only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          ((T) target).onClickTab1();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_tab2, "field 'll_tab2' and method 'onClickTab2'");
    target.ll_tab2 = finder.castView(view, R.id.ll_tab2, "field 'll_tab2'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          ((T) target).onClickTab2();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_tab3, "field 'll_tab3' and method 'onClickTab3'");
    target.ll_tab3 = finder.castView(view, R.id.ll_tab3, "field 'll_tab3'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          ((T) target).onClickTab3();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_tab1, "field 'tv_tab1'");
    target.tv_tab1 = finder.castView(view, R.id.tv_tab1, "field 'tv_tab1'");
    view = finder.findRequiredView(source, R.id.tv_tab2, "field 'tv_tab2'");
    target.tv_tab2 = finder.castView(view, R.id.tv_tab2, "field 'tv_tab2'");
    view = finder.findRequiredView(source, R.id.tv_tab3, "field 'tv_tab3'");
    target.tv_tab3 = finder.castView(view, R.id.tv_tab3, "field 'tv_tab3'");
    view = finder.findRequiredView(source, R.id.pullToRefreshListView_book, "field 'pullToRefreshListView_book'");
    target.pullToRefreshListView_book = finder.castView(view, R.id.pullToRefreshListView_book, "field 'pullToRefreshListView_book'");
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.rl_bg = null;
    target.ll_tab1 = null;
    target.ll_tab2 = null;
    target.ll_tab3 = null;
    target.tv_tab1 = null;
    target.tv_tab2 = null;
    target.tv_tab3 = null;
    target.pullToRefreshListView_book = null;
  }
}
