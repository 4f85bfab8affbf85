/*
 * Lists system messages with pull-to-refresh paging. onInit sets up the title and back button, the
 * empty view, the adapter and the refresh listener, then calls autoRefresh. Pulling down resets
 * page to 1 and clears the collected rows, while pulling up advances page; both then send a
 * request through a newly built model, which reports back through onSuccess or onFailed. Results
 * are appended to mdatalist and handed whole to the adapter, and an empty result steps page back.
 * The lifecycle overrides report events to the tracing engine before calling super.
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
import com.mirero.ffeducation.http.bean.personal.FFSystemMsgBean;
import com.mirero.ffeducation.module.FFBaseActivity;
import com.mirero.ffeducation.module.message.model.FFSystemMsgModel;
import com.mirero.ffeducation.module.message.view.FFSystemMsgAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：系统消息
 */

@NBSInstrumented
public class FFSystemMsgActivity extends FFBaseActivity implements FFISysMsgActivity, TraceFieldInterface {

    @Bind(R.id.lv_msg_list)
    PullToRefreshListView mlistview;
    private View mEmptyView;
    private FFSystemMsgAdapter mSystemMsgAdapter;
    private FFSystemMsgModel mFFSystemMsgModel;
    /**
     * Page index sent as pageIndex, starting at 1. It is advanced before a pull-up request and
     * stepped back only by an empty success.
     */
    private int page = 1;
    /**
     * Rows from every page loaded since the last pull-down, in load order, passed whole to the
     * adapter.
     */
    private ArrayList<FFSystemMsgBean> mdatalist = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_system_msg;
    }

    @Override
    protected View getLoadingView() {
        return null;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {

        initTitle(R.drawable.back, getResources().getString(R.string.personal_system_msg_title));
        mTitleLeftIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        mEmptyView = LayoutInflater.from(this).inflate(R.layout.msg_empty_layout, null);

        mlistview.setEmptyView(mEmptyView);

        mSystemMsgAdapter = new FFSystemMsgAdapter(null, R.layout.msg_system_item, this);
        mlistview.setAdapter(mSystemMsgAdapter);
        mlistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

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
                // For example, going from page 1 to 2 and getting no rows brings page back to 1 in
                // onSuccess.
                page += 1;
                sendRequest();
            }

        });
        mlistview.autoRefresh();
    }


    private void sendRequest() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("pageIndex", page + "");
        // A new model is built for every request, and this activity is passed both to the model
        // and to getSystemMsg.
        mFFSystemMsgModel = new FFSystemMsgModel(this);
        mFFSystemMsgModel.getSystemMsg(this, map);
    }


    @Override
    public void onSuccess(List<FFSystemMsgBean> bean) {
        mlistview.onRefreshComplete();
        //刷新成功
        if (bean != null && bean.size() != 0) {
            mdatalist.addAll(bean);

        } else {
            // A null or empty response steps page back, so the next pull-up asks for the same page
            // again.
            page -= 1;
        }
        // Runs even when nothing was added, so the adapter re-reads the full accumulated list.
        mSystemMsgAdapter.notifyDataSetChanged(mdatalist);
    }

    @Override
    public void onFailed(String str) {
        // Only the indicator is stopped here. page keeps the value set by the pull that started
        // the request.
        mlistview.onRefreshComplete();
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
