/*
 * Receives the PayResult that handleIntent passes on when it is valid.
 */
package com.galvalio.pay.libsdk.sdk;

import com.galvalio.pay.libsdk.entity.PayResult;

/**
 * 支付结果回调
 */
public interface IGalvaLioEventHandler {

	void onResponse(PayResult result);
}
