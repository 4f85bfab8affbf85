/*
 * Handles the forgotten-password flow: requesting a reset code and submitting the new password,
 * both sent asynchronously with the stored access token. Each callback ignores the response body
 * and only tells the reset screen whether the call succeeded, passing the server message on
 * failure.
 */
package com.mirero.ffeducation.module.login.model;

import android.content.Context;

import com.ff.framework.helper.FLog;
import com.ff.framework.https.BaseCallback;
import com.ff.framework.https.RetrofitUtils;
import com.mirero.ffeducation.http.request.IApiService;
import com.mirero.ffeducation.module.login.activity.FFIReSetPwdActivity;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;

import java.util.Map;

public class FFResetPwdModel {
    private FFIReSetPwdActivity mFFIReSetPwdActivity;

    public FFResetPwdModel(FFIReSetPwdActivity activity){
        this.mFFIReSetPwdActivity = activity;
    }

    /**
     * Calls the same getCode endpoint as the login and register models, so the contents of the map
     * alone set this request apart from theirs.
     */
    public void getCodeForReset(Map map, Context context){
        RetrofitUtils.getInstance(context,FFLoginManager.getAccessToken()).create(IApiService.class)
                .getCode(map).enqueue(new BaseCallback(context) {
            @Override
            protected void onSuccess(String response) {
                mFFIReSetPwdActivity.getCodeForReset();
            }

            @Override
            protected void onFail(int status, String msg) {
                mFFIReSetPwdActivity.getCodeFail(msg);
                FLog.i("status="+status+"/nmsg="+msg);
            }
        });
    }

    /**
     * The map is sent as the reset parameters; on success the reply serves only as a signal, and
     * the screen gets no data.
     */
    public void resetPwd(Map map, Context context){
        RetrofitUtils.getInstance(context,FFLoginManager.getAccessToken()).create(IApiService.class)
                .resetPwd(map).enqueue(new BaseCallback(context) {
            @Override
            protected void onSuccess(String response) {
                mFFIReSetPwdActivity.onResetPwdSuccess();
                FLog.i("onSuccess");
            }

            @Override
            protected void onFail(int status, String msg) {
                mFFIReSetPwdActivity.onResetPwdFail(msg);
                FLog.i("status="+status+"/nmsg="+msg);
            }
        });
    }
}
