/*
 * Callback through which the coupon adapter reports the position of a tapped status label.
 */
package com.mirero.ffeducation.module.coupon.view;

public interface OnCouponReceiveListener {
    void onCouponReceive(int position);
}
