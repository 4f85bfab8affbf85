/*
 * Puts three views of an FFCommonAddressActivity into its fields by id and clears those fields on
 * unbind, so the activity stops referring to them.
 */
package com.mirero.ffeducation.module.personal.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mirero.ffeducation.R;

public class FFCommonAddressActivity$$ViewBinder<T extends FFCommonAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_address, "field 'lvAddress'");
    target.lvAddress = finder.castView(view, R.id.lv_address, "field 'lvAddress'");
    // Each id is paired with its field by hand here. The quoted description is used only in the
    // failure message, so it has to be edited together with the field name.
    view = finder.findRequiredView(source, R.id.tv_common_area, "field 'mTv_commonAddress'");
    target.mTv_commonAddress = finder.castView(view, R.id.tv_common_area, "field 'mTv_commonAddress'");
    view = finder.findRequiredView(source, R.id.et_common_address_detail, "field 'mEtCommonAddressDetail'");
    target.mEtCommonAddressDetail = finder.castView(view, R.id.et_common_address_detail, "field 'mEtCommonAddressDetail'");
  }

  @Override public void unbind(T target) {
    target.lvAddress = null;
    target.mTv_commonAddress = null;
    target.mEtCommonAddressDetail = null;
  }
}
