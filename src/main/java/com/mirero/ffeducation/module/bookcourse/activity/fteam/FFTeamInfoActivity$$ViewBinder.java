/*
 * Binds the views and click handlers of FFTeamInfoActivity to its layout through ButterKnife. bind
 * looks up each view by its resource id and casts it to the field's declared type. It stores the
 * view on the activity, and for the six clickable ids it installs a listener that forwards to the
 * activity's single onClick(View). unbind clears the same fields, so bind must run before the
 * activity reads them and unbind ends that window.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fteam;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ff.framework.view.tablayout.FCommonTabLayout;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.module.bookcourse.customview.FFEmptyErrorRecyclerView;
import com.mirero.ffeducation.module.bookcourse.customview.FFListenedScrollView;
import com.mirero.ffeducation.module.main.view.InfiniteViewPager.FFInfiniteViewPager;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * The activity field types here must match the casts below, or castView fails when the layout is
 * bound.
 */
public class FFTeamInfoActivity$$ViewBinder<T extends com.mirero.ffeducation.module.bookcourse.activity.fteam.FFTeamInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Any id missing from source makes findRequiredView throw, so every view listed here must exist
   * in the inflated layout. The quoted text is only used in that error message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.img_collect, "field 'img_collect'");
    target.img_collect = (ImageView) finder.castView(view, R.id.img_collect, "field 'img_collect'");
    view = finder.findRequiredView(source, R.id.tv_Intro, "field 'tv_Intro'");
    target.tv_Intro = (TextView) finder.castView(view, R.id.tv_Intro, "field 'tv_Intro'");
    view = finder.findRequiredView(source, R.id.img_bg, "field 'img_bg'");
    target.img_bg = (ImageView) finder.castView(view, R.id.img_bg, "field 'img_bg'");
    view = finder.findRequiredView(source, R.id.tv_comment_num, "field 'tv_comment_num'");
    target.tv_comment_num = (TextView) finder.castView(view, R.id.tv_comment_num, "field 'tv_comment_num'");
    view = finder.findRequiredView(source, R.id.listview_comment, "field 'listview_comment'");
    target.listview_comment = (FFEmptyErrorRecyclerView) finder.castView(view, R.id.listview_comment, "field 'listview_comment'");
    // rl_comment_more is both stored and made clickable, so its description names the field and
    // the method together.
    view = finder.findRequiredView(source, R.id.rl_comment_more, "field 'rl_comment_more' and method 'onClick'");
    target.rl_comment_more = (AutoRelativeLayout) finder.castView(view, R.id.rl_comment_more, "field 'rl_comment_more'");
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, and doClick
    // hands the view to target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_comment_emptyview, "field 'll_comment_emptyview'");
    target.ll_comment_emptyview = (AutoLinearLayout) finder.castView(view, R.id.ll_comment_emptyview, "field 'll_comment_emptyview'");
    view = finder.findRequiredView(source, R.id.tv_door, "field 'tv_door'");
    target.tv_door = (TextView) finder.castView(view, R.id.tv_door, "field 'tv_door'");
    view = finder.findRequiredView(source, R.id.listview_door, "field 'listview_door'");
    target.listview_door = (RecyclerView) finder.castView(view, R.id.listview_door, "field 'listview_door'");
    view = finder.findRequiredView(source, R.id.rl_door_more, "field 'rl_door_more' and method 'onClick'");
    target.rl_door_more = (AutoRelativeLayout) finder.castView(view, R.id.rl_door_more, "field 'rl_door_more'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_door_emptyview, "field 'll_door_emptyview'");
    target.ll_door_emptyview = (AutoLinearLayout) finder.castView(view, R.id.ll_door_emptyview, "field 'll_door_emptyview'");
    view = finder.findRequiredView(source, R.id.rl_booklist, "field 'rl_booklist' and method 'onClick'");
    target.rl_booklist = (AutoRelativeLayout) finder.castView(view, R.id.rl_booklist, "field 'rl_booklist'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_booklist_emptyview, "field 'll_booklist_emptyview'");
    target.ll_booklist_emptyview = (AutoLinearLayout) finder.castView(view, R.id.ll_booklist_emptyview, "field 'll_booklist_emptyview'");
    // The field name differs from the id here, so the activity must keep the field called
    // mVpTeamCoursePager for this assignment to compile.
    view = finder.findRequiredView(source, R.id.vp_team_course_pager, "field 'mVpTeamCoursePager'");
    target.mVpTeamCoursePager = (FFInfiniteViewPager) finder.castView(view, R.id.vp_team_course_pager, "field 'mVpTeamCoursePager'");
    view = finder.findRequiredView(source, R.id.ll_team_course_for_pager, "field 'mLlTeamCourseForPager'");
    target.mLlTeamCourseForPager = (AutoLinearLayout) finder.castView(view, R.id.ll_team_course_for_pager, "field 'mLlTeamCourseForPager'");
    view = finder.findRequiredView(source, R.id.vp_promote_famous_pager, "field 'vp_promote_famous_pager'");
    target.vp_promote_famous_pager = (FFInfiniteViewPager) finder.castView(view, R.id.vp_promote_famous_pager, "field 'vp_promote_famous_pager'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tab_layout'");
    target.tab_layout = (FCommonTabLayout) finder.castView(view, R.id.tab_layout, "field 'tab_layout'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (FFListenedScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.ll_door, "field 'll_door'");
    target.ll_door = (AutoLinearLayout) finder.castView(view, R.id.ll_door, "field 'll_door'");
    view = finder.findRequiredView(source, R.id.ll_book, "field 'll_book'");
    target.ll_book = (AutoLinearLayout) finder.castView(view, R.id.ll_book, "field 'll_book'");
    view = finder.findRequiredView(source, R.id.ll_teach, "field 'll_teach'");
    target.ll_teach = (AutoLinearLayout) finder.castView(view, R.id.ll_teach, "field 'll_teach'");
    view = finder.findRequiredView(source, R.id.tv_divider_frist, "field 'tv_divider_frist'");
    target.tv_divider_frist = (TextView) finder.castView(view, R.id.tv_divider_frist, "field 'tv_divider_frist'");
    view = finder.findRequiredView(source, R.id.tv_divider_second, "field 'tv_divider_second'");
    target.tv_divider_second = (TextView) finder.castView(view, R.id.tv_divider_second, "field 'tv_divider_second'");
    view = finder.findRequiredView(source, R.id.tv_divider_three, "field 'tv_divider_three'");
    target.tv_divider_three = (TextView) finder.castView(view, R.id.tv_divider_three, "field 'tv_divider_three'");
    // img_back, rl_teamteach_more and img_share get only a click listener and no field, so unbind
    // below has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_teamteach_more, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_share, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field set in bind, leaving the activity with no view references; the click
   * listeners stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.tv_title = null;
    target.img_collect = null;
    target.tv_Intro = null;
    target.img_bg = null;
    target.tv_comment_num = null;
    target.listview_comment = null;
    target.rl_comment_more = null;
    target.ll_comment_emptyview = null;
    target.tv_door = null;
    target.listview_door = null;
    target.rl_door_more = null;
    target.ll_door_emptyview = null;
    target.rl_booklist = null;
    target.ll_booklist_emptyview = null;
    target.mVpTeamCoursePager = null;
    target.mLlTeamCourseForPager = null;
    target.vp_promote_famous_pager = null;
    target.tab_layout = null;
    target.scrollView = null;
    target.ll_door = null;
    target.ll_book = null;
    target.ll_teach = null;
    target.tv_divider_frist = null;
    target.tv_divider_second = null;
    target.tv_divider_three = null;
  }
}
