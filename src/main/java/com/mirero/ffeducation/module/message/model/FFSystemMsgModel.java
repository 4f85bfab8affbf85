/*
 * Requests the system notice list with the current access token and passes the FFSystemMsgBean
 * objects parsed from the response's messageList to the view, or passes the failure message on
 * error. Unlike the activity model, it keeps nothing from the response beyond what it hands over.
 */
package com.mirero.ffeducation.module.message.model;

import android.content.Context;

import com.ff.framework.helper.FLog;
import com.ff.framework.https.BaseCallback;
import com.ff.framework.https.RetrofitUtils;
import com.ff.framework.tools.JsonUtils;
import com.mirero.ffeducation.http.bean.personal.FFSystemMsgBean;
import com.mirero.ffeducation.http.request.IApiService;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;
import com.mirero.ffeducation.module.message.activity.FFISysMsgActivity;

import java.util.Map;

public class FFSystemMsgModel {

    private FFISysMsgActivity mFFISysMsgActivity;

    public FFSystemMsgModel(FFISysMsgActivity ffiSysMsgActivity) {
        mFFISysMsgActivity = ffiSysMsgActivity;
    }

    /**
     * map is handed unchanged to getSystemMsg. The result arrives later on BaseCallback, and each
     * outcome calls exactly one view method.
     */
    public void getSystemMsg(final Context context, Map<String, String> map) {
        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken())
                .create(IApiService.class)
                .getSystemMsg(map)
                .enqueue(new BaseCallback(context) {

                    @Override
                    protected void onSuccess(String result) {
                        mFFISysMsgActivity.onSuccess(JsonUtils.getList(JsonUtils.toObject(result, "messageList"), FFSystemMsgBean.class));
                        FLog.i("onSuccess=" + result);
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        mFFISysMsgActivity.onFailed(msg);
                        FLog.i("onFail  " + msg);
                    }
                });
    }
}
