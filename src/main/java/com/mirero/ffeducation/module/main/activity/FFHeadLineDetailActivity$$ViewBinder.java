/*
 * Binds the headline detail screen's web view into its field when the layout is attached, and
 * clears that field on unbind.
 */
package com.mirero.ffeducation.module.main.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.mirero.ffeducation.R;

public class FFHeadLineDetailActivity$$ViewBinder<T extends FFHeadLineDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout has no view with this ID, so the layout and the field
    // must stay in step.
    view = finder.findRequiredView(source, R.id.wv_head_line, "field 'mWvHeadLine'");
    target.mWvHeadLine = finder.castView(view, R.id.wv_head_line, "field 'mWvHeadLine'");
  }

  @Override public void unbind(T target) {
    target.mWvHeadLine = null;
  }
}
