/*
 * Lets the user pick a subject, then optionally a second- and third-level category, and posts the
 * choice to an event bus before closing. The left list shows top-level subjects (allSubject). The
 * right list shows either one subject's child categories or, for left row 0, the flattened
 * listAllChild. The selection lives in three shared fields: subjectNUmber, childNumber and
 * childChildNumber, where -1 means none. The right adapter's callback sets the last two, and a
 * left click clears them. postEvent later resolves all three against allSubject.
 * FFBookSubjectModule fills the lists through getSubjectListOnSuccess, which must run before
 * submit.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fbook;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.ff.framework.adapter.recycler.FOnRVItemClickListener;
import com.ff.framework.adapter.recycler.decoration.FRecycleViewDivider;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.bookcourse.book.FFBookAllSubjectBean;
import com.mirero.ffeducation.http.bean.bookcourse.book.FFSubjectMsgBean;
import com.mirero.ffeducation.module.FFBaseActivity;
import com.mirero.ffeducation.module.bookcourse.activity.adapter.FFBookSubjectAdapter;
import com.mirero.ffeducation.module.bookcourse.activity.adapter.FFBookSubjectChildAdapter;
import com.mirero.ffeducation.module.bookcourse.module.fbook.FFBookSubjectModule;
import com.mirero.ffeducation.module.bookcourse.utils.FFEventBus;
import com.mirero.ffeducation.module.bookcourse.view.FFBookFilterPopupWindow;
import com.mirero.ffeducation.module.bookcourse.view.FFTeachFilterPopupWindow;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class FFBookSubjectActivity extends FFBaseActivity implements View.OnClickListener, FFIBookSubjectActivity,
        TraceFieldInterface {

    @Bind(R.id.recyclerview_left)
    RecyclerView recyclerview_left;
    @Bind(R.id.recyclerview_right)
    RecyclerView recyclerview_right;
    @Bind(R.id.bt_submit)
    Button bt_submit;
    private FFBookSubjectAdapter ffBookSubjectAdapter;
    private FFBookSubjectChildAdapter ffBookSubjectChildAdapter;
    /**
     * Subject number from the intent, defaulting to 0; it picks which left row starts selected.
     */
    private int categoryNumber; //学科编号
    /**
     * Caller tag from the intent; postEvent posts only when it equals one of the two filter popup
     * class names.
     */
    private String className; //页面标识
    private List<FFBookAllSubjectBean.AllSubjectBean> allSubject; //全部科目list
    private List<FFBookAllSubjectBean.ChildCourseCategoryBean> listAllChild;//全部科目对应的子科目list
    FFBookSubjectModule ffBookSubjectModule;
    private int subjectNUmber; //当前选中科目的编号
    /**
     * Category numbers, not list positions; -1 means no second- or third-level choice is active.
     */
    private int childNumber = -1; //当前选中二级科目编号
    private int childChildNumber = -1; //当前选中二级科目对应的三级科目编号

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_booksubject;
    }

    @Override
    protected View getLoadingView() {
        return null;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        initTitle(R.mipmap.icon_back, R.string.timet_able, 0);
        categoryNumber = getIntent().getIntExtra("categoryNumber", 0);
        className = getIntent().getStringExtra("className");
        mTitleCenterTV.setText("全部科目");
        mTitleLeftIV.setOnClickListener(this);
        ffBookSubjectAdapter = new FFBookSubjectAdapter(recyclerview_left, R.layout.activity_booksubject_item);
        recyclerview_left.addItemDecoration(new FRecycleViewDivider(this, 1, R.drawable.divide_v_transparent_color_hide));
        recyclerview_left.setAdapter(ffBookSubjectAdapter);
        // The callback receives category numbers despite its parameter names. It walks every
        // third-level item in listAllChild, marks only the one whose parent and own numbers both
        // match as shown, and hides all others, so at most one third-level item per matching pair
        // is highlighted.
        ffBookSubjectChildAdapter = new FFBookSubjectChildAdapter(recyclerview_right, R.layout.activity_booksubject_child_item, new FFBookSubjectChildAdapter.CallBackPos() {
            @Override
            public void clickViewPos(int subjectPos, int childPos) {
                for (FFBookAllSubjectBean.ChildCourseCategoryBean data : listAllChild) {
                    for (FFBookAllSubjectBean.ChildChildCourseCategoryBean datachild : data.getChildCourseCategoryBean()) {
                        if (data.getCategoryNumber() == subjectPos && datachild.getCategoryNumber() == childPos) {
                            childNumber = subjectPos;
                            childChildNumber = childPos;
                            datachild.setShow(true);
                        } else {
                            datachild.setShow(false);
                        }
                    }
                }
                ffBookSubjectChildAdapter.notifyDataSetChanged();
            }
        });
        recyclerview_right.addItemDecoration(new FRecycleViewDivider(this, 1, R.drawable.divide_v_transparent_color_hide));
        recyclerview_right.setAdapter(ffBookSubjectChildAdapter);
        setListeners();
        ffBookSubjectModule = new FFBookSubjectModule(this, this);
        // The submit button is made visible only in getSubjectListOnSuccess, which fills
        // allSubject, so postEvent has data to search.
        ffBookSubjectModule.getSubjectList();
    }

    private void setListeners() {
        // A left click selects that row alone and records its category number. It then clears any
        // highlighted third-level item and resets both child numbers to -1, so a choice under one
        // subject cannot leak into another.
        ffBookSubjectAdapter.setOnRVItemClickListener(new FOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                ffBookSubjectAdapter.changSelectSingleStatus(ffBookSubjectAdapter.getData(), position);
                subjectNUmber = ffBookSubjectAdapter.getData().get(position).getCategoryNumber();
                if (childNumber != -1 && childChildNumber != -1) { //存在选中二三级科目时
                    for (FFBookAllSubjectBean.ChildCourseCategoryBean data : listAllChild) {
                        for (FFBookAllSubjectBean.ChildChildCourseCategoryBean datachild : data.getChildCourseCategoryBean()) {
                            if (data.getCategoryNumber() == childNumber && datachild.getCategoryNumber() == childChildNumber) {
                                datachild.setShow(false);
                                childNumber = -1;
                                childChildNumber = -1;
                                // The break leaves only the inner loop. Later entries cannot match
                                // afterwards, because childNumber is already -1.
                                break;
                            }
                        }
                    }
                }
                // Row 0 shows every child category from every subject, in the order they were
                // flattened. Other rows show only that subject's own children.
                if (position == 0) {
                    ffBookSubjectChildAdapter.setData(listAllChild);
                } else {
                    ffBookSubjectChildAdapter.setData(allSubject.get(position).getChildCourseCategoryBean());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.titleLeftIV:
                finish();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Submit posts the current selection and then closes the screen; finish runs after postEvent,
     * so the event is sent before leaving.
     */
    @OnClick({R.id.bt_submit})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.bt_submit:
                postEvent();
                finish();
                break;
        }
    }

    //见筛选科目的结果返回到相应页面、
    public void postEvent() {
        FFSubjectMsgBean ffSubjectMsgBean = new FFSubjectMsgBean();
        ffSubjectMsgBean.setClassTag(className);
        for (FFBookAllSubjectBean.AllSubjectBean data : allSubject) {
            if (data.getCategoryNumber() == subjectNUmber) {
                ffSubjectMsgBean.setCourseCategoryBean(data);
                // Subjects without children skip the nested search, leaving the child fields of
                // the message unset.
                if (data.getChildCourseCategoryBean() == null) {
                    continue;
                }
                for (FFBookAllSubjectBean.ChildCourseCategoryBean datachild : data.getChildCourseCategoryBean()) {
                    if (datachild.getCategoryNumber() == childNumber) {
                        ffSubjectMsgBean.setChildCourseCategoryBean(datachild);
                        for (FFBookAllSubjectBean.ChildChildCourseCategoryBean datachildchild : datachild.getChildCourseCategoryBean()) {
                            if (datachildchild.getCategoryNumber() == childChildNumber) {
                                ffSubjectMsgBean.setChildChildCourseCategoryBean(datachildchild);
                                break;
                            }
                        }
                    }
                }
            }
        }
        // Both known callers receive the same bus post; any other className posts nothing.
        if (className.equals(FFTeachFilterPopupWindow.class.getName())) {
            FFEventBus.eventBusForInfo.post(ffSubjectMsgBean);
        } else if (className.equals(FFBookFilterPopupWindow.class.getName())) {
            FFEventBus.eventBusForInfo.post(ffSubjectMsgBean);
        }
    }

    @Override
    public void getSubjectListOnSuccess(List<FFBookAllSubjectBean.AllSubjectBean> allSubjectData) {
        if (allSubjectData != null) {
            allSubject = allSubjectData;
            ffBookSubjectAdapter.setData(allSubject);
            // listAllChild is created on first success only; later calls append to the existing
            // list.
            if (listAllChild == null) {
                listAllChild = new ArrayList<FFBookAllSubjectBean.ChildCourseCategoryBean>();
            }
            for (int i = 0; i < allSubject.size(); i++) {
                if (allSubject.get(i).getChildCourseCategoryBean() != null) {
                    listAllChild.addAll(allSubject.get(i).getChildCourseCategoryBean());
                }
                if (categoryNumber == allSubject.get(i).getCategoryNumber()) {
                    allSubject.get(i).setShow(true);
                    recyclerview_left.scrollToPosition(i);
                    subjectNUmber = allSubject.get(i).getCategoryNumber();
                    ffBookSubjectChildAdapter.setData(allSubject.get(i).getChildCourseCategoryBean());
                }
            }
            bt_submit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A failed load changes nothing here, so this class never makes the submit button visible.
     */
    @Override
    public void getSubjectListFailed(String msg) {

    }

    /**
     * Lifecycle hooks notify the NBS monitors with the class name, then call the superclass.
     */
    @Override
    public void onPostCreate(Bundle bundle) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
