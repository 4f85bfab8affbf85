/*
 * Shows the customer's collected FFTeachBean entries as a paged pull-to-refresh list, opens one on
 * tap and removes one after a confirmed long press. onInit builds the adapter over listBeenBook,
 * creates FFTeachCollectModule with this fragment as its callback, and starts a refresh. Every
 * pull goes through sendToModule, and the module answers through getListOnSuccess or
 * getListFailed, which also keep page in step with what actually loaded. A confirmed delete queues
 * the row's customer number in pendingDelNumbers before calling getWish, and getWishListOnSuccess
 * or getWishListFailed takes the oldest entry off that queue. onEvent drops a row when an
 * FFEventInfoToCollect addressed to this class is posted on the bus.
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
import com.mirero.ffeducation.http.bean.bookcourse.FFTeachBean;
import com.mirero.ffeducation.http.bean.bookcourse.collect.FFTeachCollectBean;
import com.mirero.ffeducation.module.FFBaseFragment;
import com.mirero.ffeducation.module.bookcourse.activity.FFICollectInfo;
import com.mirero.ffeducation.module.bookcourse.activity.adapter.base.FFTeachAdapter;
import com.mirero.ffeducation.module.bookcourse.activity.fteach.FFTeachInfoActivity;
import com.mirero.ffeducation.module.bookcourse.evententity.FFEventInfoToCollect;
import com.mirero.ffeducation.module.bookcourse.module.fcollect.FFTeachCollectModule;
import com.mirero.ffeducation.module.bookcourse.utils.FFEventBus;
import com.mirero.ffeducation.module.bookcourse.view.FFEmptyView;
import com.mirero.ffeducation.module.bookcourse.view.FFErrorView;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FFTeachCollectFragment extends FFBaseFragment
        implements FFITeachCollectFragment,FFICollectInfo {
    @Bind(R.id.pullToRefreshListView)
    PullToRefreshListView pullToRefreshListView;

    FFTeachAdapter ffSearchTeachAdapter;
    FFTeachCollectModule ffTeachCollectModule;
    /**
     * Request parameters shared by list loads and delete requests; each sender clears it first so
     * keys from one kind of request never travel with the other.
     */
    Map<String, String> map = new HashMap<>();
    private AlertDialog.Builder builder;
    /**
     * Page of the most recent list request, starting at 1; raised before a pull-up load and
     * lowered again when that load fails or comes back empty.
     */
    private int page = 1;

    private final String PAGENUM = "pageNum";
    private final String CUSTOMERNUMBER = "customerNumber";
    /**
     * Customer numbers of confirmed deletes still awaiting a reply, oldest first.
     */
    private final List<String> pendingDelNumbers = new ArrayList<>();

    /**
     * Rows on screen; this list is handed to the adapter, and getListOnSuccess clears and refills
     * it in place before notifying the adapter.
     */
    List<FFTeachBean.PageBeanBean.ListBean> listBeenBook = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_teambookitem;
    }

    @Override
    public void reloadData() {

    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so onEvent only runs while the fragment
        // is alive.
        FFEventBus.eventBusForInfo.register(this);
        // emptyView and errorView are fields inherited from FFBaseFragment; the result handlers
        // swap one or the other in as the list's empty view.
        emptyView = new FFEmptyView(getContext(), R.mipmap.icon_teachempty,
                getString(R.string.empty_teach));
        errorView = new FFErrorView(getContext());
        errorView.setOnClickBack(new FFErrorView.OnClickBack() {
            @Override
            public void callBack() {
                // Retry resends the current page; after a failed first load page is still 1, so
                // this reloads from the start.
                sendToModule();
            }
        });
        ffSearchTeachAdapter = new FFTeachAdapter(getContext(), listBeenBook, R.layout.fragment_book_course_teach_listitem);
        pullToRefreshListView.setAdapter(ffSearchTeachAdapter);
        // Pull-down only at first; getListOnSuccess enables pull-up paging once a first page has
        // arrived.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        ffTeachCollectModule = new FFTeachCollectModule(this, this, getContext());
        setListeners();
        // Runs last so any refresh it starts finds the listeners and the module already set up.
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
                // One builder is reused; its message and buttons are set again on every long press
                // so the confirm listener captures this press's position.
                if (builder == null) {
                    builder = new AlertDialog.Builder(getContext());
                }
                builder.setMessage("确认删除吗？");
                builder.setTitle("提示");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                                map.clear();
                                map.put(CUSTOMERNUMBER, FFLoginManager.instance().getCustomerID());
                                map.put("wishlistType", "1");
                                // The list's row 0 is the pull-to-refresh header, so position 1 is
                                // data index 0. Adding "" turns the customer number into a String.
                                map.put("wishTargetNumber", ffSearchTeachAdapter.getmDatas().get(position - 1).getCustomerNumber() + "");
                                map.put("type", "1");
                                // Queued before the request goes out, so the entry is already
                                // there whenever the reply arrives.
                                pendingDelNumbers.add(map.get("wishTargetNumber"));
                                ffTeachCollectModule.getWish(map);
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
                // Returning true consumes the long press so the item click listener does not also
                // open the detail screen.
                return true;
            }
        });
        pullToRefreshListView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Enter and exit bracket the click handling for the trace engine and must stay
                // paired.
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                Intent intent = new Intent();
                intent.setClass(getContext(), FFTeachInfoActivity.class);
                // Same offset as the long press: position - 1 picks the data row that was tapped,
                // and its number is passed on as a String extra.
                intent.putExtra(CUSTOMERNUMBER, ffSearchTeachAdapter.getmDatas().get(position - 1).getCustomerNumber() + "");
                getContext().startActivity(intent);
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    /**
     * Builds a list request from the current page and the customer ID; callers set page before
     * calling.
     */
    private void sendToModule() {
        map.clear();
        map.put(PAGENUM, page + "");
        map.put(CUSTOMERNUMBER, FFLoginManager.instance().getCustomerID());
        ffTeachCollectModule.getListTeachCollect(map);
    }

    @Override
    public void getListOnSuccess(FFTeachCollectBean ffTeachCollectBeen) {
        // The image prefix is set before notifying so redrawn rows use it.
        ffSearchTeachAdapter.setUrlhead(ffTeachCollectBeen.getImagePrefix());
        // Page 1 replaces the list and turns on pull-up paging; a later page appends. Example:
        // page is 2, a pull-up sets it to 3, the reply holds no rows, so page drops back to 2 and
        // the next pull-up asks for page 3 again.
        if (page == 1) {
            listBeenBook.clear();
            pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            if (ffTeachCollectBeen.getPageBean().getList().size() == 0) {
                page--;
            }
        }
        listBeenBook.addAll(ffTeachCollectBeen.getPageBean().getList());
        ffSearchTeachAdapter.notifyDataSetChanged();
        // Ends the refresh indicator for whichever pull started this load.
        pullToRefreshListView.onRefreshComplete();
        // No rows at all after the load: show emptyView and switch pull-up paging back off.
        if (listBeenBook.size() == 0) {
            pullToRefreshListView.setEmptyView(emptyView);
            pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        }
    }

    @Override
    public void getListFailed(String msg) {
        // A failed first page shows errorView only if no rows are on screen, so a failed refresh
        // keeps the old rows visible; a failed later page rolls page back so the next pull-up
        // retries it.
        if (page == 1) {
            if (ffSearchTeachAdapter.getmDatas().size() == 0) {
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
     * Acts only on events whose class name is this class, removing the first row whose customer
     * number as a String equals the event's typeId. It returns right after the removal, so the
     * for-each loop never steps on over the changed list.
     */
    public void onEvent(FFEventInfoToCollect eventEntity) {
        if (eventEntity.getClassName().equals(FFTeachCollectFragment.class.getName())) {
            for (FFTeachBean.PageBeanBean.ListBean listBean : ffSearchTeachAdapter.getmDatas()) {
                if ((listBean.getCustomerNumber() + "").equals(eventEntity.getTypeId())) {
                    int pos = ffSearchTeachAdapter.getmDatas().indexOf(listBean);
                    ffSearchTeachAdapter.getmDatas().remove(pos);
                    if (ffSearchTeachAdapter.getmDatas().size() == 0) {
                        pullToRefreshListView.setEmptyView(emptyView);
                    }
                    ffSearchTeachAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    @Override
    public void getWishListOnSuccess() {
        // Removes the row whose customer number was confirmed first among pending deletes.
        if (pendingDelNumbers.isEmpty()) {
            return;
        }
        // Replies carry no number, so each one is paired with the oldest request, which assumes
        // replies come back in request order. Example: pending holds "12" then "34"; this reply
        // takes "12" and removes the first row numbered 12, leaving "34" for the next reply. If no
        // row matches, only the queue shrinks.
        String number = pendingDelNumbers.remove(0);
        for (int i = 0; i < ffSearchTeachAdapter.getmDatas().size(); i++) {
            if ((ffSearchTeachAdapter.getmDatas().get(i).getCustomerNumber() + "").equals(number)) {
                ffSearchTeachAdapter.getmDatas().remove(i);
                break;
            }
        }
        // Notified first, so the empty view's layout pass sees the list as it now stands.
        ffSearchTeachAdapter.notifyDataSetChanged();
        if (ffSearchTeachAdapter.getmDatas().size() == 0) {
            pullToRefreshListView.setEmptyView(emptyView);
        }
    }

    @Override
    public void getWishListFailed(String msg) {
        // A failed delete drops the oldest pending number so later replies stay paired with their
        // own requests; the row stays in the list.
        if (!pendingDelNumbers.isEmpty()) {
            pendingDelNumbers.remove(0);
        }
    }
}
