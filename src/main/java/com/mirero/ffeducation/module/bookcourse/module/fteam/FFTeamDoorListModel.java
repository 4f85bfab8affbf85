/*
 * Loads the list of team doors for an activity. getTeamDoorInfo queues a Retrofit request with the
 * caller's parameters and the current access token. It then delivers either a parsed
 * FFTeamDoorListBean or the error code and message to the activity. Unlike the FFBaseModule
 * subclasses in this package, it keeps no context of its own, so each call supplies one.
 */
package com.mirero.ffeducation.module.bookcourse.module.fteam;

import android.content.Context;

import com.ff.framework.helper.FLog;
import com.ff.framework.https.RetrofitUtils;
import com.ff.framework.tools.JsonUtils;
import com.mirero.ffeducation.http.bean.bookcourse.team.FFTeamDoorListBean;
import com.mirero.ffeducation.http.request.IApiService;
import com.mirero.ffeducation.module.bookcourse.activity.fteam.FFITeamDoorListActivity;
import com.mirero.ffeducation.module.bookcourse.utils.FFBaseCallbackModule;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;

import java.util.Map;

public class FFTeamDoorListModel {
    private FFITeamDoorListActivity mTeamDoorListActivity;

    public FFTeamDoorListModel(FFITeamDoorListActivity teamDoorListActivity) {
        mTeamDoorListActivity = teamDoorListActivity;

    }

    //请求
    public void getTeamDoorInfo(Context context, Map<String, String> map) {
        // The token is read each time the call is made, so a login change between calls takes
        // effect on the next request.
        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken())
                .create(IApiService.class).getTeamDoorList(map)
                .enqueue(new FFBaseCallbackModule(context) {
                    @Override
                    protected void onSuccess(String data) {
                        FLog.e("FFTeamDoorListModel getTeamDoorInfo onSuccess", data);
                        mTeamDoorListActivity.onGetTeamDoorListSuccess(JsonUtils.object(data, FFTeamDoorListBean.class));
                    }

                    @Override
                    protected void onFail(int errCode, String msg) {
                        super.onFail(errCode, msg);
                        FLog.e("FFTeamDoorListModel getTeamDoorInfo onFail", msg + errCode);
                        // The activity receives the numeric code as well as the message, unlike
                        // the message-only failure callbacks in FFTeamInfoModule.
                        mTeamDoorListActivity.onGetTeamDoorListFailed(errCode, msg);
                    }
                });
    }

}
