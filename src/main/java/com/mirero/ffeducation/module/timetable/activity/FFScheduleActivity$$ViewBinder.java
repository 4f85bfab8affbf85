/*
 * Binds the activity's pull-to-refresh expandable list. bind finds lv_expandlist in the source,
 * failing if it is absent, and casts it into lvExpandlist; unbind clears that field.
 */
package com.mirero.ffeducation.module.timetable.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.mirero.ffeducation.R;

public class FFScheduleActivity$$ViewBinder<T extends FFScheduleActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_expandlist, "field 'lvExpandlist'");
        target.lvExpandlist = finder.castView(view, R.id.lv_expandlist, "field 'lvExpandlist'");
    }

    @Override
    public void unbind(T target) {
        target.lvExpandlist = null;
    }
}
