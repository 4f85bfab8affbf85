/*
 * Connects the modify-single-item layout to FFModifySingleItemActivity: bind looks up four
 * required views by id in source, casts each into its target field, and routes clicks on the
 * clear-input button to the target's onClick; unbind sets the same four fields back to null so the
 * activity stops holding the views.
 */
package com.mirero.ffeducation.module.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirero.ffeducation.R;
import com.zhy.autolayout.AutoLinearLayout;

public class FFModifySingleItemActivity$$ViewBinder<T extends com.mirero.ffeducation.module.personal.activity.FFModifySingleItemActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null when the id is missing, so after bind
    // finishes every field set here holds a view.
    view = finder.findRequiredView(source, R.id.btn_pmsi_clear_input, "field 'mBtnPmsiClearInput' and method 'onClick'");
    target.mBtnPmsiClearInput = finder.castView(view, R.id.btn_pmsi_clear_input, "field 'mBtnPmsiClearInput'");
    // The debouncing listener keeps rapid repeated taps on the clear button from each reaching
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_pmsi_mfi, "field 'mEtPmsiMfi'");
    target.mEtPmsiMfi = finder.castView(view, R.id.et_pmsi_mfi, "field 'mEtPmsiMfi'");
    view = finder.findRequiredView(source, R.id.ll_pmsi_mfi_layout, "field 'mLlPmsiMfiLayout'");
    target.mLlPmsiMfiLayout = finder.castView(view, R.id.ll_pmsi_mfi_layout, "field 'mLlPmsiMfiLayout'");
    view = finder.findRequiredView(source, R.id.tv_pmn_warn_title, "field 'mTvPmnWarnTitle'");
    target.mTvPmnWarnTitle = finder.castView(view, R.id.tv_pmn_warn_title, "field 'mTvPmnWarnTitle'");
  }

  /**
   * Clears exactly the fields that bind assigned; the click listener stays on the button view
   * itself.
   */
  @Override public void unbind(T target) {
    target.mBtnPmsiClearInput = null;
    target.mEtPmsiMfi = null;
    target.mLlPmsiMfiLayout = null;
    target.mTvPmnWarnTitle = null;
  }
}
