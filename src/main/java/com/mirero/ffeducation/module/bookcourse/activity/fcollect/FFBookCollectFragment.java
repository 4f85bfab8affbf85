/*
 * Shows the user's collected books in a pull-to-refresh list, loading them page by page through
 * FFBookCollectModule and letting a long press remove a collection entry. sendToModule builds each
 * list request from the shared map and the current page. The module answers through
 * getListOnSuccess and getListFailed for listing, and through getWishListOnSuccess and
 * getWishListFailed for removal. page moves forward on pull-up and is rolled back when that page
 * fails or comes back empty. Rows can also be dropped by an FFEventInfoToCollect on the info event
 * bus, which is registered in onInit and unregistered in onDestroy.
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
import com.mirero.ffeducation.http.bean.bookcourse.FFBookBean;
import com.mirero.ffeducation.http.bean.bookcourse.collect.FFBookCollectBean;
import com.mirero.ffeducation.module.FFBaseFragment;
import com.mirero.ffeducation.module.bookcourse.activity.FFICollectInfo;
import com.mirero.ffeducation.module.bookcourse.activity.adapter.FFBookAdapter;
import com.mirero.ffeducation.module.bookcourse.activity.fbook.FFBookInfoActivity;
import com.mirero.ffeducation.module.bookcourse.evententity.FFEventInfoToCollect;
import com.mirero.ffeducation.module.bookcourse.module.fcollect.FFBookCollectModule;
import com.mirero.ffeducation.module.bookcourse.utils.FFEventBus;
import com.mirero.ffeducation.module.bookcourse.view.FFEmptyView;
import com.mirero.ffeducation.module.bookcourse.view.FFErrorView;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：
 * 用户收藏的图书列表，长按可删除收藏
 */

public class FFBookCollectFragment extends FFBaseFragment implements FFIBookCollectFragment, FFICollectInfo {
    /**
     * Built in onInit over listBeenBook; the click, delete and event paths all read rows through
     * its getmDatas.
     */
    FFBookAdapter ffBookAdapter;

    @Bind(R.id.pullToRefreshListView)
    PullToRefreshListView pullToRefreshListView_book;

    /**
     * Request parameters shared by sendToModule and the delete dialog; each clears the map before
     * filling it, so a page request's keys never carry into a removal request.
     */
    Map<String, String> map = new HashMap<>();

    /**
     * 1-based page number sent as pageNum: reset to 1 by pull-down, raised by pull-up, and lowered
     * again when that page fails or is empty.
     */
    private int page = 1;

    /**
     * Created in onInit with this fragment as both callback targets, for listing and for removal.
     */
    FFBookCollectModule ffBookCollectModule;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_teambookitem;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        //注册eventBus
        FFEventBus.eventBusForInfo.register(this);
        emptyView = new FFEmptyView(getContext(), R.mipmap.icon_bookempty, getString(R.string.empty_book));
        errorView = new FFErrorView(getContext());
        errorView.setOnClickBack(new FFErrorView.OnClickBack() {
            @Override
            public void callBack() {
                sendToModule();
            }
        });
        // listBeenBook is a field initializer, so it already exists here even though it is
        // declared further down.
        ffBookAdapter = new FFBookAdapter(getContext(), listBeenBook, R.layout.fragment_book_course_book_listitem);
        pullToRefreshListView_book.setAdapter(ffBookAdapter);
        // Only pull-down at first; getListOnSuccess turns on pull-up once page 1 has arrived.
        pullToRefreshListView_book.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        ffBookCollectModule = new FFBookCollectModule(this, this, getContext());
        setListeners();
        // Comes after setListeners so the refresh listener is in place for the first load.
        pullToRefreshListView_book.autoRefresh();
    }


    private void setListeners() {
        pullToRefreshListView_book.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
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
        pullToRefreshListView_book.getRefreshableView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // One builder is kept and reused, and each long press sets the buttons again so
                // the confirm listener captures this press's position.
                if (builder == null) {
                    builder = new AlertDialog.Builder(getContext());
                }
                builder.setMessage("确认删除吗？");
                builder.setTitle("提示");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ListView positions count the pull-to-refresh header, so data row n sits
                        // at position n + 1. The row is kept for getWishListOnSuccess.
                        pendingDel.add(ffBookAdapter.getmDatas().get(position - 1));
                        map.clear();
                        // The key names are instance fields on FFMyCollectActivity, so this cast
                        // requires the fragment to be hosted by that activity.
                        map.put(((FFMyCollectActivity)getContext()).CUSTOMERNUMBER, FFLoginManager.instance().getCustomerID());
                        map.put(((FFMyCollectActivity)getContext()).WISHLISTTYPE, "0");
                        map.put(((FFMyCollectActivity)getContext()).WISHTARGETNUMBER, ffBookAdapter.getmDatas().get(position - 1).getCourseNumber());
                        map.put(((FFMyCollectActivity)getContext()).TYPE, "1");
                        ffBookCollectModule.getWish(map);
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();

                // Returning true consumes the long press, so the item click below does not also
                // open the book.
                return true;
            }
        });
        pullToRefreshListView_book.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                Intent intent = new Intent();
                intent.setClass(getContext(), FFBookInfoActivity.class);
                // Same header offset as the delete path: list position 1 is the first data row.
                intent.putExtra("courseNum", ffBookAdapter.getmDatas().get(position - 1).getCourseNumber());
                getContext().startActivity(intent);
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    /**
     * Keys for the list request only; the delete request takes its keys from FFMyCollectActivity,
     * whose CUSTOMERNUMBER has the same value.
     */
    private final String PAGENUM = "pageNum";
    private final String CUSTOMERNUMBER = "customerNumber";

    /**
     * Both pull directions and the error view's retry end here, and the page sent is whatever page
     * holds at the call.
     */
    private void sendToModule() {
        map.clear();
        map.put(PAGENUM, "" + page);
        map.put(CUSTOMERNUMBER, FFLoginManager.instance().getCustomerID());
        ffBookCollectModule.getListBookCollect(map);
    }

    @Override
    public void reloadData() {
    }

    /**
     * Backing rows for the adapter; cleared only when a page-1 result arrives, otherwise appended
     * to.
     */
    List<FFBookBean.PageBeanBean.ListBean> listBeenBook = new ArrayList<>();

    @Override
    public void getListOnSuccess(FFBookCollectBean ffBookCollectBeen) {
        ffBookAdapter.setUrlhead(ffBookCollectBeen.getImagePrefix());
        // Example: pull-up moves page from 2 to 3; if page 3 returns no rows, page drops back to
        // 2, so the next pull-up asks for page 3 again.
        if (page == 1) {
            listBeenBook.clear();
            pullToRefreshListView_book.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            if (ffBookCollectBeen.getPageBean().getList().size() == 0) {
                page--;
            }
        }
        listBeenBook.addAll(ffBookCollectBeen.getPageBean().getList());
        ffBookAdapter.notifyDataSetChanged();
        pullToRefreshListView_book.onRefreshComplete();
        // An empty result also turns pull-up off again, since there is nothing to page past.
        if (listBeenBook.size() == 0) {
            pullToRefreshListView_book.setEmptyView(emptyView);
            pullToRefreshListView_book.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        }
    }

    @Override
    public void getListFailed(String msg) {
        // A failed first page shows the error view only when no rows are on screen; a failed later
        // page just undoes the pull-up's increment.
        if (page == 1) {
            if (ffBookAdapter.getmDatas().size() == 0) {
                pullToRefreshListView_book.setEmptyView(errorView);
            }
        } else {
            page--;
        }
        // Ends the refresh animation on either branch.
        pullToRefreshListView_book.onRefreshComplete();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        FFEventBus.eventBusForInfo.unregister(this);
    }


    /**
     * Created on the first long press and reused after that.
     */
    private AlertDialog.Builder builder;

    /**
     * Rows whose delete is pending, in the order they were confirmed.
     */
    private final List<FFBookBean.PageBeanBean.ListBean> pendingDel = new ArrayList<>();

    /**
     * Replies are paired with requests by queue order, so this relies on the module answering
     * removals in the order they were sent.
     */
    @Override
    public void getWishListOnSuccess() {
        // The oldest pending row leaves the list, by identity, only after a successful reply.
        if (pendingDel.isEmpty()) {
            // A reply with nothing pending changes nothing.
            return;
        }
        ffBookAdapter.getmDatas().remove(pendingDel.remove(0));
        // Notified first, so the empty view's layout pass sees the list as it now stands.
        ffBookAdapter.notifyDataSetChanged();
        if (ffBookAdapter.getmDatas().size() == 0) {
            pullToRefreshListView_book.setEmptyView(emptyView);
        }
    }

    /**
     * A failed removal drops the oldest pending row from the queue but leaves that row in the
     * list.
     */
    @Override
    public void getWishListFailed(String msg) {
        if (!pendingDel.isEmpty()) {
            pendingDel.remove(0);
        }
    }

    /**
     * Called through the info event bus; the class-name check limits it to events addressed to
     * this fragment.
     */
    public void onEvent(FFEventInfoToCollect ffEventInfoToCollect) {

        if (ffEventInfoToCollect.getClassName().equals(FFBookCollectFragment.class.getName())) {
            Iterator<FFBookBean.PageBeanBean.ListBean> iterator = ffBookAdapter.getmDatas().iterator();
            while (iterator.hasNext()) {
                FFBookBean.PageBeanBean.ListBean listBean = iterator.next();
                // Only the first row with a matching course number is removed.
                if (listBean.getCourseNumber().equals(ffEventInfoToCollect.getTypeId())) {
                    int pos = ffBookAdapter.getmDatas().indexOf(listBean);
                    ffBookAdapter.getmDatas().remove(pos);
                    if (ffBookAdapter.getmDatas().size() == 0) {
                        pullToRefreshListView_book.setEmptyView(emptyView);
                    }
                    ffBookAdapter.notifyDataSetChanged();
                    // The row was removed through the list, not the iterator, so the loop must
                    // stop here rather than call next again.
                    break;
                }
            }
        }

    }
}
