/*
 * Callback contract through which FFCouponListModel reports list-load and coupon-claim results,
 * with a status code and message on failure.
 */
package com.mirero.ffeducation.module.coupon.activity;

import com.mirero.ffeducation.http.bean.coupon.FFCouponListBean;

public interface FFICouponListActivity {
    public void onGetCouponListSuccess(FFCouponListBean couponListBean);

    public void onGetCouponListFailed(int status, String msg);

    public void onReceiveCouponSuccess();

    public void onReceiveCouponFailed(int status, String msg);
}
