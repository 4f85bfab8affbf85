/*
 * Connects the order-refund screen to the backend. Each public method shows the base-module
 * loading dialog, sends an authenticated Retrofit call with the current access token, and hands
 * the parsed result or the failure message back to the activity interface stored in the
 * constructor. The dialog is dismissed in onAfter. The refund list passes its map straight to the
 * API service. The refund submission first turns its map into a JSON request body. Calls run
 * asynchronously, so results reach the activity later through the callback.
 */
package com.mirero.ffeducation.module.bookcourse.module.forder;

import android.content.Context;
import android.widget.Toast;

import com.ff.framework.helper.FLog;
import com.ff.framework.https.RetrofitUtils;
import com.ff.framework.tools.JsonUtils;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.ffeducation.http.bean.bookcourse.FFOrderRefundBean;
import com.mirero.ffeducation.http.request.IApiService;
import com.mirero.ffeducation.module.bookcourse.activity.order.FFIOrderRefundActivity;
import com.mirero.ffeducation.module.bookcourse.module.FFBaseModule;
import com.mirero.ffeducation.module.bookcourse.utils.FFBaseCallbackModule;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;

@NBSInstrumented
public class FFOrderRefundModule extends FFBaseModule {
    /**
     * Receives every success and failure notice from this module; set once in the constructor.
     */
    private FFIOrderRefundActivity ffIOrderRefundActivity;

    /**
     * Stores the context into the inherited field that the Retrofit client and the callbacks are
     * built with.
     */
    public FFOrderRefundModule(FFIOrderRefundActivity ffIOrderRefundActivity, Context context) {
        this.ffIOrderRefundActivity = ffIOrderRefundActivity;
        this.context = context;
    }

    /**
     * 获取退款列表
     */
    public void getRefundList(Map<String, String> map) {
        // Paired with dismissDialogToFFBase in the callback's onAfter below.
        showDialogToFFBase();
        Call<String> call = RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken()).create(IApiService.class).getRefundList(map);
        call.enqueue(new FFBaseCallbackModule(context) {
            @Override
            protected void onSuccess(String s) {
                FLog.e("FFOrderRefundModule getRefundList onSuccess", s);
                // The response string is parsed as a JSON array, one FFOrderRefundBean per
                // element.
                List<FFOrderRefundBean> list = JsonUtils.getList(s, FFOrderRefundBean.class);
                ffIOrderRefundActivity.getRefundListOnSuccess(list);
            }

            @Override
            protected void onFail(int code, String message) {
                // The base callback's own failure handling runs first; then the activity is told
                // with the message only, and the code goes only to the log.
                super.onFail(code, message);
                FLog.e("FFOrderRefundModule getRefundList onFail", message + code);
                ffIOrderRefundActivity.getRefundListFailed(message);
            }

            @Override
            protected void onAfter() {
                dismissDialogToFFBase();
            }
        });
    }

    /**
     * 确认退款
     */
    public void sendRefundOrder(Map<String, String> map) {
        showDialogToFFBase();
        MediaType mediaType = MediaType.parse(RetrofitUtils.MEDIA_TYPE_JSON);
        Gson gson = RetrofitUtils.getGson();
        // The map is serialized to a JSON object with the shared Gson, so a map holding k=v
        // becomes {"k":"v"}; the call goes through the monitoring agent's wrapper.
        String s = null;
        if (gson instanceof Gson) {
            s = NBSGsonInstrumentation.toJson(gson, map);
        } else {
            s = gson.toJson(map);
        }

        // Sent with the JSON media type, so the map travels as a JSON body rather than as separate
        // parameters.
        RequestBody requestBody = RequestBody.create(mediaType, s.toString());
        Call<String> call = RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken()).create(IApiService.class).getRefundOrder(requestBody);
        call.enqueue(new FFBaseCallbackModule(context) {
            @Override
            protected void onSuccess(String s) {
                FLog.e("FFOrderRefundModule sendRefundOrder onSuccess", s);
                // The toast appears before the response is parsed, so it shows even when the
                // response lacks a refundNumber.
                Toast.makeText(context, "退款申请成功", Toast.LENGTH_SHORT).show();
                // Only the refundNumber field of the response is passed on; the rest of the body
                // is dropped.
                String refundNumber = JsonUtils.toObject(s, "refundNumber");
                ffIOrderRefundActivity.getRefundOrderOnSuccess(refundNumber);
            }

            @Override
            protected void onFail(int code, String message) {
                super.onFail(code, message);
                FLog.e("FFOrderRefundModule sendRefundOrder onFail", message + code);
                ffIOrderRefundActivity.getRefundOrderFailed(message);
            }

            @Override
            protected void onAfter() {
                dismissDialogToFFBase();
            }
        });
    }
}
