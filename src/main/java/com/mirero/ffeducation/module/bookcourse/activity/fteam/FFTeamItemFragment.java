/*
 * Shows one organisation's teams as a paged pull-to-refresh list. onInit reads the organisation id
 * from the arguments, builds the empty and error views, the adapter and the module, wires the
 * listeners and sends the first request. sendToModule passes the id and the page number to
 * FFTeamItemModule, which is given this fragment and reports back through getTeamItemListOnSuccess
 * or getTeamItemListFailed. The shared pageNum links these steps: pulling down resets it, pulling
 * up advances it, and the callbacks either clear or append to listBeenBook, the list the adapter
 * renders, or step pageNum back. Tapping a row opens FFTeamInfoActivity for that team.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fteam;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.bookcourse.team.FFTeamListBean;
import com.mirero.ffeducation.module.FFBaseFragment;
import com.mirero.ffeducation.module.bookcourse.activity.adapter.FFTeamAdapter;
import com.mirero.ffeducation.module.bookcourse.module.fteam.FFTeamItemModule;
import com.mirero.ffeducation.module.bookcourse.view.FFEmptyView;
import com.mirero.ffeducation.module.bookcourse.view.FFErrorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Values arrive through the two-argument constructor, which also keeps orgIdentifier in the
 * arguments, so a fragment the system rebuilds with the no-argument one reads it there.
 */
@SuppressLint("ValidFragment")
public class FFTeamItemFragment extends FFBaseFragment implements FFITeamItemFragment {
    /**
     * Request parameter keys; the "type" key also names the argument that holds the organisation
     * id.
     */
    private static final String PAGE_NUM = "pageNo";
    private static final String CLASSIFICATION = "type";
    /**
     * Page that was last requested, 1-based; the callbacks read it to decide between replacing and
     * appending.
     */
    private int pageNum = 1;

    @Bind(R.id.pullToRefreshListView)
    PullToRefreshListView pullToRefreshListView;

    FFTeamAdapter ffTeamAdapter;
    List<FFTeamListBean.PageBeanBean.ListBean> listBeenBook = new ArrayList<>();

    FFTeamItemModule ffTeamItemModule;
    private Map<String, String> mParams;
    private int position;
    private String orgIdentifier;


    public FFTeamItemFragment() {
    }

    public FFTeamItemFragment(int position, String orgIdentifier) {
        this.position = position;
        this.orgIdentifier = orgIdentifier;
        Bundle args = new Bundle();
        args.putString(CLASSIFICATION, orgIdentifier);
        setArguments(args);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_team_item;
    }

    @Override
    public void reloadData() {
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        orgIdentifier = getArguments().getString(CLASSIFICATION);
        // /初始化空布局和错误布局

        emptyView = new FFEmptyView(getContext(), R.mipmap.icon_teamempty, getString(R.string.empty_team));
        errorView = new FFErrorView(getContext());
        // Retry from the error view re-sends with the current pageNum rather than resetting it.
        errorView.setOnClickBack(new FFErrorView.OnClickBack() {
            @Override
            public void callBack() {
                sendToModule();
            }
        });
        ffTeamAdapter = new FFTeamAdapter(getContext(), listBeenBook, R.layout.fragment_book_course_team_listitem);
        pullToRefreshListView.setAdapter(ffTeamAdapter);
        // Only pull-down at first; pull-up is enabled once a first page has loaded successfully.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        ffTeamItemModule = new FFTeamItemModule(this, getContext());

        setListeners();
        //发送请求
        sendToModule();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    /**
     * 发送网络请求
     */
    private void sendToModule() {
        // One map is reused for every request, and clearing it keeps each request to exactly these
        // two keys.
        if (mParams == null) {
            mParams = new HashMap<>();
        } else {
            mParams.clear();
        }
        // Concatenating with an empty string turns a null id into the text "null" instead of
        // throwing.
        mParams.put(CLASSIFICATION, "" + orgIdentifier);
        mParams.put(PAGE_NUM, "" + pageNum);
        ffTeamItemModule.getTeamItemList(mParams);
    }

    /**
     * 设置监听
     */
    private void setListeners() {
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Back to page 1, so the success handler clears the old rows before adding the new
                // ones.
                pageNum = 1;
                sendToModule();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Advanced before the request; an empty page or a failure steps it back so the
                // same page is asked for again.
                pageNum++;
                sendToModule();
            }
        });


        /**
         * 设置ListView点击事件
         *
         */
        pullToRefreshListView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                Intent intent = new Intent();
                intent.setClass(getContext(), FFTeamInfoActivity.class);
                // The refreshable ListView counts the pull-to-refresh header as row 0, so position
                // - 1 indexes the adapter's data; tapping the first team gives position 1 and
                // index 0.
                intent.putExtra("organizationNumber", "" + ffTeamAdapter.getmDatas().get(position - 1).getOrganizationNumber());

                startActivity(intent);
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * 处理请求到的数据
     *
     * @param teamListBean
     */
    @Override
    public void getTeamItemListOnSuccess(FFTeamListBean teamListBean) {
        // Set before notifyDataSetChanged so rows rebuilt below use the new prefix.
        ffTeamAdapter.setImagePrefix(teamListBean.getImagePrefix());
        // Page 1 replaces the list and enables pull-up so later pages can be appended.
        if (pageNum == 1) {
            listBeenBook.clear();//清空原有的数据
            pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        } else if (teamListBean.getPageBean().getList().size() == 0) {
            // An empty later page steps back: after page 3 comes back empty pageNum becomes 2, so
            // the next pull-up asks for page 3 again.
            pageNum--;
        }
        listBeenBook.addAll(teamListBean.getPageBean().getList());
        ffTeamAdapter.notifyDataSetChanged();
        // Stops the refresh indicator on every success path, before the empty-state check.
        pullToRefreshListView.onRefreshComplete();
        // Nothing loaded at all: show the empty view and turn pull-up off, since there is nothing
        // to page through.
        if (listBeenBook.size() == 0) {
            //若listview为0 则显示空布局
            pullToRefreshListView.setEmptyView(emptyView);
            pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);

        }
    }


    @Override
    public void getTeamItemListFailed(String msg) {
        // A failed first page shows the error view only when no rows are on screen, so an existing
        // list stays visible after a failed refresh.
        if (pageNum == 1) {
            //若listview为0 则显示错误布局
            if (ffTeamAdapter.getmDatas().size() == 0) {
                pullToRefreshListView.setEmptyView(errorView);
            }
        } else {
            // A failed later page is undone so the next pull-up retries it.
            pageNum--;
        }

        pullToRefreshListView.onRefreshComplete();
    }
}
