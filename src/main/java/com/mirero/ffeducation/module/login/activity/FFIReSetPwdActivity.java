/*
 * Password-reset screen callbacks for code requests and the outcome of the reset.
 */
package com.mirero.ffeducation.module.login.activity;

public interface FFIReSetPwdActivity {
    void getCodeFail(String reason);

    void onResetPwdSuccess();

    void onResetPwdFail(String reason);

    void getCodeForReset();
}
