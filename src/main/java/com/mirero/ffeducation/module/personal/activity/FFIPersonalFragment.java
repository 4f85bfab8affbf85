/*
 * Four success and failure callback pairs for profile info, order status, order update and coupon
 * badge. Only the info and status successes carry data, and each failure carries a message.
 */
package com.mirero.ffeducation.module.personal.activity;

import com.mirero.ffeducation.http.bean.personal.FFPersonalInfoBean;

public interface FFIPersonalFragment {
    void onSuccessInfo(FFPersonalInfoBean personalInfoBean);

    void onFailedInfo(String message);

    void onOrderstatus(String status);

    void onFailOrderstatus(String msg);

    void updateOrder();

    void onFailupdateOrder(String msg);

    void onSucCouponRed();

    void onFailCouponRed(String msg);
}
