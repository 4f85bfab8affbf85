/*
 * Lists a team's stores page by page in a pull-to-refresh list, fetching each page through a model
 * and merging the results into one backing list. onInit sets up the title, the empty and error
 * views, the adapter and the model, then starts a refresh of the list. A pull-down loads page 1
 * and a pull-up asks for the next page. The success and failure callbacks then either replace or
 * append data, and they step the page counter back when a later page brings nothing. The error
 * view's retry sends the current page number again.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fteam;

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
import com.mirero.ffeducation.http.bean.bookcourse.team.FFTeamDoorListBean;
import com.mirero.ffeducation.module.FFBaseActivity;
import com.mirero.ffeducation.module.bookcourse.activity.adapter.FFTeamDoorAdapter;
import com.mirero.ffeducation.module.bookcourse.module.fteam.FFTeamDoorListModel;
import com.mirero.ffeducation.module.bookcourse.view.FFEmptyView;
import com.mirero.ffeducation.module.bookcourse.view.FFErrorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 团队门店列表
 */
@NBSInstrumented
public class FFTeamDoorListActivity extends FFBaseActivity implements View.OnClickListener, FFITeamDoorListActivity, TraceFieldInterface {

    @Bind(R.id.pullToRefreshListView)
    PullToRefreshListView pullToRefreshListView;

    private Map<String, String> mParams;
    /**
     * Current page number. It starts at 0 and is set to 1 by a pull-down. It moves back by one
     * after a failed or empty later page, so the next pull-up asks for that same page again.
     */
    private int pageNum;
    private String teamName;
    FFTeamDoorAdapter ffTeamDoorAdapter;
    private final String OUTLETNUMBER = "outletNumber";
    private final String PAGENUM = "pageNum";
    /**
     * Backing list shared with the adapter. The success callback clears it for page 1 and appends
     * to it for later pages.
     */
    List<FFTeamDoorListBean.PageBeanBean.ListBean> listBeenBook = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_teamdoor;
    }

    @Override
    protected View getLoadingView() {
        return null;
    }

    private FFTeamDoorListModel mTeamDoorListModel;

    @Override
    protected void onInit(Bundle savedInstanceState) {
        teamName = getIntent().getStringExtra("teamName");
        initTitle(R.mipmap.icon_back, R.string.timet_able, 0);
        mTitleCenterTV.setText(teamName + "的门店");
        mTitleLeftIV.setOnClickListener(this);
        // Listeners are registered here, and autoRefresh runs only at the end of onInit, after the
        // model exists. This way the first refresh has both a handler and a model to call.
        setListeners();
        emptyView = new FFEmptyView(this, R.mipmap.icon_nodoor, getString(R.string.team_door_empty));
        errorView = new FFErrorView(this);
        // Retry resends the request with whatever pageNum currently holds; it does not reset it to
        // 1.
        errorView.setOnClickBack(new FFErrorView.OnClickBack() {
            @Override
            public void callBack() {
                sendToModule();
            }
        });
        ffTeamDoorAdapter = new FFTeamDoorAdapter(this, listBeenBook, R.layout.activity_teamdoor_item);
        pullToRefreshListView.setAdapter(ffTeamDoorAdapter);
        // Only pull-down is allowed until a first page arrives. The success callback switches the
        // list to BOTH so pull-up paging becomes possible.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        mTeamDoorListModel = new FFTeamDoorListModel(this);
        pullToRefreshListView.autoRefresh();
    }

    private void setListeners() {
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNum = 1;
                sendToModule();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNum += 1;
                sendToModule();
            }
        });
    }

    private void sendToModule() {
        // The parameter map is reused across requests and cleared each time, so only the two
        // current keys are ever sent.
        if (mParams == null) {
            mParams = new HashMap<>();
        } else {
            mParams.clear();
        }
        // The outlet number is read from the intent again on every request rather than being
        // stored in a field.
        mParams.put(OUTLETNUMBER, getIntent().getStringExtra("outletNumber"));
        mParams.put(PAGENUM, pageNum + "");
        mTeamDoorListModel.getTeamDoorInfo(this, mParams);
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.titleLeftIV:
                finish();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onGetTeamDoorListSuccess(FFTeamDoorListBean teamDoorListBean) {
        ffTeamDoorAdapter.setTeamDoorListBean(teamDoorListBean);
        // Page 1 replaces the list and enables both pull directions. For a later page, an empty
        // result undoes the increment. For example, if pageNum 3 returns 0 items it falls back to
        // 2, so the next pull-up requests page 3 again.
        if (pageNum == 1) {
            listBeenBook.clear();
            pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            if (teamDoorListBean.getPageBean().getList().size() == 0) {
                pageNum--;
            }
        }
        listBeenBook.addAll(teamDoorListBean.getPageBean().getList());
        ffTeamDoorAdapter.notifyDataSetChanged();
        pullToRefreshListView.onRefreshComplete();
        // If the merged list is still empty, the empty view is shown and the list is limited to
        // pull-down again, because there is nothing to page past.
        if (listBeenBook.size() == 0) {
            pullToRefreshListView.setEmptyView(emptyView);
            pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        }
    }

    @Override
    public void onGetTeamDoorListFailed(int status, String msg) {
        // On a failed first page, the error view is shown only when the adapter holds no rows, so
        // rows loaded earlier stay visible. On a failed later page, the counter drops back by one.
        if (pageNum == 1) {
            int i = ffTeamDoorAdapter.getmDatas().size();
            if (i == 0) {
                pullToRefreshListView.setEmptyView(errorView);
            }
        } else {
            pageNum--;
        }
        // onRefreshComplete runs on both the success and failure paths to end the refresh state
        // that the pull or autoRefresh started.
        pullToRefreshListView.onRefreshComplete();
    }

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
