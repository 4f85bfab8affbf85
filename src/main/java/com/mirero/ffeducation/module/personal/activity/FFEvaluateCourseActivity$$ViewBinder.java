/*
 * Connects FFEvaluateCourseActivity's view fields to its layout. bind finds each view by id in
 * source, casts it to the field's type and stores it on target. unbind clears the same twelve
 * fields. The mode checkbox and the publish button also get click listeners that forward to
 * target.onClick, where the activity tells the two apart by view id. Every lookup is required, so
 * bind must run after the layout is in place: a missing id or a view of the wrong type fails, and
 * the quoted description names the field in the error.
 */
package com.mirero.ffeducation.module.personal.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirero.ffeducation.R;

public class FFEvaluateCourseActivity$$ViewBinder<T extends FFEvaluateCourseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.civ_teacher_avatar, "field 'mCivTeacherAvatar'");
    target.mCivTeacherAvatar = finder.castView(view, R.id.civ_teacher_avatar, "field 'mCivTeacherAvatar'");
    view = finder.findRequiredView(source, R.id.tv_ec_course_type, "field 'mTvEcCourseType'");
    target.mTvEcCourseType = finder.castView(view, R.id.tv_ec_course_type, "field 'mTvEcCourseType'");
    view = finder.findRequiredView(source, R.id.tv_ec_course_name, "field 'mTvEcCourseName'");
    target.mTvEcCourseName = finder.castView(view, R.id.tv_ec_course_name, "field 'mTvEcCourseName'");
    view = finder.findRequiredView(source, R.id.tv_ec_teacher_name, "field 'mTvEcTeacherName'");
    target.mTvEcTeacherName = finder.castView(view, R.id.tv_ec_teacher_name, "field 'mTvEcTeacherName'");
    view = finder.findRequiredView(source, R.id.rv_ec_course_score, "field 'mRvEcCourseScore'");
    target.mRvEcCourseScore = finder.castView(view, R.id.rv_ec_course_score, "field 'mRvEcCourseScore'");
    view = finder.findRequiredView(source, R.id.tv_ec_course_score, "field 'mTvEcCourseScore'");
    target.mTvEcCourseScore = finder.castView(view, R.id.tv_ec_course_score, "field 'mTvEcCourseScore'");
    view = finder.findRequiredView(source, R.id.rv_ec_course_score_big, "field 'mRvEcCourseScoreBig'");
    target.mRvEcCourseScoreBig = finder.castView(view, R.id.rv_ec_course_score_big, "field 'mRvEcCourseScoreBig'");
    view = finder.findRequiredView(source, R.id.tv_ec_course_score_level, "field 'mTvEcCourseScoreLevel'");
    target.mTvEcCourseScoreLevel = finder.castView(view, R.id.tv_ec_course_score_level, "field 'mTvEcCourseScoreLevel'");
    view = finder.findRequiredView(source, R.id.tv_ec_evaluate_name, "field 'mTvEcEvaluateName'");
    target.mTvEcEvaluateName = finder.castView(view, R.id.tv_ec_evaluate_name, "field 'mTvEcEvaluateName'");
    // The description names both the field and onClick because this one view feeds both a field
    // and the click handler.
    view = finder.findRequiredView(source, R.id.rb_evaluate_mode, "field 'mRbEvaluateMode' and method 'onClick'");
    target.mRbEvaluateMode = finder.castView(view, R.id.rb_evaluate_mode, "field 'mRbEvaluateMode'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap on publish reaches onClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_evaluate_publish, "field 'mBtnEvaluatePublish' and method 'onClick'");
    target.mBtnEvaluatePublish = finder.castView(view, R.id.btn_evaluate_publish, "field 'mBtnEvaluatePublish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_advice, "field 'mEtAdvice'");
    target.mEtAdvice = finder.castView(view, R.id.et_advice, "field 'mEtAdvice'");
  }

  @Override public void unbind(T target) {
    // Nulling every field drops the activity's references to the views; the click listeners set in
    // bind stay attached to the views themselves.
    target.mCivTeacherAvatar = null;
    target.mTvEcCourseType = null;
    target.mTvEcCourseName = null;
    target.mTvEcTeacherName = null;
    target.mRvEcCourseScore = null;
    target.mTvEcCourseScore = null;
    target.mRvEcCourseScoreBig = null;
    target.mTvEcCourseScoreLevel = null;
    target.mTvEcEvaluateName = null;
    target.mRbEvaluateMode = null;
    target.mBtnEvaluatePublish = null;
    target.mEtAdvice = null;
  }
}
