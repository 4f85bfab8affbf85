/*
 * Sends the coupon network requests and hands the results to the FFICouponListActivity given at
 * construction. Each method builds an IApiService through RetrofitUtils with the current access
 * token. It then enqueues an asynchronous call whose BaseCallback forwards success or failure to
 * the matching callback. getCouponList passes params as they are and parses the response string
 * into an FFCouponListBean. receiveCoupon serializes params into a JSON request body.
 */
package com.mirero.ffeducation.module.coupon.model;

import android.content.Context;
import android.util.Log;

import com.ff.framework.https.BaseCallback;
import com.ff.framework.https.RetrofitUtils;
import com.ff.framework.tools.JsonUtils;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.ffeducation.http.bean.coupon.FFCouponListBean;
import com.mirero.ffeducation.http.request.IApiService;
import com.mirero.ffeducation.module.coupon.activity.FFICouponListActivity;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@NBSInstrumented
public class FFCouponListModel {
    /**
     * Receives every result; one model serves one listener for its whole lifetime.
     */
    private FFICouponListActivity mCouponListActivity;

    public FFCouponListModel(FFICouponListActivity couponListActivity) {
        mCouponListActivity = couponListActivity;
    }

    /**
     * params goes straight to IApiService.getCouponList; context is used both to set up
     * RetrofitUtils and by BaseCallback.
     */
    public void getCouponList(Map params, Context context) {
        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken()).create(IApiService.class).getCouponList(params)
                .enqueue(new BaseCallback(context) {
                    @Override
                    protected void onSuccess(String s) {
                        Log.e("ContentValues", "getCouponList -> s = " + s);
                        // The raw body is logged and then parsed; the listener receives whatever
                        // JsonUtils.object returns for s.
                        mCouponListActivity.onGetCouponListSuccess(JsonUtils.object(s, FFCouponListBean.class));
                    }

                    @Override
                    protected void onFail(int status, String msg) {
                        mCouponListActivity.onGetCouponListFailed(status, msg);
                    }
                });
    }

    public void receiveCoupon(Map params, Context context) {
        // The map is turned into JSON with the Gson from RetrofitUtils, routed through
        // NBSGsonInstrumentation, and wrapped with the JSON media type.
        MediaType type = MediaType.parse(RetrofitUtils.MEDIA_TYPE_JSON);
        Gson gson =  RetrofitUtils.getGson();
        RequestBody requestBody =  RequestBody.create(type, (!(gson instanceof Gson) ? gson.toJson(params) :  NBSGsonInstrumentation.toJson((Gson) gson, params))
                .toString());

        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken()).create(IApiService.class).receiveCoupon(requestBody)
                .enqueue(new BaseCallback(context) {
                    @Override
                    protected void onSuccess(String s) {
                        Log.e("ContentValues", "getCouponList -> s = " + s);
                        // The response body is only logged; success carries no data back, so the
                        // caller has to remember which coupon was claimed.
                        mCouponListActivity.onReceiveCouponSuccess();
                    }

                    @Override
                    protected void onFail(int status, String msg) {
                        mCouponListActivity.onReceiveCouponFailed(status, msg);
                    }
                });
    }
}
