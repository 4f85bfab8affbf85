/*
 * Loads the user's coupon list for the coupon activity interface. getCoupon passes the query map
 * unchanged to the service on a client with the current access token. On success the JSON string
 * is parsed into FFCouponBean before onSuccess; on failure only the message reaches onError and
 * the status is dropped.
 */
package com.mirero.ffeducation.module.personal.model;

import android.content.Context;

import com.ff.framework.helper.FLog;
import com.ff.framework.https.BaseCallback;
import com.ff.framework.https.RetrofitUtils;
import com.ff.framework.tools.JsonUtils;
import com.mirero.ffeducation.http.bean.personal.FFCouponBean;
import com.mirero.ffeducation.http.request.IApiService;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;
import com.mirero.ffeducation.module.personal.activity.FFICounponActivity;

import java.util.Map;

public class FFCouponModel {
    private FFICounponActivity mFFICounponActivity;

    public FFCouponModel(FFICounponActivity mff) {
        mFFICounponActivity = mff;
    }

    public void getCoupon(Map map, Context context) {

        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken())
                .create(IApiService.class)
                .getCoupon(map)
                .enqueue(new BaseCallback(context) {

                    @Override
                    protected void onSuccess(String response) {
                        FLog.i("onSuccess" + response);
                        // The cast is needed because JsonUtils.object is called with the class but
                        // its result is not typed as FFCouponBean.
                        mFFICounponActivity.onSuccess((FFCouponBean) JsonUtils.object(response, FFCouponBean.class));
                    }

                    @Override
                    protected void onFail(int status, String msg) {
                        FLog.i("onFail" + msg);
                        mFFICounponActivity.onError(msg);
                    }
                });

    }

}
