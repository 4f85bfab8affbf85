/*
 * Reads the PayRequest the activity was started with from the "key_pay_request" intent extra and
 * returns its order data on a success Result, or returns an error Result when the extra is absent;
 * isAsync returns true, so the operation is flagged as one that answers through a callback.
 */
package com.galvalio.pay.libsdk.webview.jsBridge.hybrid.api;

import com.galvalio.pay.libsdk.entity.PayRequest;
import com.galvalio.pay.libsdk.webview.BaseActivity;
import com.galvalio.pay.libsdk.webview.jsBridge.hybrid.JsCallJava;
import com.galvalio.pay.libsdk.webview.jsBridge.hybrid.api.entity.Parameters;
import com.galvalio.pay.libsdk.webview.jsBridge.hybrid.api.entity.Result;

/**
 * getPaymentOrder：把签名后的支付订单交给网页
 */
public class GetPaymentOrderFunction extends Function {

	public GetPaymentOrderFunction(BaseActivity activity) {
		super(activity);
	}

	@Override
	public boolean isAsync() {
		return true;
	}

	@Override
	public Result call(Parameters parameters) {
		PayRequest payRequest = mActivity.getIntent().getParcelableExtra("key_pay_request");
		if (payRequest == null) {
			return JsCallJava.obtainErrorResult();
		}
		// The fresh success Result is passed in for toQuickPayParams to fill, and whatever it
		// returns goes to the page.
		return payRequest.toQuickPayParams(JsCallJava.obtainSuccessResult());
	}
}
