/*
 * Holds an order number with its order status and pay status codes as reported after a payment,
 * all getter-only.
 */
package com.mirero.ffeducation.http.bean.bookcourse.order;

/**
 * 订单支付结果
 */
public class FFOrderPayResultBean {

    private String orderNumber;
    /**
     * 0 待支付, 5 已支付 …（同订单状态）
     */
    private int orderStatus;
    /**
     * 0 未支付, 1 已支付
     */
    private int payStatus;

    public String getOrderNumber() {
        return orderNumber;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getPayStatus() {
        return payStatus;
    }
}
