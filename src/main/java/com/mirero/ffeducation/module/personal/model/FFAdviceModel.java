/*
 * Posts user feedback to the server and reports the outcome to the advice activity interface given
 * at construction. advice turns the map into a JSON request body and enqueues the advice call on a
 * Retrofit client carrying the current access token. The callback ends in onSuccess() or
 * onFail(msg).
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
import com.mirero.ffeducation.module.personal.activity.FFIAdviceAcitivity;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@NBSInstrumented
public class FFAdviceModel {
    /**
     * Receives both outcomes; the failure status code is not passed on, only the message.
     */
    private FFIAdviceAcitivity mFFIPersonalFragment;

    public FFAdviceModel(FFIAdviceAcitivity mff) {
        mFFIPersonalFragment = mff;
    }

    public void advice(Map map, Context context) {
        Gson gson = RetrofitUtils.getGson();
        // gson is typed Gson, so the instanceof test is false for any non-null instance and the
        // map is serialized by NBSGsonInstrumentation.toJson; for example, a map with key a and
        // string value 1 becomes {"a":"1"}.
        String body = (!(gson instanceof Gson) ? gson.toJson(map) : NBSGsonInstrumentation.toJson((Gson) gson, map)).toString();
        MediaType type = MediaType.parse(RetrofitUtils.MEDIA_TYPE_JSON);
        RequestBody requestBody = RequestBody.create(type, body);

        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken())
                .create(IApiService.class)
                .advice(requestBody)
                .enqueue(new BaseCallback(context) {

                    @Override
                    protected void onSuccess(String response) {
                        FLog.i("onSuccess");

                        mFFIPersonalFragment.onSuccess();
                    }

                    @Override
                    protected void onFail(int status, String msg) {
                        FLog.i("onFail=" + msg);

                        mFFIPersonalFragment.onFail(msg);

                    }
                });
    }
}
