/*
 * Binds four FFHelpActivity fields (mWvHelpDetail, titleLeftIV, tvHelpClose, titleCenterTV) by
 * layout id. bind looks each one up in source, casts it to the field's type and assigns it,
 * failing with the quoted field name if a view is absent. No listeners are set here, and unbind
 * clears all four fields.
 */
package com.mirero.ffeducation.module.personal.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mirero.ffeducation.R;

public class FFHelpActivity$$ViewBinder<T extends FFHelpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_help_detail, "field 'mWvHelpDetail'");
    target.mWvHelpDetail = finder.castView(view, R.id.wv_help_detail, "field 'mWvHelpDetail'");
    view = finder.findRequiredView(source, R.id.titleLeftIV, "field 'titleLeftIV'");
    target.titleLeftIV = finder.castView(view, R.id.titleLeftIV, "field 'titleLeftIV'");
    view = finder.findRequiredView(source, R.id.tv_help_close, "field 'tvHelpClose'");
    target.tvHelpClose = finder.castView(view, R.id.tv_help_close, "field 'tvHelpClose'");
    view = finder.findRequiredView(source, R.id.titleCenterTV, "field 'titleCenterTV'");
    target.titleCenterTV = finder.castView(view, R.id.titleCenterTV, "field 'titleCenterTV'");
  }

  @Override public void unbind(T target) {
    target.mWvHelpDetail = null;
    target.titleLeftIV = null;
    target.tvHelpClose = null;
    target.titleCenterTV = null;
  }
}
