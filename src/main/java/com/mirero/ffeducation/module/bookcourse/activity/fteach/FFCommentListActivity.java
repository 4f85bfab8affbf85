/*
 * Shows a paged list of comments for a teacher, an organization or a course, picked by the "type"
 * and "typeNumber" extras, with the total count taken from "commentTotal" for the title. The first
 * load starts from onInit, which also creates the module and passes itself as the callback; after
 * that, requests run through sendToModule from pull-down, pull-up or the error view's retry. Each
 * request is built in map_comment from the type key and the current page. The module answers
 * through getCommentListOnSuccess or getCommentListFailed, which update listBeenBook (shared with
 * the adapter) and undo a page step that brought nothing. The lifecycle overrides only report
 * events to the NBS monitoring agent.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fteach;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.bookcourse.FFCommentBean;
import com.mirero.ffeducation.http.bean.bookcourse.teach.FFTeachCommentBean;
import com.mirero.ffeducation.module.FFBaseActivity;
import com.mirero.ffeducation.module.bookcourse.activity.adapter.FFCommonListAdapter;
import com.mirero.ffeducation.module.bookcourse.module.fteach.FFCommentListModule;
import com.mirero.ffeducation.module.bookcourse.view.FFEmptyView;
import com.mirero.ffeducation.module.bookcourse.view.FFErrorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评论列表
 */
@NBSInstrumented
public class FFCommentListActivity extends FFBaseActivity implements View.OnClickListener, FFICommentListActivity,
        TraceFieldInterface {
    @Bind(R.id.pullToRefreshListView)
    PullToRefreshListView pullToRefreshListView;

    FFCommonListAdapter ffCommentAdapter;

    FFCommentListModule ffCommentListModule;

    /**
     * Chooses which id key sendToModule sends; any other value sends only the page.
     */
    private String type;//0-老师，1-机构，2-课程

    //老师-customerNumber；机构-organizationNumber；课程-itemNumber
    private final String CUSTOMERNUMBER = "customerNumber";
    private final String ORGANIZATIONNUMBER = "organizationNumber";
    private final String ITEMNUM = "itemNumber";

    private String typeNumber;//所传参数的值
    private final String PAGENUM = "pageNum";

    /**
     * Reused for every request and cleared first, so a key never carries over between requests.
     */
    protected Map<String, String> map_comment = new HashMap<>();
    private int commentTotal;

    /**
     * One-based: pull-down resets it to 1, pull-up raises it before the request, and the callbacks
     * lower it again when that page fails or comes back empty.
     */
    private int page = 1;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_comment;
    }

    @Override
    protected View getLoadingView() {
        return null;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        // type must be present, because switching on a null String throws NullPointerException.
        type = getIntent().getStringExtra("type");
        typeNumber = getIntent().getStringExtra("typeNumber");
        // Only shown in the title, e.g. 12 gives "评论(12)"; it defaults to 0 when the extra is
        // absent.
        commentTotal = getIntent().getIntExtra("commentTotal", 0);

        initTitle(R.mipmap.icon_back, R.string.timet_able, 0);
        mTitleCenterTV.setText("评论(" + commentTotal + ")");
        setListeners();
        emptyView = new FFEmptyView(this, R.mipmap.icon_nocomment, getString(R.string.no_comment));
        errorView = new FFErrorView(this);
        // Retry sends the same page again, since page is not changed here.
        errorView.setOnClickBack(new FFErrorView.OnClickBack() {
            @Override
            public void callBack() {
                sendToModule();
            }
        });
        // listBeenBook is already built here because field initializers run at construction,
        // before onInit.
        ffCommentAdapter = new FFCommonListAdapter(this, listBeenBook, R.layout.activity_comment_listitem);
        pullToRefreshListView.setAdapter(ffCommentAdapter);
        // Pull-up stays off until a first page loads; the success callback then switches to BOTH.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        ffCommentListModule = new FFCommentListModule(this, this);
        // The first request has to start from this call, since sendToModule is otherwise reached
        // only from the refresh listener and the error retry.
        pullToRefreshListView.autoRefresh();
    }

    private void setListeners() {
        mTitleLeftIV.setOnClickListener(this);
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                sendToModule();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A failed or empty page lowers page again, so the next pull-up asks for the same
                // number.
                page++;
                sendToModule();
            }
        });

    }

    private void sendToModule() {
        //老师-customerNumber；机构-organizationNumber；课程-itemNumber

        map_comment.clear();
        switch (type) {
            case "0":
                map_comment.put(CUSTOMERNUMBER, typeNumber);
                break;
            case "1":
                map_comment.put(ORGANIZATIONNUMBER, typeNumber);
                break;
            case "2":
                map_comment.put(ITEMNUM, typeNumber);
                break;
        }


        // Sent as text, e.g. page 3 becomes "3".
        map_comment.put(PAGENUM, page + "");

        ffCommentListModule.getCommentList(map_comment);
    }

    @Override
    public void onClick(View v) {
        // The enter and exit calls bracket the click handling for the monitoring agent.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.titleLeftIV:
                finish();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    //评论列表
    List<FFTeachCommentBean> listBeenBook = new ArrayList<>();

    @Override
    public void getCommentListOnSuccess(FFCommentBean ffCommentBean) {
        // The image prefix is taken from every response, not only from the first page.
        ffCommentAdapter.setUrlhead(ffCommentBean.getImagePrefix());
        // A first-page answer replaces the list instead of appending to it, and turns on loading
        // more pages.
        if (page == 1) {
            listBeenBook.clear();
            pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            // An empty later page rolls back, e.g. page 4 returns nothing, so page goes back to 3
            // and the next pull-up asks for 4 again.
            if (ffCommentBean.getPageBean().getList().size() == 0) {
                page--;
            }
        }

        listBeenBook.addAll(ffCommentBean.getPageBean().getList());
        ffCommentAdapter.notifyDataSetChanged();
        pullToRefreshListView.onRefreshComplete();
        // With no comments at all, the empty view is shown and pull-up turned off again.
        if (listBeenBook.size() == 0) {
            pullToRefreshListView.setEmptyView(emptyView);
            pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        }
    }

    @Override
    public void getCommentListFailed(String msg) {
        // On page 1, existing rows stay on screen and the error view is only set when the adapter
        // has no data; on later pages the increment from the pull-up is undone.
        if (page == 1) {
            if (ffCommentAdapter.getmDatas().size() == 0) {
                pullToRefreshListView.setEmptyView(errorView);
            }
        }else {
            page--;
        }
        // Runs on both branches so the refresh indicator always stops.
        pullToRefreshListView.onRefreshComplete();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // These lifecycle overrides report the event to the monitoring agent and then defer to the
        // superclass.
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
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
