package com.galvalio.pay.libsdk.sdk;

import android.content.Intent;

import com.galvalio.pay.libsdk.entity.PayRequest;

/**
 * 统一支付接口
 */
public interface IGalvaLioPayApi {

	/**
	 * 处理支付结果的Intent，结果有效时交给handler
	 */
	boolean handleIntent(Intent intent, IGalvaLioEventHandler handler);

	/**
	 * 发起支付
	 */
	void pay(PayRequest request);
}
