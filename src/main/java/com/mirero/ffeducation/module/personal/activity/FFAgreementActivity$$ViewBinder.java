/*
 * Looks up agree_webview in the source and assigns it to the FFAgreementActivity's mWebView,
 * failing if it is absent; unbind sets the field back to null.
 */
package com.mirero.ffeducation.module.personal.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mirero.ffeducation.R;

public class FFAgreementActivity$$ViewBinder<T extends FFAgreementActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.agree_webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.agree_webview, "field 'mWebView'");
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
  }
}
