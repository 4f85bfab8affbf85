/*
 * Fetches a team's book list for a fragment. getTeamBookList sends the caller's query map through
 * the shared Retrofit client, using the access token read at call time. Its asynchronous callback
 * either parses the JSON reply into an FFBookBean and hands it to the fragment, or passes the
 * error message on. The fragment reference and the context inherited from FFBaseModule are fixed
 * at construction and used by the request.
 */
package com.mirero.ffeducation.module.bookcourse.module.fteam;

import android.content.Context;

import com.ff.framework.helper.FLog;
import com.ff.framework.https.RetrofitUtils;
import com.ff.framework.tools.JsonUtils;
import com.mirero.ffeducation.http.bean.bookcourse.FFBookBean;
import com.mirero.ffeducation.http.request.IApiService;
import com.mirero.ffeducation.module.bookcourse.activity.fteam.FFITeamBookItemFragment;
import com.mirero.ffeducation.module.bookcourse.module.FFBaseModule;
import com.mirero.ffeducation.module.bookcourse.utils.FFBaseCallbackModule;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;

import java.util.Map;

public class FFTeamBookItemModule extends FFBaseModule {
    private FFITeamBookItemFragment ffITeamBookItemFragment;

    public FFTeamBookItemModule(FFITeamBookItemFragment ffITeamBookItemFragment, Context context) {
        this.ffITeamBookItemFragment = ffITeamBookItemFragment;
        this.context = context;
    }

    /**
     * Returns at once after queueing the call, and the fragment hears back later only through the
     * anonymous callback below.
     */
    public void getTeamBookList(Map<String, String> map) {
        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken())
                .create(IApiService.class).getTeamBookList(map)
                .enqueue(new FFBaseCallbackModule(context) {
                    @Override
                    protected void onSuccess(String data) {
                        FLog.e("FFTeamBookItemModule getTeamBookList onSuccess", data);
                        FFBookBean bookBean = JsonUtils.object(data, FFBookBean.class);
                        ffITeamBookItemFragment.getTeamBookListOnSuccess(bookBean);
                    }

                    @Override
                    protected void onFail(int errCode, String msg) {
                        // The base failure handling runs before logging and before the fragment is
                        // told, so the fragment is notified last.
                        super.onFail(errCode, msg);
                        FLog.e("FFTeamBookItemModule getTeamBookList onFail", msg + errCode);
                        ffITeamBookItemFragment.getTeamBookListFailed(msg);
                    }
                });
    }
}
