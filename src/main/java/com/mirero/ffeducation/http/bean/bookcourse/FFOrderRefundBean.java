/*
 * Holds one refund reason as an id and a name, inheriting its other fields from
 * FFBaseSelectedBean.
 */
package com.mirero.ffeducation.http.bean.bookcourse;

/**
 * 退款原因
 */
public class FFOrderRefundBean extends FFBaseSelectedBean {

    private int refundReasonId;
    private String name;

    public int getRefundReasonId() {
        return refundReasonId;
    }

    public String getName() {
        return name;
    }
}
