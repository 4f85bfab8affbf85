/*
 * Receives the pay SDK's callback intent, hands it to the SDK with this activity as the handler,
 * and closes itself. onResponse opens the payment result screen for the order held by
 * FFOrderPayActivity. If that pay screen still exists, it is finished with RESULT_OK. The
 * PayResult argument is not read, so every response leads to the result screen.
 */
package com.mirero.ffeducation.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galvalio.pay.libsdk.entity.PayResult;
import com.galvalio.pay.libsdk.sdk.GalvaLioPayApiFactory;
import com.galvalio.pay.libsdk.sdk.IGalvaLioEventHandler;
import com.mirero.ffeducation.module.bookcourse.activity.order.FFOrderPayActivity;
import com.mirero.ffeducation.module.bookcourse.activity.order.FFPayResultActivity;

/**
 * 支付回调页：收到支付结果后关闭支付页，打开支付结果页（结果以服务器为准）
 */
public class WXPayEntryActivity extends Activity implements IGalvaLioEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GalvaLioPayApiFactory.createGalvaLioPayApi(this).handleIntent(getIntent(), this);
        // finish() only marks the activity to close, so a response delivered during handleIntent
        // can still start the result screen from here.
        finish();
    }

    @Override
    public void onResponse(PayResult result) {
        Intent intent = new Intent(this, FFPayResultActivity.class);
        // The order number and pay mode are read from FFOrderPayActivity's static state, not from
        // the response.
        intent.putExtra("orderNumber", FFOrderPayActivity.getOrderNumber());
        intent.putExtra("pay_terms", FFOrderPayActivity.PAY_MODE_CURRENT);
        startActivity(intent);
        FFOrderPayActivity payActivity = FFOrderPayActivity.getInstance();
        if (payActivity != null) {
            payActivity.setResult(RESULT_OK);
            payActivity.finish();
        }
    }
}
