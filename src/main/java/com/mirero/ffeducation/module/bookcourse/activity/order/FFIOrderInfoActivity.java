/*
 * Declares the callbacks through which order-detail loading reports its results: the order's
 * process info, its current status, and the outcome of cancelling a refund request. Each success
 * callback has a matching failure callback that receives a message.
 */
package com.mirero.ffeducation.module.bookcourse.activity.order;

import com.mirero.ffeducation.http.bean.bookcourse.order.FFOrderInfoBean;

public interface FFIOrderInfoActivity {
    //订单流程信息成功回调
    void getOrderInfoOnSuccess(FFOrderInfoBean entity);

    //订单流程信息失败回调
    void getOrderInfoFailed(String msg);

    //订单状态成功回调
    void getOrderStatusOnSuccess(String orderStatus);

    //订单状态失败回调
    void getOrderStatusFailed(String msg);

    //取消退款申请订单成功回调
    void cancelRefundApplyOnSuccess();

    //取消退款申请订单失败回调
    void cancelRefundApplyFailed(String msg);
}
