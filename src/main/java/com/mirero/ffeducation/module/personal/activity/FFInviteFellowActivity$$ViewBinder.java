/*
 * Binds FFInviteFellowActivity's single field mRvInviteFellowRecord by layout id, failing with the
 * quoted field name if the view is absent or of another type. unbind sets the field back to null.
 */
package com.mirero.ffeducation.module.personal.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mirero.ffeducation.R;

public class FFInviteFellowActivity$$ViewBinder<T extends FFInviteFellowActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_invite_fellow_record, "field 'mRvInviteFellowRecord'");
    target.mRvInviteFellowRecord = finder.castView(view, R.id.rv_invite_fellow_record, "field 'mRvInviteFellowRecord'");
  }

  @Override public void unbind(T target) {
    target.mRvInviteFellowRecord = null;
  }
}
