/*
 * Ends a payment flow from the page using the PayRequest in the activity's "key_pay_request"
 * extra: it starts an activity in the app's own package, named by the request's callback scheme
 * id, passing the page's status and message plus the request's bill order number, and then
 * finishes the current activity. If the request is missing it returns an error Result and launches
 * nothing.
 */
package com.galvalio.pay.libsdk.webview.jsBridge.hybrid.api;

import android.content.ComponentName;
import android.content.Intent;

import com.galvalio.pay.libsdk.entity.PayRequest;
import com.galvalio.pay.libsdk.entity.PayResult;
import com.galvalio.pay.libsdk.webview.BaseActivity;
import com.galvalio.pay.libsdk.webview.jsBridge.hybrid.JsCallJava;
import com.galvalio.pay.libsdk.webview.jsBridge.hybrid.api.entity.Parameters;
import com.galvalio.pay.libsdk.webview.jsBridge.hybrid.api.entity.Result;

/**
 * payResult：把网页的支付结果交给商户APP的回调页面，并关闭支付页
 */
public class PayResultFunction extends Function {

	public PayResultFunction(BaseActivity activity) {
		super(activity);
	}

	@Override
	public Result call(Parameters parameters) {
		PayRequest payRequest = mActivity.getIntent().getParcelableExtra("key_pay_request");
		if (payRequest == null) {
			return JsCallJava.obtainErrorResult();
		}
		Intent intent = new Intent();
		// The component pairs the host app's package with the class name from getCallbackSchemeId,
		// so that class must be an activity in this package; otherwise startActivity throws
		// ActivityNotFoundException.
		intent.setComponent(new ComponentName(mActivity.getPackageName(), payRequest.getCallbackSchemeId()));
		intent.putExtra(PayResult.INTENT_RESULT_STATUS, parameters.getString(PayResult.INTENT_RESULT_STATUS));
		intent.putExtra(PayResult.INTENT_BILL_ORDER_ID, payRequest.getBillOrderNo());
		intent.putExtra(PayResult.INTENT_RESULT_MESSAGE, parameters.getString(PayResult.INTENT_RESULT_MESSAGE));
		mActivity.startActivity(intent);
		// finish runs after startActivity, so the result screen is launched before the payment
		// page closes; the success Result is still returned afterwards.
		mActivity.finish();
		return JsCallJava.obtainSuccessResult();
	}
}
