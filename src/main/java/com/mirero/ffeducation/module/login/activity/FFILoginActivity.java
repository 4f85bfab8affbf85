/*
 * Login screen callbacks for verification-code requests and login results, carrying a token or a
 * reason.
 */
package com.mirero.ffeducation.module.login.activity;

public interface FFILoginActivity {
    void onGetCodeSuccess();

    void onGetCodeFail(String cause);

    void onLoginSuccess(String token);

    void onLoginFail(String reason);

}
