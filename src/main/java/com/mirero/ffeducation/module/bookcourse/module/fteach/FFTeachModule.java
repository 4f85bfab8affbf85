/*
 * Drives the teacher list screen. Filter options are fetched once and built into an FFTeachFilter,
 * which is cached in a field and also handed to the fragment. getParamsFormFilter is the paging
 * entry point. If a filter is cached, it turns the filter into request parameters for the page and
 * fetches the list. If not, it requests the filter and reports a failure at once, so the list has
 * to be requested again after the filter arrives. Both network methods dismiss the base-module
 * dialog in onAfter.
 */
package com.mirero.ffeducation.module.bookcourse.module.fteach;

import android.content.Context;

import com.ff.framework.helper.FLog;
import com.ff.framework.https.RetrofitUtils;
import com.ff.framework.tools.JsonUtils;
import com.mirero.ffeducation.http.bean.bookcourse.FFTeachBean;
import com.mirero.ffeducation.http.bean.bookcourse.FFTitleBean;
import com.mirero.ffeducation.http.request.IApiService;
import com.mirero.ffeducation.module.bookcourse.activity.fteach.FFITeachFragment;
import com.mirero.ffeducation.module.bookcourse.activity.fteach.FFTeachFilter;
import com.mirero.ffeducation.module.bookcourse.module.FFBaseModule;
import com.mirero.ffeducation.module.bookcourse.utils.FFBaseCallbackModule;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class FFTeachModule extends FFBaseModule {
    /**
     * Shared filter state. getTeachFilter replaces it on success, setFfTeachFilter may replace it,
     * and getParamsFormFilter reads it to build page requests.
     */
    private FFTeachFilter ffTeachFilter;

    private FFITeachFragment ffiTeachFragment;

    public FFTeachModule(FFITeachFragment ffiTeachFragment, Context context) {
        this.ffiTeachFragment = ffiTeachFragment;
        this.context = context;
    }

    /**
     * Replaces the cached filter, so later page requests use the new object's parameters.
     */
    public void setFfTeachFilter(FFTeachFilter ffTeachFilter) {
        this.ffTeachFilter = ffTeachFilter;
    }

    public FFTeachFilter getFfTeachFilter() {
        return ffTeachFilter;
    }

    /**
     * 获取老师列表
     */
    public void getTeachList(Map<String, Object> map) {
        // The map is usually built by getParamsFormFilter from the cached filter.
        Call<String> call = RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken()).create(IApiService.class).getTeachList(map);
        call.enqueue(new FFBaseCallbackModule(context) {
            @Override
            protected void onSuccess(String s) {
                FLog.e("FFTeachModule getTeachList onSuccess", s);
                FFTeachBean bean = JsonUtils.object(s, FFTeachBean.class);
                ffiTeachFragment.getTeachListOnSuccess(bean);
            }

            @Override
            protected void onFail(int code, String message) {
                super.onFail(code, message);
                FLog.e("FFTeachModule getTeachList onFail", message + code);
                ffiTeachFragment.getTeachListFailed(message);
            }

            @Override
            protected void onAfter() {
                super.onAfter();
                dismissDialogToFFBase();
            }
        });
    }

    /**
     * 获取老师列表的过滤信息
     */
    public void getTeachFilter() {
        showDialogToFFBase();
        Call<String> call = RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken()).create(IApiService.class).getTeachFilter();
        call.enqueue(new FFBaseCallbackModule(context) {
            @Override
            protected void onSuccess(String s) {
                FLog.e("FFTeachModule getTeachFilter onSuccess", s);
                // Each successful response builds a new filter object, replacing any earlier one
                // instead of updating it.
                ffTeachFilter = new FFTeachFilter();
                // Each section is read as a JSON string under its key, turned into a map and
                // converted by setToFilter. "sort" becomes the tab names, and rank is reset to
                // false.
                ffTeachFilter.setListTab1Names(setToFilter(JsonUtils.getMapForJson(JsonUtils.toObject(s, "sort"))));
                ffTeachFilter.setRank(false);
                // "certification", "teachingAge" and "sexType" fill selection lists one to three
                // in that order.
                ffTeachFilter.setListSelect1(setToFilter(JsonUtils.getMapForJson(JsonUtils.toObject(s, "certification"))));
                ffTeachFilter.setListSelect2(setToFilter(JsonUtils.getMapForJson(JsonUtils.toObject(s, "teachingAge"))));
                ffTeachFilter.setListSelect3(setToFilter(JsonUtils.getMapForJson(JsonUtils.toObject(s, "sexType"))));
                // The category list under the key spelled "courseCategoryNnumber" is parsed as an
                // array of FFTitleBean instead of a map.
                ffTeachFilter.setListSelect4(JsonUtils.getList(JsonUtils.toObject(s, "courseCategoryNnumber"), FFTitleBean.class));
                // The fragment gets the same object that is cached, so changes it makes to the
                // filter show up in later getParamsFormFilter calls.
                ffiTeachFragment.getFilterOnSuccess(ffTeachFilter);
            }

            @Override
            protected void onFail(int code, String message) {
                super.onFail(code, message);
                FLog.e("FFTeachModule getTeachFilter onFail", message + code);
                ffiTeachFragment.getFilterFailed(message);
            }

            @Override
            protected void onAfter() {
                super.onAfter();
                dismissDialogToFFBase();
            }
        });
    }

    /**
     * For example, with a filter cached, currentPage 2 becomes getParamsToSend(2), and that map
     * goes to getTeachList.
     */
    public void getParamsFormFilter(int currentPage) {
        if (ffTeachFilter != null) {
            Map<String,Object> map = ffTeachFilter.getParamsToSend(currentPage);
            getTeachList(map);
        } else {
            // With no filter, the page request is dropped. The filter is fetched, and the fragment
            // receives getFilterFailed with an empty message at once, while that fetch is still in
            // flight.
            getTeachFilter();
            ffiTeachFragment.getFilterFailed("");
        }
    }

}
