/*
 * Butter Knife binder for FFScanerPopWindow: bind finds the required view img_scan_ico in source
 * and stores it in the target's imgScanIco field, and unbind clears that field.
 */
package com.mirero.ffeducation.module.bookcourse.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.mirero.ffeducation.R;

public class FFScanerPopWindow$$ViewBinder<T extends FFScanerPopWindow> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_scan_ico, "field 'imgScanIco'");
    target.imgScanIco = finder.castView(view, R.id.img_scan_ico, "field 'imgScanIco'");
  }

  @Override public void unbind(T target) {
    target.imgScanIco = null;
  }
}
