/*
 * Starts a payment by trying up to three launchers in order and reports results back to the host
 * app. pay validates the request, then tries the wallet app, the second app, and finally a
 * quick-pay fallback. Each install check picks the first launcher to try, and a launch exception
 * drops to the next one. If the request is invalid or the fallback throws, returnResult starts the
 * caller's callback activity with status "300". handleIntent does the reverse: it turns a returned
 * intent into a PayResult for the handler.
 */
package com.galvalio.pay.libsdk.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.galvalio.pay.libsdk.util.AppLauncher;
import com.galvalio.pay.libsdk.entity.PayRequest;
import com.galvalio.pay.libsdk.entity.PayResult;

class GalvaLioPayApiImpl implements  IGalvaLioPayApi{
	private static final String TAG = GalvaLioPayApiImpl.class.getSimpleName();
	private Context mContext;
	public GalvaLioPayApiImpl(Context serverContext) {
		this.mContext = serverContext;
	}

	@Override
	public boolean handleIntent(Intent intent, IGalvaLioEventHandler handler) {
		boolean bRet = false;
		if (handler != null) {
			PayResult resp = new PayResult();
			resp.fromBundle(intent.getExtras());
			if (resp.checkArgs()) {
				handler.onResponse(resp);
				bRet = true;
			}
		}
		return bRet;
	}

	@Override
	public void pay(PayRequest message) {
		if (message == null) {
			return;
		}
		// 参数校验
		if (message.checkArgs()) {
			message.init(mContext);
			if (AppLauncher.isWalletInstalled(mContext)) {
				payViaPrimary(message);
			} else if (AppLauncher.isKuaiqianInstalled(mContext)) {
				payViaSecondary(message);
			} else {
				payViaFallback(message);
			}
		} else {
			Log.e(TAG, "请求格式异常");
			// An invalid request still gets a reply: status "300" with the order number, sent to
			// the callback activity.
			returnResult(message.getCallbackSchemeId(), "300", message.getBillOrderNo(), "参数不全");
		}
	}

	private void payViaPrimary(PayRequest message) {
		try {
			AppLauncher.startWalletPay(mContext, message);
		} catch(Exception e) {
			if (AppLauncher.isKuaiqianInstalled(mContext)) {
				payViaSecondary(message);
			} else {
				payViaFallback(message);
			}
		}
	}

	private void payViaSecondary(final PayRequest message) {
		try {
			AppLauncher.startKuaiqianPay(mContext, message);
		} catch(Exception e) {
			payViaFallback(message);
		}
	}

	private void payViaFallback(final PayRequest message) {
		try {
			AppLauncher.startQuickPay(mContext, message);
		} catch(Exception e) {
			e.printStackTrace();
			String errorMsg = "未知原因导致调用统一支付失败";
			returnResult(message.getCallbackSchemeId(), "300", message.getBillOrderNo(), errorMsg);
		}
	}
	
	/**
	 * The callback target is an activity class named by callbackSchemeId inside the host app's own
	 * package, taken from mContext.getPackageName(). The status, order number and message travel
	 * as string extras.
	 */
	private void returnResult(String callbackSchemeId, String resultStatus, String billOrderNo, String errorMsg) {
		final Intent  intent = new Intent();
		intent.setComponent(new ComponentName(mContext.getPackageName(), callbackSchemeId));
		intent.putExtra("resultStatus", resultStatus);
		intent.putExtra("billOrderId", billOrderNo);
		intent.putExtra("resultMessage", errorMsg);
		mContext.startActivity(intent);
	}
}
