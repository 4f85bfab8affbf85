/*
 * Connects the timetable fragment's fields to the views of its inflated layout. bind looks up each
 * id in the source, casts the view to the field's type and stores it on the target, and unbind
 * clears the same eight fields. It must run after the layout exists and before the fragment
 * touches any of these fields. The fragment's onDestroyView reaches unbind through
 * ButterKnife.unbind.
 */
package com.mirero.ffeducation.module.timetable.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mirero.ffeducation.R;
import com.zhy.autolayout.AutoLinearLayout;

public class FFTimetableFragment$$ViewBinder<T extends FFTimetableFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so every id
    // here must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.timet_title, "field 'timetTitle'");
    target.timetTitle = finder.castView(view, R.id.timet_title, "field 'timetTitle'");
    view = finder.findRequiredView(source, R.id.lv_calendar, "field 'lvCalendar'");
    target.lvCalendar = finder.castView(view, R.id.lv_calendar, "field 'lvCalendar'");
    view = finder.findRequiredView(source, R.id.schedule_listview, "field 'scheduleListview'");
    target.scheduleListview = finder.castView(view, R.id.schedule_listview, "field 'scheduleListview'");
    view = finder.findRequiredView(source, R.id.layout_schedule, "field 'layoutSchedule'");
    target.layoutSchedule = finder.castView(view, R.id.layout_schedule, "field 'layoutSchedule'");
    view = finder.findRequiredView(source, R.id.img_schedule_detail, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.img_schedule_detail, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.schedule_emptyview, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.schedule_emptyview, "field 'mLayout'");
    view = finder.findRequiredView(source, R.id.tv_back_to_month, "field 'tvBackToMonth'");
    target.tvBackToMonth = finder.castView(view, R.id.tv_back_to_month, "field 'tvBackToMonth'");
    // lineTop is declared as a plain View, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.line_top_, "field 'lineTop'");
    target.lineTop = view;
  }

  @Override
  public void unbind(T target) {
    target.timetTitle = null;
    target.lvCalendar = null;
    target.scheduleListview = null;
    target.layoutSchedule = null;
    target.mImageView = null;
    target.mLayout = null;
    target.tvBackToMonth = null;
    target.lineTop = null;
  }
}
