/*
 * Fetches the signed-in user's profile and invite count through the framework's Retrofit client,
 * authenticated with the current access token, and forwards each result to the share screen given
 * to the constructor. Both requests are asynchronous. On success the profile is parsed whole into
 * FFPersonalInfoBean, while the invite count is read as the raw inviteCodeCount string. On failure
 * the status code and message are passed through unchanged.
 */
package com.mirero.ffeducation.module.personal.model;

import android.content.Context;
import android.util.Log;

import com.ff.framework.https.BaseCallback;
import com.ff.framework.https.RetrofitUtils;
import com.ff.framework.tools.JsonUtils;
import com.mirero.ffeducation.http.bean.personal.FFPersonalInfoBean;
import com.mirero.ffeducation.http.request.IApiService;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;
import com.mirero.ffeducation.module.personal.activity.FFIShareAppActivity;
import com.mirero.ffeducation.module.personal.activity.FFShareAppActivity;

import java.util.Map;

/**
 * className:FFShareAppModel
 * packageName:com.mirero.ffeducation.module.personal.model
 */
public class FFShareAppModel {
    private static final String TAG = "FFShareAppModel";

    private FFIShareAppActivity mShareAppActivity;

    /**
     * Takes the concrete FFShareAppActivity but stores it as the FFIShareAppActivity interface,
     * which is all the callbacks need.
     */
    public FFShareAppModel(FFShareAppActivity mShareAppActivity) {
        this.mShareAppActivity = mShareAppActivity;
    }

    /**
     * 获取个人信息详情
     */
    public void getPersonalDetailInfo(Context context, Map map) {
        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken()).create(IApiService.class)
                .getPersonalInfo(map).enqueue(new BaseCallback(context) {
            @Override
            protected void onSuccess(String status) {
                // Full response bodies and errors are logged at error level under TAG.
                Log.e(TAG, status);
                mShareAppActivity.onGetPersonalInfoSuccess(JsonUtils.object(status, FFPersonalInfoBean.class));
            }

            @Override
            protected void onFail(int statusCode, String error) {
                Log.e(TAG, "status = " + statusCode + "\n" + error);
                mShareAppActivity.onGetPersonalInfoFailed(statusCode, error);
            }
        });
    }

    /**
     * 获取个人邀请人数
     */
    public void getInviteCount(Context context, Map map) {
        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken()).create(IApiService.class)
                .getInviteCounts(map).enqueue(new BaseCallback(context) {
            @Override
            protected void onSuccess(String status) {
                Log.e(TAG, status);
                // The count is forwarded as the string value of inviteCodeCount; it is not
                // converted to a number here.
                mShareAppActivity.onGetInviteCountSuccess(JsonUtils.toObject(status, "inviteCodeCount"));
            }

            @Override
            protected void onFail(int statusCode, String error) {
                Log.e(TAG, "status = " + statusCode + "\n" + error);
                mShareAppActivity.onGetInviteCountFailed(statusCode, error);
            }
        });
    }
}
