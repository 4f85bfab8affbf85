/*
 * Runs the search screen's three keyword searches: teachers, courses and organisations. Each
 * method sends the caller's request map through an IApiService call built with the current access
 * token. A successful reply is logged, parsed into the bean for that search type and passed to the
 * type's success method on the FFIHomeSearchActivity. All three searches send failures to the same
 * onSearchFailed, so the activity cannot tell from that call which search failed. Nothing is
 * shared between calls, so several searches may be in flight at once and their replies may arrive
 * in any order.
 */
package com.mirero.ffeducation.module.main.model;

import android.content.Context;
import android.util.Log;

import com.ff.framework.https.BaseCallback;
import com.ff.framework.https.RetrofitUtils;
import com.ff.framework.tools.JsonUtils;
import com.mirero.ffeducation.http.bean.seach.FFEsCourseBean;
import com.mirero.ffeducation.http.bean.seach.FFEsOrgBean;
import com.mirero.ffeducation.http.bean.seach.FFEsTeacherBean;
import com.mirero.ffeducation.http.request.IApiService;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;
import com.mirero.ffeducation.module.main.activity.FFIHomeSearchActivity;

import java.util.Map;

public class FFHomeSearchModel {

    private static final String TAG = "FFHomeSearchModel";

    /**
     * The only receiver of search results, set once by the constructor. Every callback uses it
     * without a null check.
     */
    private FFIHomeSearchActivity mSearchActivity;

    public FFHomeSearchModel(FFIHomeSearchActivity searchActivity) {
        this.mSearchActivity = searchActivity;
    }

    /**
     * 搜索老师
     *
     * @param context
     * @param requestMap
     */
    public void getTeachByWords(Context context, Map<String, String> requestMap) {
        // The request map is passed to getTeacherByWords as given; this class adds no keyword or
        // paging keys itself.
        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken())
                .create(IApiService.class)
                .getTeacherByWords(requestMap)
                .enqueue(new BaseCallback(context) {
                    @Override
                    protected void onSuccess(String s) {
                        Log.e(TAG, s);

                        // The body is parsed into FFEsTeacherBean inline and handed straight on,
                        // so a parse result is never kept here.
                        mSearchActivity.onSearchTeacherSuccess(JsonUtils.object(s, FFEsTeacherBean.class));
                    }

                    @Override
                    protected void onFail(int status, String msg) {
                        // Status and message are logged on two lines before being passed on, so
                        // failures leave a log trail even if the activity ignores them.
                        Log.e(TAG, "status = " + status + "\n" + "msg = " + msg);

                        mSearchActivity.onSearchFailed(status, msg);
                    }
                });
    }

    /**
     * 搜索课程
     *
     * @param context
     * @param requestMap
     */
    public void getCourseByWords(Context context, Map<String, String> requestMap) {
        // This has the same shape as the teacher search, but it calls getCourseByWords and parses
        // into FFEsCourseBean.
        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken())
                .create(IApiService.class)
                .getCourseByWords(requestMap)
                .enqueue(new BaseCallback(context) {
                    @Override
                    protected void onSuccess(String s) {
                        Log.e(TAG, s);

                        mSearchActivity.onSearchCourseSuccess(JsonUtils.object(s, FFEsCourseBean.class));
                    }

                    @Override
                    protected void onFail(int status, String msg) {
                        Log.e(TAG, "status = " + status + "\n" + "msg = " + msg);

                        // This is the same failure hook the teacher and organisation searches use.
                        mSearchActivity.onSearchFailed(status, msg);
                    }
                });
    }

    /**
     * 搜索机构
     *
     * @param context
     * @param requestMap
     */
    public void getOrgByWords(Context context, Map<String, String> requestMap) {
        // The organisation search parses into FFEsOrgBean; otherwise it follows the other two
        // searches step for step.
        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken())
                .create(IApiService.class)
                .getOrgByWords(requestMap)
                .enqueue(new BaseCallback(context) {
                    @Override
                    protected void onSuccess(String s) {
                        Log.e(TAG, s);

                        mSearchActivity.onSearchOrgSuccess(JsonUtils.object(s, FFEsOrgBean.class));
                    }

                    @Override
                    protected void onFail(int status, String msg) {
                        Log.e(TAG, "status = " + status + "\n" + "msg = " + msg);

                        mSearchActivity.onSearchFailed(status, msg);
                    }
                });
    }

}
