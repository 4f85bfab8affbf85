/*
 * Fetches invited-colleague data and delivers it parsed to the invite-fellow activity interface.
 * getInviteFellow passes the map unchanged to the service on a client carrying the current access
 * token. Success parses the response into FFInviteFellowBean and calls onGetInviteFellowSuccess;
 * failure passes status and message to onGetInviteFellowFailed.
 */
package com.mirero.ffeducation.module.personal.model;

import android.content.Context;

import com.ff.framework.helper.FLog;
import com.ff.framework.https.BaseCallback;
import com.ff.framework.https.RetrofitUtils;
import com.ff.framework.tools.JsonUtils;
import com.mirero.ffeducation.http.bean.personal.FFInviteFellowBean;
import com.mirero.ffeducation.http.request.IApiService;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;
import com.mirero.ffeducation.module.personal.activity.FFIInviteFellowActivity;

import java.util.Map;

/**
 * 邀请同行
 */
public class FFInviteFellowModel {

    private static final String TAG = "FFInviteFellowModel";

    private FFIInviteFellowActivity mFellowActivity;

    public FFInviteFellowModel(FFIInviteFellowActivity fellowActivity) {
        this.mFellowActivity = fellowActivity;
    }

    public void getInviteFellow(Map map, Context context) {
        IApiService service = RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken())
                .create(IApiService.class);
        service.getInviteFellow(map)
                .enqueue(new BaseCallback(context) {
                    @Override
                    protected void onSuccess(String response) {
                        // The raw response is logged under TAG before parsing.
                        FLog.i(TAG,response);
                        mFellowActivity.onGetInviteFellowSuccess((FFInviteFellowBean) JsonUtils.object(response, FFInviteFellowBean.class));
                    }

                    @Override
                    protected void onFail(int status, String msg) {
                        // Unlike the success path, nothing is logged here; both status and message
                        // reach the activity.
                        mFellowActivity.onGetInviteFellowFailed(status,msg);
                    }
                });
    }

}
