/*
 * Connects an FFTeachInfoActivity to the views in its layout and sends the clicks of five of those
 * views to the activity's onClick. bind goes through the layout ids in a fixed order. For each id
 * it fetches the view from source through the Finder, casts it to the target field's type and
 * stores it. Views with a click binding also get a DebouncingOnClickListener that forwards to
 * target.onClick. unbind sets back to null each field that bind stored. img_share and img_back get
 * a listener but no field, so unbind has nothing to clear for them.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fteach;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.mirero.ffeducation.R;

public class FFTeachInfoActivity$$ViewBinder<T extends FFTeachInfoActivity> implements ViewBinder<T> {
  /**
   * Must run once source holds the inflated layout, because every lookup here is required. The
   * first id that cannot be found stops binding with an error that quotes that lookup's
   * description, and the fields after it stay unset.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method because this one view fills mTvIm and
    // also carries a click listener. The description only shows up in the failure message.
    view = finder.findRequiredView(source, R.id.tv_im, "field 'mTvIm' and method 'onClick'");
    // castView fails with a message built from the field description if the view found is not of
    // the field's declared type. Changing a widget's class in the layout therefore means changing
    // the field's type too.
    target.mTvIm = finder.castView(view, R.id.tv_im, "field 'mTvIm'");
    // The debouncing listener drops clicks that arrive, on this or any other debounced view,
    // before a pending click has been handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All five listeners call the same onClick with the clicked view, so onClick has to tell
        // them apart by the view's id.
        target.onClick(p0);
      }
    });
    // Views like this one, with no click binding, are only located, cast and stored in the
    // target's field.
    view = finder.findRequiredView(source, R.id.img_collect, "field 'img_collect'");
    target.img_collect = finder.castView(view, R.id.img_collect, "field 'img_collect'");
    view = finder.findRequiredView(source, R.id.img_header, "field 'img_header'");
    target.img_header = finder.castView(view, R.id.img_header, "field 'img_header'");
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
    target.ratingbar = finder.castView(view, R.id.ratingbar, "field 'ratingbar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.img_sex, "field 'img_sex'");
    target.img_sex = finder.castView(view, R.id.img_sex, "field 'img_sex'");
    view = finder.findRequiredView(source, R.id.tv_locaiton, "field 'tv_locaiton'");
    target.tv_locaiton = finder.castView(view, R.id.tv_locaiton, "field 'tv_locaiton'");
    view = finder.findRequiredView(source, R.id.tv_opinion, "field 'tv_opinion'");
    target.tv_opinion = finder.castView(view, R.id.tv_opinion, "field 'tv_opinion'");
    view = finder.findRequiredView(source, R.id.tv_intro, "field 'tv_intro'");
    target.tv_intro = finder.castView(view, R.id.tv_intro, "field 'tv_intro'");
    view = finder.findRequiredView(source, R.id.recyclerview_certificates, "field 'recyclerview_certificates'");
    target.recyclerview_certificates = finder.castView(view, R.id.recyclerview_certificates, "field 'recyclerview_certificates'");
    view = finder.findRequiredView(source, R.id.recyclerview_courseCategory, "field 'recyclerview_courseCategory'");
    target.recyclerview_courseCategory = finder.castView(view, R.id.recyclerview_courseCategory, "field 'recyclerview_courseCategory'");
    view = finder.findRequiredView(source, R.id.tv_book, "field 'tv_book'");
    target.tv_book = finder.castView(view, R.id.tv_book, "field 'tv_book'");
    view = finder.findRequiredView(source, R.id.tv_teachingAge, "field 'tv_teachingAge'");
    target.tv_teachingAge = finder.castView(view, R.id.tv_teachingAge, "field 'tv_teachingAge'");
    view = finder.findRequiredView(source, R.id.ll_comment_rating, "field 'll_comment_rating'");
    target.ll_comment_rating = finder.castView(view, R.id.ll_comment_rating, "field 'll_comment_rating'");
    view = finder.findRequiredView(source, R.id.ratingbar_teach, "field 'ratingbar_teach'");
    target.ratingbar_teach = finder.castView(view, R.id.ratingbar_teach, "field 'ratingbar_teach'");
    view = finder.findRequiredView(source, R.id.tv_rating, "field 'tv_rating'");
    target.tv_rating = finder.castView(view, R.id.tv_rating, "field 'tv_rating'");
    view = finder.findRequiredView(source, R.id.listview_comment, "field 'listview_comment'");
    target.listview_comment = finder.castView(view, R.id.listview_comment, "field 'listview_comment'");
    // rl_comment_more is both stored and bound to clicks, like mTvIm; rl_booklist below follows
    // the same pattern.
    view = finder.findRequiredView(source, R.id.rl_comment_more, "field 'rl_comment_more' and method 'onClick'");
    target.rl_comment_more = finder.castView(view, R.id.rl_comment_more, "field 'rl_comment_more'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_comment_emptyview, "field 'll_comment_emptyview'");
    target.ll_comment_emptyview = finder.castView(view, R.id.ll_comment_emptyview, "field 'll_comment_emptyview'");
    view = finder.findRequiredView(source, R.id.tv_comment_num, "field 'tv_comment_num'");
    target.tv_comment_num = finder.castView(view, R.id.tv_comment_num, "field 'tv_comment_num'");
    view = finder.findRequiredView(source, R.id.ll_booklist_emptyview, "field 'll_booklist_emptyview'");
    target.ll_booklist_emptyview = finder.castView(view, R.id.ll_booklist_emptyview, "field 'll_booklist_emptyview'");
    view = finder.findRequiredView(source, R.id.rl_booklist, "field 'rl_booklist' and method 'onClick'");
    target.rl_booklist = finder.castView(view, R.id.rl_booklist, "field 'rl_booklist'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id and the field name differ here, so renaming either one means editing this lookup and
    // the matching line in unbind.
    view = finder.findRequiredView(source, R.id.vp_teach_course_pager, "field 'mVpTeachCoursePager'");
    target.mVpTeachCoursePager = finder.castView(view, R.id.vp_teach_course_pager, "field 'mVpTeachCoursePager'");
    view = finder.findRequiredView(source, R.id.ll_teach_course_for_pager, "field 'mLlTeachCourseForPager'");
    target.mLlTeachCourseForPager = finder.castView(view, R.id.ll_teach_course_for_pager, "field 'mLlTeachCourseForPager'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tab_layout'");
    target.tab_layout = finder.castView(view, R.id.tab_layout, "field 'tab_layout'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.ll_book, "field 'll_book'");
    target.ll_book = finder.castView(view, R.id.ll_book, "field 'll_book'");
    view = finder.findRequiredView(source, R.id.ll_teachmsg, "field 'll_teachmsg'");
    target.ll_teachmsg = finder.castView(view, R.id.ll_teachmsg, "field 'll_teachmsg'");
    view = finder.findRequiredView(source, R.id.tv_divider_frist, "field 'tv_divider_frist'");
    target.tv_divider_frist = finder.castView(view, R.id.tv_divider_frist, "field 'tv_divider_frist'");
    view = finder.findRequiredView(source, R.id.tv_divider_second, "field 'tv_divider_second'");
    target.tv_divider_second = finder.castView(view, R.id.tv_divider_second, "field 'tv_divider_second'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // img_share is looked up only for its click binding and no field keeps it, which is why unbind
    // does not mention it. The lookup is still required, so the layout must contain this id.
    view = finder.findRequiredView(source, R.id.img_share, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_back follows the same listener-only pattern as img_share.
    view = finder.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields that bind assigned, so the target stops holding the views, and code
   * in the target that reads any of them afterwards sees null. The listeners set on the views are
   * not removed here.
   */
  @Override public void unbind(T target) {
    target.mTvIm = null;
    target.img_collect = null;
    target.img_header = null;
    target.ratingbar = null;
    target.tv_name = null;
    target.img_sex = null;
    target.tv_locaiton = null;
    target.tv_opinion = null;
    target.tv_intro = null;
    target.recyclerview_certificates = null;
    target.recyclerview_courseCategory = null;
    target.tv_book = null;
    target.tv_teachingAge = null;
    target.ll_comment_rating = null;
    target.ratingbar_teach = null;
    target.tv_rating = null;
    target.listview_comment = null;
    target.rl_comment_more = null;
    target.ll_comment_emptyview = null;
    target.tv_comment_num = null;
    target.ll_booklist_emptyview = null;
    target.rl_booklist = null;
    target.mVpTeachCoursePager = null;
    target.mLlTeachCourseForPager = null;
    target.tab_layout = null;
    target.scrollView = null;
    target.ll_book = null;
    target.ll_teachmsg = null;
    target.tv_divider_frist = null;
    target.tv_divider_second = null;
    target.tv_title = null;
  }
}
