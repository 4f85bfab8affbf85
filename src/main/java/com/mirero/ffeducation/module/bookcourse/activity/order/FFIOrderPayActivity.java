/*
 * Declares the callbacks for the order payment screen, in success and failure pairs for payment
 * modes, order status and the payment request itself; two failure callbacks also receive a numeric
 * code.
 */
package com.mirero.ffeducation.module.bookcourse.activity.order;

import com.mirero.ffeducation.http.bean.bookcourse.order.FFOrderPayModeBean;

/**
 * 订单支付入口
 */

public interface FFIOrderPayActivity {

    public void getOrderPayModeSuccess(FFOrderPayModeBean entity);

    public void getOrderPayModeFailed(int code, String msg);

    public void getOrderStatusOnSuccess(String orderStatus);

    public void getOrderStatusFailed(String msg);

    public void getOrderPaymentSuccess(String orderId,String output);

    public void getOrderPaymentFailed(int code, String msg);
}
