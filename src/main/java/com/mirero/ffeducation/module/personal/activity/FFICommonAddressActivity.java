/*
 * Three success and failure callback pairs: loading common addresses, loading online
 * configuration, and updating the customer address. Each failure carries a return code and a
 * message.
 */
package com.mirero.ffeducation.module.personal.activity;

public interface FFICommonAddressActivity {
    void onGetCommonAddressSuccess(String result);

    void onGetCommonAddressFailed(int retcode, String msg);

    void onGetOnlineConfigSuccess(String result);

    void onGetOnlineConfigFailed(int retcode, String msg);

    void onUpdateCustomerAddressSuccess();

    void onUpdateCustomerAddressFailed(int retcode, String msg);
}
