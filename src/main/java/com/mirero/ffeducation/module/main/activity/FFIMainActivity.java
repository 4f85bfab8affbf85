/*
 * Callbacks for the main screen's app configuration, its update check and several red-status
 * queries (tab, coupon, activity, system). Most failures carry only a message; the config failure
 * adds a code, and the update check has no failure method.
 */
package com.mirero.ffeducation.module.main.activity;

import com.mirero.ffeducation.http.bean.home.FFAppVersionBean;

public interface FFIMainActivity {
    void onGetAppConfigSuccess(String configStatus);

    void onGetAppConfigFailed(int code ,String failMsg);

    void onGetAppUpdateConfigSuccess(FFAppVersionBean updateStatus);

    /**
     * Takes three unnamed strings whose meaning is fixed by the caller.
     */
    void onSucTabRed(String arg0 ,String arg1,String arg2);

    void onFailedTabRed(String msg);

    void onSucRedCoupon(String num);

    void onFailedCoupon(String msg);

    void onSucRedActivity(String status);

    void onFailedRedActivity(String msg);

    void onSucRedSystem(String status);

    void onFailedRedSystem(String msg);

}
