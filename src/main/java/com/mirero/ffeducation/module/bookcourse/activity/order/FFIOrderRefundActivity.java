package com.mirero.ffeducation.module.bookcourse.activity.order;

import com.mirero.ffeducation.http.bean.bookcourse.FFOrderRefundBean;

import java.util.List;

/**
 * 订单流程展示入口
 */

public interface FFIOrderRefundActivity {
    //订单退款流程信息成功回调
    public void getRefundListOnSuccess(List<FFOrderRefundBean> beanList);

    //订单退款流程信息失败回调
    public void getRefundListFailed(String msg);

    //退款申请订单成功回调
    public void getRefundOrderOnSuccess(String orderId);

    //退款申请订单失败回调
    public void getRefundOrderFailed(String msg);
}
