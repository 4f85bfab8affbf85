/*
 * Loads one page of comments through an authenticated Retrofit call. It parses the response into
 * an FFCommentBean and reports it to the comment-list activity interface given to the constructor.
 * The query parameters come from the caller as a map and are passed unchanged to the API service.
 * No loading dialog is shown or dismissed here.
 */
package com.mirero.ffeducation.module.bookcourse.module.fteach;

import android.content.Context;

import com.ff.framework.helper.FLog;
import com.ff.framework.https.RetrofitUtils;
import com.ff.framework.tools.JsonUtils;
import com.mirero.ffeducation.http.bean.bookcourse.FFCommentBean;
import com.mirero.ffeducation.http.request.IApiService;
import com.mirero.ffeducation.module.bookcourse.activity.fteach.FFICommentListActivity;
import com.mirero.ffeducation.module.bookcourse.module.FFBaseModule;
import com.mirero.ffeducation.module.bookcourse.utils.FFBaseCallbackModule;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class FFCommentListModule extends FFBaseModule {

    /**
     * Receives both outcomes of getCommentList; set once in the constructor.
     */
    private FFICommentListActivity ffiCommentListActivity;

    public FFCommentListModule(FFICommentListActivity ffiCommentListActivity, Context context) {
        this.ffiCommentListActivity = ffiCommentListActivity;
        // Sets the inherited context field used to build the Retrofit client and the callback.
        this.context = context;
    }

    /**
     * 获取点评列表
     */
    public void getCommentList(Map map) {
        // The map is sent as given; paging or filter keys are the caller's responsibility.
        Call<String> call = RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken()).create(IApiService.class).getCommentList(map);
        call.enqueue(new FFBaseCallbackModule(context) {
            @Override
            protected void onSuccess(String s) {
                FLog.e("FFCommentListModule getCommentList onSuccess", s);
                // The whole response is mapped onto a single FFCommentBean.
                FFCommentBean bean = JsonUtils.object(s, FFCommentBean.class);
                ffiCommentListActivity.getCommentListOnSuccess(bean);
            }

            @Override
            protected void onFail(int code, String message) {
                // The base callback's own failure handling runs before the activity gets the
                // message; the code appears only in the log.
                super.onFail(code, message);
                FLog.e("FFCommentListModule getCommentList onFail", message + code);
                ffiCommentListActivity.getCommentListFailed(message);
            }
        });
    }
}
