/*
 * Loads the book list and its filter options for the screen behind FFIBookFragment, turning each
 * response into beans and calling the fragment back. getBookFilter parses five option groups from
 * one response into a new FFBookFilter and keeps it in a field. getParamsFormFilter later reads
 * that field to build the list request parameters, and requests the filter first when it is
 * missing. Only the filter request shows the loading dialog, but both requests dismiss it in
 * onAfter.
 */
package com.mirero.ffeducation.module.bookcourse.module;

import android.content.Context;

import com.ff.framework.helper.FLog;
import com.ff.framework.https.RetrofitUtils;
import com.ff.framework.tools.JsonUtils;
import com.mirero.ffeducation.http.bean.bookcourse.FFTitleBean;
import com.mirero.ffeducation.http.bean.bookcourse.book.FFBookSearchBean;
import com.mirero.ffeducation.http.request.IApiService;
import com.mirero.ffeducation.module.bookcourse.activity.fbook.FFBookFilter;
import com.mirero.ffeducation.module.bookcourse.activity.fbook.FFIBookFragment;
import com.mirero.ffeducation.module.bookcourse.utils.FFBaseCallbackModule;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;

import java.util.Map;

public class FFBookModule extends FFBaseModule {

    private FFIBookFragment ffiBookFragment;
    /**
     * Null until a filter response arrives or setFfBookFilter is called; getParamsFormFilter
     * branches on it.
     */
    private FFBookFilter ffBookFilter;

    public FFBookModule(FFIBookFragment ffiBookFragment, Context context) {
        super();
        this.ffiBookFragment = ffiBookFragment;
        this.context = context;
    }

    /**
     * 教材列表
     */
    public void getBookList(Map paramsMap) {
        // Does not show the loading dialog itself, though onAfter still dismisses it; the access
        // token is read from FFLoginManager each time the request is built.
        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken()).create(IApiService.class).getBookList(paramsMap).enqueue(new FFBaseCallbackModule(context) {
            @Override
            protected void onSuccess(String dataJson) {
                FLog.e("FFBookModule getBookList onSuccess", dataJson);
                FFBookSearchBean bookSearchBean = JsonUtils.object(dataJson, FFBookSearchBean.class);
                ffiBookFragment.getBookListOnSuccess(bookSearchBean);
            }

            @Override
            protected void onFail(int code, String codeMsg) {
                super.onFail(code, codeMsg);
                FLog.e("FFBookModule getBookList onFail", codeMsg + code);
                ffiBookFragment.getBookListFailed(codeMsg);
            }

            @Override
            protected void onAfter() {
                super.onAfter();
                dismissDialogToFFBase();
            }
        });
    }

    /**
     * 教材筛选器数据
     */
    public void getBookFilter() {
        showDialogToFFBase();
        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken()).create(IApiService.class).getBookFilter().enqueue(new FFBaseCallbackModule(context) {
            @Override
            protected void onSuccess(String dataJson) {
                // The filter is rebuilt from scratch on each success. The order, courseType,
                // courseprice and classTime groups go through setToFilter, so their keys must be
                // numeric strings, and each list comes back sorted with its first entry marked
                // shown. The courseCategoryNnumber group is a JSON list mapped straight to
                // FFTitleBean, with no sorting or marking. The fragment receives the new filter,
                // which is also kept for getParamsFormFilter.
                FLog.e("FFTeachModule getTeachFilter onSuccess", dataJson);
                //初始化
                ffBookFilter = new FFBookFilter(context);
                //tab1  赋值
                ffBookFilter.setListTab1Names(setToFilter(JsonUtils.getMapForJson(JsonUtils.toObject(dataJson, "order"))));
                //tab2  赋值
                ffBookFilter.setListTab2Names(setToFilter(JsonUtils.getMapForJson(JsonUtils.toObject(dataJson, "courseType"))));
                //select1 赋值
                ffBookFilter.setListSelect1(JsonUtils.getList(JsonUtils.toObject(dataJson, "courseCategoryNnumber"), FFTitleBean.class));
                //select2 赋值
                ffBookFilter.setListSelect2(setToFilter(JsonUtils.getMapForJson(JsonUtils.toObject(dataJson, "courseprice"))));
                //select3 赋值
                ffBookFilter.setListSelect3(setToFilter(JsonUtils.getMapForJson(JsonUtils.toObject(dataJson, "classTime"))));
                //回调回fragment
                ffiBookFragment.getFilterOnSuccess(ffBookFilter);
            }

            @Override
            protected void onFail(int code, String codeMsg) {
                super.onFail(code, codeMsg);
                FLog.e("FFTeachModule getTeachFilter onFail", codeMsg + code);
                ffiBookFragment.getFilterFailed(codeMsg);

            }

            @Override
            protected void onAfter() {
                super.onAfter();
                dismissDialogToFFBase();

            }
        });
    }


    /**
     * 获取filter筛选的数据
     */
    public void getParamsFormFilter(int page) {
        // With a stored filter, the page number is merged into its parameters and the list is
        // requested at once, for example page 2 gives the filter's parameters for page 2.
        if (ffBookFilter != null) {
            getBookList(ffBookFilter.getParamsToSend(page));
        } else {
            //初始化数据
            getBookFilter();
            // Called right after queuing the filter request, before it returns, so the fragment is
            // told of a failure with an empty message; no list is loaded in this call.
            ffiBookFragment.getFilterFailed("");
        }
    }

    public void setFfBookFilter(FFBookFilter ffBookFilter) {
        this.ffBookFilter = ffBookFilter;
    }

    public FFBookFilter getFfBookFilter() {
        return ffBookFilter;
    }
}
