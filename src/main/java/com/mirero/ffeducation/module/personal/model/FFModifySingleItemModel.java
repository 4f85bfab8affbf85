/*
 * Saves one changed field of the user's profile and tells the modify-single-item activity
 * interface whether it worked. updatePersonalInfo serializes the given map to a JSON body and
 * posts it through the same updatePersonalInfo endpoint that the address and detail models use.
 * The callback ends in onModifySuccess() or onModifyFailed(status, msg).
 */
package com.mirero.ffeducation.module.personal.model;

import android.content.Context;
import android.util.Log;

import com.ff.framework.https.BaseCallback;
import com.ff.framework.https.RetrofitUtils;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.ffeducation.http.request.IApiService;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;
import com.mirero.ffeducation.module.personal.activity.FFIModifySingleItemActivity;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 修改单个个人信息某一项
 */
@NBSInstrumented
public class FFModifySingleItemModel {

    private static final String TAG = "FFModifySingleItemModel";
    /**
     * Receiver of both outcomes; assigned once in the constructor.
     */
    private FFIModifySingleItemActivity mModifySingleItemActivity;

    public FFModifySingleItemModel(FFIModifySingleItemActivity modifySingleItemActivity) {
        this.mModifySingleItemActivity = modifySingleItemActivity;
    }

    public void updatePersonalInfo(Context context, Map map) {
        Gson gson = RetrofitUtils.getGson();
        // gson is declared Gson, so any non-null instance goes to NBSGsonInstrumentation.toJson; a
        // map holding key k with string value x becomes {"k":"x"}.
        String body = (!(gson instanceof Gson) ? gson.toJson(map) : NBSGsonInstrumentation.toJson((Gson) gson, map)).toString();
        MediaType type = MediaType.parse(RetrofitUtils.MEDIA_TYPE_JSON);
        RequestBody requestBody = RequestBody.create(type, body);

        IApiService service = RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken()).create(IApiService.class);
        service.updatePersonalInfo(requestBody)
                .enqueue(new BaseCallback(context) {
                    @Override
                    protected void onSuccess(String response) {
                        Log.e(TAG, response);
                        // Success carries no data; the activity gets only the signal, and the
                        // response is just logged.
                        mModifySingleItemActivity.onModifySuccess();
                    }

                    @Override
                    protected void onFail(int status, String msg) {
                        Log.e(TAG, "status = " + status + "\n" + msg);
                        mModifySingleItemActivity.onModifyFailed(status,msg);
                    }
                });
    }
}
