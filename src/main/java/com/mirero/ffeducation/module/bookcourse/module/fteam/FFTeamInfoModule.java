/*
 * Serves a team detail screen with six independent network requests: comments, team info,
 * promotions, team doors, team books and the wish list. Each method builds an IApiService from the
 * shared Retrofit client with the access token read at call time and enqueues the call. A
 * successful JSON reply is parsed into the matching bean and success or failure is reported to
 * ffiTeamInfoActivity. The wish-list request differs: it reports to ffiCollectInfo, signals
 * success only through the empty-data hook and closes a loading dialog afterwards. The requests
 * share no state beyond the two view references and the inherited context.
 */
package com.mirero.ffeducation.module.bookcourse.module.fteam;

import android.content.Context;

import com.ff.framework.helper.FLog;
import com.ff.framework.https.RetrofitUtils;
import com.ff.framework.tools.JsonUtils;
import com.ff.framework.ui.FBaseActivity;
import com.mirero.ffeducation.http.bean.bookcourse.FFBookBean;
import com.mirero.ffeducation.http.bean.bookcourse.FFCommentBean;
import com.mirero.ffeducation.http.bean.bookcourse.team.FFTeamDoorListBean;
import com.mirero.ffeducation.http.bean.bookcourse.team.FFTeamInfoBean;
import com.mirero.ffeducation.http.bean.home.FFHomePromoteBean;
import com.mirero.ffeducation.http.request.IApiService;
import com.mirero.ffeducation.module.bookcourse.activity.FFICollectInfo;
import com.mirero.ffeducation.module.bookcourse.activity.fteam.FFITeamInfoActivity;
import com.mirero.ffeducation.module.bookcourse.module.FFBaseModule;
import com.mirero.ffeducation.module.bookcourse.utils.FFBaseCallbackModule;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;

import java.util.Map;

public class FFTeamInfoModule extends FFBaseModule {
    /**
     * Receives the results of every request except getWish.
     */
    private FFITeamInfoActivity ffiTeamInfoActivity;
    /**
     * Receives only the wish-list outcome from getWish.
     */
    private FFICollectInfo ffiCollectInfo;

    public FFTeamInfoModule(FFITeamInfoActivity ffiTeamInfoActivity, FFICollectInfo ffiCollectInfo, Context context) {
        this.ffiTeamInfoActivity = ffiTeamInfoActivity;
        this.ffiCollectInfo = ffiCollectInfo;
        this.context = context;
    }

    /**
     * The raw Map is handed to the API call as it is, with no checks on its keys or values here.
     */
    public void getCommentList(Map map) {
        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken())
                .create(IApiService.class).getCommentList(map)
                .enqueue(new FFBaseCallbackModule(context) {
                    @Override
                    protected void onSuccess(String data) {
                        FLog.e("FFTeamInfoModule getCommentList onSuccess", data);
                        FFCommentBean commentBean = JsonUtils.object(data, FFCommentBean.class);
                        ffiTeamInfoActivity.getCommentListOnSuccess(commentBean);
                    }

                    @Override
                    protected void onFail(int errCode, String msg) {
                        super.onFail(errCode, msg);
                        FLog.e("FFTeamInfoModule getCommentList onFail", msg + errCode);
                        ffiTeamInfoActivity.getCommentListFailed(msg);
                    }
                });
    }

    /**
     * Follows the same pattern as getCommentList, with FFTeamInfoBean as the parsed type and
     * message-only failure reporting.
     */
    public void getTeamInfo(Map map) {
        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken())
                .create(IApiService.class).getTeamInfo(map)
                .enqueue(new FFBaseCallbackModule(context) {
                    @Override
                    protected void onSuccess(String data) {
                        FLog.e("FFTeamInfoModule getTeamInfo onSuccess", data);
                        FFTeamInfoBean infoBean = JsonUtils.object(data, FFTeamInfoBean.class);
                        ffiTeamInfoActivity.getTeamInfoOnSuccess(infoBean);
                    }

                    @Override
                    protected void onFail(int errCode, String msg) {
                        super.onFail(errCode, msg);
                        FLog.e("FFTeamInfoModule getTeamInfo onFail", msg + errCode);
                        ffiTeamInfoActivity.getTeamInfoFailed(msg);
                    }
                });
    }

    /**
     * Calls getHomePromote with no parameters, parses the reply as FFHomePromoteBean and sends it
     * to the team info activity.
     */
    public void getPromoteInfo() {
        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken())
                .create(IApiService.class).getHomePromote()
                .enqueue(new FFBaseCallbackModule(context) {
                    @Override
                    protected void onSuccess(String data) {
                        FLog.e("FFTeamInfoModule getPromoteInfo onSuccess", data);
                        ffiTeamInfoActivity.getPromoteOnSuccess(JsonUtils.object(data, FFHomePromoteBean.class));
                    }

                    @Override
                    protected void onFail(int errCode, String msg) {
                        super.onFail(errCode, msg);
                        FLog.e("FFTeamInfoModule getPromoteInfo onFail", msg + errCode);
                        ffiTeamInfoActivity.getPromoteFailed(msg);
                    }
                });
    }

    /**
     * Uses the same door-list endpoint as FFTeamDoorListModel.getTeamDoorInfo, but results go to
     * this activity and a failure reports only the message, not the code.
     */
    public void getTeamDoorInfo(Map<String, String> map) {
        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken())
                .create(IApiService.class).getTeamDoorList(map)
                .enqueue(new FFBaseCallbackModule(context) {
                    @Override
                    protected void onSuccess(String data) {
                        FLog.e("FFTeamInfoModule getTeamDoorInfo onSuccess", data);
                        FFTeamDoorListBean teamDoorListBean = JsonUtils.object(data, FFTeamDoorListBean.class);
                        ffiTeamInfoActivity.getTeamDoorListOnSuccess(teamDoorListBean);
                    }

                    @Override
                    protected void onFail(int errCode, String msg) {
                        super.onFail(errCode, msg);
                        FLog.e("FFTeamInfoModule getTeamDoorInfo onFail", msg + errCode);
                        ffiTeamInfoActivity.getTeamDoorListFailed(msg);
                    }
                });

    }

    /**
     * Uses the same book-list endpoint as FFTeamBookItemModule.getTeamBookList, and on failure
     * passes only the message.
     */
    public void getTeamBookList(Map<String, String> map) {
        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken())
                .create(IApiService.class).getTeamBookList(map)
                .enqueue(new FFBaseCallbackModule(context) {
                    @Override
                    protected void onSuccess(String data) {
                        FLog.e("FFTeamInfoModule getTeamBookList onSuccess", data);
                        FFBookBean bookBean = JsonUtils.object(data, FFBookBean.class);
                        ffiTeamInfoActivity.getTeamBookListOnSuccess(bookBean);
                    }

                    @Override
                    protected void onFail(int errCode, String msg) {
                        super.onFail(errCode, msg);
                        FLog.e("FFTeamInfoModule getTeamBookList onFail", msg + errCode);
                        ffiTeamInfoActivity.getTeamBookListFailed(msg);
                    }
                });
    }

    /**
     * @describe 获取心愿单列表
     */
    public void getWish(Map<String, String> params) {
        // The log lines below use the FFBookInfoModule tag, not this class's name, so search for
        // that tag when tracing this request.
        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken()).create(IApiService.class)
                .getWishList(params)
                .enqueue(new FFBaseCallbackModule(context) {
                    @Override
                    protected void onSuccess(String data) {
                        // The reply body is only logged, so a success reply that carries data
                        // never reaches ffiCollectInfo.
                        FLog.e("FFBookInfoModule getWish onSuccess", data);
                    }

                    @Override
                    protected void onFail(int errCode, String msg) {
                        super.onFail(errCode, msg);
                        FLog.e("FFBookInfoModule getWish onFail", msg + errCode);
                        ffiCollectInfo.getWishListFailed(msg);
                    }

                    @Override
                    protected void isSuccessDataNull() {
                        // Success is reported from this empty-data hook, which is why
                        // getWishListOnSuccess takes no arguments and receives no list.
                        ffiCollectInfo.getWishListOnSuccess();
                    }

                    // The cast requires context to be an FBaseActivity; any other Context makes
                    // this throw ClassCastException when the request finishes. This closes a
                    // dialog that getWish itself never opens, so it pairs with one shown
                    // elsewhere.
                    @Override
                    protected void onAfter() {
                        ((FBaseActivity)context).dismissLoadingDialog();
                    }
                });
    }
}
