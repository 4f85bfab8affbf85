/*
 * Lists a team's courses of one course type page by page, sending requests through
 * FFTeamBookItemModule and taking the results back through the FFITeamBookItemFragment callbacks.
 * onInit builds the adapter and the empty and error views, reads the filters from the arguments,
 * swaps the type codes and starts a refresh. Pull-down reloads page 1 and pull-up asks for the
 * next page; both go through sendToModule. The callbacks then merge the new page into the list or
 * roll the page number back.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fteam;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.bookcourse.FFBookBean;
import com.mirero.ffeducation.module.FFBaseFragment;
import com.mirero.ffeducation.module.bookcourse.activity.adapter.FFBookAdapter;
import com.mirero.ffeducation.module.bookcourse.activity.fbook.FFBookInfoActivity;
import com.mirero.ffeducation.module.bookcourse.module.fteam.FFTeamBookItemModule;
import com.mirero.ffeducation.module.bookcourse.view.FFEmptyView;
import com.mirero.ffeducation.module.bookcourse.view.FFErrorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * courseType and organizationNumber come from the two-argument constructor, which also keeps them
 * in the arguments, so a fragment the system rebuilds with the no-argument one reads them there.
 */
@SuppressLint("ValidFragment")
public class FFTeamBookItemFragment extends FFBaseFragment implements FFITeamBookItemFragment {
    @Bind(R.id.pullToRefreshListView)
    PullToRefreshListView pullToRefreshListView;
    private FFBookAdapter ffBookAdapter;
    private FFTeamBookItemModule ffTeamBookListModule;

    private final String OUTLETNUMBER = "outletNumber";
    private final String PAGENUM = "pageNum";
    private final String COURSETYPE = "courseType";
    private String courseType;
    private String organizationNumber;
    /**
     * A 1-based number for the last page requested. The callbacks step it back by one when a
     * load-more fails or comes back empty, so the next pull-up asks for that same page again.
     */
    private int page = 1;
    /**
     * Reused for every request and cleared first, so no key from an earlier call is left in it.
     */
    Map<String, String> map = new HashMap<>();
    List<FFBookBean.PageBeanBean.ListBean> listBeenBook = new ArrayList<>();

    public FFTeamBookItemFragment() {
    }

    public FFTeamBookItemFragment(String courseType, String organizationNumber) {
        this.courseType = courseType;
        this.organizationNumber = organizationNumber;
        Bundle args = new Bundle();
        args.putString(COURSETYPE, courseType);
        args.putString(OUTLETNUMBER, organizationNumber);
        setArguments(args);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_teambookitem;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        emptyView = new FFEmptyView(getContext(), R.mipmap.icon_bookempty, getString(R.string.empty_book));
        errorView = new FFErrorView(getContext());
        // Retrying from the error view sends the request again with the current page and filters;
        // page is not reset.
        errorView.setOnClickBack(new FFErrorView.OnClickBack() {
            @Override
            public void callBack() {
                sendToModule();
            }
        });
        ffBookAdapter = new FFBookAdapter(getContext(), listBeenBook, R.layout.fragment_book_course_book_listitem);
        pullToRefreshListView.setAdapter(ffBookAdapter);
        // Only pull-down is allowed until a first page arrives; getTeamBookListOnSuccess then
        // opens pull-up by switching the mode to BOTH.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        ffTeamBookListModule = new FFTeamBookItemModule(this, getContext());
        // The arguments must be set and must hold a non-null courseType, because a switch on a
        // null String throws NullPointerException.
        courseType = getArguments().getString(COURSETYPE);
        organizationNumber = getArguments().getString(OUTLETNUMBER);

        // Swaps codes "0" and "1" before any request. "2" and any other value pass through
        // unchanged.
        switch (courseType) {
            case "0":
                courseType = "1";
                break;
            case "1":
                courseType = "0";
                break;
            case "2":
                courseType = "2";
                break;
        }
        setListeners();
        pullToRefreshListView.autoRefresh();
    }


    private void setListeners() {
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                sendToModule();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Page is advanced before sending, for example from 2 to 3, so this request asks
                // for page 3.
                page++;
                sendToModule();
            }
        });

        pullToRefreshListView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                Intent intent = new Intent();
                intent.setClass(getContext(), FFBookInfoActivity.class);
                // position counts the header row that the pull-to-refresh list adds, so the first
                // book arrives as position 1 and maps to index 0.
                intent.putExtra("courseNum", ffBookAdapter.getmDatas().get(position - 1).getCourseNumber());
                getContext().startActivity(intent);
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }


    /**
     * Each request sends outletNumber, pageNum as text (page 3 becomes "3") and the already
     * swapped courseType.
     */
    private void sendToModule() {
        map.clear();
        map.put(OUTLETNUMBER, organizationNumber);
        map.put(PAGENUM, page + "");
        map.put(COURSETYPE, courseType);
        ffTeamBookListModule.getTeamBookList(map);
    }

    @Override
    public void reloadData() {

    }

    @Override
    public void getTeamBookListOnSuccess(FFBookBean ffBookBean) {
        ffBookAdapter.setUrlhead(ffBookBean.getImagePrefix());
        if (page == 1) {
            listBeenBook.clear();
            pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        } else if (ffBookBean.getPageBean().getList().size() == 0)   //加载更多时，如果没有数据了
            page--;
        listBeenBook.addAll(ffBookBean.getPageBean().getList());
        ffBookAdapter.notifyDataSetChanged();
        pullToRefreshListView.onRefreshComplete();
        // When no items are held at all, the empty view is shown and pull-up is turned off,
        // leaving only pull-down to retry.
        if (listBeenBook.size() == 0) {
            pullToRefreshListView.setEmptyView(emptyView);
            pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        }
    }

    @Override
    public void getTeamBookListFailed(String msg) {
        // A page-1 failure with nothing on screen swaps in the error view; items already shown
        // stay in place. A failed load-more steps page back, for example from 3 to 2.
        if (page == 1) {
            if (ffBookAdapter.getmDatas().size() == 0) {
                pullToRefreshListView.setEmptyView(errorView);
            }
        } else
            page--;

        // Runs on both paths so the refresh indicator stops even after a failure.
        pullToRefreshListView.onRefreshComplete();
    }
}
