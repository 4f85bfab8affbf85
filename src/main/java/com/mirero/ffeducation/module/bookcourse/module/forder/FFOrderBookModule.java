/*
 * Creates an order number and loads class addresses for the order-booking screen, reporting each
 * outcome to FFIOrderBookActivity. Both methods open the inherited progress dialog before
 * enqueueing and close it in onAfter, so the dialog covers the whole round trip. getOrderNumber
 * sends its map as a JSON request body, while getClassAddress passes its map straight to the API
 * method.
 */
package com.mirero.ffeducation.module.bookcourse.module.forder;

import android.content.Context;

import com.ff.framework.helper.FLog;
import com.ff.framework.https.RetrofitUtils;
import com.ff.framework.tools.JsonUtils;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.ffeducation.http.bean.bookcourse.order.FFOrderAddressBean;
import com.mirero.ffeducation.http.request.IApiService;
import com.mirero.ffeducation.module.bookcourse.activity.order.FFIOrderBookActivity;
import com.mirero.ffeducation.module.bookcourse.module.FFBaseModule;
import com.mirero.ffeducation.module.bookcourse.utils.FFBaseCallbackModule;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@NBSInstrumented
public class FFOrderBookModule extends FFBaseModule {

    /**
     * Receives order-number and address results; it is set once in the constructor.
     */
    private FFIOrderBookActivity ffIOrderBookActivity;
    public FFOrderBookModule(FFIOrderBookActivity ffIOrderBookActivity, Context context) {
        this.ffIOrderBookActivity=ffIOrderBookActivity;
        this.context=context;
    }

    /**
     * The dialog opens before the body is built, so it is already visible if serialisation or
     * enqueueing fails.
     */
    public void getOrderNumber(Map<String, String> map) {
        showDialogToFFBase();//开启进度条


        // Serialises the map with the shared Gson into a JSON body. For example,
        // {"bookId":"7","count":"1"} is sent as {"bookId":"7","count":"1"}, with key order
        // following the map's iteration order and every value a string.
        MediaType mediaType = MediaType.parse(RetrofitUtils.MEDIA_TYPE_JSON);
        Gson gson = RetrofitUtils.getGson();
        RequestBody requestBody = RequestBody.create(mediaType, gson.toJson(map).toString());

        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken())
                .create(IApiService.class)
                .getOrderNumber(requestBody)
                .enqueue(new FFBaseCallbackModule(context) {
                    @Override
                    protected void onSuccess(String result) {
                        FLog.e("FFOrderBookModule getOrderNumber onSuccess", result);
                        // Passes the key "orderNumber" to JsonUtils.toObject and forwards the
                        // returned string unchanged.
                        String orderNumberId = JsonUtils.toObject(result, "orderNumber");

                        ffIOrderBookActivity.getOrderNumberOnSuccess(orderNumberId);
                    }
                    @Override
                    protected void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        FLog.e("FFOrderBookModule getOrderNumber onFail", msg + code);

                        // The activity gets the message only; the code is logged but not passed
                        // on.
                        ffIOrderBookActivity.getOrderNumberFailed(msg);
                    }

                    @Override
                    protected void onAfter() {
                        // Closes the dialog opened at the start of getOrderNumber, then lets the
                        // base class do its own after-work.
                        dismissDialogToFFBase();//关闭进度条
                        super.onAfter();
                    }
                });
    }

    /**
     * Unlike getOrderNumber, the map goes to getClassAddress as is, with no JSON body.
     */
    public void getClassAddress(Map<String,String> map){
        showDialogToFFBase();//开启进度条

        RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken())
                .create(IApiService.class)
                .getClassAddress(map).enqueue(new FFBaseCallbackModule(context) {
            @Override
            protected void onSuccess(String result) {
                FLog.e("FFOrderBookModule getClassAddress onSuccess", result);
                // This reply is parsed with JsonUtils.getJsonBean, not JsonUtils.object as
                // elsewhere, so it goes through a different helper.
                FFOrderAddressBean orderAddressBean = JsonUtils.getJsonBean(result, FFOrderAddressBean.class);

                ffIOrderBookActivity.getClassAddressesOnSuccess(orderAddressBean);
            }

            @Override
            protected void onFail(int code, String msg) {
                super.onFail(code, msg);
                FLog.e("FFOrderBookModule getClassAddress onFail", msg + code);

                ffIOrderBookActivity.getClassAddressesFailed(msg);
            }

            @Override
            protected void onAfter() {
                // The dialog is closed first and super.onAfter runs after, as in getOrderNumber.
                dismissDialogToFFBase();//关闭进度条
                super.onAfter();
            }
        });
    }

}
