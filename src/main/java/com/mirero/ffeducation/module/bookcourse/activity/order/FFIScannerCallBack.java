/*
 * Declares the success and failure callbacks that deliver a QR scan's result.
 */
package com.mirero.ffeducation.module.bookcourse.activity.order;

/**
 * 核销码（二维码）扫码结果回调
 */

public interface FFIScannerCallBack {
    public void getScannerCallBackSuccess(String result);

    public void getSgetScannerCallBackFail(String msg);
}
