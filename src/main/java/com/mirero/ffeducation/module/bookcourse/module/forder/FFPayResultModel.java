/*
 * Fetches the payment result of an order, parses it into an FFOrderPayResultBean and reports it to
 * the pay-result activity interface. On failure it passes both the code and the message. Unlike
 * the FFBaseModule subclasses, it shows no loading dialog. It takes its context on each call and
 * uses the framework's BaseCallback directly.
 */
package com.mirero.ffeducation.module.bookcourse.module.forder;

import android.content.Context;
import android.util.Log;

import com.ff.framework.https.BaseCallback;
import com.ff.framework.https.RetrofitUtils;
import com.ff.framework.tools.JsonUtils;
import com.mirero.ffeducation.http.bean.bookcourse.order.FFOrderPayResultBean;
import com.mirero.ffeducation.http.request.IApiService;
import com.mirero.ffeducation.module.bookcourse.activity.order.FFIPayResultActivity;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class FFPayResultModel {
    /**
     * Listener for both outcomes of the payment-result request; set once in the constructor.
     */
    private FFIPayResultActivity mPayResultActivity;

    public FFPayResultModel(FFIPayResultActivity payResultActivity) {
        mPayResultActivity = payResultActivity;
    }

    /** 获取订单支付结果
     */
    public void getOrderPaymentResult(Context context, Map map){
        // The context given here builds the client for this call only; nothing is stored between
        // calls.
        Call<String> call = RetrofitUtils.getInstance(context, FFLoginManager.getAccessToken()).create(IApiService.class).getOrderPaymentResult(map);
        call.enqueue(new BaseCallback(context) {
            @Override
            protected void onSuccess(String s) {
                Log.e("ContentValues", "getOrderPaymentResult -> s = " + s);
                // The whole response string is mapped onto one FFOrderPayResultBean.
                FFOrderPayResultBean orderPayResultBean = JsonUtils.object(s, FFOrderPayResultBean.class);
                mPayResultActivity.onGetPayResultSuccess(orderPayResultBean);
            }

            @Override
            protected void onFail(int code, String message) {
                // The numeric code is forwarded alongside the message, unlike the other modules,
                // which pass only the message.
                mPayResultActivity.onGetPayResultFailed(code, message);
            }
        });


    }
}
