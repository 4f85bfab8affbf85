/*
 * Shows a filter panel with four option grids backed by the lists of the given FFTeachFilter, a
 * label naming the selected subject, and submit and reset buttons. Tapping an item changes the
 * selection in those lists and redraws its grid, and tapping any subject but the first also opens
 * FFBookSubjectActivity. While registered on FFEventBus.eventBusForInfo, onEvent takes subject
 * choices tagged with this class's name and writes the chosen category number and level into the
 * filter. dismiss unregisters, and showTopPopupWindow redraws the grids and label and registers
 * again before showing. Submit and reset report to the owner through IOptionCallBack.
 */
package com.mirero.ffeducation.module.bookcourse.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ff.framework.adapter.recycler.FOnRVItemClickListener;
import com.ff.framework.adapter.recycler.decoration.FRecycleViewDivider;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.bookcourse.FFTitleBean;
import com.mirero.ffeducation.http.bean.bookcourse.book.FFSubjectMsgBean;
import com.mirero.ffeducation.module.bookcourse.activity.adapter.FFGridViewFilterAdapter;
import com.mirero.ffeducation.module.bookcourse.activity.fbook.FFBookSubjectActivity;
import com.mirero.ffeducation.module.bookcourse.activity.fteach.FFTeachFilter;
import com.mirero.ffeducation.module.bookcourse.customview.FFFullyGridLayoutManager;
import com.mirero.ffeducation.module.bookcourse.utils.FFEventBus;

/**
 * 教课学科PopupWindow
 */
@NBSInstrumented
public class FFTeachFilterPopupWindow extends FFBasePopupWindow implements View.OnClickListener {

  RecyclerView gridview_accept, gridview_workyear, gridview_sex, gridview_subject;
  //接课时段
  FFGridViewFilterAdapter ffRecyleGridViewAdapter_accept;
  //工作年限
  FFGridViewFilterAdapter ffGridViewFilterAdapter_workyear;
  //性别要求
  FFGridViewFilterAdapter ffGridViewFilterAdapter_sex;
  //教学科目
  FFGridViewFilterAdapter ffGridViewFilterAdapter_subject;
  private TextView tv_submit, tv_reset, tv_selecttag;
  private View mMenuView;
  private IOptionCallBack optionCallBack;
  private FFTeachFilter ffTeachFilter;
  private Intent intent;

  /**
   * Callbacks to the owner: submit runs just before the popup closes on tv_submit, and reset runs
   * before the filter lists are reset on tv_reset.
   */
  public interface IOptionCallBack {
    void submit();

    void reset();
  }

  /**
   * ffTeachFilter holds all the selection state this popup edits: item clicks, reset and onEvent
   * change its lists and its categoryNumber and categoryLevel fields. Its fourth list must not be
   * empty, because element 0 supplies the first label.
   */
  public FFTeachFilterPopupWindow(final Activity context, IOptionCallBack callBack, FFTeachFilter ffTeachFilter) {
    super(context);
    this.optionCallBack = callBack;
    this.ffTeachFilter = ffTeachFilter;
    // Registration lets onEvent receive FFSubjectMsgBean messages while the popup shows; dismiss
    // unregisters it and showTopPopupWindow registers it again. It happens before any view
    // exists, but onEvent touches the adapters and label built later in this constructor.
    FFEventBus.eventBusForInfo.register(this);
    LayoutInflater inflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    mMenuView = inflater.inflate(R.layout.popupwindow_teachfilter, null);
    tv_submit = (TextView) mMenuView.findViewById(R.id.tv_submit);
    tv_reset = (TextView) mMenuView.findViewById(R.id.tv_reset);
    tv_selecttag = (TextView) mMenuView.findViewById(R.id.tv_selecttag);
    gridview_accept = (RecyclerView) mMenuView.findViewById(R.id.gridview_accept);
    gridview_workyear = (RecyclerView) mMenuView.findViewById(R.id.gridview_workyear);
    gridview_sex = (RecyclerView) mMenuView.findViewById(R.id.gridview_sex);
    gridview_subject = (RecyclerView) mMenuView.findViewById(R.id.gridview_subject);

    // 设置按钮监听
    tv_submit.setOnClickListener(this);
    tv_reset.setOnClickListener(this);
    //设置是否可触摸
    this.setTouchable(true);
    // 设置弹出窗体的View
    this.setContentView(mMenuView);
    // 设置弹出窗体的宽
    this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    // 设置弹出窗体动画效果
    this.setAnimationStyle(R.style.pupop_anim);
    // 设置弹出窗体的背景
    ColorDrawable dw = new ColorDrawable(
        ContextCompat.getColor(context, R.color.color_transparent_80));
    this.setBackgroundDrawable(dw);
    // On release, a y below the bottom edge of pop_layout, outside the panel, dismisses the popup.
    // Touches inside it are consumed with no effect.
    mMenuView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // The bottom edge is read on each touch; with a panel bottom of 600, a release at y 750
        // dismisses and a release at y 400 does nothing.
        int height = mMenuView.findViewById(R.id.pop_layout).getBottom();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
          if (y > height) {
            dismiss();
          }
        }
        return true;
      }
    });
    // The adapters must exist before setListeners attaches item listeners to them, so this order
    // is required.
    setGridViewAdapter();
    setListeners();
    // The label starts with the first subject's name, which matches position 0, the one subject
    // choice that stays inside the popup.
    tv_selecttag.setText(ffTeachFilter.getListSelect4().get(0).getCategoryName());
  }

  /**
   * Before each show, the label is rebuilt from the fourth list through getElementValues and all
   * four grids are redrawn from the current lists. Then the bus registration that dismiss dropped
   * is restored. The isRegistered check skips a second registration when the popup was never
   * dismissed, such as on the first show after the constructor registered it.
   */
  @Override public void showTopPopupWindow(View... v) {
    tv_selecttag.setText(ffTeachFilter.getElementValues(ffTeachFilter.getListSelect4()));
    ffRecyleGridViewAdapter_accept.notifyDataSetChanged();
    ffGridViewFilterAdapter_workyear.notifyDataSetChanged();
    ffGridViewFilterAdapter_sex.notifyDataSetChanged();
    ffGridViewFilterAdapter_subject.notifyDataSetChanged();
    if (!FFEventBus.eventBusForInfo.isRegistered(this)) {
      FFEventBus.eventBusForInfo.register(this);
    }
    super.showTopPopupWindow(v);
  }

  /**
   * The touch listener and submit both close the popup through here, so it receives no
   * FFSubjectMsgBean events until it is shown again.
   */
  @Override public void dismiss() {
    super.dismiss();
    FFEventBus.eventBusForInfo.unregister(this);
  }

  /**
   * Each grid gets its own adapter over the matching filter list, in the order accept, work years,
   * sex, subject for lists 1 to 4. Each also gets a four-column FFFullyGridLayoutManager and a
   * transparent vertical divider. The adapters are attached last.
   */
  private void setGridViewAdapter() {
    ffRecyleGridViewAdapter_accept = new FFGridViewFilterAdapter(gridview_accept,
        R.layout.gridview_filter_item);
    ffRecyleGridViewAdapter_accept.setData(ffTeachFilter.getListSelect1());
    ffGridViewFilterAdapter_workyear = new FFGridViewFilterAdapter(gridview_workyear,
        R.layout.gridview_filter_item);
    ffGridViewFilterAdapter_workyear.setData(ffTeachFilter.getListSelect2());
    ffGridViewFilterAdapter_sex = new FFGridViewFilterAdapter(gridview_sex,
        R.layout.gridview_filter_item);
    ffGridViewFilterAdapter_sex.setData(ffTeachFilter.getListSelect3());
    ffGridViewFilterAdapter_subject = new FFGridViewFilterAdapter(gridview_subject,
        R.layout.gridview_filter_item);
    ffGridViewFilterAdapter_subject.setData(ffTeachFilter.getListSelect4());

    FFFullyGridLayoutManager mgr_accept = new FFFullyGridLayoutManager(context, 4);
    mgr_accept.setOrientation(GridLayoutManager.VERTICAL);
    gridview_accept.addItemDecoration(
        new FRecycleViewDivider(this.context, GridLayoutManager.VERTICAL, R.drawable.divide_v_transparent_color_long));
    gridview_accept.setLayoutManager(mgr_accept);
    FFFullyGridLayoutManager mgr_workyear = new FFFullyGridLayoutManager(context, 4);
    mgr_accept.setOrientation(GridLayoutManager.VERTICAL);
    gridview_workyear.addItemDecoration(
        new FRecycleViewDivider(this.context, GridLayoutManager.VERTICAL, R.drawable.divide_v_transparent_color_long));
    gridview_workyear.setLayoutManager(mgr_workyear);
    FFFullyGridLayoutManager mgr_sex = new FFFullyGridLayoutManager(context, 4);
    mgr_accept.setOrientation(GridLayoutManager.VERTICAL);
    gridview_sex.addItemDecoration(
        new FRecycleViewDivider(this.context, GridLayoutManager.VERTICAL, R.drawable.divide_v_transparent_color_long));
    gridview_sex.setLayoutManager(mgr_sex);
    new FFFullyGridLayoutManager(context, 4);
    mgr_accept.setOrientation(GridLayoutManager.VERTICAL);
    FFFullyGridLayoutManager mgr_subject = new FFFullyGridLayoutManager(context, 4);
    mgr_accept.setOrientation(GridLayoutManager.VERTICAL);
    gridview_subject.addItemDecoration(
        new FRecycleViewDivider(this.context, GridLayoutManager.VERTICAL, R.drawable.divide_v_transparent_color_long));
    gridview_subject.setLayoutManager(mgr_subject);
    gridview_accept.setAdapter(ffRecyleGridViewAdapter_accept);
    gridview_workyear.setAdapter(ffGridViewFilterAdapter_workyear);
    gridview_sex.setAdapter(ffGridViewFilterAdapter_sex);
    gridview_subject.setAdapter(ffGridViewFilterAdapter_subject);
  }

  /**
   * Each handler changes the filter list first and then redraws only its own grid; the accept grid
   * uses changSelectStatus and the other three use changSelectSingleStatus.
   */
  private void setListeners() {

    ffRecyleGridViewAdapter_accept.setOnRVItemClickListener(new FOnRVItemClickListener() {
      @Override public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        changSelectStatus(ffTeachFilter.getListSelect1(),position);
        ffRecyleGridViewAdapter_accept.notifyDataSetChanged();
      }
    });
    ffGridViewFilterAdapter_workyear.setOnRVItemClickListener(new FOnRVItemClickListener() {
      @Override public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        changSelectSingleStatus(ffTeachFilter.getListSelect2(),position);
        ffGridViewFilterAdapter_workyear.notifyDataSetChanged();
      }
    });
    ffGridViewFilterAdapter_sex.setOnRVItemClickListener(new FOnRVItemClickListener() {
      @Override public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        changSelectSingleStatus(ffTeachFilter.getListSelect3(),position);
        ffGridViewFilterAdapter_sex.notifyDataSetChanged();
      }
    });
    ffGridViewFilterAdapter_subject.setOnRVItemClickListener(new FOnRVItemClickListener() {
      @Override public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        changSelectSingleStatus(ffTeachFilter.getListSelect4(),position);
        ffGridViewFilterAdapter_subject.notifyDataSetChanged();
        // The label and categoryNumber follow the tapped subject; categoryLevel stays unchanged
        // here, since only onEvent sets it.
        tv_selecttag.setText(ffTeachFilter.getListSelect4().get(position).getCategoryName());
        ffTeachFilter.categoryNumber = ffGridViewFilterAdapter_subject.getData().get(position).getCategoryNumber();
        // Position 0 only selects. Any other position opens FFBookSubjectActivity with the
        // category number, and with this class's name as className, the same tag that onEvent
        // compares with getClassTag.
        if (position != 0) {
          //跳转到新页面
          if (intent == null) {
            intent = new Intent();
          }
          intent.setClass(context, FFBookSubjectActivity.class);
          intent.putExtra("categoryNumber", ffGridViewFilterAdapter_subject.getData().get(position).getCategoryNumber());
          intent.putExtra("className", FFTeachFilterPopupWindow.class.getName());
          context.startActivity(intent);
        }
      }
    });
  }

  @Override
  public void onClick(View view) {
    NBSEventTraceEngine.onClickEventEnter(view, this);
    switch (view.getId()) {
      case R.id.tv_reset:
        // The owner's reset callback runs before the lists are reset, and each list is reset
        // before its grid is redrawn; the label then returns to element 0's name, as in the
        // constructor.
        optionCallBack.reset();
        ffTeachFilter.resetList(ffTeachFilter.getListSelect1());
        ffRecyleGridViewAdapter_accept.notifyDataSetChanged();
        ffTeachFilter.resetList(ffTeachFilter.getListSelect2());
        ffGridViewFilterAdapter_workyear.notifyDataSetChanged();
        ffTeachFilter.resetList(ffTeachFilter.getListSelect3());
        ffGridViewFilterAdapter_sex.notifyDataSetChanged();
        ffTeachFilter.resetList(ffTeachFilter.getListSelect4());
        ffTeachFilter.setListSelect4(ffTeachFilter.getListSelect4());
        ffGridViewFilterAdapter_subject.notifyDataSetChanged();
        tv_selecttag.setText(ffTeachFilter.getListSelect4().get(0).getCategoryName());
        break;
      case R.id.tv_submit:
        // submit runs while the popup is still showing and registered; dismiss then unregisters
        // it.
        optionCallBack.submit();
        dismiss();
        break;
    }
    NBSEventTraceEngine.onClickEventExit();
  }

  /**
   * Runs only while registered on eventBusForInfo and ignores messages tagged for another class.
   * It selects the subject in the fourth list whose category number matches. Then the label and
   * filter take either the top category alone or, when there is a child, all three levels, with
   * number and level from the deepest one.
   */
  public void onEvent(FFSubjectMsgBean ffSubjectMsgBean) {
    if (FFTeachFilterPopupWindow.class.getName().equals(ffSubjectMsgBean.getClassTag())) {
      for (FFTitleBean bean : ffTeachFilter.getListSelect4()) {
        // Only the first subject with an equal category number is selected; if none matches, the
        // grid keeps its selection, but the label and filter fields below are still updated.
        if (bean.getCategoryNumber() == ffSubjectMsgBean.getCourseCategoryBean().getCategoryNumber()) {
          changSelectSingleStatus(ffTeachFilter.getListSelect4(),ffTeachFilter.getListSelect4().indexOf(bean));
          ffGridViewFilterAdapter_subject.notifyDataSetChanged();
          break;
        }
      }
      // A non-null child needs a non-null grandchild, since the else branch reads
      // getChildChildCourseCategoryBean without a check; parent A, child B and grandchild C give
      // the label A, space_field, B, space_field, C, with C's number and level.
      if (ffSubjectMsgBean.getChildCourseCategoryBean() == null) {
        tv_selecttag.setText(ffSubjectMsgBean.getCourseCategoryBean().getCategoryName());
        ffTeachFilter.categoryNumber = ffSubjectMsgBean.getCourseCategoryBean().getCategoryNumber();
        ffTeachFilter.categoryLevel = ffSubjectMsgBean.getCourseCategoryBean().getLevel();
      } else {
        tv_selecttag.setText(ffSubjectMsgBean.getCourseCategoryBean().getCategoryName()
            + context.getString(R.string.space_field) + ffSubjectMsgBean.getChildCourseCategoryBean().getCategoryName() +
            context.getString(R.string.space_field) + ffSubjectMsgBean.getChildChildCourseCategoryBean()
            .getCategoryName());
        ffTeachFilter.categoryNumber = ffSubjectMsgBean.getChildChildCourseCategoryBean().getCategoryNumber();
        ffTeachFilter.categoryLevel = ffSubjectMsgBean.getChildChildCourseCategoryBean().getLevel();
      }
    }
  }
}
