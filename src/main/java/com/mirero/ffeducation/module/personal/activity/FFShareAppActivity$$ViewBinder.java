/*
 * Fills the invite-friends screen's view fields from its layout and wires two of them to the
 * activity's click handler, following ButterKnife's ViewBinder contract. bind finds each view by
 * id with findRequiredView and casts it into the matching field on the target. For the view-more
 * text and the invite button it also installs a DebouncingOnClickListener that forwards to
 * target.onClick. unbind nulls all six fields again, so bind must run before any field is read and
 * unbind belongs after the views are gone.
 */
package com.mirero.ffeducation.module.personal.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirero.ffeducation.R;

/**
 * 邀请好友
 */

public class FFShareAppActivity$$ViewBinder<T extends FFShareAppActivity> implements ButterKnife.ViewBinder<T>{

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;

        // The description string only feeds the error ButterKnife raises when the id is missing
        // from the layout, so a required view that is absent fails at bind time.
        view = finder.findRequiredView(source, R.id.tv_sa_count, "field 'mTvSaCount'");
        target.mTvSaCount = finder.castView(view, R.id.tv_sa_count, "field 'mTvSaCount'");

        view = finder.findRequiredView(source, R.id.tv_sa_view_more, "field 'mTvSaViewMore' and method 'onClick'");
        target.mTvSaViewMore = finder.castView(view, R.id.tv_sa_view_more, "field 'mTvSaViewMore'");
        // The debouncing listener ignores quick repeat taps, so onClick runs once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // 邀请说明
        view = finder.findRequiredView(source, R.id.tv_sa_invite_note, "field 'mTvSaInviteNote'");
        target.mTvSaInviteNote = finder.castView(view, R.id.tv_sa_invite_note, "field 'mTvSaInviteNote'");

        // 邀请码内容
        view = finder.findRequiredView(source, R.id.tv_as_invite_code, "field 'mTvAsInviteCode'");
        target.mTvAsInviteCode = finder.castView(view, R.id.tv_as_invite_code, "field 'mTvAsInviteCode'");

        // 邀请码说明
        view = finder.findRequiredView(source, R.id.tv_as_invite_note, "field 'mTvAsInviteNote'");
        target.mTvAsInviteNote = finder.castView(view, R.id.tv_as_invite_note, "field 'mTvAsInviteNote'");

        // 按钮
        view = finder.findRequiredView(source, R.id.btn_as_invite_btn, "field 'mBtnAsInviteBtn' and method 'onClick'");
        target.mBtnAsInviteBtn = finder.castView(view, R.id.btn_as_invite_btn, "field 'mBtnAsInviteBtn'");
        // Shares onClick with the view-more text; the handler tells the two apart by the view
        // passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields bind set, so the activity no longer holds the views.
        target.mTvSaCount = null;
        target.mTvSaViewMore = null;
        target.mTvSaInviteNote = null;
        target.mTvAsInviteCode = null;
        target.mTvAsInviteNote = null;
        target.mBtnAsInviteBtn = null;
    }
}
