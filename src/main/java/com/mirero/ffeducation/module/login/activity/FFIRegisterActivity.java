/*
 * Registration screen callbacks for code verification and for requesting a registration code.
 */
package com.mirero.ffeducation.module.login.activity;

public interface FFIRegisterActivity {
    void onFailVerifyCode(String cause);

    void onSucVerifyCode();

    void getCodeForRegister(String content);

    void getCodeForRegisterFailed(String reason);
}
