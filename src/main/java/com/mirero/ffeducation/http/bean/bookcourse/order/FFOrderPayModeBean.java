/*
 * Holds payment-choice data: one OrderBean with amount, course name, order number and a
 * remaining-date value, plus a list of PaymentTermsBean name and code pairs. The list is stored
 * and returned as the same reference, so changes made through getPaymentTerms are seen by every
 * holder of this bean. The list stays null until it is set.
 */
package com.mirero.ffeducation.http.bean.bookcourse.order;

import java.util.List;

/**
 * 支付方式
 */

public class FFOrderPayModeBean {


    private OrderBean order;
    private List<PaymentTermsBean> paymentTerms;

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public List<PaymentTermsBean> getPaymentTerms() {
        return paymentTerms;
    }

    public void setPaymentTerms(List<PaymentTermsBean> paymentTerms) {
        this.paymentTerms = paymentTerms;
    }

    public static class PaymentTermsBean {

        private String name;
        private int code;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class OrderBean {

        /**
         * orderAmount is a float, unlike the double amounts in FFOrderInfoBean. The same price can
         * compare unequal after converting between the two types, e.g. (double) 0.1f is
         * 0.10000000149011612.
         */
        private float orderAmount;
        private String courseName;
        private long orderNumber;
        private long remainDate;

        public long getRemainDate() {
            return remainDate;
        }

        /**
         * The only setter for remainDate is named setExpiredDate, and getRemainDate reads the same
         * field, so code that writes it must call setExpiredDate.
         */
        public void setExpiredDate(long remainDate) {
            this.remainDate = remainDate;
        }

        public long getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(long orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public float getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(float orderAmount) {
            this.orderAmount = orderAmount;
        }
    }
}
