/*
 * Loads, updates and uploads data for the personal details screen, reporting each result to one
 * activity interface. getPersonalDetailInfo parses the profile into FFPersonalInfoBean, and
 * updatePersonalInfo posts a JSON body built from a map. uploadUserAvatar sends a multipart file
 * part and parses the reply into FFileUploadInfoBean. Each call uses a Retrofit client with the
 * current access token and logs the response, or the status and message, under TAG before calling
 * the matching success or failed method.
 */
package com.mirero.ffeducation.module.personal.model;

import android.content.Context;
import android.util.Log;

import com.ff.framework.https.BaseCallback;
import com.ff.framework.https.RetrofitUtils;
import com.ff.framework.tools.JsonUtils;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.ffeducation.http.bean.personal.FFPersonalInfoBean;
import com.mirero.ffeducation.http.bean.personal.FFileUploadInfoBean;
import com.mirero.ffeducation.http.request.IApiService;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;
import com.mirero.ffeducation.module.personal.activity.FFIPersonalDetailActivity;
import com.mirero.ffeducation.module.personal.activity.FFPersonalDetailActivity;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 个人信息详情页数据处理
 */
@NBSInstrumented
public class FFPersonalDetailModel {

    private static final String TAG = "FFPersonalDetailModel";
    /**
     * Typed as the interface although the constructor takes the concrete activity, so only the
     * interface's methods are called back.
     */
    private FFIPersonalDetailActivity mPersonalDetailActivity;

    /**
     * Accepts only FFPersonalDetailActivity, which must implement FFIPersonalDetailActivity for
     * the assignment to compile.
     */
    public FFPersonalDetailModel(FFPersonalDetailActivity personalDetailActivity) {
        this.mPersonalDetailActivity = personalDetailActivity;
    }

    /**
     * Uses the same getPersonalInfo endpoint as FFPersonalInfoModel, but parses with
     * JsonUtils.object and passes the bean on without reading into it.
     */
    public void getPersonalDetailInfo(Context context, Map param) {
        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken())
                .create(IApiService.class)
                .getPersonalInfo(param)
                .enqueue(new BaseCallback(context) {

                    @Override
                    protected void onSuccess(String response) {
                        Log.e(TAG, response);
                        mPersonalDetailActivity.onGetPersonalDetailSuccess((FFPersonalInfoBean) JsonUtils.object(response, FFPersonalInfoBean.class));
                    }

                    @Override
                    protected void onFail(int status, String msg) {
                        Log.e(TAG, "status = " + status + "\n" + msg);
                        mPersonalDetailActivity.onGetPersonalDetailFailed(status,msg);
                    }
                });
    }

    public void updatePersonalInfo(Context context, Map map) {
        Gson gson = RetrofitUtils.getGson();
        // A non-null gson always takes the NBSGsonInstrumentation.toJson branch, since gson is
        // declared Gson.
        String body = (!(gson instanceof Gson) ? gson.toJson(map) : NBSGsonInstrumentation.toJson((Gson) gson, map)).toString();
        MediaType type = MediaType.parse(RetrofitUtils.MEDIA_TYPE_JSON);
        RequestBody requestBody = RequestBody.create(type, body);

        IApiService service = RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken()).create(IApiService.class);
        service.updatePersonalInfo(requestBody)
                .enqueue(new BaseCallback(context) {
                    @Override
                    protected void onSuccess(String response) {
                        Log.e(TAG, response);
                        // Success returns no data to the activity.
                        mPersonalDetailActivity.onUpdatePersonalInfoSuccess();
                    }

                    @Override
                    protected void onFail(int status, String msg) {
                        Log.e(TAG, "status = " + status + "\n" + msg);
                        mPersonalDetailActivity.onUpdatePersonalInfoFailed(status,msg);
                    }
                });
    }

    /**
     * The caller builds filePart, including its form field name and file content; this method only
     * sends it.
     */
    public void uploadUserAvatar(Context context, MultipartBody.Part filePart) {
        IApiService service = RetrofitUtils
                .getInstance(context, FFLoginManager.getAccessToken())
                .create(IApiService.class);
        service.uploadUserAvatar(filePart)
                .enqueue(new BaseCallback(context) {
                    @Override
                    protected void onSuccess(String response) {
                        Log.e(TAG, response);
                        // The reply is parsed into FFileUploadInfoBean, which the activity
                        // receives; a cast is needed since the result of JsonUtils.object is not
                        // typed as that bean.
                        mPersonalDetailActivity.onUploadUserAvatarSuccess((FFileUploadInfoBean) JsonUtils.object(response, FFileUploadInfoBean.class));
                    }

                    @Override
                    protected void onFail(int status, String msg) {
                        Log.e(TAG, "status = " + status + "\n" + msg);
                        mPersonalDetailActivity.onUploadUserAvatarFailed(status,msg);
                    }
                });
    }
}
