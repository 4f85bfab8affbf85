/*
 * Drives a team store detail activity with four requests: comments, store info, the store's course
 * list and the wish list. Each method takes its Context per call and queues a Retrofit request
 * with the access token read at that moment. Results go to the single activity reference given to
 * the constructor: parsed beans on success, and both the error code and message on failure. The
 * wish-list request reports success through the empty-data hook and screens DATA_RESULT_NULL out
 * of its failure path.
 */
package com.mirero.ffeducation.module.bookcourse.module.fteam;

import android.content.Context;

import com.ff.framework.helper.FLog;
import com.ff.framework.https.RetrofitUtils;
import com.ff.framework.tools.JsonUtils;
import com.mirero.ffeducation.http.bean.bookcourse.FFBookBean;
import com.mirero.ffeducation.http.bean.bookcourse.FFCommentBean;
import com.mirero.ffeducation.http.bean.bookcourse.team.FFTeamInfoBean;
import com.mirero.ffeducation.http.request.IApiService;
import com.mirero.ffeducation.module.bookcourse.activity.fteam.FFITeamStoreInfoActivity;
import com.mirero.ffeducation.module.bookcourse.utils.FFBaseCallbackModule;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;

import java.util.Map;

public class FFTeamStoreInfoModel {
    /**
     * This is the only result sink, and all four requests report to it.
     */
    private FFITeamStoreInfoActivity mTeamDoorInfoActivity;

    public FFTeamStoreInfoModel(FFITeamStoreInfoActivity teamDoorInfoActivity) {
        mTeamDoorInfoActivity = teamDoorInfoActivity;

    }
    //请求
    public void getCommentList(Context context,Map map) {
        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken())
                .create(IApiService.class).getCommentList(map)
                .enqueue(new FFBaseCallbackModule(context) {
                    @Override
                    protected void onSuccess(String data) {
                        // Log lines in this class reuse the FFTeamInfoModule and FFBookInfoModule
                        // tags, so search for those tags when tracing it.
                        FLog.e("FFTeamInfoModule getCommentList onSuccess", data);
                        mTeamDoorInfoActivity.onGetCommentSuccess(JsonUtils.object(data, FFCommentBean.class));
                    }
                    @Override
                    protected void onFail(int errCode, String msg) {
                        super.onFail(errCode, msg);
                        FLog.e("FFTeamInfoModule getCommentList onFail", msg + errCode);
                        mTeamDoorInfoActivity.onGetCommentFailed(errCode, msg);
                    }
                });
    }
    /**
     * Calls getTeamStoreInfo but parses the reply as FFTeamInfoBean, the same bean
     * FFTeamInfoModule.getTeamInfo uses, and reports it through onGetTeamDoorSuccess.
     */
    public void getTeamStoreInfo(Context context,Map map) {
        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken())
                .create(IApiService.class).getTeamStoreInfo(map)
                .enqueue(new FFBaseCallbackModule(context) {
                    @Override
                    protected void onSuccess(String data) {
                        FLog.e("FFTeamInfoModule getTeamStoreInfo onSuccess", data);
                        mTeamDoorInfoActivity.onGetTeamDoorSuccess(JsonUtils.object(data, FFTeamInfoBean.class));
                    }

                    @Override
                    protected void onFail(int errCode, String msg) {
                        super.onFail(errCode, msg);
                        FLog.e("FFTeamInfoModule getTeamInfo onFail", msg + errCode);
                        mTeamDoorInfoActivity.onGetTeamDoorFailed(errCode, msg);
                    }
                });
    }

    /**
     * Uses the shared getTeamBookList endpoint, and delivers the FFBookBean result as
     * onGetTsCourseSuccess.
     */
    public void getTeamBookList(Context context,Map<String, String> map) {
        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken())
                .create(IApiService.class).getTeamBookList(map)
                .enqueue(new FFBaseCallbackModule(context) {
                    @Override
                    protected void onSuccess(String data) {
                        FLog.e("FFTeamStoreModule getTeamBookList onSuccess", data);
                        FFBookBean teamCourseListBean = JsonUtils.object(data, FFBookBean.class);
                        mTeamDoorInfoActivity.onGetTsCourseSuccess(teamCourseListBean);
                    }

                    @Override
                    protected void onFail(int errCode, String msg) {
                        super.onFail(errCode, msg);
                        FLog.e("FFTeamStoreModule getTeamBookList onFail", msg + errCode);
                        mTeamDoorInfoActivity.onGetTsCourseFailed(errCode, msg);
                    }
                });
    }

    /**
     * A success reply that carries data calls neither onCollectSuccess nor onCollectFailed,
     * because onSuccess only logs.
     */
    public void getWish(Context context, Map<String, String> params) {
        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken()).create(IApiService.class)
               .getWishList(params)
                .enqueue(new FFBaseCallbackModule(context) {
                    @Override
                    protected void onSuccess(String data) {
                        FLog.e("FFBookInfoModule getWish onSuccess", data);
                    }

                    @Override
                    protected void onFail(int errCode, String msg) {
                        super.onFail(errCode, msg);
                        FLog.e("FFBookInfoModule getWish onFail", msg + errCode);
                        // An empty success reply also arrives here, after isSuccessDataNull has run.
                        if (errCode != DATA_RESULT_NULL) {
                            // onCollectFailed therefore fires only for codes other than
                            // DATA_RESULT_NULL, so an empty reply never reports both success and
                            // failure.
                            mTeamDoorInfoActivity.onCollectFailed(errCode,msg);
                        }
                    }

                    @Override
                    protected void isSuccessDataNull() {
                        FLog.e("FFBookInfoModule getWish onSuccess", "isSuccessDataNull");
                        // An empty success reply is the success signal for this request, and no
                        // data is passed on to the activity.
                        mTeamDoorInfoActivity.onCollectSuccess();
                    }
                });
    }
}
