/*
 * Submits a course evaluation and reports the result to the evaluate-course activity interface.
 * saveEvaluate serializes the map to a JSON body and posts it through saveEvaluate on a client
 * carrying the current access token. The callback ends in onSuccess() with no data, or in
 * OnFailed(msg).
 */
package com.mirero.ffeducation.module.personal.model;

import android.content.Context;

import com.ff.framework.helper.FLog;
import com.ff.framework.https.BaseCallback;
import com.ff.framework.https.RetrofitUtils;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.ffeducation.http.request.IApiService;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;
import com.mirero.ffeducation.module.personal.activity.FFIEvaluateCourseActivity;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@NBSInstrumented
public class FFEvaluateCourseMode {
    /**
     * Set once by the constructor; every callback goes here.
     */
    private FFIEvaluateCourseActivity mFFIEvaluateCourseActivity;
    public FFEvaluateCourseMode(FFIEvaluateCourseActivity mff) {
        mFFIEvaluateCourseActivity=mff;
    }

    public void saveEvaluate(Map map, Context context) {
        Gson gson = RetrofitUtils.getGson();
        // A non-null gson always takes the NBSGsonInstrumentation.toJson branch, because gson is
        // declared as Gson.
        String body = (!(gson instanceof Gson) ? gson.toJson(map) : NBSGsonInstrumentation.toJson((Gson) gson, map)).toString();
        MediaType type = MediaType.parse(RetrofitUtils.MEDIA_TYPE_JSON);
        RequestBody requestBody = RequestBody.create(type, body);
        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken())
                .create(IApiService.class)
                .saveEvaluate(requestBody)
                .enqueue(new BaseCallback(context) {

                    @Override
                    protected void onSuccess(String response) {
                        FLog.i("onSuccess");
                        mFFIEvaluateCourseActivity.onSuccess();
                    }

                    @Override
                    protected void onFail(int status, String msg) {
                        FLog.i("onFail"+msg);
                        // Only the message is forwarded; the status code appears in neither the
                        // log nor the callback.
                        mFFIEvaluateCourseActivity.OnFailed(msg);

                    }
                });
    }
}
