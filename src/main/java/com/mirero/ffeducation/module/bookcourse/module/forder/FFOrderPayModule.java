/*
 * Polls order status, loads the available payment modes and submits a payment for the pay screen,
 * forwarding each result to FFIOrderPayActivity. None of the three methods shows or hides a
 * progress dialog, so that is left to the caller. The first two use FFBaseCallbackModule.
 * getOrderPayment alone serialises its map into a JSON body, uses the framework's BaseCallback,
 * and hands the raw reply together with the chosen pay-terms number back to the activity.
 */
package com.mirero.ffeducation.module.bookcourse.module.forder;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import com.ff.framework.helper.FLog;
import com.ff.framework.https.BaseCallback;
import com.ff.framework.https.RetrofitUtils;
import com.ff.framework.tools.JsonUtils;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.ffeducation.http.bean.bookcourse.order.FFOrderPayModeBean;
import com.mirero.ffeducation.http.request.IApiService;
import com.mirero.ffeducation.module.bookcourse.activity.order.FFIOrderPayActivity;
import com.mirero.ffeducation.module.bookcourse.module.FFBaseModule;
import com.mirero.ffeducation.module.bookcourse.utils.FFBaseCallbackModule;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@NBSInstrumented
public class FFOrderPayModule extends FFBaseModule {

    /**
     * Receives every outcome of the three calls; it is set once in the constructor.
     */
    private FFIOrderPayActivity ffIOrderPayActivity;
    public FFOrderPayModule(FFIOrderPayActivity ffIOrderPayActivity, Context context) {
        this.ffIOrderPayActivity=ffIOrderPayActivity;
        this.context=context;
    }

    /**
     * Has no dialog and no state, so it can be called repeatedly; each call builds a client with
     * the current token.
     */
    public void getOrderStatus(Map<String, String> map) {
        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken())
                .create(IApiService.class)
                .getOrderStatus(map)
                .enqueue(new FFBaseCallbackModule(context) {
                    @Override
                    protected void onSuccess(String result) {
                        FLog.e("FFOrderPayModule getOrderStatus onSuccess", result);
                        // Takes the value under the "result" key as a string; what that status
                        // means is left to the activity.
                        String status = JsonUtils.toObject(result, "result");
                        ffIOrderPayActivity.getOrderStatusOnSuccess(status);
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        FLog.e("FFOrderPayModule getOrderStatus onFail", msg + code);

                        // The base failure handling runs before the activity is told the message.
                        ffIOrderPayActivity.getOrderStatusFailed(msg);
                    }
                });
    }

    /**
     * The map goes to getOrderPayMode unchanged.
     */
    public void getOrderPayMode(Map<String, String> map) {
        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken())
                .create(IApiService.class)
                .getOrderPayMode(map).enqueue(new FFBaseCallbackModule(context) {
            @Override
            protected void onSuccess(String result) {
                FLog.e("FFOrderPayModule getOrderPayMode onSuccess", result);
                // The reply is parsed into FFOrderPayModeBean and passed on without a null check.
                FFOrderPayModeBean payModeBean = JsonUtils.object(result, FFOrderPayModeBean.class);

                ffIOrderPayActivity.getOrderPayModeSuccess(payModeBean);
            }

            @Override
            protected void onFail(int code, String msg) {
                super.onFail(code, msg);
                FLog.e("FFOrderPayModule getOrderPayMode onFail", msg + code);

                // Passes the code along with the message, unlike the other failures here, so the
                // activity can branch on the code.
                ffIOrderPayActivity.getOrderPayModeFailed(code, msg);
            }
        });
    }

    /**
     * map is a raw Map, so any key and value types reach Gson. paytermsNumber is not added to the
     * body; it is only handed back to the activity on success.
     */
    public void getOrderPayment(Map map, String paytermsNumber) {
        MediaType mediaType = MediaType.parse(RetrofitUtils.MEDIA_TYPE_JSON);
        Gson gson = RetrofitUtils.getGson();
        // Gson turns the map into the JSON body; for example, {"orderNumber":"A1","payType":"2"}
        // is sent as that same JSON object.
        RequestBody requestBody = RequestBody.create(mediaType, gson.toJson(map).toString());

        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken())
                .create(IApiService.class)
                .getOrderPayment(requestBody).enqueue(new BaseCallback(context) {
            @Override
            protected void onSuccess(String result) {
                // The unparsed reply is logged through android.util.Log and then forwarded as is;
                // parsing it is the activity's job.
                Log.e(ContentValues.TAG, "getOrderPayment -> s = " + result);
                // paytermsNumber is captured from the enclosing call, so the activity can match
                // the reply to the payment term it chose.
                ffIOrderPayActivity.getOrderPaymentSuccess(result, paytermsNumber);
            }

            @Override
            protected void onFail(int code, String msg) {
                // Both code and message reach the activity, with no logging on this path.
                ffIOrderPayActivity.getOrderPaymentFailed(code, msg);
            }
        });
    }
}
