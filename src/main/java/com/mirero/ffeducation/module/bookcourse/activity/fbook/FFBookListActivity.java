/*
 * Shows one customer's textbook list, paged through a pull-to-refresh list and opened to a detail
 * screen on tap. The activity builds a request map holding the customer number and the page, and
 * hands it to FFBookListModule. The module reports back through the FFIBookListActivity callbacks,
 * which append or replace rows in listBeenBook. The field page is shared by the refresh listeners,
 * the request builder and both callbacks. A failed or empty later page winds page back by one, so
 * the next pull-up asks for the same page again.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fbook;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.bookcourse.FFBookBean;
import com.mirero.ffeducation.module.FFBaseActivity;
import com.mirero.ffeducation.module.bookcourse.activity.adapter.FFBookAdapter;
import com.mirero.ffeducation.module.bookcourse.module.fbook.FFBookListModule;
import com.mirero.ffeducation.module.bookcourse.view.FFEmptyView;
import com.mirero.ffeducation.module.bookcourse.view.FFErrorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类的作用：教材列表
 */

@NBSInstrumented
public class FFBookListActivity extends FFBaseActivity implements View.OnClickListener, FFIBookListActivity,
        TraceFieldInterface {

    @Bind(R.id.pullToRefreshListView)
    PullToRefreshListView pullToRefreshListView;

    private FFBookListModule ffBookListModule;
    private String customerNumber;
    private String teachName;
    /**
     * Intent extra key for the customer number, also reused as the request parameter name in
     * sendToModule.
     */
    private final String CUSTOMERNUMBER = "customerNumber";
    private final String PAGENUM = "pageNum";
    /**
     * Adapter that renders listBeenBook; callbacks mutate that list in place and then notify this
     * adapter.
     */
    FFBookAdapter ffBookAdapter;
    /**
     * One-based page to request next; reset to 1 on pull-down and raised by one on pull-up.
     */
    private int page = 1;
    /**
     * Request parameters, reused and refilled on every sendToModule call.
     */
    Map<String, String> map = new HashMap<>();
    List<FFBookBean.PageBeanBean.ListBean> listBeenBook = new ArrayList<FFBookBean.PageBeanBean.ListBean>();

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_teachbooklist;
    }

    @Override
    protected View getLoadingView() {
        return null;
    }

    /**
     * Reads the customer number and teacher name from the intent, sets up the title, the empty and
     * error views, the adapter and the module, then starts the first load.
     */
    @Override
    protected void onInit(Bundle savedInstanceState) {
        customerNumber = getIntent().getStringExtra(CUSTOMERNUMBER);
        teachName = getIntent().getStringExtra("teachName");
        initTitle(R.mipmap.icon_back, R.string.empty_msg, 0);
        mTitleCenterTV.setText(teachName + "的课程");
        mTitleLeftIV.setOnClickListener(this);

        setListeners();
        emptyView = new FFEmptyView(this, R.mipmap.icon_bookempty, getString(R.string.empty_book));
        errorView = new FFErrorView(this);

        // Tapping the error view retries the request for whatever page is current.
        errorView.setOnClickBack(new FFErrorView.OnClickBack() {
            @Override
            public void callBack() {
                sendToModule();
            }
        });
        ffBookAdapter = new FFBookAdapter(this, listBeenBook, R.layout.fragment_book_course_book_listitem);
        pullToRefreshListView.setAdapter(ffBookAdapter);
        // Only pull-down is allowed until a first page arrives, because getBookListOnSuccess
        // switches to BOTH on page 1.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        // The module must exist before autoRefresh, since any refresh that starts ends in
        // sendToModule, which calls ffBookListModule.
        ffBookListModule = new FFBookListModule(this,this);
        pullToRefreshListView.autoRefresh();

    }

    private void setListeners() {
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page =1;
                sendToModule();
            }

            // Pull-up advances the page before requesting it; the callbacks undo the increment on
            // failure or on an empty page.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                page++;
                sendToModule();
            }
        });
        pullToRefreshListView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                Intent intent = new Intent();
                intent.setClass(FFBookListActivity.this,FFBookInfoActivity.class);
                //教材编号 教材英文编号（非教材名称）
                intent.putExtra("courseNum", ffBookAdapter.getmDatas().get(position-1).getCourseNumber());
                startActivity(intent);
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    /**
     * Rebuilds the shared map from scratch, so no stale key carries over, with page sent as a
     * decimal string, e.g. page 3 gives pageNum "3".
     */
    private void sendToModule() {
        map.clear();
        map.put(CUSTOMERNUMBER, customerNumber);
        map.put(PAGENUM, page + "");
        ffBookListModule.getTeachBookList(map);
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
     * Page 1 replaces the list and enables pull-up paging. A later page is appended. If a later
     * page arrives empty, page is decremented; for example, a pull-up to page 3 that returns
     * nothing leaves page at 2, so the next pull-up asks for 3 again.
     */
    @Override
    public void getBookListOnSuccess(FFBookBean ffBookBean) {
        // The image URL prefix from every response is handed to the adapter before rows are added.
        ffBookAdapter.setUrlhead(ffBookBean.getImagePrefix());
        if (page == 1) {
            listBeenBook.clear();
            pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            if (ffBookBean.getPageBean().getList().size() == 0) {
                page--;
            }
        }
        listBeenBook.addAll(ffBookBean.getPageBean().getList());
        ffBookAdapter.notifyDataSetChanged();
        pullToRefreshListView.onRefreshComplete();
        // When no rows exist at all, the empty view is shown and the list drops back to pull-down
        // only.
        if(listBeenBook.size()==0){
            pullToRefreshListView.setEmptyView(emptyView);
            pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        }
    }

    /**
     * A first-page failure shows the error view only if no rows are already displayed. A
     * later-page failure rolls page back so the same page is requested next time. Either way the
     * refresh indicator is stopped.
     */
    @Override
    public void getBookListFailed(String msg) {
        if (page == 1) {
            if (ffBookAdapter.getmDatas().size()==0){
                pullToRefreshListView.setEmptyView(errorView);
            }
        } else {
            page--;
        }
        pullToRefreshListView.onRefreshComplete();
    }

    /**
     * These lifecycle overrides report the event to the NBS trace and state monitors with the
     * class name before delegating to the superclass.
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
