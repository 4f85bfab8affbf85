/*
 * Holds a payment result read from a Bundle under the three INTENT_* keys; checkArgs tells whether
 * status and bill order id both arrived.
 */
package com.galvalio.pay.libsdk.entity;

import android.os.Bundle;
import android.text.TextUtils;

/**
 * 支付结果对象
 */
public class PayResult {

	public static final String INTENT_RESULT_STATUS = "resultStatus";
	public static final String INTENT_BILL_ORDER_ID = "billOrderId";
	public static final String INTENT_RESULT_MESSAGE = "resultMessage";

	private String mResultStatus;
	private String mBillOrderId;
	private String mResultMessage;

	/**
	 * 从Bundle中读取结果
	 */
	public void fromBundle(Bundle bundle) {
		// A null bundle leaves every field as it was.
		if (bundle == null) return;
		// getString yields null for a missing key, and checkArgs treats null as empty.
		mResultStatus = bundle.getString(INTENT_RESULT_STATUS);
		mBillOrderId = bundle.getString(INTENT_BILL_ORDER_ID);
		mResultMessage = bundle.getString(INTENT_RESULT_MESSAGE);
	}

	/**
	 * 检查结果对象
	 */
	public boolean checkArgs() {
		// The message is optional; only the status and the order id must be non-empty.
		return !TextUtils.isEmpty(mResultStatus) && !TextUtils.isEmpty(mBillOrderId);
	}

	public String getResultStatus() {
		return mResultStatus;
	}

	public String getBillOrderId() {
		return mBillOrderId;
	}

	public String getResultMessage() {
		return mResultMessage;
	}
}
