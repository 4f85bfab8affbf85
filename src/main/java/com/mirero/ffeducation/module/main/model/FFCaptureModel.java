/*
 * Submits a scanned verification code to the server and hands the outcome to the listener given at
 * construction. getVerification builds the API service with the current access token, sends the
 * caller's map and queues the call asynchronously. BaseCallback later routes the reply to
 * onSuccess or onFail, and both pass it straight on to that listener.
 */
package com.mirero.ffeducation.module.main.model;

import android.content.Context;

import com.ff.framework.helper.FLog;
import com.ff.framework.https.BaseCallback;
import com.ff.framework.https.RetrofitUtils;
import com.ff.framework.tools.JsonUtils;
import com.mirero.ffeducation.http.request.IApiService;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;
import com.mirero.ffeducation.module.main.activity.FFICaptureListener;

import java.util.Map;

/**
 * 扫码核销：把扫到的核销码交给服务器，结果回调给扫码页面
 */
public class FFCaptureModel {
    /**
     * Receives every result. It is set once in the constructor and must not be null, because both
     * callbacks call it without a check.
     */
    private FFICaptureListener mCaptureListener;

    public FFCaptureModel(FFICaptureListener captureListener) {
        this.mCaptureListener = captureListener;
    }

    /**
     * Returns at once, before the server answers. The map is sent unchanged as the request
     * parameters, and the context is used both to build the Retrofit client and by BaseCallback.
     */
    public void getVerification(final Context context, Map<String, String> map) {
        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken())
                .create(IApiService.class)
                .getVerification(map)
                .enqueue(new BaseCallback(context) {
                    @Override
                    protected void onSuccess(String s) {
                        FLog.i("getVerification onSuccess=" + s);
                        // Only the orderNumber field of the reply JSON reaches the listener.
                        mCaptureListener.getVerificationMessageSucess(JsonUtils.toObject(s, "orderNumber"));
                    }

                    @Override
                    protected void onFail(int status, String msg) {
                        FLog.i("getVerification status=" + status + " msg=" + msg);
                        // The status and message from BaseCallback are passed on unchanged, so the
                        // caller decides what to show.
                        mCaptureListener.getVerificationMessageFaile(status, msg);
                    }
                });
    }
}
