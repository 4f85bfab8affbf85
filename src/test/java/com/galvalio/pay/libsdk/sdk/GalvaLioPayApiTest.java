/*
 * Covers the pay SDK from three sides: pay() opening the H5 payment page or answering an
 * incomplete request directly, the page's script bridge serving the signed order and relaying the
 * result, and handleIntent turning a callback intent into a PayResult. Every answer reaches the
 * app as an intent to the activity named by the request's callback scheme id.
 */
package com.galvalio.pay.libsdk.sdk;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.galvalio.pay.libsdk.entity.PayRequest;
import com.galvalio.pay.libsdk.entity.PayResult;
import com.galvalio.pay.libsdk.sign.SignUtil;
import com.galvalio.pay.libsdk.webview.jsBridge.hybrid.JsCallJava;
import com.mirero.ffeducation.testsupport.Backend;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pay SDK: where a payment goes, what the H5 page gets and answers, and how an answer is read. */
@RunWith(RobolectricTestRunner.class)
public class GalvaLioPayApiTest {

    /**
     * Class name that each answer intent is addressed to; the request carries it as its callback
     * scheme id.
     */
    private static final String CALLBACK = "com.mirero.ffeducation.wxapi.WXPayEntryActivity";

    /**
     * A complete request except for the app id, which each test chooses; an empty id makes the
     * request incomplete.
     */
    private PayRequest request(String appId) {
        PayRequest r = new PayRequest();
        r.setAppID(appId);
        r.setMerchantCode("M1");
        r.setBillOrderNo("B1");
        r.setCallbackSchemeId(CALLBACK);
        return r;
    }

    @Test
    public void payGoesToTheH5PageWithoutWalletAndAnswers300WhenArgsAreMissing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With no wallet app installed, pay() opens FfanH5PayActivity and passes the request under
        // key_pay_request with the calling package filled in.
        GalvaLioPayApiFactory.createGalvaLioPayApi(activity).pay(request("A1"));
        Intent h5 = shadowOf(activity).getNextStartedActivity();
        assertEquals(FfanH5PayActivity.class.getName(), h5.getComponent().getClassName());
        PayRequest sent = h5.getParcelableExtra("key_pay_request");
        assertEquals("B1", sent.getBillOrderNo());
        assertEquals(activity.getPackageName(), sent.getAppPackage());

        // An empty app id skips the page: the callback activity starts directly with status 300
        // and the missing-arguments message.
        GalvaLioPayApiFactory.createGalvaLioPayApi(activity).pay(request(""));
        Intent answer = shadowOf(activity).getNextStartedActivity();
        assertEquals(CALLBACK, answer.getComponent().getClassName());
        assertEquals("300", answer.getStringExtra("resultStatus"));
        assertEquals("参数不全", answer.getStringExtra("resultMessage"));
    }

    @Test
    public void h5PageGetsTheSignedOrderAndItsResultGoesBackToTheApp() throws Exception {
        // The page starts with the request as a quick-pay bundle and a blank page to load.
        Intent intent = new Intent().putExtras(request("A1").toQuickPayBundle(request("A1")));
        intent.putExtra("extra_url", "about:blank");
        FfanH5PayActivity page = Robolectric.buildActivity(FfanH5PayActivity.class, intent).setup().get();
        // The page's WebView is the first child of its content view, and its bridge is registered
        // under _jsBridge.
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        final ShadowWebView shadow = shadowOf(webView);
        JsCallJava bridge = (JsCallJava) shadow.getJavascriptInterface("_jsBridge");

        bridge.sendMessage("{\"functionName\":\"getPaymentOrder\",\"params\":{\"successCallbackId\":\"ok\",\"errorCallbackId\":\"err\"}}");
        // Answers come back as a loaded javascript: URL, so the test waits for one.
        Backend.idleUntil(() -> shadow.getLastLoadedUrl().startsWith("javascript:"));
        String url = shadow.getLastLoadedUrl();
        // The JSON argument sits between the first '(' and the last ')' of that call.
        JSONObject message = new JSONObject(url.substring(url.indexOf('(') + 1, url.lastIndexOf(')')));
        assertEquals("ok", message.getString("callbackId"));
        JSONObject order = message.getJSONObject("result");
        assertEquals("B1", order.getString("billOrderNo"));
        // The sign is checked by rebuilding it. Take every key but sign, sort by name, concatenate
        // the values in that order, then apply SignUtil.sign. For keys a and b with values 1 and
        // 2, the input is 12.
        List<String> keys = new ArrayList<>();
        for (Iterator<String> it = order.keys(); it.hasNext(); ) {
            String key = it.next();
            if (!key.equals("sign")) keys.add(key);
        }
        Collections.sort(keys);
        StringBuilder signed = new StringBuilder();
        for (String key : keys) signed.append(order.getString(key));
        assertEquals(SignUtil.sign(signed.toString()), order.getString("sign"));

        bridge.sendMessage("{\"functionName\":\"nothing\",\"params\":{\"successCallbackId\":\"ok\",\"errorCallbackId\":\"err\"}}");
        // An unknown function name is answered on the error callback, and the test waits for the
        // script that carries 2000.
        Backend.idleUntil(() -> shadow.getLastLoadedUrl().contains("2000"));
        assertTrue(shadow.getLastLoadedUrl().contains("\"callbackId\":\"err\""));

        // payResult needs no callback ids: it starts the app's callback activity with the
        // request's bill number and finishes the page.
        bridge.sendMessage("{\"functionName\":\"payResult\",\"params\":{\"resultStatus\":\"300\",\"resultMessage\":\"未支付\"}}");
        Intent answer = shadowOf(page).getNextStartedActivity();
        assertEquals(CALLBACK, answer.getComponent().getClassName());
        assertEquals("B1", answer.getStringExtra("billOrderId"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void handleIntentPassesOnlyAnAnswerWithStatusAndBill() {
        final PayResult[] got = new PayResult[1];
        IGalvaLioEventHandler handler = result -> got[0] = result;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IGalvaLioPayApi api = GalvaLioPayApiFactory.createGalvaLioPayApi(activity);

        // Without billOrderId the intent is refused and the handler is not called.
        assertFalse(api.handleIntent(new Intent().putExtra("resultStatus", "300"), handler));
        assertNull(got[0]);
        // With both status and bill number it is accepted, and the handler gets a PayResult
        // carrying the bill and the message.
        assertTrue(api.handleIntent(new Intent().putExtra("resultStatus", "300").putExtra("billOrderId", "B1")
                .putExtra("resultMessage", "未支付"), handler));
        assertEquals("B1", got[0].getBillOrderId());
        assertEquals("未支付", got[0].getResultMessage());
    }
}
