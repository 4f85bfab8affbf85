/*
 * Fills the three view fields of an FFAboutGalvaLioActivity from a layout source and clears them
 * again. bind finds each id with findRequiredView, which fails with the quoted field name instead
 * of returning a missing view, then casts it to the field's type.
 */
package com.mirero.ffeducation.module.personal.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mirero.ffeducation.R;

public class FFAboutGalvaLioActivity$$ViewBinder<T extends FFAboutGalvaLioActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.about_top, "field 'aboutTop'");
    target.aboutTop = finder.castView(view, R.id.about_top, "field 'aboutTop'");
    view = finder.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement'");
    target.tvAgreement = finder.castView(view, R.id.tv_agreement, "field 'tvAgreement'");
    view = finder.findRequiredView(source, R.id.about_version, "field 'aboutVersion'");
    target.aboutVersion = finder.castView(view, R.id.about_version, "field 'aboutVersion'");
  }

  /**
   * Nulling the same three fields means the activity no longer holds the views once the layout is
   * torn down.
   */
  @Override public void unbind(T target) {
    target.aboutTop = null;
    target.tvAgreement = null;
    target.aboutVersion = null;
  }
}
