/*
 * Serves the teacher detail screen with separate authenticated Retrofit requests. These cover the
 * teacher profile, the teacher's comments, the average star rating, the teacher's books and a
 * wish-list call. Each method reports to one of three listener interfaces given to the
 * constructor. getTeachBookList reports to the book-list listener, getWish to the collect
 * listener, and the other three to the teacher-info listener. The methods are independent and can
 * be called in any order; each parses its own response and forwards the result.
 */
package com.mirero.ffeducation.module.bookcourse.module.fteach;

import android.content.Context;

import com.ff.framework.helper.FLog;
import com.ff.framework.https.RetrofitUtils;
import com.ff.framework.tools.JsonUtils;
import com.ff.framework.ui.FBaseActivity;
import com.mirero.ffeducation.http.bean.bookcourse.FFBookBean;
import com.mirero.ffeducation.http.bean.bookcourse.FFCommentBean;
import com.mirero.ffeducation.http.bean.bookcourse.FFTeachInfoBean;
import com.mirero.ffeducation.http.request.IApiService;
import com.mirero.ffeducation.module.bookcourse.activity.FFICollectInfo;
import com.mirero.ffeducation.module.bookcourse.activity.fbook.FFIBookListActivity;
import com.mirero.ffeducation.module.bookcourse.activity.fteach.FFITeachInfoActivity;
import com.mirero.ffeducation.module.bookcourse.module.FFBaseModule;
import com.mirero.ffeducation.module.bookcourse.utils.FFBaseCallbackModule;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class FFTeachInfoModule extends FFBaseModule {

    /**
     * Listener for the profile, comment and star-rating results.
     */
    private FFITeachInfoActivity ffiTeachInfoActivity;
    /**
     * Listener for getWish; it is the only method that uses it.
     */
    private FFICollectInfo ffiCollectInfo;
    /**
     * Listener for getTeachBookList; it is the only method that uses it.
     */
    private FFIBookListActivity ffIBookListActivity;

    /**
     * All three listeners come from the caller, so one screen object may fill several roles.
     */
    public FFTeachInfoModule(FFITeachInfoActivity ffiTeachInfoActivity, Context context, FFICollectInfo ffiCollectInfo, FFIBookListActivity ffIBookListActivity) {
        this.ffiTeachInfoActivity = ffiTeachInfoActivity;
        this.context = context;
        this.ffIBookListActivity = ffIBookListActivity;
        this.ffiCollectInfo = ffiCollectInfo;
    }

    /**
     * 获取老师详情
     */
    public void getTeachInfo(Map map) {
        Call<String> call = RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken()).create(IApiService.class).getTeachInfo(map);
        call.enqueue(new FFBaseCallbackModule(context) {
            @Override
            protected void onSuccess(String s) {
                FLog.e("FFTeachInfoModule getTeachInfo onSuccess", s);
                // The whole response is mapped onto one FFTeachInfoBean.
                FFTeachInfoBean bean = JsonUtils.object(s, FFTeachInfoBean.class);
                ffiTeachInfoActivity.getTeachInfoSuccess(bean);
            }

            @Override
            protected void onFail(int code, String message) {
                super.onFail(code, message);
                FLog.e("FFTeachInfoModule getTeachInfo onFail", message + code);
                ffiTeachInfoActivity.getTeachInfoFailed(message);
            }
        });
    }

    /**
     * 获取点评列表
     */
    public void getTeachInfoComment(Map map) {
        // Uses the same comment-list endpoint as FFCommentListModule, but hands the parsed
        // FFCommentBean to the teacher-info listener.
        Call<String> call = RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken()).create(IApiService.class).getCommentList(map);
        call.enqueue(new FFBaseCallbackModule(context) {
            @Override
            protected void onSuccess(String s) {
                FLog.e("FFTeachInfoModule getTeachInfoComment onSuccess", s);
                FFCommentBean bean = JsonUtils.object(s, FFCommentBean.class);
                ffiTeachInfoActivity.getCommentListOnSuccess(bean);
            }

            @Override
            protected void onFail(int code, String message) {
                super.onFail(code, message);
                FLog.e("FFTeachInfoModule getTeachInfoComment onFail", message + code);
                ffiTeachInfoActivity.getCommentListFailed(message);
            }
        });
    }

    /**
     * 获取学生对老师的评价部分的平均星级
     */
    public void getTeachStudentEvaluate(Map map) {
        Call<String> call = RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken()).create(IApiService.class).getEvaluate(map);

        call.enqueue(new FFBaseCallbackModule(context) {
            @Override
            protected void onSuccess(String s) {
                FLog.e("FFTeachInfoModule getTeachStudentEvaluate onSuccess", s);
                // Reads the key spelled "startLevel" from the response and passes it on as an
                // unparsed string.
                String starLevel = JsonUtils.toObject(s, "startLevel");
                ffiTeachInfoActivity.getEvaluateOnSuccess(starLevel);
            }

            @Override
            protected void onFail(int code, String message) {
                // The base callback's failure handling runs first; the listener then gets the
                // message only.
                super.onFail(code, message);
                FLog.e("FFTeachInfoModule getTeachStudentEvaluate onFail", message + code);
                ffiTeachInfoActivity.getEvaluateFailed(message);
            }
        });
    }


    /**
     * 获取老师图书列表
     */
    public void getTeachBookList(Map<String,String> map) {
        // The response is parsed into an FFBookBean and goes to the book-list listener, not the
        // teacher-info one.
        Call<String> call = RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken()).create(IApiService.class).getTeachBookList(map);
        call.enqueue(new FFBaseCallbackModule(context) {
            @Override
            protected void onSuccess(String s) {
                FLog.e("FFTeachInfoModule getTeachBookList onSuccess", s);
                FFBookBean bean = JsonUtils.object(s, FFBookBean.class);
                ffIBookListActivity.getBookListOnSuccess(bean);
            }

            @Override
            protected void onFail(int code, String message) {
                super.onFail(code, message);
                FLog.e("FFTeachInfoModule getTeachBookList onFail", message + code);
                ffIBookListActivity.getBookListFailed(message);
            }
        });
    }

    public void getWish(Map<String, String> map) {
        Call<String> call = RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken()).create(IApiService.class).getWishList(map);
        call.enqueue(new FFBaseCallbackModule(context) {
            @Override
            protected void onSuccess(String s) {
                // The response body is logged but otherwise ignored; success is not reported from
                // here.
                FLog.e("FFBookInfoModule getWish onSuccess", s);

            }

            @Override
            protected void onFail(int code, String message) {
                super.onFail(code, message);
                FLog.e("FFBookInfoModule getWish onFail", message + code);
                ffiCollectInfo.getWishListFailed(message);
            }

            // The collect listener's success notice is sent only from this override, never from
            // onSuccess.
            @Override
            protected void isSuccessDataNull() {
                ffiCollectInfo.getWishListOnSuccess();
            }

            @Override
            protected void onAfter() {
                ((FBaseActivity) context).dismissLoadingDialog();
            }

        });
    }
}
