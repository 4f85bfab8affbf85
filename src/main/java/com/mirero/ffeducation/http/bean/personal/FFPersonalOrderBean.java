/*
 * Describes one row of the order list with order, item, customer and organization numbers, display
 * texts, an amount and status codes. Serializable lets the object travel in a Bundle or Intent
 * extra. After the object is filled, the only field that can change is times, through setTimes.
 */
package com.mirero.ffeducation.http.bean.personal;

import java.io.Serializable;

/**
 * 我的订单列表项
 */
public class FFPersonalOrderBean implements Serializable {

    /**
     * Serializable needs every field type to be serializable as well; all fields here are
     * primitives or String, so any object field added later must also implement Serializable.
     */
    private String orderNumber;
    /**
     * 0 待支付,1 已取消,2 已失效,3 支付失败,4 已关闭,5 已支付,6 已结课,7 退款中,8 已退款
     */
    private int orderStatus;
    private int payStatus;
    private int isReview;
    /**
     * 0 班课,1 一对一,2 试听
     */
    private int itemType;
    private int itemNumber;
    private int customerNumber;
    private int organizationNumber;
    /**
     * 剩余支付时间（毫秒）
     */
    private long times;
    private long fromTime;
    private String title;
    private String categoryName;
    private String headImage;
    /**
     * The amount is a double, so it is a binary fraction; format it before display rather than
     * printing the raw value.
     */
    private double orderAmount;
    private String verificationStatus;
    private String verificationCode;
    private String name;
    private String startLevel;

    public String getOrderNumber() {
        return orderNumber;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public int getIsReview() {
        return isReview;
    }

    public int getItemType() {
        return itemType;
    }

    public int getItemNumber() {
        return itemNumber;
    }

    public int getCustomerNumber() {
        return customerNumber;
    }

    public int getOrganizationNumber() {
        return organizationNumber;
    }

    public long getTimes() {
        return times;
    }

    /**
     * This is the only setter: callers can store a new remaining time in the same object, while
     * the other fields keep the values they were filled with.
     */
    public void setTimes(long times) {
        this.times = times;
    }

    public long getFromTime() {
        return fromTime;
    }

    public String getTitle() {
        return title;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public String getVerificationStatus() {
        return verificationStatus;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public String getName() {
        return name;
    }

    public String getStartLevel() {
        return startLevel;
    }
}
