/*
 * Binds the home fragment's layout views to its fields and attaches its click handlers. bind looks
 * up each required view in source by resource id through finder, casts it to the field's declared
 * type and stores it on target. For clickable ids it also sets a debouncing listener that forwards
 * to one of target's two onClick methods. unbind nulls the same fields, so the field list in both
 * methods must stay in step with the fragment's declarations.
 */
package com.mirero.ffeducation.module.main.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ff.framework.view.noscrollview.FNoScrollListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.module.main.view.InfiniteViewPager.FFInfiniteViewPager;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * T is bounded by FFHomeFragment, so the binder can fill that fragment or any subclass; the binder
 * keeps no state of its own and writes everything into target.
 */
public class FFHomeFragment$$ViewBinder<T extends FFHomeFragment> implements ButterKnife.ViewBinder<T>{

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Scratch variable reused for every lookup; each lookup overwrites it before it is read.
        View view;
        // findRequiredView fails when the id is absent from source, and the quoted description is
        // what the failure message reports, so it should name the field being filled.
        view = finder.findRequiredView(source, R.id.vp_home_education_type, "field 'mVpHomeEducationType'");
        // castView converts the found view to the type of the field it is assigned to; a layout
        // whose view has another type makes binding fail here rather than later in the fragment.
        target.mVpHomeEducationType = finder.castView(view, R.id.vp_home_education_type, "field 'mVpHomeEducationType'");


        view = finder.findRequiredView(source, R.id.rb_home_index_one, "field 'mRbHomeIndexOne'");
        target.mRbHomeIndexOne = finder.castView(view, R.id.rb_home_index_one, "field 'mRbHomeIndexOne'");

        view = finder.findRequiredView(source, R.id.rb_home_index_two, "field 'mRbHomeIndexTwo'");
        target.mRbHomeIndexTwo = finder.castView(view, R.id.rb_home_index_two, "field 'mRbHomeIndexTwo'");

        view = finder.findRequiredView(source, R.id.tv_tab_promote_famous, "field 'mTvTabPromoteFamous'");
        target.mTvTabPromoteFamous = finder.castView(view, R.id.tv_tab_promote_famous, "field 'mTvTabPromoteFamous'");

        view = finder.findRequiredView(source, R.id.iv_promote_famous_cursor, "field 'mIvPromoteFamousCursor'");
        target.mIvPromoteFamousCursor = finder.castView(view, R.id.iv_promote_famous_cursor, "field 'mIvPromoteFamousCursor'");

        view = finder.findRequiredView(source, R.id.rl_tab_famous, "field 'mRlTabFamous'");
        target.mRlTabFamous = finder.castView(view, R.id.rl_tab_famous, "field 'mRlTabFamous'");

        view = finder.findRequiredView(source, R.id.tv_tab_promote_organization, "field 'mTvTabPromoteOrganization'");
        target.mTvTabPromoteOrganization = finder.castView(view, R.id.tv_tab_promote_organization, "field 'mTvTabPromoteOrganization'");

        view = finder.findRequiredView(source, R.id.iv_promote_organization_cursor, "field 'mIvPromoteOrganizationCursor'");
        target.mIvPromoteOrganizationCursor = finder.castView(view, R.id.iv_promote_organization_cursor, "field 'mIvPromoteOrganizationCursor'");

        view = finder.findRequiredView(source, R.id.rl_tab_organization, "field 'mRlTabOrganization'");
        target.mRlTabOrganization = finder.castView(view, R.id.rl_tab_organization, "field 'mRlTabOrganization'");

        view = finder.findRequiredView(source, R.id.tv_tab_promote_today, "field 'mTvTabPromoteToday'");
        target.mTvTabPromoteToday = finder.castView(view, R.id.tv_tab_promote_today, "field 'mTvTabPromoteToday'");

        view = finder.findRequiredView(source, R.id.iv_promote_today_cursor, "field 'mIvPromoteTodayCursor'");
        target.mIvPromoteTodayCursor = finder.castView(view, R.id.iv_promote_today_cursor, "field 'mIvPromoteTodayCursor'");

        view = finder.findRequiredView(source, R.id.rl_tab_today_course, "field 'mRlTabTodayCourse'");
        target.mRlTabTodayCourse = finder.castView(view, R.id.rl_tab_today_course, "field 'mRlTabTodayCourse'");

        view = finder.findRequiredView(source, R.id.lv_home_headlines, "field 'mLvHomeHeadlines'");
        target.mLvHomeHeadlines = finder.castView(view, R.id.lv_home_headlines, "field 'mLvHomeHeadlines'");

        view = finder.findRequiredView(source, R.id.vp_promote_pager, "field 'mVpPromotePager'");
        target.mVpPromotePager = finder.castView(view, R.id.vp_promote_pager, "field 'mVpPromotePager'");

        view = finder.findRequiredView(source, R.id.ll_home_banner, "field 'mLlHomeBanner'");
        target.mLlHomeBanner = finder.castView(view, R.id.ll_home_banner, "field 'mLlHomeBanner'");

        view = finder.findRequiredView(source, R.id.refresh_main, "field 'mRefreshMain'");
        target.mRefreshMain = finder.castView(view, R.id.refresh_main, "field 'mRefreshMain'");

        // The description names both the field and the method, because this one view is stored and
        // also gets a click listener.
        view = finder.findRequiredView(source, R.id.tv_promote_scan_all, "field 'mTvPromoteScanAll' and method 'onClick'");
        target.mTvPromoteScanAll = finder.castView(view, R.id.tv_promote_scan_all, "field 'mTvPromoteScanAll'");
        // DebouncingOnClickListener lets one click through and ignores further clicks that arrive
        // in quick succession, then runs doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Goes to the no-argument onClick, which routes by the current promote tab, not by
                // the clicked view.
                target.onClick();
            }
        });

        view = finder.findRequiredView(source, R.id.rl_title_root, "field 'mRlTitleRoot'");
        target.mRlTitleRoot = finder.castView(view, R.id.rl_title_root, "field 'mRlTitleRoot'");

        view = finder.findRequiredView(source, R.id.iv_home_message, "field 'mIvHomeMessage'");
        target.mIvHomeMessage = finder.castView(view, R.id.iv_home_message, "field 'mIvHomeMessage'");

        view = finder.findRequiredView(source, R.id.iv_title_home_divider, "field 'mIvTitleHomeDivider'");
        target.mIvTitleHomeDivider = finder.castView(view, R.id.iv_title_home_divider, "field 'mIvTitleHomeDivider'");

        view = finder.findRequiredView(source, R.id.rl_coupon_root, "field 'mRlCouponRoot' and method 'onClick'");
        target.mRlCouponRoot = finder.castView(view, R.id.rl_coupon_root, "field 'mRlCouponRoot'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Goes to onClick(View), which switches on v.getId(), so the clicked view itself
                // must be passed through.
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.iv_msg_red_home, "field 'mIvMsgRed'");
        target.mIvMsgRed = finder.castView(view, R.id.iv_msg_red_home, "field 'mIvMsgRed'");

        // This view and the three after it only get click listeners and are not stored on target,
        // so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.ll_location_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.ll_message_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.rl_home_search, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.rl_audition_root, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Nulls the 22 fields that bind stored, dropping the fragment's references to its views;
     * listeners already set on the views are not removed here.
     */
    @Override
    public void unbind(T target) {
        target.mVpHomeEducationType = null;
        target.mRbHomeIndexOne = null;
        target.mRbHomeIndexTwo = null;
        target.mTvTabPromoteFamous = null;
        target.mIvPromoteFamousCursor = null;
        target.mRlTabFamous = null;
        target.mTvTabPromoteOrganization = null;
        target.mIvPromoteOrganizationCursor = null;
        target.mRlTabOrganization = null;
        target.mTvTabPromoteToday = null;
        target.mIvPromoteTodayCursor = null;
        target.mRlTabTodayCourse = null;
        target.mLvHomeHeadlines = null;
        target.mVpPromotePager = null;
        target.mLlHomeBanner = null;
        target.mRefreshMain = null;
        target.mTvPromoteScanAll = null;
        target.mRlTitleRoot = null;
        target.mIvHomeMessage = null;
        target.mIvTitleHomeDivider = null;
        target.mRlCouponRoot = null;
        target.mIvMsgRed = null;
    }
}
