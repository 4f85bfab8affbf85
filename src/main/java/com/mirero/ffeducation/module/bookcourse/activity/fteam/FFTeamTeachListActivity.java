/*
 * Shows a list of teachers in a RecyclerView inside a refresh/load-more layout. onInit sets the
 * title, wires the back icon to finish, sets up the layout's callbacks, and attaches an adapter
 * that is given four default-constructed beans. The refresh and load-more callbacks only stop
 * their indicators, so no data is fetched. The click and lifecycle overrides report events to the
 * NBS agent around the normal handling.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fteam;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.ff.framework.adapter.recycler.FOnRVItemClickListener;
import com.ff.framework.adapter.recycler.decoration.FRecycleViewDivider;
import com.ff.framework.view.pulltorefresh.FRefreshLoadMoreLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.bookcourse.FFTeamTeachListBean;
import com.mirero.ffeducation.module.FFBaseActivity;
import com.mirero.ffeducation.module.bookcourse.activity.adapter.FFTeamTeachListAdapter;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class FFTeamTeachListActivity extends FFBaseActivity implements View.OnClickListener {
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.rlm)
    FRefreshLoadMoreLayout rlm;


    FFTeamTeachListAdapter ffTeamTeachListAdapter;
    /**
     * The anonymous subclass's initializer adds four default-constructed beans, so the adapter has
     * four rows as soon as it is given this list.
     */
    List<FFTeamTeachListBean> list = new ArrayList<FFTeamTeachListBean>() {{
        add(new FFTeamTeachListBean());
        add(new FFTeamTeachListBean());
        add(new FFTeamTeachListBean());
        add(new FFTeamTeachListBean());
    }
    };

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_teamteachlist;
    }

    @Override
    protected View getLoadingView() {
        // null tells the base activity there is no loading view for this screen.
        return null;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        initTitle(R.mipmap.icon_back, R.string.timet_able, 0);
        // Replaces the centre text set by initTitle on the line above.
        mTitleCenterTV.setText("机构老师列表页");
        mTitleLeftIV.setOnClickListener(this);
        rlm.init(new FRefreshLoadMoreLayout.Config(new FRefreshLoadMoreLayout.CallBack() {

            @Override
            public void onRefresh() {
                // Only ends the refresh animation; the list keeps its current rows.
                rlm.stopRefresh();
            }

            @Override
            public void onLoadMore() {
                rlm.stopLoadMore();
            }
        }).canRefresh(true).canLoadMore(true)
                .autoLoadMore());
        ffTeamTeachListAdapter = new FFTeamTeachListAdapter(recyclerview,R.layout.activity_teamteachlist_item);
        ffTeamTeachListAdapter.setData(list);
        // Vertical divider drawn between rows using a transparent drawable, which spaces the
        // items.
        recyclerview.addItemDecoration(new FRecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.divide_v_transparent_color));
        ffTeamTeachListAdapter.setOnRVItemClickListener(new FOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {

            }
        });
        // Attached last, after data, divider and click listener are in place.
        recyclerview.setAdapter(ffTeamTeachListAdapter);
    }


    @Override
    public void onClick(View view) {
        // The enter and exit calls bracket the handling so the agent can measure the click.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.titleLeftIV:
                finish();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        // Event is reported before super, so the agent records it even if the base handling fails.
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
        // Start and stop are reported before super so the agent can follow the app going to the
        // foreground or background.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
