/*
 * Copies the map view and the root linear layout into the activity's fields by resource id, and
 * clears those fields on unbind. Each lookup uses findRequiredView, so a layout missing either id
 * fails at bind time instead of leaving a field null.
 */
package com.mirero.ffeducation.baidumap;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.mirero.ffeducation.R;
import com.zhy.autolayout.AutoLinearLayout;

public class BaiduMapActivity$$ViewBinder<T extends BaiduMapActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bmapView, "field 'mBmapView'");
    target.mBmapView = finder.castView(view, R.id.bmapView, "field 'mBmapView'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'mLlAll'");
    target.mLlAll = finder.castView(view, R.id.ll_all, "field 'mLlAll'");
  }

  @Override
  public void unbind(T target) {
    // Nulling both fields drops this activity's references to the bound views.
    target.mBmapView = null;
    target.mLlAll = null;
  }
}
