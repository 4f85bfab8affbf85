/*
 * Set-password screen callbacks reporting registration success with a token, or failure with a
 * reason.
 */
package com.mirero.ffeducation.module.login.activity;

public interface FFISetPwdAcitvity {
    void onRegisterSuccess(String token);

    void onRegisterFail(String reason);

}
