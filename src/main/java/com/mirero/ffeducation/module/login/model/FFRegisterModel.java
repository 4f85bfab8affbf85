/*
 * Drives the first registration steps: requesting a verification code and checking the code the
 * user entered. Each is an asynchronous request built with the stored access token. Results go
 * back to the registration screen given at construction: the raw response for the code request,
 * and only the failure message on errors.
 */
package com.mirero.ffeducation.module.login.model;

import android.content.Context;

import com.ff.framework.helper.FLog;
import com.ff.framework.https.BaseCallback;
import com.ff.framework.https.RetrofitUtils;
import com.mirero.ffeducation.http.request.IApiService;
import com.mirero.ffeducation.module.login.activity.FFIRegisterActivity;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;

import java.util.Map;

public class FFRegisterModel {
    private FFIRegisterActivity mFFIRegisterActivity;

    public FFRegisterModel(FFIRegisterActivity activity){
        this.mFFIRegisterActivity = activity;
    }

    /**
     * Unlike the login and reset variants, this one hands the raw response text to the screen on
     * success.
     */
    public void getCodeForRegister(Map map, Context context){
        RetrofitUtils.getInstance(context,FFLoginManager.getAccessToken()).create(IApiService.class)
                .getCode(map).enqueue(new BaseCallback(context) {
            @Override
            protected void onSuccess(String response) {
                mFFIRegisterActivity.getCodeForRegister(response);
                FLog.i("onSuccess="+response);
            }

            @Override
            protected void onFail(int status, String msg) {
                mFFIRegisterActivity.getCodeForRegisterFailed(msg);
                FLog.i("status="+status+"  msg="+msg);
            }
        });
    }

    /**
     * onSucVerifyCode receives no data, because the response here is only logged.
     */
    public void verifyCode(Map map, Context context){
        RetrofitUtils.getInstance(context,FFLoginManager.getAccessToken()).create(IApiService.class)
                .verifyCode(map).enqueue(new BaseCallback(context) {
            @Override
            protected void onSuccess(String response) {
                mFFIRegisterActivity.onSucVerifyCode();
                FLog.i("onSuccess="+response);
            }

            @Override
            protected void onFail(int status, String msg) {
                mFFIRegisterActivity.onFailVerifyCode(msg);
                FLog.i("status="+status+"  msg="+msg);
            }
        });
    }
}
