/*
 * Shows the customer's collected FFTeamListBean rows as a paged pull-to-refresh list, opens one in
 * FFTeamInfoActivity on tap and removes one after a confirmed long press. onInit wires the adapter
 * to listBeenBook, creates FFTeamCollectModule with this fragment as its callback, and starts a
 * refresh. Every pull calls sendToModule, and the module reports back through getListOnSuccess or
 * getListFailed, which keep page matched to what loaded. A confirmed delete queues the row object
 * in pendingDel before calling getWish, and each wish reply, success or failure, takes the oldest
 * queued row. onEvent removes a row when an FFEventInfoToCollect naming this class arrives on the
 * bus.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fcollect;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.bookcourse.collect.FFTeamCollectBean;
import com.mirero.ffeducation.http.bean.bookcourse.team.FFTeamListBean;
import com.mirero.ffeducation.module.FFBaseFragment;
import com.mirero.ffeducation.module.bookcourse.activity.FFICollectInfo;
import com.mirero.ffeducation.module.bookcourse.activity.adapter.FFTeamAdapter;
import com.mirero.ffeducation.module.bookcourse.activity.fteam.FFTeamInfoActivity;
import com.mirero.ffeducation.module.bookcourse.evententity.FFEventInfoToCollect;
import com.mirero.ffeducation.module.bookcourse.module.fcollect.FFTeamCollectModule;
import com.mirero.ffeducation.module.bookcourse.utils.FFEventBus;
import com.mirero.ffeducation.module.bookcourse.view.FFEmptyView;
import com.mirero.ffeducation.module.bookcourse.view.FFErrorView;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FFTeamCollectFragment extends FFBaseFragment implements FFITeamCollectFragment,FFICollectInfo {

    @Bind(R.id.pullToRefreshListView)
    PullToRefreshListView pullToRefreshListView;

    FFTeamAdapter ffTeamAdapter;
    FFTeamCollectModule ffTeamCollectModule;
    /**
     * Parameters reused by list loads and delete requests alike; it is cleared before each request
     * so keys from one kind never leak into the other.
     */
    Map<String, String> map = new HashMap<>();
    private AlertDialog.Builder builder;
    /**
     * Page number of the latest list request, from 1 up; incremented before a pull-up load and
     * decremented when that load fails or returns no rows.
     */
    private int page = 1;

    private final String PAGENUM = "pageNum";
    private final String CUSTOMERNUMBER = "customerNumber";
    /**
     * Rows whose delete is pending, in the order they were confirmed.
     */
    private final List<FFTeamListBean.PageBeanBean.ListBean> pendingDel = new ArrayList<>();

    /**
     * Backing list given to the adapter; getListOnSuccess edits it in place and then notifies the
     * adapter.
     */
    List<FFTeamListBean.PageBeanBean.ListBean> listBeenBook = new ArrayList<>();


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_teambookitem;
    }

    @Override
    public void reloadData() {

    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy, so bus events reach onEvent only during the
        // fragment's life.
        FFEventBus.eventBusForInfo.register(this);
        // emptyView and errorView come from FFBaseFragment; the result handlers choose which one
        // the list shows when it has no rows.
        emptyView = new FFEmptyView(getContext(), R.mipmap.icon_teamempty,
                getString(R.string.empty_team));
        errorView = new FFErrorView(getContext());
        errorView.setOnClickBack(new FFErrorView.OnClickBack() {
            @Override
            public void callBack() {
                // Retry sends the current page again; a failed first load leaves page at 1, so
                // this restarts from the first page.
                sendToModule();
            }
        });
        ffTeamAdapter = new FFTeamAdapter(getContext(), listBeenBook, R.layout.fragment_book_course_team_listitem);
        pullToRefreshListView.setAdapter(ffTeamAdapter);
        // Pull-up paging stays off until getListOnSuccess has received a first page.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        ffTeamCollectModule = new FFTeamCollectModule(this, this, getContext());
        setListeners();
        // Called after the listeners and module exist so any refresh it triggers can reach
        // sendToModule.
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
                page++;
                sendToModule();
            }
        });
        pullToRefreshListView.getRefreshableView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // The single builder gets its message and buttons again on each long press, so the
                // confirm listener always uses the position of the row just pressed.
                if (builder == null) {
                    builder = new AlertDialog.Builder(getContext());
                }
                builder.setMessage("确认删除吗？");
                builder.setTitle("提示");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                                // The row is queued before the request is sent; position - 1 turns
                                // the list position into a data index because row 0 is not a data
                                // row.
                                pendingDel.add(ffTeamAdapter.getmDatas().get(position - 1));
                                map.clear();
                                map.put(CUSTOMERNUMBER, FFLoginManager.instance().getCustomerID());
                                map.put("wishlistType", "2");
                                map.put("wishTargetNumber", ffTeamAdapter.getmDatas().get(position - 1).getOrganizationNumber() + "");
                                map.put("type", "1");
                                ffTeamCollectModule.getWish(map);
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
                // Returning true consumes the long press so no item click follows it.
                return true;
            }
        });
        pullToRefreshListView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The trace engine's enter and exit calls wrap the click handling and must stay
                // paired.
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                Intent intent = new Intent();
                intent.setClass(getContext(), FFTeamInfoActivity.class);
                // The detail screen receives the tapped row's organization number as a String
                // extra.
                intent.putExtra("organizationNumber", ffTeamAdapter.getmDatas().get(position - 1).getOrganizationNumber() + "");
                startActivity(intent);
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    /**
     * Sends a list request for the current page and customer ID; callers adjust page first.
     */
    private void sendToModule() {
        map.clear();
        map.put(PAGENUM, page + "");
        map.put(CUSTOMERNUMBER, FFLoginManager.instance().getCustomerID());
        ffTeamCollectModule.getListTeamCollect(map);
    }

    @Override
    public void getListOnSuccess(FFTeamCollectBean ffTeamCollectBean) {
        // The image prefix is set before notifying so rows drawn afterwards use it.
        ffTeamAdapter.setImagePrefix(ffTeamCollectBean.getImagePrefix());
        // Page 1 replaces the rows and enables pull-up; a later page appends. Example: page 3
        // requested by a pull-up returns an empty list, so page becomes 2 again and the next
        // pull-up requests page 3 once more.
        if (page == 1) {
            listBeenBook.clear();
            pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            if (ffTeamCollectBean.getPageBean().getList().size() == 0) {
                page--;
            }
        }
        listBeenBook.addAll(ffTeamCollectBean.getPageBean().getList());
        ffTeamAdapter.notifyDataSetChanged();
        // Stops the refresh indicator started by the pull.
        pullToRefreshListView.onRefreshComplete();
        // An empty result leaves nothing to page through, so emptyView is shown and pull-up is
        // disabled again.
        if (listBeenBook.size() == 0) {
            pullToRefreshListView.setEmptyView(emptyView);
            pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        }
    }

    @Override
    public void getListFailed(String msg) {
        // A failed first page swaps in errorView only when the list is empty, keeping earlier rows
        // visible; a failed later page rolls page back so the same page is retried.
        if (page == 1) {
            if (ffTeamAdapter.getmDatas().size() == 0) {
                pullToRefreshListView.setEmptyView(errorView);
            }
        } else {
            page--;
        }
        pullToRefreshListView.onRefreshComplete();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FFEventBus.eventBusForInfo.unregister(this);
    }


    /**
     * Handles only events addressed to this class and removes the first row whose organization
     * number as a String equals the event's typeId; returning right away keeps the for-each loop
     * from continuing over the modified list.
     */
    public void onEvent(FFEventInfoToCollect eventEntity) {
        if (eventEntity.getClassName().equals(FFTeamCollectFragment.class.getName())) {
            for (FFTeamListBean.PageBeanBean.ListBean listBean : ffTeamAdapter.getmDatas()) {
                if ((listBean.getOrganizationNumber() + "").equals(eventEntity.getTypeId())) {
                    int pos = ffTeamAdapter.getmDatas().indexOf(listBean);
                    ffTeamAdapter.getmDatas().remove(pos);
                    if (ffTeamAdapter.getmDatas().size() == 0) {
                        pullToRefreshListView.setEmptyView(emptyView);
                    }
                    ffTeamAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    @Override
    public void getWishListOnSuccess() {
        // Removes the oldest pending row by identity, so later list changes do not shift it.
        if (pendingDel.isEmpty()) {
            return;
        }
        // The oldest queued row is removed from the list; if the list no longer holds it, for
        // example because onEvent already dropped it, the list stays as it is. Oldest-first
        // pairing assumes replies arrive in request order.
        ffTeamAdapter.getmDatas().remove(pendingDel.remove(0));
        // Notified first, so the empty view's layout pass sees the list as it now stands.
        ffTeamAdapter.notifyDataSetChanged();
        if (ffTeamAdapter.getmDatas().size() == 0) {
            pullToRefreshListView.setEmptyView(emptyView);
        }
    }

    @Override
    public void getWishListFailed(String msg) {
        // A failed delete discards the oldest queued row so later replies stay matched to their
        // own requests; the row itself stays listed.
        if (!pendingDel.isEmpty()) {
            pendingDel.remove(0);
        }
    }
}
