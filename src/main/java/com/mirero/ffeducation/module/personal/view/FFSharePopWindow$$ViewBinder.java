/*
 * Binds the share popup's four option layouts by id onto its fields, and clears them again on
 * unbind.
 */
package com.mirero.ffeducation.module.personal.view;

import android.view.View;

import butterknife.ButterKnife;

import com.mirero.ffeducation.R;
import com.zhy.autolayout.AutoLinearLayout;

public class FFSharePopWindow$$ViewBinder<T extends FFSharePopWindow> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails if an id is absent from the source view, so all four layouts must exist
   * in the inflated content.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_weixin_friend, "field 'layoutWeixinFriend'");
    target.layoutWeixinFriend = finder.castView(view, R.id.layout_weixin_friend, "field 'layoutWeixinFriend'");
    view = finder.findRequiredView(source, R.id.layout_weixin, "field 'layoutWeixin'");
    target.layoutWeixin = finder.castView(view, R.id.layout_weixin, "field 'layoutWeixin'");
    view = finder.findRequiredView(source, R.id.layout_qq_zone, "field 'layoutQqZone'");
    target.layoutQqZone = finder.castView(view, R.id.layout_qq_zone, "field 'layoutQqZone'");
    view = finder.findRequiredView(source, R.id.layout_qq, "field 'layoutQq'");
    target.layoutQq = finder.castView(view, R.id.layout_qq, "field 'layoutQq'");
  }

  /**
   * Nulls each bound field so the target no longer keeps the views.
   */
  @Override public void unbind(T target) {
    target.layoutWeixinFriend = null;
    target.layoutWeixin = null;
    target.layoutQqZone = null;
    target.layoutQq = null;
  }
}
