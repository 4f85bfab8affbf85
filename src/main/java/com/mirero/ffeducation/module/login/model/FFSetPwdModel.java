/*
 * Completes registration by posting the collected fields as a JSON body. On success it stores the
 * session data the server returns, the same way the login model does. The map is serialized with
 * the shared Gson from the Retrofit helper, wrapped as a JSON request body and sent with the
 * stored access token. The screen given at construction receives the token ID on success or the
 * message on failure.
 */
package com.mirero.ffeducation.module.login.model;

import android.content.Context;
import android.text.TextUtils;

import com.ff.framework.helper.FLog;
import com.ff.framework.https.BaseCallback;
import com.ff.framework.https.RetrofitUtils;
import com.ff.framework.tools.JsonUtils;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.ffeducation.http.request.IApiService;
import com.mirero.ffeducation.module.login.activity.FFISetPwdAcitvity;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;
import com.mirero.ffeducation.module.message.view.NimCache;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@NBSInstrumented
public class FFSetPwdModel {

    private FFISetPwdAcitvity mIFFSetPwdActivity;

    public FFSetPwdModel(FFISetPwdAcitvity activity) {
        mIFFSetPwdActivity = activity;
    }

    /**
     * The other models pass the map straight to the service, but this one builds the request body
     * itself, so the fields go out as one JSON object.
     */
    public void register(Map map, Context context) {
        MediaType mediaType = MediaType.parse(RetrofitUtils.MEDIA_TYPE_JSON);
        Gson gson = RetrofitUtils.getGson();
        // When the shared instance is a Gson, serialization goes through the instrumented toJson
        // helper; otherwise plain toJson is used, and the resulting string becomes the body with
        // the JSON media type.
        RequestBody body = RequestBody.create(mediaType,
                (!(gson instanceof Gson) ? gson.toJson(map) : NBSGsonInstrumentation.toJson((Gson) gson, map))
                .toString());
        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken()).create(IApiService.class)
                .register(body).enqueue(new BaseCallback(context) {
            @Override
            protected void onSuccess(String response) {
                String tokenid = JsonUtils.toObject(response, "tokenId");
                String customerid = JsonUtils.toObject(response, "customerId");
                String imtoken = JsonUtils.toObject(response, "nimToken");
                String imaccid = JsonUtils.toObject(response, "nimAccid");
                // IM credentials are saved only as a pair; a response missing either value leaves
                // all three IM setters uncalled.
                if (!TextUtils.isEmpty(imtoken) && !TextUtils.isEmpty(imaccid)) {
                    FFLoginManager.setNimAccid(imaccid);
                    FFLoginManager.setNimToken(imtoken);
                    NimCache.setAccount(imaccid);
                }

                if (!TextUtils.isEmpty(customerid)) {
                    FFLoginManager.saveCustomerID(customerid);
                }
                // The token ID is passed on even if the response lacked it, so the screen sees
                // whatever JsonUtils returned for a missing key.
                mIFFSetPwdActivity.onRegisterSuccess(tokenid);
                FLog.i("login tokenid received");
                FLog.i("im_accid " + imaccid);
            }

            @Override
            protected void onFail(int status, String msg) {
                mIFFSetPwdActivity.onRegisterFail(msg);
                FLog.i("status=" + status + "  msg=" + msg);
            }
        });
    }
}
