/*
 * Binds the popup's scheduleListview field for ButterKnife: bind looks up the required
 * schedule_listview view in source, casts it to LinearLayout and assigns it, and unbind sets the
 * field back to null.
 */
package com.mirero.ffeducation.module.personal.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.mirero.ffeducation.R;

public class FFCommonAddressPopWindow$$ViewBinder<T extends FFCommonAddressPopWindow> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.schedule_listview, "field 'scheduleListview'");
        target.scheduleListview = (LinearLayout) finder.castView(view, R.id.schedule_listview, "field 'scheduleListview'");
    }

    @Override public void unbind(T target) {
        target.scheduleListview = null;
    }
}
