/*
 * Binds FFTeachFragment's view fields for ButterKnife. bind looks up each of the eight views by id
 * in source, casts it to the field's type and stores it on the target. It also attaches click
 * listeners to the three tab layouts, which forward to onClickTab1, onClickTab2 and onClickTab3.
 * unbind sets every one of those fields back to null, so the fields hold views only between a bind
 * and the next unbind.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fteach;

import android.view.View;

import butterknife.ButterKnife;

import com.mirero.ffeducation.R;

public class FFTeachFragment$$ViewBinder<T extends FFTeachFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception naming the quoted field when the id is absent from
        // source, so a layout missing any of these ids stops binding at that view.
        view = finder.findRequiredView(source, R.id.rl_bg, "field 'rl_bg'");
        target.rl_bg = finder.castView(view, R.id.rl_bg, "field 'rl_bg'");
        view = finder.findRequiredView(source, R.id.ll_tab1, "field 'll_tab1' and method 'onClickTab1'");
        target.ll_tab1 = finder.castView(view, R.id.ll_tab1, "field 'll_tab1'");
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the
        // main thread, so a fast double tap on a tab runs the handler once; ll_tab2 and ll_tab3
        // below are bound the same way.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClickTab1();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_tab2, "field 'll_tab2' and method 'onClickTab2'");
        target.ll_tab2 = finder.castView(view, R.id.ll_tab2, "field 'll_tab2'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClickTab2();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_tab3, "field 'll_tab3' and method 'onClickTab3'");
        target.ll_tab3 = finder.castView(view, R.id.ll_tab3, "field 'll_tab3'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClickTab3();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_tab1, "field 'tv_tab1'");
        target.tv_tab1 = finder.castView(view, R.id.tv_tab1, "field 'tv_tab1'");
        view = finder.findRequiredView(source, R.id.tv_tab2, "field 'tv_tab2'");
        target.tv_tab2 = finder.castView(view, R.id.tv_tab2, "field 'tv_tab2'");
        view = finder.findRequiredView(source, R.id.tv_tab3, "field 'tv_tab3'");
        target.tv_tab3 = finder.castView(view, R.id.tv_tab3, "field 'tv_tab3'");
        view = finder.findRequiredView(source, R.id.pullToRefreshListView, "field 'pullToRefreshListView'");
        target.pullToRefreshListView = finder.castView(view, R.id.pullToRefreshListView, "field 'pullToRefreshListView'");
    }

    @Override
    public void unbind(T target) {
        target.rl_bg = null;
        target.ll_tab1 = null;
        target.ll_tab2 = null;
        target.ll_tab3 = null;
        target.tv_tab1 = null;
        target.tv_tab2 = null;
        target.tv_tab3 = null;
        target.pullToRefreshListView = null;
    }
}
