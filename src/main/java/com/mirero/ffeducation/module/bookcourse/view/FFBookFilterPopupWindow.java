/*
 * Shows a book filter popup with three grids (subject, money, time), each bound to one of the
 * lists held by the shared FFBookFilter. A tap changes the selection in those lists through
 * changSelectSingleStatus and refreshes the matching adapter. A subject tap also writes
 * categoryNumber and level into the filter, and for any entry but the first it opens
 * FFBookSubjectActivity. The deeper choice made there comes back as an FFSubjectMsgBean on
 * FFEventBus.eventBusForInfo and is applied by onEvent. Reset and submit go to the
 * IOptionCallBack, and dismiss ends the event bus registration that showTopPopupWindow restores.
 */
package com.mirero.ffeducation.module.bookcourse.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ff.framework.adapter.recycler.FOnRVItemClickListener;
import com.ff.framework.adapter.recycler.decoration.FRecycleViewDivider;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.bookcourse.FFTitleBean;
import com.mirero.ffeducation.http.bean.bookcourse.book.FFSubjectMsgBean;
import com.mirero.ffeducation.module.bookcourse.activity.adapter.FFGridViewFilterAdapter;
import com.mirero.ffeducation.module.bookcourse.activity.fbook.FFBookFilter;
import com.mirero.ffeducation.module.bookcourse.activity.fbook.FFBookSubjectActivity;
import com.mirero.ffeducation.module.bookcourse.customview.FFFullyGridLayoutManager;
import com.mirero.ffeducation.module.bookcourse.utils.FFEventBus;

/**
 * 书籍的筛选
 */
@NBSInstrumented
public class FFBookFilterPopupWindow extends FFBasePopupWindow implements View.OnClickListener {
    private RecyclerView gridview_subject;

    private RecyclerView gridview_money;

    private RecyclerView gridview_time;

    private IOptionCallBack optionCallBack;

    /**
     * Shared with the caller: the grids show its three lists and subject choices set its
     * categoryNumber and level, so changes made here are seen by whoever holds the same
     * FFBookFilter.
     */
    private FFBookFilter ffBookFilter;
    private FFGridViewFilterAdapter ffGridViewFilterAdapter_subject;
    private FFGridViewFilterAdapter ffGridViewFilterAdapter_money;
    private FFGridViewFilterAdapter ffGridViewFilterAdapter_time;
    private TextView tv_submit;
    private TextView tv_reset;
    private View mMenuView;
    private TextView tv_selecttag;
    /**
     * Created on the first tap of a subject other than the first and then reused; each later tap
     * overwrites its target class and both extras before starting the activity.
     */
    private Intent intent;

    public FFBookFilterPopupWindow(Activity context, IOptionCallBack optionCallBack, FFBookFilter ffBookFilter) {
        super(context);
        // The inherited context field must be set here, before setGridViewAdapter runs, because
        // the layout managers and dividers are built from the field, not the parameter.
        this.context = context;
        this.optionCallBack = optionCallBack;
        this.ffBookFilter = ffBookFilter;
        // Registering here is what lets onEvent receive FFSubjectMsgBean posts while this popup
        // shows. dismiss unregisters it and showTopPopupWindow registers it again.
        FFEventBus.eventBusForInfo.register(this);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's layout params from XML are not applied; the popup
        // width is set to MATCH_PARENT explicitly below.
        mMenuView = inflater.inflate(R.layout.popupwindow_bookfilter, null);
        //初始化控件
        tv_submit = (TextView) mMenuView.findViewById(R.id.tv_submit);
        tv_reset = (TextView) mMenuView.findViewById(R.id.tv_reset);
        tv_selecttag = (TextView) mMenuView.findViewById(R.id.tv_selecttag);
        gridview_subject = (RecyclerView) mMenuView.findViewById(R.id.gridview_subject);
        gridview_money = (RecyclerView) mMenuView.findViewById(R.id.gridview_money);
        gridview_time = (RecyclerView) mMenuView.findViewById(R.id.gridview_time);
        //对tv_reset进行监听
        tv_reset.setOnClickListener(this);
        //对tv_submit进行监听
        tv_submit.setOnClickListener(this);

        // Order matters: setListeners attaches click listeners to the three adapters that
        // setGridViewAdapter creates, so swapping these calls would dereference null adapters.
        setGridViewAdapter();
        setListeners();

        // 设置弹出窗体的View
        this.setTouchable(true);
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);

        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.pupop_anim);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(ContextCompat.getColor(context, R.color.color_transparent_80));
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            // Only ACTION_UP with y below pop_layout's bottom edge, outside the panel, dismisses.
            // Returning true consumes every touch on the root view, including ACTION_DOWN, so later
            // events of the gesture reach this listener.
            public boolean onTouch(View v, MotionEvent event) {

                int height = mMenuView.findViewById(R.id.pop_layout).getBottom();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Example: with pop_layout's bottom at 600 px, a release at y 750 dismisses
                    // and a release at 500 keeps the popup open.
                    if (y > height) {
                        dismiss();
                    }
                }
                return true;
            }
        });

    }


    @Override
    public void showTopPopupWindow(View... view) {
        // The label is rebuilt from the subject list on each show, through
        // ffBookFilter.getElementValues, so it matches what the list holds now instead of the text
        // left from the last time.
        tv_selecttag.setText(ffBookFilter.getElementValues(ffBookFilter.getListSelect1()));
        // The shared lists can change while the popup is hidden, so all three grids are redrawn
        // before showing.
        ffGridViewFilterAdapter_subject.notifyDataSetChanged();
        ffGridViewFilterAdapter_money.notifyDataSetChanged();
        ffGridViewFilterAdapter_time.notifyDataSetChanged();
        // The constructor already registered, so this check skips a second registration on the
        // first show and registers again only after a dismiss.
        if (!FFEventBus.eventBusForInfo.isRegistered(this)) {
            FFEventBus.eventBusForInfo.register(this);
        }
        super.showTopPopupWindow(view);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Outside taps and submit both close through here, so FFSubjectMsgBean posts are no longer
        // handled while the popup is hidden.
        FFEventBus.eventBusForInfo.unregister(this);
    }

    /**
     * Builds three 4-column vertical grids with the same transparent divider, each showing one of
     * the filter's lists; for example 10 subjects lay out as rows of 4, 4 and 2.
     */
    private void setGridViewAdapter() {

        ffGridViewFilterAdapter_subject = new FFGridViewFilterAdapter(gridview_subject, R.layout.gridview_filter_item);
        ffGridViewFilterAdapter_subject.setData(ffBookFilter.getListSelect1());
        ffGridViewFilterAdapter_money = new FFGridViewFilterAdapter(gridview_money, R.layout.gridview_filter_item);
        ffGridViewFilterAdapter_money.setData(ffBookFilter.getListSelect2());
        ffGridViewFilterAdapter_time = new FFGridViewFilterAdapter(gridview_time, R.layout.gridview_filter_item);
        ffGridViewFilterAdapter_time.setData(ffBookFilter.getListSelect3());
        FFFullyGridLayoutManager mgr_subject = new FFFullyGridLayoutManager(context, 4);
        mgr_subject.setOrientation(LinearLayout.VERTICAL);
        gridview_subject.addItemDecoration(new FRecycleViewDivider(context, LinearLayout.VERTICAL, R.drawable.divide_v_transparent_color_long));
        gridview_subject.setLayoutManager(mgr_subject);

        FFFullyGridLayoutManager mgr_money = new FFFullyGridLayoutManager(context, 4);
        mgr_money.setOrientation(LinearLayout.VERTICAL);
        gridview_money.addItemDecoration(new FRecycleViewDivider(context, LinearLayout.VERTICAL, R.drawable.divide_v_transparent_color_long));
        gridview_money.setLayoutManager(mgr_money);

        FFFullyGridLayoutManager mgr_type = new FFFullyGridLayoutManager(context, 4);
        mgr_type.setOrientation(LinearLayout.VERTICAL);

        FFFullyGridLayoutManager mgr_time = new FFFullyGridLayoutManager(context, 4);
        mgr_time.setOrientation(LinearLayout.VERTICAL);
        gridview_time.addItemDecoration(new FRecycleViewDivider(context, LinearLayout.VERTICAL, R.drawable.divide_v_transparent_color_long));
        gridview_time.setLayoutManager(mgr_time);

        FFFullyGridLayoutManager mgr_msg = new FFFullyGridLayoutManager(context, 4);
        mgr_msg.setOrientation(LinearLayout.VERTICAL);
        gridview_subject.setAdapter(ffGridViewFilterAdapter_subject);
        gridview_money.setAdapter(ffGridViewFilterAdapter_money);
        gridview_time.setAdapter(ffGridViewFilterAdapter_time);
    }

    private void setListeners() {
        ffGridViewFilterAdapter_subject.setOnRVItemClickListener(new FOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // The tapped subject becomes the selection in the filter's own list, and the
                // adapter is then told to redraw.
                changSelectSingleStatus(ffBookFilter.getListSelect1(), position);
                ffGridViewFilterAdapter_subject.notifyDataSetChanged();
                tv_selecttag.setText(ffBookFilter.getListSelect1().get(position).getCategoryName());
                // categoryNumber and level come from the adapter's data at the same position, so a
                // top-level pick alone already sets the filter; a deeper pick from
                // FFBookSubjectActivity later overwrites both in onEvent.
                ffBookFilter.categoryNumber = ffGridViewFilterAdapter_subject.getData().get(position).getCategoryNumber();
                ffBookFilter.level = ffGridViewFilterAdapter_subject.getData().get(position).getLevel();
                // Position 0 only selects; every other subject also opens FFBookSubjectActivity
                // with its category number.
                if (position != 0) {
                    if (intent == null) {
                        intent = new Intent();
                    }
                    intent.setClass(context, FFBookSubjectActivity.class);
                    intent.putExtra("categoryNumber", ffGridViewFilterAdapter_subject.getData().get(position).getCategoryNumber());
                    // This class name is the same string onEvent compares with the message's class
                    // tag.
                    intent.putExtra("className", FFBookFilterPopupWindow.class.getName());
                    context.startActivity(intent);
                }
            }
        });


        ffGridViewFilterAdapter_money.setOnRVItemClickListener(new FOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Money and time picks only change the selection in their own lists; nothing else
                // in the filter is set here.
                changSelectSingleStatus(ffBookFilter.getListSelect2(), position);
                ffGridViewFilterAdapter_money.notifyDataSetChanged();
            }
        });

        ffGridViewFilterAdapter_time.setOnRVItemClickListener(new FOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                changSelectSingleStatus(ffBookFilter.getListSelect3(), position);
                ffGridViewFilterAdapter_time.notifyDataSetChanged();
            }
        });

    }


    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_reset:
                // The caller's reset runs first, then the popup resets its three lists, redraws
                // the grids and rebuilds the label from the subject list.
                optionCallBack.reset();
                ffBookFilter.resetList(ffBookFilter.getListSelect1());
                ffBookFilter.setListSelect1(ffBookFilter.getListSelect1());
                ffGridViewFilterAdapter_subject.notifyDataSetChanged();
                ffBookFilter.resetList(ffBookFilter.getListSelect2());
                ffGridViewFilterAdapter_money.notifyDataSetChanged();
                ffBookFilter.resetList(ffBookFilter.getListSelect3());
                ffGridViewFilterAdapter_time.notifyDataSetChanged();
                tv_selecttag.setText(ffBookFilter.getElementValues(ffBookFilter.getListSelect1()));
                break;
            case R.id.tv_submit:
                // submit runs while the popup is still showing; dismiss then closes it and
                // unregisters from the event bus.
                optionCallBack.submit();
                dismiss();
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    public void onEvent(FFSubjectMsgBean ffSubjectMsgBean) {
        // Messages whose class tag is not this class's name are ignored.
        if (FFBookFilterPopupWindow.class.getName().equals(ffSubjectMsgBean.getClassTag())) {
            // Selects the first subject whose category number equals the message's top category;
            // if none matches, the selection stays as it was, but the label and filter below are
            // still updated.
            for (FFTitleBean bean : ffBookFilter.getListSelect1()) {
                if (bean.getCategoryNumber() == ffSubjectMsgBean.getCourseCategoryBean().getCategoryNumber()) {
                    changSelectSingleStatus(ffBookFilter.getListSelect1(), ffBookFilter.getListSelect1().indexOf(bean));
                    ffGridViewFilterAdapter_subject.notifyDataSetChanged();
                    break;
                }
            }

            // With no child category, the top category alone sets the label and the filter.
            // Otherwise the label joins the parent, child and grandchild names with
            // R.string.space_field between them, and the filter takes the grandchild's number and
            // level, so this branch needs getChildChildCourseCategoryBean to be non-null.
            if (ffSubjectMsgBean.getChildCourseCategoryBean() == null) {
                tv_selecttag.setText(ffSubjectMsgBean.getCourseCategoryBean().getCategoryName());
                ffBookFilter.categoryNumber = ffSubjectMsgBean.getCourseCategoryBean().getCategoryNumber();
                ffBookFilter.level = ffSubjectMsgBean.getCourseCategoryBean().getLevel();
            } else {
                tv_selecttag.setText(ffSubjectMsgBean.getCourseCategoryBean().getCategoryName()
                        + context.getString(R.string.space_field)
                        + ffSubjectMsgBean.getChildCourseCategoryBean().getCategoryName()
                        + context.getString(R.string.space_field)
                        + ffSubjectMsgBean.getChildChildCourseCategoryBean().getCategoryName()
                );
                ffBookFilter.categoryNumber = ffSubjectMsgBean.getChildChildCourseCategoryBean().getCategoryNumber();
                ffBookFilter.level = ffSubjectMsgBean.getChildChildCourseCategoryBean().getLevel();
            }
        }
    }

    /**
     * Supplied by the creator of the popup: submit runs on a tv_submit tap just before dismissal,
     * and reset runs on a tv_reset tap before the popup resets its lists.
     */
    public interface IOptionCallBack {
        void submit();

        void reset();
    }
}
