/*
 * Fetches a team list for a fragment. getTeamItemList passes the caller's query map to the
 * getTeamList endpoint with the current access token. A successful reply is parsed into
 * FFTeamListBean and handed to the fragment, and a failure forwards the error message. The
 * fragment and the inherited context are set once in the constructor.
 */
package com.mirero.ffeducation.module.bookcourse.module.fteam;

import android.content.Context;

import com.ff.framework.helper.FLog;
import com.ff.framework.https.RetrofitUtils;
import com.ff.framework.tools.JsonUtils;
import com.mirero.ffeducation.http.bean.bookcourse.team.FFTeamListBean;
import com.mirero.ffeducation.http.request.IApiService;
import com.mirero.ffeducation.module.bookcourse.activity.fteam.FFITeamItemFragment;
import com.mirero.ffeducation.module.bookcourse.module.FFBaseModule;
import com.mirero.ffeducation.module.bookcourse.utils.FFBaseCallbackModule;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;

import java.util.Map;

public class FFTeamItemModule extends FFBaseModule {
    private FFITeamItemFragment ffITeamItemFragment;
    public FFTeamItemModule(FFITeamItemFragment ffITeamItemFragment, Context context){
        this.ffITeamItemFragment = ffITeamItemFragment;
        this.context = context;
    }

    public void getTeamItemList(Map<String, String> map) {
        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken())
                .create(IApiService.class).getTeamList(map)
                .enqueue(new FFBaseCallbackModule(context) {
                    @Override
                    protected void onSuccess(String data) {
                        FLog.e("FFTeamItemModule getTeamItemList onSuccess",data);
                        FFTeamListBean infoBean = JsonUtils.object(data,FFTeamListBean.class);
                        ffITeamItemFragment.getTeamItemListOnSuccess(infoBean);
                    }
                    // Here the fragment is told first and the base failure handling runs
                    // afterwards, the reverse of the other modules in this package. Keep that
                    // order in mind if both touch the same UI.
                    @Override
                    protected void onFail(int errCode, String msg) {
                        ffITeamItemFragment.getTeamItemListFailed(msg);
                        super.onFail(errCode, msg);
                        FLog.e("FFTeamItemModule getTeamItemList onFail",msg+errCode);
                    }

                    // This override only defers to the base behaviour, so it calls no fragment
                    // method when a success reply carries no data.
                    @Override
                    protected void isSuccessDataNull() {
                        super.isSuccessDataNull();
                    }
                });
    }
}
