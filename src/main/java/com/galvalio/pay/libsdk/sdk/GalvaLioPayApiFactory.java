/*
 * Returns a new GalvaLioPayApiImpl for the given context on every call.
 */
package com.galvalio.pay.libsdk.sdk;

import android.content.Context;

/**
 * 创建统一支付接口
 */
public class GalvaLioPayApiFactory {

	public static IGalvaLioPayApi createGalvaLioPayApi(Context context) {
		return new GalvaLioPayApiImpl(context);
	}
}
