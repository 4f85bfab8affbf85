/*
 * Lists activity messages with pull-to-refresh paging. onInit sets up the title and back button,
 * the empty view, the adapter and the refresh listener, then calls autoRefresh. Pulling down
 * resets page to 1 and clears the collected rows, while pulling up advances page; both then send a
 * request through a newly built model, and the results come back through onSuccess or onFailed.
 * Results are appended to mdatalist, which is handed whole to the adapter, and page is stepped
 * back when a load brings nothing. The lifecycle overrides report events to the tracing engine
 * before calling super.
 */
package com.mirero.ffeducation.module.message.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.mirero.ffeducation.http.bean.personal.FFActivityMsgBean;
import com.mirero.ffeducation.module.FFBaseActivity;
import com.mirero.ffeducation.module.message.model.FFActivityMsgModel;
import com.mirero.ffeducation.module.message.view.FFActivityMsgAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：活动消息
 */

@NBSInstrumented
public class FFActivityMsgActivity extends FFBaseActivity implements FFIActivityMsgActivity, TraceFieldInterface {

    @Bind(R.id.lv_msg_list)
    PullToRefreshListView mlistView;
    private View mEmptyView;
    private FFActivityMsgAdapter mActivityMsgAdapter;
    private FFActivityMsgModel mFFActivityMsgModel;
    /**
     * Page index sent as pageIndex, starting at 1. It is advanced before a pull-up request and
     * stepped back when that request yields no rows.
     */
    private int page = 1;
    /**
     * Rows from every page loaded since the last pull-down, in load order. onSuccess passes this
     * whole list to the adapter.
     */
    private ArrayList<FFActivityMsgBean> mdatalist = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_activity_msg;
    }

    @Override
    protected View getLoadingView() {
        return null;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {

        initTitle(R.drawable.back, getResources().getString(R.string.personal_activity_msg_item_title));
        mTitleLeftIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // Inflated without a parent. The list shows this view while it has no rows.
        mEmptyView = LayoutInflater.from(this).inflate(R.layout.msg_empty_layout, null);

        mlistView.setEmptyView(mEmptyView);

        // Starts with no data. Rows arrive through notifyDataSetChanged in onSuccess.
        mActivityMsgAdapter = new FFActivityMsgAdapter(null, R.layout.msg_activity_item, this);
        mlistView.setAdapter(mActivityMsgAdapter);
        mlistView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resetting the page and dropping the collected rows makes the next response
                // replace the list rather than extend it.
                page = 1;
                mdatalist.clear();
                sendRequest();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // For example, moving from page 2 to 3 and getting nothing back returns page to 2
                // in onSuccess.
                page += 1;
                sendRequest();
            }

        });
        mlistView.autoRefresh();
    }


    /**
     * A new model is built for every request, and this activity is passed both to the model and to
     * getSystemMsg.
     */
    private void sendRequest() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("pageIndex", page + "");
        mFFActivityMsgModel = new FFActivityMsgModel(this);
        mFFActivityMsgModel.getSystemMsg(this, map);
    }


    @Override
    public void onSuccess(List<FFActivityMsgBean> bean) {
        // The refresh indicator is stopped first, whatever the result.
        mlistView.onRefreshComplete();
        //刷新成功
        if(bean!=null&&bean.size()!=0){
            mdatalist.addAll(bean);

        }else{
            // A null or empty response means no more rows, so the advance is undone. For example,
            // pulling up to page 2 with no rows leaves page at 1.
            page-=1;
        }
        // Runs even when nothing was added, so the adapter always re-reads the full accumulated
        // list after a response.
        mActivityMsgAdapter.notifyDataSetChanged(mdatalist);
    }

    @Override
    public void onFailed(String str) {
        // On failure the indicator stops and an advanced page is taken back; the list is left as it is.
        mlistView.onRefreshComplete();
        if (page > 1) {
            page -= 1;
        }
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
