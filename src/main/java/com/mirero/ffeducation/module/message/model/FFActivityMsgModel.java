/*
 * Requests the activity message list with the current access token and hands the parsed
 * FFActivityMsgBean list, or the failure message, to the view through its callback. On success it
 * first stores the response's image prefix and server date in static fields, which
 * FFActivityMsgAdapter reads when it builds image URLs and decides whether an activity has ended.
 */
package com.mirero.ffeducation.module.message.model;

import android.content.Context;

import com.ff.framework.helper.FLog;
import com.ff.framework.https.BaseCallback;
import com.ff.framework.https.RetrofitUtils;
import com.ff.framework.tools.JsonUtils;
import com.mirero.ffeducation.http.bean.personal.FFActivityMsgBean;
import com.mirero.ffeducation.http.request.IApiService;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;
import com.mirero.ffeducation.module.message.activity.FFIActivityMsgActivity;

import java.util.Map;

public class FFActivityMsgModel {

    private FFIActivityMsgActivity mFFIActivityMsgActivity;

    /**
     * Static, so the adapter reads them without an instance; each holds the value from the latest
     * successful response and stays null until one arrives.
     */
    private static String baseurl;
    private static String currenttime;

    public FFActivityMsgModel(FFIActivityMsgActivity ffiActivityMsgActivity) {
        mFFIActivityMsgActivity = ffiActivityMsgActivity;
    }

    public void getSystemMsg(final Context context, Map<String, String> map) {
        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken())
                .create(IApiService.class)
                .getActivityMsg(map)
                .enqueue(new BaseCallback(context) {

                    @Override
                    protected void onSuccess(String result) {
                        // Stored before the view is notified, so rows bound for this list already
                        // see this response's prefix and server time.
                        baseurl = JsonUtils.toObject(result, "imagePrefix");
                        currenttime = JsonUtils.toObject(result, "serverDate");
                        mFFIActivityMsgActivity.onSuccess(JsonUtils.getList(JsonUtils.toObject(result, "messageList"), FFActivityMsgBean.class));
                        FLog.i("onSuccess=" + result);
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        mFFIActivityMsgActivity.onFailed(msg);
                        FLog.i("onFail  " + msg);
                    }
                });
    }

    public static String getBaseurl() {

        return baseurl;
    }

    public static String getCurrenttime() {
        return currenttime;
    }
}
