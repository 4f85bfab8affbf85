/*
 * ButterKnife view binder for FFBookCourseFragment. bind looks up the title layout, title text,
 * search icon and back icon and assigns them to the fragment's fields. It routes clicks on the
 * last three views to the fragment's onClick. unbind clears the four fields.
 */
package com.mirero.ffeducation.module.bookcourse.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirero.ffeducation.R;

public class FFBookCourseFragment$$ViewBinder<T extends FFBookCourseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field in the error ButterKnife reports when the id is not
    // found in the source.
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
    target.rl_title = finder.castView(view, R.id.rl_title, "field 'rl_title'");
    view = finder.findRequiredView(source, R.id.tv_titlename, "field 'tv_titlename' and method 'onClick'");
    target.tv_titlename = finder.castView(view, R.id.tv_titlename, "field 'tv_titlename'");
    // The debouncing listener drops clicks that follow too quickly, so one tap reaches onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_search, "field 'img_search' and method 'onClick'");
    target.img_search = finder.castView(view, R.id.img_search, "field 'img_search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After unbind, the fragment's view fields are null and must not be touched.
    target.rl_title = null;
    target.tv_titlename = null;
    target.img_search = null;
    target.img_back = null;
  }
}
